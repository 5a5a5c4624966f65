// Stand-in for the community backend's chats (part of the backend replacement): group chats,
// live-post chats and direct messages: conversations, message history with cursors, sending (text
// or an upload from the media store), reports, introductions, archive and chat settings.
package com.pelbetra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static com.pelbetra.backend.Store.bool;
import static com.pelbetra.backend.Store.str;

final class ChatRoutes {

    private final Store store;

    ChatRoutes(Store store) {
        this.store = store;
    }

    //region: Chat messages

    Object groupChat(Http.Req req) {
        final JsonObject group = store.group(req.param("id"));
        JsonObject chat = store.chatOf("group", str(group, "id"));
        if (chat == null) {
            chat = store.newChat("group", null, str(group, "id"), null);
        }
        checkAccess(chat, req.token.userId);
        return store.renderChat(chat, req.token.userId);
    }

    /**
     * GET chats/{id}/chat_messages?max_id&min_id&order: newest first by default (max_id pages
     * back), order=asc with min_id gives what came after. Reading the newest page marks the chat
     * read for the viewer.
     */
    Object messages(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject chat = store.chat(req.param("id"));
        checkAccess(chat, me);
        final String chatId = str(chat, "id");
        final List<JsonObject> found = store.messages.stream()
                .filter(m -> chatId.equals(str(m, "chat_id")) && !store.isBlocked(me, str(m, "user_id")))
                .collect(Collectors.toList());
        final List<JsonObject> page;
        if ("asc".equals(req.query("order"))) {
            final long minId = Store.idValue(req.query("min_id"));
            final long maxId = Store.idValue(req.query("max_id"));
            page = found.stream().sorted(Comparator.comparingLong(Store::id))
                    .filter(m -> minId < 0 || Store.id(m) > minId)
                    .filter(m -> maxId < 0 || Store.id(m) < maxId)
                    .limit(req.queryInt("count", Store.PAGE_SIZE)).collect(Collectors.toList());
        } else {
            page = Store.page(found, req);
        }
        if (req.query("max_id") == null) {
            found.stream().mapToLong(Store::id).max().ifPresent(last -> {
                final JsonObject chatUser = store.chatUser(chat, me);
                chatUser.addProperty("last_read_id", Math.max(last, chatUser.get("last_read_id").getAsLong()));
            });
        }
        return Store.array(page.stream().map(m -> store.renderMessage(m, me)).collect(Collectors.toList()));
    }

    /** POST chats/{id}/chat_messages: multipart chat_message[body], chat_message[direct_upload_url]. */
    Object sendMessage(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject chat = store.chat(req.param("id"));
        checkAccess(chat, me);
        final String key = req.header("Idempotency-Key");
        if (key != null && store.idempotency.containsKey(me + ":" + key)) {
            for (JsonObject message : store.messages) {
                if (store.idempotency.get(me + ":" + key).equals(str(message, "id"))) {
                    return store.renderMessage(message, me);
                }
            }
        }
        if ("direct".equals(str(chat, "chat_type"))) {
            for (String other : store.chatMemberIds(chat)) {
                if (!me.equals(other) && (store.isBlocked(me, other) || !messagingOn(chat, other))) {
                    throw Http.forbidden("This member doesn't accept messages from you");
                }
            }
        }
        final String body = req.field("chat_message[body]");
        String upload = req.field("chat_message[direct_upload_url]");
        final Http.Part file = req.part("chat_message[media]");
        if (upload == null && file != null && file.fileName != null) {
            upload = store.storeUpload(file);
        }
        if ((body == null || body.trim().isEmpty()) && upload == null) {
            throw Http.invalid("body", "can't be blank");
        }
        final String type = upload == null ? "text" : store.contentTypeOf(upload).startsWith("video") ? "video" : "image";
        final JsonObject message = store.addMessage(chat, me, body, upload, type, Store.now());
        if (key != null) {
            store.idempotency.put(me + ":" + key, str(message, "id"));
        }
        return store.renderMessage(message, me);
    }

    /** POST chats/{id}/chat_messages/introduction: "joined" notice of the viewer, once per chat. */
    Object introduction(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject chat = store.chat(req.param("id"));
        checkAccess(chat, me);
        for (JsonObject message : store.messages) {
            if (str(chat, "id").equals(str(message, "chat_id")) && me.equals(str(message, "user_id"))
                    && "introduction".equals(str(message, "message_type"))) {
                return store.renderMessage(message, me);
            }
        }
        return store.renderMessage(store.addMessage(chat, me, "", null, "introduction", Store.now()), me);
    }

    Object report(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject chat = store.chat(req.param("id"));
        checkAccess(chat, me);
        for (JsonObject message : store.messages) {
            if (req.param("message_id").equals(str(message, "id")) && str(chat, "id").equals(str(message, "chat_id"))) {
                final JsonArray reporters = message.getAsJsonArray("reported_by");
                if (!Store.strings(reporters).contains(me)) {
                    reporters.add(me);
                }
                return store.renderMessage(message, me);
            }
        }
        throw Http.notFound("chat_message");
    }

    /** Members present: those in the chat holding an unexpired token, and who is present on its channel. */
    Object presenceCount(Http.Req req) {
        final JsonObject chat = store.chat(req.param("id"));
        final Set<String> present = new LinkedHashSet<>();
        for (String userId : store.chatMemberIds(chat)) {
            if (store.tokens.values().stream().anyMatch(t -> userId.equals(t.userId) && !t.isExpired())) {
                present.add(userId);
            }
        }
        if (store.realtime != null) {
            present.addAll(store.realtime.present(str(chat, "channel_name")));
        }
        final JsonObject json = new JsonObject();
        json.addProperty("count", present.size());
        return json;
    }

    //endregion

    //region: Direct messages

    Object directMessages(Http.Req req) {
        final String me = req.token.userId;
        final List<JsonObject> mine = store.chatUsers.stream()
                .filter(cu -> me.equals(str(cu, "user_id")) && !bool(cu, "archived"))
                .filter(cu -> "direct".equals(str(store.chats.get(str(cu, "chat_id")), "chat_type")))
                .sorted(Comparator.comparing((JsonObject cu) -> String.valueOf(str(store.chats.get(str(cu, "chat_id")), "updated_at"))).reversed())
                .collect(Collectors.toList());
        return Store.array(ContentRoutes.after(mine, req).stream().map(cu -> store.renderChatUser(cu, me)).collect(Collectors.toList()));
    }

    /** POST direct_messages?chat[user_ids][]=…: the viewer's chat with these members, created when new. */
    Object openDirectMessage(Http.Req req) {
        final String me = req.token.userId;
        final List<String> ids = new ArrayList<>();
        ids.add(me);
        for (String id : req.queryList("chat[user_ids][]")) {
            final String userId = str(store.user(id), "id");
            if (store.isBlocked(me, userId)) {
                throw Http.forbidden("You can't message this member");
            }
            if (!ids.contains(userId)) {
                ids.add(userId);
            }
        }
        if (ids.size() < 2) {
            throw Http.invalid("user_ids", "must name another member");
        }
        final JsonObject chat = store.directChat(ids);
        final JsonObject chatUser = store.chatUser(chat, me);
        chatUser.addProperty("archived", false);
        return store.renderChatUser(chatUser, me);
    }

    Object directMessage(Http.Req req) {
        return store.renderChatUser(myChatUser(req), req.token.userId);
    }

    /** PUT direct_messages/{id}: chat[settings][messaging] / chat[settings][notifications]. */
    Object updateDirectMessage(Http.Req req) {
        final JsonObject chatUser = myChatUser(req);
        for (String setting : new String[]{"messaging", "notifications"}) {
            final String value = req.field("chat[settings][" + setting + "]");
            if (value != null) {
                chatUser.getAsJsonObject("settings").addProperty(setting, Boolean.parseBoolean(value));
            }
        }
        return store.renderChatUser(chatUser, req.token.userId);
    }

    Object archiveDirectMessage(Http.Req req) {
        final JsonObject chatUser = myChatUser(req);
        chatUser.addProperty("archived", true);
        return store.renderChatUser(chatUser, req.token.userId);
    }

    /** The viewer's chat user, by its own id or by the chat's id. */
    private JsonObject myChatUser(Http.Req req) {
        final String me = req.token.userId;
        final String id = req.param("id");
        for (JsonObject chatUser : store.chatUsers) {
            if (me.equals(str(chatUser, "user_id")) && (id.equals(str(chatUser, "id")) || id.equals(str(chatUser, "chat_id")))) {
                return chatUser;
            }
        }
        throw Http.notFound("direct_message");
    }

    //endregion

    //region: Access

    private boolean messagingOn(JsonObject chat, String userId) {
        for (JsonObject chatUser : store.chatUsers) {
            if (str(chat, "id").equals(str(chatUser, "chat_id")) && userId.equals(str(chatUser, "user_id"))) {
                return bool(chatUser.getAsJsonObject("settings"), "messaging");
            }
        }
        return true;
    }

    /**
     * Direct chats: their members; group chats: members of the group, or anyone for open and
     * gated groups; post chats: whoever can see the post.
     */
    private void checkAccess(JsonObject chat, String me) {
        final String type = str(chat, "chat_type");
        if ("direct".equals(type)) {
            if (!store.chatMemberIds(chat).contains(me)) {
                throw Http.notFound("chat");
            }
        } else if ("group".equals(type)) {
            final JsonObject group = store.groups.get(str(chat, "group_id"));
            final String groupType = str(group, "group_type");
            if (!store.isMember(str(group, "id"), me) && !store.isStaff(me) && !"open".equals(groupType) && !"gated".equals(groupType)) {
                throw Http.forbidden("Join the group to chat");
            }
            store.chatUser(chat, me);
        } else {
            store.post(str(chat, "post_id"));
            store.chatUser(chat, me);
        }
    }

    //endregion
}
