/*
 * Null-tolerant CharSequence helpers that mirror the Android TextUtils checks, plus a lenient
 * boolean parser.
 */
package com.pelbetra.base.utils;

import java.util.Locale;

public class TextUtils {
    private TextUtils() {
        throw new AssertionError("Cannot instantiate");
    }

    public static boolean isEmpty(CharSequence text) {
        return (text == null || text.length() == 0);
    }

    /**
     * True for the same reference or both null; one null or different lengths give false. Two
     * Strings use equals, and other types are compared char by char.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isDigitsOnly(CharSequence str) {
        final int len = str.length();
        // Walks by code point so supplementary-plane digits count as one character; an empty
        // string returns true.
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(str, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * "1" and any casing of "true" give true; null and everything else give false.
     */
    public static boolean parseBoolean(CharSequence value) {
        if (value == null) {
            return false;
        } else if ("1".equals(value.toString())) {
            return true;
        }

        return Boolean.parseBoolean(value.toString().toLowerCase(Locale.US));
    }
}
