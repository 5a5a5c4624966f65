/*
 * Describes one chat message: its sender, body, linked URL metadata, media and mention list, plus
 * a type from the TYPE_ constants. Equality and hashing go by id alone, so two copies of the same
 * message count as one. A static relay lets any part of the app broadcast actions on messages.
 */
package com.pelbetra.base.models;

import com.jakewharton.rxrelay2.PublishRelay;
import com.pelbetra.base.rx.Action;

import java.util.List;

import org.joda.time.DateTime;

public class ChatMessage extends Model {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_INTRODUCTION = "introduction";
    public static final String TYPE_TIMESTAMP = "timestamp";

    /**
     * A single relay shared by all instances. A PublishRelay sends each item only to subscribers
     * present at that time, and it has no terminal error or completion event.
     */
    public static final PublishRelay<Action<ChatMessage>> stream = PublishRelay.create();

    private String chatId;
    private User user;
    private String body;
    private List<UrlMeta> urls;
    private MediaAsset media;
    private String mediaDimensions;
    private DateTime createdAt;
    private List<String> mentionedUserIds;
    /**
     * Reached through getType and setType, not through accessors named after the field.
     */
    private String messageType;
    private boolean mediaProcessing;
    private boolean mediaTranscoding;

    public String getChatId() {
        return chatId;
    }

    public User getUser() {
        return user;
    }

    public String getBody() {
        return body;
    }

    public List<UrlMeta> getUrls() {
        return urls;
    }

    public MediaAsset getMedia() {
        return media;
    }

    public String getMediaDimensions() {
        return mediaDimensions;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public List<String> getMentionedUserIds() {
        return mentionedUserIds;
    }

    public String getType() {
        return this.messageType;
    }

    public boolean isMediaProcessing() {
        return mediaProcessing;
    }

    public boolean isMediaTranscoding() {
        return mediaTranscoding;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUrls(List<UrlMeta> urls) {
        this.urls = urls;
    }

    public void setMedia(MediaAsset media) {
        this.media = media;
    }

    public void setMediaDimensions(String mediaDimensions) {
        this.mediaDimensions = mediaDimensions;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setMentionedUserIds(List<String> mentionedUserIds) {
        this.mentionedUserIds = mentionedUserIds;
    }

    public void setType(String messageType) {
        this.messageType = messageType;
    }

    public void setMediaProcessing(boolean mediaProcessing) {
        this.mediaProcessing = mediaProcessing;
    }

    public void setMediaTranscoding(boolean mediaTranscoding) {
        this.mediaTranscoding = mediaTranscoding;
    }

    /**
     * Checks by exact string match on the mention list.
     */
    public boolean isMentioned(String userId) {
        return this.mentionedUserIds.contains(userId);
    }

    /**
     * Two messages are equal when their ids are equal; all other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ChatMessage && ((ChatMessage) o).id.equals(this.id);
    }

    /**
     * Matches equals by hashing only the id, so sets and maps treat messages with the same id as
     * one entry.
     */
    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    /**
     * Returns the first featured URL in list order. It returns null when there are no URLs or none
     * is featured.
     */
    public UrlMeta getFeaturedUrl() {
        if (this.urls == null || this.urls.isEmpty()) {
            return null;
        }
        for (final UrlMeta url : this.urls) {
            if (url.isFeatured()) {
                return url;
            }
        }
        return null;
    }
}
