// Stand-in for the Base64 helper of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.utils;

import com.google.common.io.BaseEncoding;

/**
 * Base64 decoding for signatures, certificates and embedded configurations. Whitespace and line
 * breaks are ignored; flag 0 is the standard alphabet, flag URL_SAFE the URL-safe one. Malformed
 * input throws IllegalArgumentException.
 */
public class Base64 {

    public static final int DEFAULT = 0;
    public static final int URL_SAFE = 8;

    public static byte[] decode(String text, int flags) {
        StringBuilder compact = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c)) {
                compact.append(c);
            }
        }
        // padding is optional on input
        while (compact.length() % 4 != 0) {
            compact.append('=');
        }
        BaseEncoding encoding = (flags & URL_SAFE) != 0 ? BaseEncoding.base64Url() : BaseEncoding.base64();
        return encoding.decode(compact);
    }
}
