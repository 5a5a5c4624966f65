// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core.models;

/**
 * A Twitter user as verify_credentials returns it: the fields the app reads.
 */
public class User {

    public final String name;
    public final String email;

    public User(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
