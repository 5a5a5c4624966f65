package com.pelbetra.base.models;

/**
 * OAuth token pair returned by oauth/token (password, client_credentials, authorization_code,
 * refresh_token grants). Client tokens are kept per community and user tokens per user id in
 * Preferences, serialised with GsonFactory.defaultGson (snake_case keys: access_token,
 * refresh_token, token_type, expires_in, scope, created_at).
 */
public class AccessToken {

    public static final String TOKEN_TYPE_BEARER = "Bearer";

    private String accessToken;
    private String refreshToken;
    private String tokenType = TOKEN_TYPE_BEARER;
    private long expiresIn;
    private String scope;
    private long createdAt;

    public AccessToken() {
    }

    public AccessToken(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * @return lifetime in seconds from {@link #getCreatedAt()}, 0 when the token does not expire
     */
    public long getExpiresIn() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }

    /**
     * @return creation time in seconds since the epoch, 0 when unknown
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return true if an access token is present
     */
    public boolean hasAccessToken() {
        return accessToken != null && !accessToken.isEmpty();
    }

    /**
     * @return true if a refresh token is present
     */
    public boolean hasRefreshToken() {
        return refreshToken != null && !refreshToken.isEmpty();
    }

    /**
     * @param nowSeconds current time in seconds since the epoch
     * @return true if the token carries an expiry and it has passed
     */
    public boolean isExpired(long nowSeconds) {
        return expiresIn > 0 && createdAt > 0 && nowSeconds >= createdAt + expiresIn;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AccessToken)) return false;
        AccessToken other = (AccessToken) obj;
        return accessToken == null ? other.accessToken == null : accessToken.equals(other.accessToken);
    }

    @Override
    public int hashCode() {
        return accessToken == null ? 0 : accessToken.hashCode();
    }
}
