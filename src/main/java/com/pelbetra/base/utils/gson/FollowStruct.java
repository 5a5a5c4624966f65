package com.pelbetra.base.utils.gson;

/**
 * The {@code follow} object the API nests in a followable model (user, group): the id of the
 * current user's follow of it and whether that follow is blocked. Subclasses copy the values into
 * the model's flat fields.
 *
 * @param <T> the followable model
 */
public abstract class FollowStruct<T> implements NestedJson<T> {

    protected String id;
    protected boolean blocked;

    public String getId() {
        return id;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
