/*
 * Small string helpers: capitalizing, styling a name with a trailing star, joining usernames into
 * a readable list and case-insensitive pattern matching against a list.
 */
package com.pelbetra.base.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.pelbetra.base.models.User;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {
    private StringUtils() {
        throw new AssertionError("Cannot instantiate");
    }

    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }

        return str.substring(0, 1).toUpperCase(Locale.US) + str.substring(1);
    }

    /**
     * The item is HTML-encoded so characters such as "<" in it show literally and are not read as
     * markup. An empty item comes back with no star.
     */
    public static Spannable appendStar(String item, @ColorInt int color, boolean small) {
        if (item == null || item.isEmpty()) {
            return new SpannableString(item);
        }

        String starToAppend;
        if (small) {
            starToAppend = "<sup><sup><small><small>★</small></small></sup></sup>";
        } else {
            starToAppend = "<sup><sup><small><small><small>★</small></small></small></sup></sup>";
        }
        // The star is the last character of the parsed text, so the color span covers only it.
        // When small is true the star is nested in two small tags, and when it is false in three.
        Spannable spannable = new SpannableString(Html.fromHtml(android.text.TextUtils.htmlEncode(item) + starToAppend));
        spannable.setSpan(
                new ForegroundColorSpan(color),
                spannable.length() - 1,
                spannable.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        return spannable;

    }

    /**
     * Puts lastDelimiter before the final name and delimiter between the others. ["a","b","c"]
     * with ", " and " and " gives "a, b and c"; two users give "a and b", one gives "a" and none
     * gives "".
     */
    public static String concatenateUsernames(List<User> users, String delimiter, String lastDelimiter) {
        StringBuilder builder = new StringBuilder();

        int size = users.size();
        for (int i = 0; i < size; i++) {
            builder.append(users.get(i).getUsernameDisplay());

            if (i == size - 2) {
                builder.append(lastDelimiter);
            } else if (i != size - 1) {
                builder.append(delimiter);
            }
        }

        return builder.toString();
    }

    public static boolean containsCaseInsensitiveMatch(String matchString, List<String> matchingStrings) {
        if (!ListUtils.notEmpty(matchingStrings) || TextUtils.isEmpty(matchString)) {
            return false;
        }

        for (String string : matchingStrings) {
            // Each entry is used as a regular expression with only dots escaped, anchored to match
            // the whole string. "app.example.com" matches "APP.example.com" but not
            // "appxexample.com".
            string = string.replaceAll("\\.", "\\\\.");
            Pattern pattern = Pattern.compile("^(?:" + string + ")$", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(matchString);
            if (matcher.find()) {
                return true;
            }
        }

        return false;
    }

}
