package com.pelbetra.base.models;

import org.joda.time.DateTime;

/**
 * Single-use token returned by POST /api/v1/short_lived_tokens. It is appended as
 * {@code short_lived_token} to community web routes opened outside the app so the page can sign
 * the user in.
 */
public class ShortLivedToken {

    private String token;
    private DateTime expiresAt;

    public String getToken() {
        return token;
    }

    public DateTime getExpiresAt() {
        return expiresAt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpiresAt(DateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * @return true if the token carries an expiry that has passed
     */
    public boolean isExpired() {
        return expiresAt != null && expiresAt.isBeforeNow();
    }
}
