/*
 * Holds a feed post as the API returns it and derives display facts from its raw fields: the
 * author, attachments, per-user and verified activity maps, groups, link previews and live-stream
 * state. Activity flags are read from string maps. Media lookups sort the attachment list and take
 * its head. Thread position comes from the ancestry depth and the slash-separated ancestry path.
 * Equality and hashing use only the inherited id, so two instances with the same id are
 * interchangeable in sets and maps whatever their other fields hold.
 */
package com.pelbetra.base.models;

import com.jakewharton.rxrelay2.PublishRelay;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@SuppressWarnings("unused")
public class Post extends Model {
    /**
     * Shared across the whole process. A PublishRelay delivers each action only to observers
     * subscribed at that moment and replays nothing, so a late subscriber misses earlier actions.
     */
    public static final PublishRelay<Action<Post>> stream = PublishRelay.create();

    /**
     * Compared against postType with equals. hasMedia counts IMAGE, VIDEO and LIVE as media and
     * TEXT as not, and isLive matches LIVE only.
     */
    public static final String TEXT = "text";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String LIVE = "live";

    /**
     * Has source retention and no members, so it is gone at runtime and checks nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostType {
    }

    public String userId;
    public String title;
    public String body;
    public String postType;
    public DateTime createdAt;
    /**
     * Starts as an empty asset rather than null.
     */
    public MediaAsset sponsorLogo = new MediaAsset();
    public String ancestry;
    public String parentId;
    public boolean actionable;
    public boolean paid;
    public boolean hasChat;
    public boolean featured;
    public boolean sponsored;
    public boolean mediaProcessing;
    public String channelName;
    public String reactionChannelName;
    /**
     * Boxed so it can hold null as a third state besides true and false.
     */
    public Boolean subscribed;
    public int likesCount;
    public int childrenCount;
    public int descendantsCount;
    public int flagsCount;
    /**
     * Drives isRoot, isComment and isReply: 0 is a root post, 1 a comment and 2 a reply. Any other
     * depth matches none of them.
     */
    public int ancestryDepth;
    public User user;
    public List<Attachment> attachments = new ArrayList<>();
    /**
     * Values are strings. hasUserLike, hasUserFlag and hasUserComment parse them with
     * Boolean.valueOf, so only "true" in any letter case counts.
     */
    public Map<String, String> userActivity = new HashMap<>();
    /**
     * Checked for non-empty values rather than parsed as booleans. The "comment" entry is also
     * returned as is by getVerifiedCommentUser.
     */
    public Map<String, String> verifiedActivity = new HashMap<>();
    public List<Post> latestComments;
    public List<Map<String, String>> groups;
    public List<UrlMeta> urls;
    public String hrn;
    public LiveStream liveStream;
    public Map<String, String> metadata = new HashMap<>();
    public String source;
    public String sourceId;
    public String sourceLink;

    // region Auto Generated Accessors //

    public String getPostType() {
        return postType;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isActionable() {
        return actionable;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean hasChat() {
        return hasChat;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getReactionChannelName() {
        return reactionChannelName;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public int getDescendantsCount() {
        return descendantsCount;
    }

    public int getFlagsCount() {
        return flagsCount;
    }

    public int getAncestryDepth() {
        return ancestryDepth;
    }

    public String getAncestry() {
        return ancestry;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    public MediaAsset getSponsorLogo() {
        return sponsorLogo;
    }

    public List<Attachment> getAttachments() {
        // Sorts the stored list in place on every call and returns that same list, so callers
        // share and can change the field itself. The ordering is whatever Attachment's compareTo
        // defines.
        Collections.sort(attachments);
        return attachments;
    }

    public boolean isMediaProcessing() {
        return mediaProcessing;
    }

    public LiveStream getLiveStream() {
        return liveStream;
    }

    public Map<String, String> getUserActivity() {
        return userActivity;
    }

    public Map<String, String> getVerifiedActivity() {
        return verifiedActivity;
    }

    public List<Post> getLatestComments() {
        return latestComments;
    }

    public List<Map<String, String>> getGroups() {
        return groups;
    }

    public List<UrlMeta> getUrls() {
        return urls;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    // endregion //


    // region Custom Accessors //

    public HRN getHRN() {
        return HRN.fromString(hrn);
    }

    public boolean hasComments() {
        return ListUtils.notEmpty(getLatestComments());
    }

    public boolean hasUserLike() {
        // Boolean.valueOf(null) is false, so a missing key reads as "not liked" rather than
        // failing.
        return Boolean.valueOf(getUserActivity().get("like"));
    }

    public boolean hasUserFlag() {
        return Boolean.valueOf(getUserActivity().get("flag"));
    }

    public boolean hasUserComment() {
        return Boolean.valueOf(getUserActivity().get("comment"));
    }

    public boolean hasVerifiedLike() {
        // True for any non-empty value, for example the same string getVerifiedCommentUser would
        // return for comments.
        return !TextUtils.isEmpty(getVerifiedActivity().get("like"));
    }

    public boolean hasVerifiedComment() {
        return !TextUtils.isEmpty(getVerifiedActivity().get("comment"));
    }

    public String getVerifiedCommentUser() {
        return getVerifiedActivity().get("comment");
    }

    public boolean hasMedia() {
        // Decided by post type alone. An image post with an empty attachment list still reports
        // true here, while getMedia would fall back to an empty asset.
        return IMAGE.equals(getPostType()) || VIDEO.equals(getPostType()) || LIVE.equals(getPostType());
    }

    public MediaAsset getMedia() {
        // Returns a fresh empty asset rather than null when there are no attachments, so callers
        // can chain getters on the result.
        if (hasAttachment()) return getFirstAttachment().getAttachment();
        return new MediaAsset();
    }

    public String getStandardMedia() {
        if (hasAttachment()) return getMedia().getStandardResolution();
        return null;
    }

    public String getMediaDimensions() {
        if (hasAttachment()) return getFirstAttachment().getAttachmentDimensions();
        return null;
    }

    public boolean isLive() {
        return getPostType().equals(LIVE);
    }

    public boolean isStreaming() {
        // Requires all three: a live post type, a liveStream object, and that stream not finished.
        // A live post whose stream is missing counts as not streaming.
        return isLive() && getLiveStream() != null && !getLiveStream().isFinished();
    }

    public boolean hasAttachment() {
        return ListUtils.notEmpty(attachments);
    }

    public Attachment getFirstAttachment() {
        if (hasAttachment()) {
            // Sorting first makes "first" mean the lowest attachment in Attachment's ordering, not
            // the first one received.
            Collections.sort(attachments);
            return ListUtils.first(attachments);
        }
        return null;
    }

    public boolean isRoot() {
        return getAncestryDepth() == 0;
    }

    public boolean isComment() {
        return getAncestryDepth() == 1;
    }

    public boolean isReply() {
        return getAncestryDepth() == 2;
    }

    public boolean isEqualOrDescendantOf(String postId) {
        // With no ancestry, the post matches only its own id.
        if (TextUtils.isEmpty(getAncestry())) return this.id.equals(postId);
        // Example: ancestry "a/b/c" splits into [a, b, c]. postId "b" returns true, and so does
        // the post's own id, while "x" returns false.
        List<String> segments = Arrays.asList(getAncestry().split("/"));
        return this.id.equals(postId) || segments.contains(postId);
    }

    public boolean isFree() {
        return !isPaid();
    }

    public boolean belongsToGroup(String groupId) {
        return getGroupIds().contains(groupId);
    }

    public List<String> getGroupIds() {
        // Maps each group map to its "id" entry and collects the results synchronously. For
        // example, groups [{id:1},{id:2}] give ["1","2"].
        return Observable.fromIterable(getGroups()).map(g -> g.get("id")).toList().blockingGet();
    }

    public Map<String, String> getGroup() {
        // Returns the first group, or an immutable empty map when the list is empty.
        if (getGroups().size() > 0) {
            return getGroups().get(0);
        }
        return Collections.emptyMap();
    }

    /**
     * @return the share url from the metadata, or an empty string when it is missing
     */
    public String getShareUrl() {
        String shareUrl;

        shareUrl = getMetadata().get("share_url");
        if (shareUrl == null) shareUrl = "";

        return shareUrl;
    }

    public UrlMeta getFeaturedUrl() {
        // Scans in list order and returns the first entry marked featured. A null or empty list,
        // or one with nothing featured, gives null.
        if (getUrls() != null && !getUrls().isEmpty()) {
            for (UrlMeta urlMeta : urls) {
                if (urlMeta.isFeatured()) {
                    return urlMeta;
                }
            }
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also compares only id.
        return this.id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Post && ((Post) obj).id.equals(this.id));
    }

    // endregion //
}
