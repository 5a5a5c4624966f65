/*
 * Sends, loads and reports chat messages and sends introductions through the chats API, and reads
 * presence counts for a community. Only sendChat builds its own request. It assembles form fields
 * from the upload data and signs the call with the access token of the user named in that data,
 * looked up through TokenService.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.UploadData;
import com.pelbetra.base.network.apis.ChatsApi;
import com.pelbetra.base.operator.BaseOperator;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatService extends LanteniaService<ChatMessage> {
    private final ChatsApi chatsApi;
    private final TokenService tokenService;

    public ChatService(ChatsApi chatsApi, TokenService tokenService) {
        this.chatsApi = chatsApi;
        this.tokenService = tokenService;
    }

    @Override
    public BaseOperator<ChatMessage> createModelOperator() {
        return null;
    }


    public Flowable<List<ChatMessage>> loadChatsForGroup(
            String id,
            String maxId,
            String minId,
            String order) {

        return chatsApi.getChatMessages(id, maxId, minId, order);
    }

    /**
     * Both fields are optional: an empty body or no uploaded URLs leaves that key out, and only
     * the first direct URL is sent even when several are present.
     */
    public Flowable<ChatMessage> sendChat(UploadData uploadData) {
        final Map<String, String> body = new HashMap<>();
        if (!TextUtils.isEmpty(uploadData.body)) {
            body.put("chat_message[body]", uploadData.body);
        }
        if (ListUtils.notEmpty(uploadData.directURLs)) {
            body.put("chat_message[direct_upload_url]", uploadData.directURLs.get(0));
        }
        // Uses the token of uploadData.userId, not the current user's, so the message goes out as
        // the account that made the upload even if another account is current.
        return chatsApi.sendChat(
                NetworkUtils.getBearerAuthString(getAccessToken(uploadData.userId)),
                uploadData.uuid,
                uploadData.groupId,
                body
        );
    }

    public Flowable<ChatMessage> reportChat(String id,
                                            ChatMessage chat) {

        return chatsApi.reportChat(id, chat.getId());
    }

    public Flowable<ChatMessage> sendIntroduction(String id) {
        return chatsApi.sendIntroduction(id);
    }

    public Observable<Map<String, Integer>> presenceCount(String communityId) {
        return chatsApi.presenceCount(communityId);
    }

    /**
     * Looks the token up per user id, so each call can act for a different stored account.
     */
    protected String getAccessToken(String id) {
        return tokenService.getUserAccessToken(id).getAccessToken();
    }
}
