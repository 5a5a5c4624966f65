/*
 * Adds auth, user agent and language headers to each outgoing request and forwards it. It then
 * rewrites the response's Cache-Control depending on connectivity and copies the response's
 * cookies into the WebView CookieManager. intercept is synchronized, so requests through one
 * instance proceed one at a time, including the network call. The static helpers add a header only
 * when the request lacks it (the language header also when it differs), and each reports whether
 * it did.
 */
package com.pelbetra.base.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.CookieManager;

import com.pelbetra.base.BuildConfig;
import com.pelbetra.base.R;
import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PotatoInterceptor implements Interceptor {

    private static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";
    /**
     * In seconds: responses count as fresh for one minute.
     */
    private static final long NETWORK_AVAILABLE_AGE = 60L;
    /**
     * 60 × 60 × 24 × 28 = 2,419,200 seconds, so cached responses may be served up to 28 days stale
     * while offline.
     */
    private static final long NETWORK_UNAVAILABLE_AGE = 60L * 60L * 24L * 28L;
    private static final String REGEX_SPECIAL_CHAR = "[^a-zA-Z0-9]";

    private ConnectivityManager connectivityManager;
    private BasePotatoApplication application;
    /**
     * Built on first use and reused for every later request.
     */
    private String userAgent;

    public PotatoInterceptor(ConnectivityManager connectivityManager, BasePotatoApplication application) {
        this.connectivityManager = connectivityManager;
        this.application = application;
    }

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {

        // Headers are checked on the original request but written to a copy, so any header the
        // caller already set wins.
        Request.Builder builder = chain.request().newBuilder();
        addAuthIfNecessary(getUserAccessToken(), chain.request(), builder);
        addUserAgent(getUserAgent(), chain.request(), builder);
        addAcceptLanguage(getLanguage(), chain.request(), builder);

        Response originalResponse = chain.proceed(builder.build());

        Response newResponse;
        // Connectivity is checked after the response arrives, and the Cache-Control set here
        // replaces whatever the server sent.
        if (isNetworkAvailable()) {
            newResponse = originalResponse.newBuilder()
                    .header(HEADER_CACHE_CONTROL, "public, max-age=" + NETWORK_AVAILABLE_AGE).build();
        } else {
            newResponse = originalResponse.newBuilder()
                    .header(HEADER_CACHE_CONTROL,
                            "public, only-if-cached, max-stale=" + NETWORK_UNAVAILABLE_AGE)
                    .build();
        }

        syncCookies(newResponse);

        return newResponse;
    }

    private boolean isNetworkAvailable() {
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private AccessToken getUserAccessToken() {
        return application.getAppComponent().tokenService().getCurrentUserAccessToken();
    }

    private String getUserAgent() {

        if (userAgent == null) {
            String appName = application.getString(R.string.app_name);
            if (!TextUtils.isEmpty(appName)) {
                // Every non-alphanumeric character becomes a space and the ends are trimmed, so a
                // name like "My App!" becomes "My App".
                appName = appName.replaceAll(REGEX_SPECIAL_CHAR, " ").trim();
            }

            // Produces name/versionName (package; build:versionCode; Android sdkInt), followed by
            // the okhttp token.
            this.userAgent = String.format(Locale.US, "%1$s/%2$s (%3$s; build:%4$d; Android %5$d) %6$s", appName, BuildConfig.VERSION_NAME, application.getPackageName(), BuildConfig.VERSION_CODE, Build.VERSION.SDK_INT, String.format(Locale.US, "okhttp/%1$s", "4.9.1"));
        }

        return userAgent;
    }

    private Locale getLanguage() {
        return Locale.getDefault();
    }


    private void syncCookies(Response rawResponse) {
        List<String> cookies = rawResponse.headers(HEADER_SET_COOKIE);
        for (String cookie : cookies) {
            // One Set-Cookie header may parse into several cookies. The whole raw header is stored
            // once for each cookie that names a domain, and cookies without a domain are skipped.
            for (HttpCookie cookieInstance : HttpCookie.parse(cookie)) {
                String domain = cookieInstance.getDomain();
                if (!TextUtils.isEmpty(domain)) {
                    CookieManager.getInstance().setCookie(cookieInstance.getDomain(), cookie);
                }
            }
        }
    }

    static boolean addAuthIfNecessary(
            AccessToken token,
            Request rawRequest,
            Request.Builder request) {

        boolean addedAuthToken = false;
        // A token with an empty access string adds nothing, and an existing Authorization header
        // is never replaced.
        if (token != null && !TextUtils.isEmpty(token.getAccessToken())
                && TextUtils.isEmpty(rawRequest.header(PotatoAuthenticator.HEADER_AUTHORIZATION))) {
            request.addHeader(PotatoAuthenticator.HEADER_AUTHORIZATION, NetworkUtils.getBearerAuthString(token));
            addedAuthToken = true;
        }

        return addedAuthToken;
    }

    static boolean addUserAgent(
            String userAgent,
            Request rawRequest,
            Request.Builder request) {

        boolean added = false;
        if (TextUtils.isEmpty(rawRequest.header(HEADER_USER_AGENT))) {
            request.addHeader(HEADER_USER_AGENT, userAgent);
            added = true;
        }

        return added;
    }

    static boolean addAcceptLanguage(
            Locale localeLanguage,
            Request rawRequest,
            Request.Builder request) {

        boolean addedAcceptedLanguage = false;
        String acceptLanguage = rawRequest.header(HEADER_ACCEPT_LANGUAGE);

        // Example: with a French default locale and either no header or a header of "en", the
        // header is set to "fr"; with a header of "fr" nothing changes. Only the language code is
        // compared and sent, never the country.
        if (acceptLanguage == null || !localeLanguage.getLanguage().equals(new Locale(acceptLanguage).getLanguage())) {
            request.header(HEADER_ACCEPT_LANGUAGE, localeLanguage.getLanguage());
            addedAcceptedLanguage = true;
        }
        return addedAcceptedLanguage;
    }

}
