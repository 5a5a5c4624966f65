/*
 * Opens links and checks or trims URL hosts. openUrl sends hosts listed in R.array.hosts to an
 * in-app deep link, falling back to the browser when no activity handles it, and sends other hosts
 * straight to the browser.
 */
package com.pelbetra.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelbetra.base.R;

import java.util.Arrays;
import java.util.List;

public final class UrlUtils {
    private static String URL_MATCHER = "((?i)www\\.[a-zA-Z0-9_-]+\\.[a-zA-Z0-9_-]+[a-zA-Z0-9\\\\/_-]*)";

    private UrlUtils() {
        throw new AssertionError("Cannot instantiate");
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = standardizeSchema(url);
        List<String> hosts = Arrays.asList(context.getResources().getStringArray(R.array.hosts));

        // A null host from an unparseable URL gives no match, so the link goes to the browser.
        if (StringUtils.containsCaseInsensitiveMatch(uri.getHost(), hosts)) {
            try {
                Intent intent = IntentFactory.deepLink(context, uri.toString());
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = IntentFactory.browser(context, uri.toString());
                context.startActivity(intent);
            }
        } else {
            Intent intent = IntentFactory.browser(context, uri.toString());
            context.startActivity(intent);
        }
    }

    public static String getCleanHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String host = standardizeSchema(url).getHost();
        if (host == null) {
            return null;
        }

        return host.toLowerCase().contains("www.") ? host.substring(4, host.length()) : host;
    }

    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean patternMatches = url.matches(URL_MATCHER);
        boolean startsWithHttp = url.length() > 6 && url.substring(0, 7).equalsIgnoreCase("http://");
        boolean startsWithHttps = url.length() > 7 && url.substring(0, 8).equalsIgnoreCase("https://");

        return startsWithHttp || startsWithHttps || patternMatches;
    }

    private static Uri standardizeSchema(String safeUrl) {
        Uri uri = Uri.parse(safeUrl);
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + safeUrl);
        }

        return uri;
    }
}
