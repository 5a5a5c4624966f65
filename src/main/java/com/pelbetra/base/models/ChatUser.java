package com.pelbetra.base.models;

import com.pelbetra.base.rx.Action;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class ChatUser extends Model {
    public static final String SETTINGS_MESSAGING = "messaging";
    public static final String SETTINGS_NOTIFICATIONS = "notifications";

    public static final PublishSubject<Action<ChatUser>> stream = PublishSubject.create();

    private String chatId;
    private boolean archived;
    private int unreadCount;
    private Chat chat;
    private Map<String, Boolean> settings = new HashMap<>();

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public void setSettings(Map<String, Boolean> settings) {
        this.settings = settings;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isArchived() {
        return archived;
    }

    public Chat getChat() {
        return chat;
    }

    public Map<String, Boolean> getSettings() {
        return settings;
    }

    public boolean allowMessaging() {
        final Boolean value = this.settings.get(SETTINGS_MESSAGING);
        return value == null ? true : value;
    }

    public boolean allowNotifications() {
        final Boolean value = this.settings.get(SETTINGS_NOTIFICATIONS);
        return value == null ? true : value;
    }

    public static int compareLastMessageAt(ChatUser a, ChatUser b) {
        if (a.getChat().getLastMessageAt() == null || b.getChat().getLastMessageAt() == null) {
            return 0;
        }
        final DateTime dT1 = a.getChat().getLastMessageAt();
        final DateTime dT2 = b.getChat().getLastMessageAt();
        return dT2.compareTo(dT1);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatUser && ((ChatUser) o).id.equals(this.id);
    }

    public boolean isRecent(ChatUser other) {
        boolean lastMessageAtEqual = this.getChat().getLastMessageAt().equals(other.getChat().getLastMessageAt());
        boolean unreadCountEqual = this.getUnreadCount() == other.getUnreadCount();
        return lastMessageAtEqual && unreadCountEqual;
    }
}
