package io.rollout.internal;

import java.nio.charset.Charset;

/**
 * A collection of various byte manipulation utility methods
 */
public final class ByteUtils {

    public static final java.nio.charset.Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Check offset and count boundaries on given <tt>size</tt>
     *
     * @param size      Number of bytes between start and end of byte array/buffer
     * @param offset    The starting offset
     * @param byteCount The number of byte from starting offset
     * @throws ArrayIndexOutOfBoundsException if <tt>offset</tt> more then <tt>size</tt> or <tt>offset</tt> plus
     *                                        <tt>byteCount</tt> is out of (<tt>0</tt> , <tt>size</tt>), which it
     *                                        interpret as out of bounds for a byte array/buffer
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s",
                    size, offset, byteCount));
        }
    }

    /**
     * Returns true if the range within <code>a</code> starting at <code>aOffset</code> is the same as the range within
     * <code>b</code> starting at <code>bOffset</code> for <code>byteCount</code> bytes.
     *
     * @param a         First byte array
     * @param aOffset   Range offset in first array
     * @param b         Second byte array
     * @param bOffset   Range offset in second array
     * @param byteCount Bytes to compare
     * @return True if the range is of same data
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static void throwUnchecked(Throwable throwable) {
        throw ByteUtils.<Error>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Reverse bytes of an Integer
     *
     * @param value The value to reverse
     * @return The reversed value
     */
    public static int reverseInt(int value) {
        return ((value & 0xFF000000) >>> 24) | ((value & 0x00FF0000) >>> 8) | ((value & 0x0000FF00) << 8) | ((value & 0x000000FF) << 24);
    }

    /**
     * Reverse bytes of a Long
     *
     * @param value The value to reverse
     * @return The reversed value
     */
    public static long reverseLong(long value) {
        return ((value & 0xFF00000000000000L) >>> 56) | ((value & 0x00FF000000000000L) >>> 40) | ((value & 0x0000FF0000000000L) >>> 24)
                | ((value & 0x000000FF00000000L) >>> 8) | ((value & 0x00000000FF000000L) << 8) | ((value & 0x0000000000FF0000L) << 24)
                | ((value & 0x000000000000FF00L) << 40) | ((value & 0x00000000000000FFL) << 56);
    }

    /**
     * Reverse bytes of a Short
     *
     * @param value The value to reverse
     * @return The reversed value
     */
    public static short reverseShort(short value) {
        int val = value & 0xFFFF;
        return (short) (((val & 0xFF) << 8) | ((val & 0xFF00) >>> 8));
    }

}
