package com.pelbetra.base.models;

/**
 * OAuth client application of a community, returned by GET api/v1/community/{slug}/application.
 * {@link #getAuthorization()} is the ready-made Authorization header value (Basic client
 * credentials) used for the client_credentials grant of that community.
 */
public class Application extends Model {

    private String name;
    private String uid;
    private String authorization;

    public Application() {
        super();
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
