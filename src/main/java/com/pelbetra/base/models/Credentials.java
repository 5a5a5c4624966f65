package com.pelbetra.base.models;

/**
 * Username (or email) and password sent as the JSON body of the password grant
 * (POST oauth/token?grant_type=password).
 */
public class Credentials {

    private final String username;
    private final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // Never print the password
        return "Credentials{username=" + username + "}";
    }
}
