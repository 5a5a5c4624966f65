package com.pelbetra.base.client;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.TextUtils;

import java.nio.charset.Charset;

/**
 * App configuration: the backend address, the app's client credentials and the keys of the
 * outside services. Every value is a setting read from a system property, so a build, a test or
 * the start command can point the app elsewhere; the values that ship point at this machine and
 * the keys are placeholders.
 *
 * <ul>
 *   <li>{@value #SETTING_API_URL}: backend base URL, default {@value #DEFAULT_API_URL}</li>
 *   <li>{@value #SETTING_CLIENT_ID} / {@value #SETTING_CLIENT_SECRET}: OAuth client of the app
 *   (client_credentials and the sign-in grants)</li>
 *   <li>{@value #SETTING_ABLY_HOST}, {@value #SETTING_ABLY_PORT}, {@value #SETTING_ABLY_TLS},
 *   {@value #SETTING_ABLY_AUTH_URL}: realtime service, by default the backend's host and port</li>
 *   <li>{@value #SETTING_AWS_BUCKET}, {@value #SETTING_AWS_POOL_ID}, {@value #SETTING_GIPHY_KEY},
 *   {@value #SETTING_MIXPANEL_KEY}, {@value #SETTING_TWITTER_CONSUMER_KEY},
 *   {@value #SETTING_TWITTER_SECRET_KEY}, {@value #SETTING_FACEBOOK_LOGIN}, {@value #SETTING_FACEBOOK_APP_ID},
 *   {@value #SETTING_FACEBOOK_CLIENT_TOKEN}</li>
 * </ul>
 */
public class Config {

    public static final String SETTING_API_URL = "app.api.url";
    public static final String SETTING_CLIENT_ID = "app.client.id";
    public static final String SETTING_CLIENT_SECRET = "app.client.secret";
    public static final String SETTING_ABLY_HOST = "app.ably.host";
    public static final String SETTING_ABLY_PORT = "app.ably.port";
    public static final String SETTING_ABLY_TLS = "app.ably.tls";
    public static final String SETTING_ABLY_AUTH_URL = "app.ably.auth.url";
    public static final String SETTING_AWS_BUCKET = "app.aws.bucket";
    public static final String SETTING_AWS_POOL_ID = "app.aws.pool.id";
    public static final String SETTING_AWS_S3_ENDPOINT = "app.aws.s3.endpoint";
    public static final String SETTING_GIPHY_KEY = "app.giphy.key";
    public static final String SETTING_MIXPANEL_KEY = "app.mixpanel.key";
    public static final String SETTING_TWITTER_CONSUMER_KEY = "app.twitter.consumer.key";
    public static final String SETTING_TWITTER_SECRET_KEY = "app.twitter.secret.key";
    public static final String SETTING_FACEBOOK_LOGIN = "app.facebook.login";
    public static final String SETTING_FACEBOOK_APP_ID = "app.facebook.app.id";
    public static final String SETTING_FACEBOOK_CLIENT_TOKEN = "app.facebook.client.token";

    public static final String DEFAULT_API_URL = "http://127.0.0.1:8080/";
    public static final String DEFAULT_CLIENT_ID = "community-app";
    public static final String DEFAULT_CLIENT_SECRET = "community-app-secret";
    public static final String DEFAULT_ABLY_AUTH_PATH = "api/v1/realtime/token";
    public static final String DEFAULT_AWS_BUCKET = "community-uploads";
    public static final String DEFAULT_AWS_POOL_ID = "us-east-1:00000000-0000-0000-0000-000000000000";
    public static final String DEFAULT_GIPHY_KEY = "giphy-api-key";
    public static final String DEFAULT_FACEBOOK_APP_ID = "facebook-app-id";
    public static final String DEFAULT_FACEBOOK_CLIENT_TOKEN = "facebook-client-token";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Context context;

    public Config(Context context) {
        this.context = context;
    }

    //region: Backend

    /**
     * @return the backend base URL, always ending with a slash as Retrofit requires
     */
    public String getBaseUrl() {
        final String url = getSetting(SETTING_API_URL, DEFAULT_API_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public String getClientId() {
        return getSetting(SETTING_CLIENT_ID, DEFAULT_CLIENT_ID);
    }

    public String getClientSecret() {
        return getSetting(SETTING_CLIENT_SECRET, DEFAULT_CLIENT_SECRET);
    }

    /**
     * @return the app's client credential for HTTP Basic authorization: base64 of
     * {@code client_id:client_secret} (without the "Basic " prefix)
     */
    public String getAuthorization() {
        final String credentials = getClientId() + ":" + getClientSecret();
        return Base64.encodeToString(credentials.getBytes(UTF_8), Base64.NO_WRAP);
    }

    //endregion

    //region: Realtime

    public String getAblyHost() {
        final String host = Uri.parse(getBaseUrl()).getHost();
        return getSetting(SETTING_ABLY_HOST, TextUtils.isEmpty(host) ? "127.0.0.1" : host);
    }

    public int getAblyPort() {
        final Uri baseUri = Uri.parse(getBaseUrl());
        int port = baseUri.getPort();
        if (port < 0) {
            port = "https".equalsIgnoreCase(baseUri.getScheme()) ? 443 : 80;
        }
        return getIntSetting(SETTING_ABLY_PORT, port);
    }

    public boolean isAblyTls() {
        final boolean https = "https".equalsIgnoreCase(Uri.parse(getBaseUrl()).getScheme());
        return getBooleanSetting(SETTING_ABLY_TLS, https);
    }

    /**
     * @return the backend address that exchanges the app's access token for a realtime token
     */
    public String getAblyAuthUrl() {
        return getSetting(SETTING_ABLY_AUTH_URL, getBaseUrl() + DEFAULT_ABLY_AUTH_PATH);
    }

    //endregion

    //region: Outside services

    public String getAwsBucket() {
        return getSetting(SETTING_AWS_BUCKET, DEFAULT_AWS_BUCKET);
    }

    /**
     * @return the S3 endpoint uploads go to, e.g. the backend replacement's http://127.0.0.1:8080;
     * empty (the default) keeps the AWS endpoint
     */
    public String getAwsS3Endpoint() {
        return getSetting(SETTING_AWS_S3_ENDPOINT, "");
    }

    public String getAwsPoolId() {
        return getSetting(SETTING_AWS_POOL_ID, DEFAULT_AWS_POOL_ID);
    }

    public String getGiphyKey() {
        return getSetting(SETTING_GIPHY_KEY, DEFAULT_GIPHY_KEY);
    }

    /**
     * @return the Mixpanel project token; the same resource the Mixpanel integration reads
     */
    public String getMixpanelKey() {
        return getSetting(SETTING_MIXPANEL_KEY, context.getString(R.string.config_mixpanel_token));
    }

    public String getTwitterConsumerKey() {
        return getSetting(SETTING_TWITTER_CONSUMER_KEY, "");
    }

    public String getTwitterSecretKey() {
        return getSetting(SETTING_TWITTER_SECRET_KEY, "");
    }

    /**
     * @return true when both Twitter keys are set, so Twitter sign-in can be offered
     */
    public boolean isTwitterConfigured() {
        return !TextUtils.isEmpty(getTwitterConsumerKey()) && !TextUtils.isEmpty(getTwitterSecretKey());
    }

    public String getFacebookAppId() {
        return getSetting(SETTING_FACEBOOK_APP_ID, DEFAULT_FACEBOOK_APP_ID);
    }

    public String getFacebookClientToken() {
        return getSetting(SETTING_FACEBOOK_CLIENT_TOKEN, DEFAULT_FACEBOOK_CLIENT_TOKEN);
    }

    /**
     * @return true when Facebook sign-in is offered
     */
    public boolean useFacebookLogin() {
        return getBooleanSetting(SETTING_FACEBOOK_LOGIN, false);
    }

    //endregion

    //region: Settings

    protected String getSetting(String name, String defaultValue) {
        final String value = System.getProperty(name);
        return TextUtils.isEmpty(value) ? defaultValue : value.trim();
    }

    protected int getIntSetting(String name, int defaultValue) {
        final String value = getSetting(name, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    protected boolean getBooleanSetting(String name, boolean defaultValue) {
        final String value = getSetting(name, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    //endregion
}
