/*
 * A plain holder for one subscription record. Each field is filled through its setter and read
 * back through its getter, with no checks and no derived values.
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;

/**
 * A user's subscription to the notifications of a post thread, returned by
 * POST api/v1/posts/{postId}/subscribe and DELETE api/v1/posts/{postId}/unsubscribe.
 */
public class PostSubscription extends Model {

    private String postId;
    private String userId;
    /**
     * Defaults to false until set, so a fresh instance reads as not subscribed.
     */
    private boolean subscribed;
    private DateTime createdAt;

    public PostSubscription() {
        super();
    }

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Null until setCreatedAt is called.
     */
    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }
}
