// Stand-in for the version value of the feature-flag SDK's expression language (not served by any registry); written from its callers in this tree.
package io.rollout.roxx;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dotted version such as "1.10.2" or "2.0-beta.1". Parts are compared left to right, numeric
 * parts as numbers and other parts as text; missing trailing parts count as 0, so "1.0" equals
 * "1.0.0". A version with a pre-release suffix (after '-') is lower than the same version without
 * one. compareTo returns exactly -1, 0 or 1.
 */
public class ComparableVersion implements Comparable<ComparableVersion> {

    private final List<String> release;
    private final List<String> preRelease;

    public ComparableVersion(String version) {
        String text = version == null ? "" : version.trim().toLowerCase(Locale.ENGLISH);
        if (text.startsWith("v")) {
            text = text.substring(1);
        }
        int build = text.indexOf('+');
        if (build >= 0) {
            text = text.substring(0, build);
        }
        int dash = text.indexOf('-');
        release = split(dash >= 0 ? text.substring(0, dash) : text);
        preRelease = dash >= 0 ? split(text.substring(dash + 1)) : new ArrayList<String>();
    }

    private static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split("\\.")) {
            // numeric parts are kept in canonical form, so "01" and "1" are the same part
            parts.add(isNumeric(part) ? new BigInteger(part).toString() : part);
        }
        // trailing zero parts do not change a version
        while (parts.size() > 1 && isZero(parts.get(parts.size() - 1))) {
            parts.remove(parts.size() - 1);
        }
        return parts;
    }

    private static boolean isZero(String part) {
        return isNumeric(part) && new BigInteger(part).signum() == 0;
    }

    private static boolean isNumeric(String part) {
        if (part.isEmpty()) {
            return false;
        }
        for (int i = 0; i < part.length(); i++) {
            if (!Character.isDigit(part.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int compareParts(String left, String right) {
        if (isNumeric(left) && isNumeric(right)) {
            return new BigInteger(left).compareTo(new BigInteger(right));
        }
        // a numeric part is lower than a textual one
        if (isNumeric(left)) {
            return -1;
        }
        if (isNumeric(right)) {
            return 1;
        }
        return left.compareTo(right);
    }

    private static int compareLists(List<String> left, List<String> right) {
        int size = Math.max(left.size(), right.size());
        for (int i = 0; i < size; i++) {
            String l = i < left.size() ? left.get(i) : "0";
            String r = i < right.size() ? right.get(i) : "0";
            int result = compareParts(l, r);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public int compareTo(ComparableVersion other) {
        int result = compareLists(release, other.release);
        if (result == 0) {
            if (preRelease.isEmpty() != other.preRelease.isEmpty()) {
                result = preRelease.isEmpty() ? 1 : -1;
            } else {
                result = compareLists(preRelease, other.preRelease);
            }
        }
        return Integer.signum(result);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComparableVersion && compareTo((ComparableVersion) other) == 0;
    }

    @Override
    public int hashCode() {
        return release.hashCode() * 31 + preRelease.hashCode();
    }

    @Override
    public String toString() {
        return release + (preRelease.isEmpty() ? "" : "-" + preRelease);
    }
}
