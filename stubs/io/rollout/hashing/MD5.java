// Stand-in for the hashing helper of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.hashing;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a UTF-8 string, for percentage bucketing and build ids.
 */
public class MD5 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] hash(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first four bytes of the digest, little-endian, as an int.
     */
    public static int hashAsInt(String text) {
        byte[] digest = hash(text);
        return (digest[0] & 0xFF) | ((digest[1] & 0xFF) << 8) | ((digest[2] & 0xFF) << 16) | ((digest[3] & 0xFF) << 24);
    }

    public static String hashAsHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : hash(text)) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
