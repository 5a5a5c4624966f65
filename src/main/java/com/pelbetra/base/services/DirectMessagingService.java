/*
 * Wraps the direct messages API, passing each call through and returning its Flowable unchanged;
 * it holds no state of its own.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.network.apis.DirectMessagesApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class DirectMessagingService {
    private final DirectMessagesApi directMessagesApi;

    public DirectMessagingService(DirectMessagesApi directMessagesApi) {
        this.directMessagesApi = directMessagesApi;
    }

    public Flowable<List<ChatUser>> getChats(String id) {
        // Always passes null as the second API argument, so only the given ID narrows the request.
        return directMessagesApi.getDirectMessages(id, null);
    }

    /**
     * Looks up one conversation from a list of IDs rather than from a single ID.
     */
    public Flowable<ChatUser> getDirectMessage(List<String> ids) {
        return directMessagesApi.getDirectMessage(ids);
    }

    public Flowable<ChatUser> getDirectMessageById(String id) {
        return directMessagesApi.getDirectMessageById(id);
    }

    public Flowable<ChatUser> updateDirectMessage(String id, Map<String, String> updates) {
        return directMessagesApi.updateDirectMessage(id, updates);
    }

    public Flowable<ChatUser> archiveDirectMessage(String id) {
        return directMessagesApi.archiveDirectMessage(id);
    }
}
