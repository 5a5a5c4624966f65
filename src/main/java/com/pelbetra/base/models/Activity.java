/*
 * Records one event, typed by one of the KEY_ constants and linked to owner, trackable and
 * recipient objects. After deserialization it passes the onDeserialize hook on to whichever of
 * those objects turn out to be Models.
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;

public class Activity extends Model {
    public static final String KEY_COMMENT_CREATE = "comment.create";
    public static final String KEY_POST_CREATE = "post.create";
    public static final String KEY_REPLY_CREATE = "reply.create";
    public static final String KEY_LIKE_CREATE = "like.create";
    public static final String KEY_FLAG_CREATE = "flag.create";
    public static final String KEY_FOLLOW_CREATE = "follow.create";
    public static final String KEY_MENTION_CREATE = "mention.create";

    public String key = "";
    public DateTime createdAt = DateTime.now();
    public DateTime updatedAt = DateTime.now();

    /**
     * These start as bare Objects, so the instanceof checks in onDeserialize fail unless
     * deserialization puts a Model here.
     */
    public Object trackable = new Object();
    public Object owner = new Object();
    public Object recipient = new Object();

    /**
     * Runs the base hook before the nested ones.
     */
    @Override
    public void onDeserialize() {
        super.onDeserialize();

        if (owner instanceof Model) {
            ((Model) owner).onDeserialize();
        }

        if (trackable instanceof Model) {
            ((Model) trackable).onDeserialize();
        }

        if (recipient instanceof Model) {
            ((Model) recipient).onDeserialize();
        }
    }
}
