/*
 * Pairs an event key with an optional payload of any type; the one-argument constructor leaves the
 * payload null. The keys cover lost authorisation, user, token and permission changes, navigation
 * resets and failed uploads.
 */
package com.pelbetra.base.network;

public class ApplicationEvent<T> {
    private Key key;
    private T val;

    public ApplicationEvent(Key key) {
        this(key, null);
    }

    public ApplicationEvent(Key key, T val) {
        this.key = key;
        this.val = val;
    }

    public Key getKey() {
        return key;
    }

    public T getVal() {
        return val;
    }

    public enum Key {
        UNAUTHORIZED,
        CHANGED_USER,
        CHANGED_PUSH_TOKENS,
        CHANGED_PERMISSION_SET,
        NAVIGATION_RESET_MAIN,
        NAVIGATION_RESET_WELCOME,
        UPLOAD_FAILED
    }
}
