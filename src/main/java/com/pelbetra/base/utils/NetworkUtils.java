/*
 * Formats Authorization header values from tokens and turns unsuccessful Retrofit responses into
 * exceptions. The token text is inserted verbatim after "Basic " or "Bearer ", with no encoding.
 */
package com.pelbetra.base.utils;

import androidx.annotation.Nullable;

import com.pelbetra.base.models.AccessToken;

import java.util.Locale;

import retrofit2.HttpException;
import retrofit2.Response;

public final class NetworkUtils {

    private NetworkUtils() {}

    public static String getBasicAuthString(AccessToken accessToken) {
        return getBasicAuthString(accessToken.getAccessToken());
    }

    public static String getBasicAuthString(String accessToken) {
        return String.format(Locale.US, "Basic %s", accessToken);
    }

    public static String getBearerAuthString(AccessToken accessToken) {
        return getBearerAuthString(accessToken.getAccessToken());
    }

    public static String getBearerAuthString(String accessToken) {
        return String.format(Locale.US, "Bearer %s", accessToken);
    }

    /**
     * Returns the response unchanged for 200 to 299. Any other code throws HttpException when an
     * error body exists, so getResponseCode can later read the code; without an error body it
     * throws a plain RuntimeException instead.
     */
    public static <T> Response<T> captureResponse(Response<T> response) {
        if(response.code() < 200 || response.code() > 299) {
            if(response.errorBody() != null) {
                throw new HttpException(response);
            } else {
                throw new RuntimeException("Capture Response Failed: No error body.");
            }
        }
        return response;
    }

    /**
     * Null means the error did not come from an HTTP status, for example a network failure.
     */
    @Nullable
    public static Integer getResponseCode(Throwable e) {
        if(e instanceof HttpException) {
            return ((HttpException) e).code();
        }

        return null;
    }
}
