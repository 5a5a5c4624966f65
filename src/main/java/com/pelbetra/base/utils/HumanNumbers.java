/*
 * Formats a long as a short number with a suffix from k up to e. One decimal is kept only when the
 * leading part is below 10, e.g. 1500 becomes "1.5k", 15300 becomes "15k" and -2000000 becomes
 * "-2m".
 */
package com.pelbetra.base.utils;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class HumanNumbers {

    /**
     * Keys are the thresholds for each suffix. floorEntry picks the largest threshold not above
     * the value, so 999999 still uses "k".
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "m");
        suffixes.put(1_000_000_000L, "g");
        suffixes.put(1_000_000_000_000L, "t");
        suffixes.put(1_000_000_000_000_000L, "p");
        suffixes.put(1_000_000_000_000_000_000L, "e");
    }

    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1L);
        // Negatives are formatted by magnitude with a minus sign added in front. This is safe only
        // because MIN_VALUE was shifted first.
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Example: 1500 with divideBy 1000 gives 1500 / 100 = 15, so hasDecimal holds (15 < 100
        // and 1.5 != 1) and the result is "1.5k". 2000 gives 20, and 2.0 == 2 prints "2k". 15300
        // gives 153, which is not below 100, and prints "15k".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10L);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    private HumanNumbers() {
        throw new IllegalAccessError("Cannot instantiate.");
    }
}
