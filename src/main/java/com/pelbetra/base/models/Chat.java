/*
 * Describes a chat channel with its type, name, timestamps and member users. getUserIds turns the
 * member list into a list of ids for callers that need only ids.
 */
package com.pelbetra.base.models;

import com.pelbetra.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Chat extends Model {
    private String chatType;
    private String channelName;
    private DateTime createdAt;
    private DateTime updatedAt;
    private DateTime lastMessageAt;
    /**
     * Starts as null, not empty.
     */
    private List<User> users;

    public Chat() {

    }

    public String getChatType() {
        return chatType;
    }

    public String getChannelName() {
        return channelName;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public DateTime getLastMessageAt() {
        return lastMessageAt;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setLastMessageAt(DateTime lastMessageAt) {
        this.lastMessageAt = lastMessageAt;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * Builds a new list of ids in the order of users; for users a and b it gives ["a", "b"]. If
     * ListUtils.notEmpty says the list is not non-empty, it returns null instead of an empty list,
     * so callers must check for null.
     */
    public ArrayList<String> getUserIds() {
        if (ListUtils.notEmpty(users)) {
            final ArrayList<String> userIds = new ArrayList<>();
            for (final User user : this.users) {
                userIds.add(user.getId());
            }
            return userIds;
        }
        return null;
    }
}
