// Stand-in for the community backend's content side (part of the backend replacement): the feed,
// posts and comments (with uploads from the media store), likes, flags, post subscriptions,
// hashtags, the discover lists, feed banners, reactions and live posts (the ingest address
// handed out is a setting; no video is received here).
package com.pelbetra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.pelbetra.backend.Store.bool;
import static com.pelbetra.backend.Store.str;

final class ContentRoutes {

    private static final long TRENDING_WINDOW = 7 * 86400;

    private final Store store;
    private final String rtmpUrl;

    ContentRoutes(Store store, String rtmpUrl) {
        this.store = store;
        this.rtmpUrl = rtmpUrl;
    }

    //region: Reading posts

    /**
     * GET posts: the feed (root posts of the viewer's home: posts outside groups, and posts of
     * groups the viewer belongs to or follows), or with parent_id a post's comments, user_id a
     * user's posts, hashtag_id a tag's posts; filter=verified keeps posts by verified users;
     * order=asc pages oldest first.
     */
    Object posts(Http.Req req) {
        final String me = req.token.userId;
        final String parentId = req.query("parent_id");
        final String userId = req.query("user_id");
        final String tag = req.query("hashtag_id");
        Predicate<JsonObject> filter;
        if (parentId != null) {
            store.post(parentId);
            filter = p -> parentId.equals(str(p, "parent_id"));
        } else if (userId != null) {
            final String id = str(store.user(userId), "id");
            filter = p -> id.equals(str(p, "user_id")) && isRoot(p);
        } else if (tag != null) {
            final List<JsonObject> tagged = store.hashtags(req.token).getOrDefault(tag.replace("#", "").toLowerCase(java.util.Locale.US), new ArrayList<>());
            filter = tagged::contains;
        } else {
            filter = p -> isRoot(p) && onHome(p, me);
        }
        if ("verified".equals(req.query("filter"))) {
            filter = filter.and(p -> bool(store.users.get(str(p, "user_id")), "verified"));
        }
        final List<JsonObject> found = store.visiblePosts(req.token, filter.and(p -> canSee(p, me)));
        final boolean comments = String.valueOf(req.query("includes")).contains("latest_comments") || parentId == null;
        return render("asc".equals(req.query("order")) ? ascending(found, req) : Store.page(found, req), me, comments);
    }

    Object post(Http.Req req) {
        final JsonObject post = store.post(req.param("id"));
        if (!canSee(post, req.token.userId)) {
            throw Http.notFound("post");
        }
        return store.renderPost(post, req.token.userId, true);
    }

    Object groupPosts(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject group = store.group(req.param("id"));
        if (!canRead(group, me)) {
            throw Http.forbidden("Join the group to read its posts");
        }
        final String groupId = str(group, "id");
        return render(Store.page(store.visiblePosts(req.token, p -> isRoot(p) && inGroup(p, groupId)), req), me, true);
    }

    Object postsNew(Http.Req req) {
        return discover(req, Comparator.comparingLong(Store::id).reversed(), p -> true);
    }

    Object postsFeatured(Http.Req req) {
        return discover(req, Comparator.comparingLong(Store::id).reversed(), p -> bool(p, "featured"));
    }

    Object postsVerified(Http.Req req) {
        return discover(req, Comparator.comparingLong(Store::id).reversed(), p -> bool(store.users.get(str(p, "user_id")), "verified"));
    }

    Object postsAllTime(Http.Req req) {
        return discover(req, byLikes(0).thenComparing(Comparator.comparingLong(Store::id).reversed()), p -> true);
    }

    Object postsTrending(Http.Req req) {
        final long since = Store.now() - TRENDING_WINDOW;
        return discover(req, byLikes(since).thenComparing(Comparator.comparingLong(Store::id).reversed()),
                p -> likesSince(str(p, "id"), since) > 0);
    }

    private Object discover(Http.Req req, Comparator<JsonObject> order, Predicate<JsonObject> filter) {
        final String me = req.token.userId;
        final List<JsonObject> found = store.visiblePosts(req.token, p -> isRoot(p) && canSee(p, me) && filter.test(p));
        found.sort(order);
        return render(after(found, req), me, false);
    }

    private Comparator<JsonObject> byLikes(long since) {
        return Comparator.comparingLong((JsonObject p) -> likesSince(str(p, "id"), since)).reversed();
    }

    private long likesSince(String postId, long since) {
        final String from = Store.time(since);
        return store.likes.stream().filter(l -> postId.equals(str(l, "post_id")) && str(l, "created_at").compareTo(from) >= 0).count();
    }

    //endregion

    //region: Writing posts

    /**
     * POST posts: JSON {"post": {parent_id, group_id, title, body, attachments_attributes |
     * direct_upload_url}} or, for live posts, multipart post[...] parts. The Idempotency-Key
     * (upload container id) answers a repeated upload with the post it created.
     */
    Object createPost(Http.Req req) {
        final String me = req.token.userId;
        final String key = req.header("Idempotency-Key");
        if (key != null && store.idempotency.containsKey(me + ":" + key) && store.posts.containsKey(store.idempotency.get(me + ":" + key))) {
            return store.renderPost(store.posts.get(store.idempotency.get(me + ":" + key)), me, true);
        }
        final JsonObject spec;
        if (req.contentType().startsWith("multipart/")) {
            spec = new JsonObject();
            for (Http.Part part : req.parts()) {
                if (part.name.startsWith("post[") && part.fileName == null) {
                    spec.addProperty(part.name.substring(5, part.name.length() - 1), part.text());
                } else if (part.fileName != null) {
                    spec.addProperty("direct_upload_url", store.storeUpload(part));
                }
            }
        } else {
            final JsonElement inner = req.json().get("post");
            spec = inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
        }
        final String parentId = str(spec, "parent_id");
        final JsonObject parent = parentId == null ? null : store.post(parentId);
        final String groupId = str(spec, "group_id");
        final boolean live = "live".equals(str(spec, "post_type"));
        final List<String> uploads = new ArrayList<>();
        if (spec.has("attachments_attributes") && spec.get("attachments_attributes").isJsonArray()) {
            final List<JsonObject> attributes = new ArrayList<>();
            spec.getAsJsonArray("attachments_attributes").forEach(a -> attributes.add(a.getAsJsonObject()));
            attributes.sort(Comparator.comparingInt(a -> a.has("position") ? a.get("position").getAsInt() : 0));
            attributes.forEach(a -> uploads.add(str(a, "direct_upload_url")));
        } else if (str(spec, "direct_upload_url") != null && !str(spec, "direct_upload_url").isEmpty()) {
            uploads.add(str(spec, "direct_upload_url"));
        }
        final String body = str(spec, "body") == null ? "" : str(spec, "body");
        if (body.trim().isEmpty() && uploads.isEmpty() && !live && (str(spec, "title") == null || str(spec, "title").isEmpty())) {
            throw Http.invalid("body", "can't be blank");
        }
        if (parent != null && !canSee(parent, me)) {
            throw Http.notFound("post");
        }
        if (groupId != null && parent == null) {
            final JsonObject group = store.group(groupId);
            if (!store.canPost(group, me)) {
                throw Http.forbidden("You can't post in this group");
            }
        }
        if (live && !"true".equals(String.valueOf(store.community.getAsJsonObject("integrations").get("live_enabled") == null
                ? null : store.community.getAsJsonObject("integrations").get("live_enabled").getAsString()))) {
            throw Http.forbidden("Live broadcasting is not enabled in this community");
        }
        final JsonObject post = store.newPost(me, parent, Store.now());
        post.addProperty("title", str(spec, "title"));
        post.addProperty("body", body);
        if (groupId != null && parent == null) {
            post.getAsJsonArray("group_ids").add(str(store.group(groupId), "id"));
        }
        for (int i = 0; i < uploads.size(); i++) {
            store.attach(post, uploads.get(i), i);
        }
        if (live) {
            post.addProperty("post_type", "live");
            post.addProperty("has_chat", Boolean.parseBoolean(str(spec, "has_chat")));
            final String streamKey = Store.randomToken();
            final JsonObject stream = new JsonObject();
            stream.addProperty("id", store.nextId());
            stream.addProperty("ingest_url", rtmpUrl);
            stream.addProperty("ingest_name", streamKey);
            stream.addProperty("playback_url", store.baseUrl + "live/" + str(post, "id") + "/index.m3u8");
            stream.addProperty("playback_url_dvr", store.baseUrl + "live/" + str(post, "id") + "/dvr.m3u8");
            stream.addProperty("playback_url_vod", store.baseUrl + "live/" + str(post, "id") + "/vod.m3u8");
            stream.addProperty("connected_at", Store.time(Store.now()));
            stream.addProperty("finished", false);
            post.add("live_stream", stream);
            // the stream itself is the post's media (the watch screen reads its dimensions)
            store.attach(post, str(stream, "playback_url"), uploads.size());
            if (bool(post, "has_chat")) {
                store.newChat("post", null, null, str(post, "id"));
            }
        }
        store.subscriptions.add("post:" + str(post, "id") + ":" + me);
        store.recordPostActivity(post);
        if (key != null) {
            store.idempotency.put(me + ":" + key, str(post, "id"));
        }
        return store.renderPost(post, me, true);
    }

    /** PUT posts/{id}: post[title], post[body] by the author or staff; post[featured] by staff. */
    Object updatePost(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject post = store.post(req.param("id"));
        final boolean author = me.equals(str(post, "user_id"));
        final String featured = req.field("post[featured]");
        if (featured != null) {
            if (!store.isStaff(me)) {
                throw Http.forbidden("Only moderators can feature posts");
            }
            post.addProperty("featured", Boolean.parseBoolean(featured));
        }
        for (String field : new String[]{"title", "body"}) {
            final String value = req.field("post[" + field + "]");
            if (value != null) {
                if (!author && !store.isStaff(me)) {
                    throw Http.forbidden("You can only edit your own posts");
                }
                post.addProperty(field, value);
            }
        }
        return store.renderPost(post, me, true);
    }

    Object deletePost(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject post = store.post(req.param("id"));
        if (!me.equals(str(post, "user_id")) && !store.isStaff(me)) {
            throw Http.forbidden("You can only delete your own posts");
        }
        final JsonObject json = store.renderPost(post, me, false);
        post.addProperty("deleted", true);
        return json;
    }

    //endregion

    //region: Likes, flags, subscriptions

    Object like(Http.Req req) {
        final JsonObject post = readable(req);
        return store.renderLike(store.like(str(post, "id"), req.token.userId), req.token.userId);
    }

    Object unlike(Http.Req req) {
        final JsonObject post = readable(req);
        for (JsonObject like : store.likes) {
            if (str(post, "id").equals(str(like, "post_id")) && req.token.userId.equals(str(like, "user_id"))) {
                store.likes.remove(like);
                return store.renderLike(like, req.token.userId);
            }
        }
        throw Http.notFound("like");
    }

    Object likes(Http.Req req) {
        final String postId = str(readable(req), "id");
        final List<JsonObject> found = store.likes.stream()
                .filter(l -> postId.equals(str(l, "post_id")) && !store.isBlocked(req.token.userId, str(l, "user_id")))
                .collect(Collectors.toList());
        return Store.array(Store.page(found, req).stream().map(l -> store.renderLike(l, req.token.userId)).collect(Collectors.toList()));
    }

    Object flag(Http.Req req) {
        final JsonObject post = readable(req);
        for (JsonObject flag : store.flags) {
            if (str(post, "id").equals(str(flag, "post_id")) && req.token.userId.equals(str(flag, "user_id"))) {
                return flag;
            }
        }
        final JsonObject flag = new JsonObject();
        flag.addProperty("id", store.nextId());
        flag.addProperty("user_id", req.token.userId);
        flag.addProperty("post_id", str(post, "id"));
        store.flags.add(flag);
        return flag;
    }

    Object subscribe(Http.Req req) {
        return subscription(readable(req), req.token.userId, true);
    }

    Object unsubscribe(Http.Req req) {
        return subscription(readable(req), req.token.userId, false);
    }

    private JsonObject subscription(JsonObject post, String me, boolean subscribed) {
        final String key = "post:" + str(post, "id") + ":" + me;
        if (subscribed) {
            store.subscriptions.add(key);
        } else {
            store.subscriptions.remove(key);
        }
        final JsonObject json = new JsonObject();
        json.addProperty("id", store.nextId());
        json.addProperty("post_id", str(post, "id"));
        json.addProperty("user_id", me);
        json.addProperty("subscribed", subscribed);
        json.addProperty("created_at", Store.time(Store.now()));
        return json;
    }

    //endregion

    //region: Feed banners

    Object feedBanners(Http.Req req) {
        final JsonArray banners = new JsonArray();
        for (JsonElement banner : store.feedBanners) {
            if (store.inCommunity(banner.getAsJsonObject(), req.token)) {
                banners.add(banner);
            }
        }
        return banners;
    }

    //endregion

    //region: Live posts, reactions

    Object postChat(Http.Req req) {
        final JsonObject post = readable(req);
        JsonObject chat = store.chatOf("post", str(post, "id"));
        if (chat == null) {
            if (!bool(post, "has_chat")) {
                throw Http.notFound("chat");
            }
            chat = store.newChat("post", null, null, str(post, "id"));
        }
        return store.renderChat(chat, req.token.userId);
    }

    Object stopLiveStream(Http.Req req) {
        final JsonObject post = store.post(req.param("id"));
        if (!post.has("live_stream")) {
            throw Http.notFound("live_stream");
        }
        if (!req.token.userId.equals(str(post, "user_id")) && !store.isStaff(req.token.userId)) {
            throw Http.forbidden("Only the broadcaster can end the stream");
        }
        post.getAsJsonObject("live_stream").addProperty("finished", true);
        return post.getAsJsonObject("live_stream");
    }

    Object createReaction(Http.Req req) {
        final JsonObject post = readable(req);
        final String iconId = req.field("reaction[reaction_icon_id]");
        JsonObject icon = null;
        for (JsonElement set : store.reactionSets) {
            for (JsonElement candidate : set.getAsJsonObject().getAsJsonArray("reaction_icons")) {
                if (String.valueOf(iconId).equals(str(candidate.getAsJsonObject(), "id"))) {
                    icon = candidate.getAsJsonObject();
                }
            }
        }
        if (icon == null) {
            throw Http.invalid("reaction_icon_id", "is not a reaction icon");
        }
        final JsonObject reaction = new JsonObject();
        reaction.addProperty("id", store.nextId());
        reaction.addProperty("post_id", str(post, "id"));
        reaction.addProperty("user_id", req.token.userId);
        reaction.add("reaction_icon", icon);
        store.reactions.add(reaction);
        store.publish("posts:" + str(post, "id") + ":reactions", "create", reaction);
        return reaction;
    }

    //endregion

    //region: Hashtags

    Object hashtag(Http.Req req) {
        final String tag = req.param("id").replace("#", "").toLowerCase(java.util.Locale.US);
        final List<JsonObject> tagged = store.hashtags(req.token).get(tag);
        if (tagged == null) {
            throw Http.notFound("hashtag");
        }
        return store.renderHashtag(tag, tagged, req.token.userId);
    }

    Object tagSearch(Http.Req req) {
        return tags(req, (tag, posts) -> Store.matches(req.query("q"), tag), Comparator.comparingInt(e -> -e.getValue().size()));
    }

    Object tagsAllTime(Http.Req req) {
        return tags(req, (tag, posts) -> true, Comparator.comparingInt(e -> -e.getValue().size()));
    }

    Object tagsNew(Http.Req req) {
        // a tag's age is its first post's
        return tags(req, (tag, posts) -> true, Comparator.comparingLong(e -> -Store.id(e.getValue().get(e.getValue().size() - 1))));
    }

    Object tagsTrending(Http.Req req) {
        final String since = Store.time(Store.now() - TRENDING_WINDOW);
        return tags(req, (tag, posts) -> posts.stream().anyMatch(p -> str(p, "created_at").compareTo(since) >= 0),
                Comparator.comparingLong(e -> -e.getValue().stream().filter(p -> str(p, "created_at").compareTo(since) >= 0).count()));
    }

    /** Featured tags: those of featured posts. */
    Object tagsFeatured(Http.Req req) {
        return tags(req, (tag, posts) -> posts.stream().anyMatch(p -> bool(p, "featured")), Comparator.comparingInt(e -> -e.getValue().size()));
    }

    private Object tags(Http.Req req, java.util.function.BiPredicate<String, List<JsonObject>> filter,
                        Comparator<Map.Entry<String, List<JsonObject>>> order) {
        final String me = req.token.userId;
        final List<Map.Entry<String, List<JsonObject>>> entries = store.hashtags(req.token).entrySet().stream()
                .filter(e -> filter.test(e.getKey(), e.getValue()))
                .sorted(order.thenComparing(Map.Entry::getKey))
                .collect(Collectors.toList());
        final List<JsonObject> rendered = entries.stream().map(e -> store.renderHashtag(e.getKey(), e.getValue(), me)).collect(Collectors.toList());
        return Store.array(after(rendered, req));
    }

    //endregion

    //region: Helpers

    /**
     * Pages a list in its own order: max_id = the last item of the previous page (the page starts
     * after it), min_id = the first item of a shown page (items before it), count = page size.
     */
    static List<JsonObject> after(List<JsonObject> ordered, Http.Req req) {
        final int count = Math.max(1, Math.min(100, req.queryInt("count", Store.PAGE_SIZE)));
        int from = 0;
        int to = ordered.size();
        final String maxId = req.query("max_id");
        final String minId = req.query("min_id");
        for (int i = 0; i < ordered.size(); i++) {
            final String id = str(ordered.get(i), "id");
            if (id.equals(maxId)) {
                from = i + 1;
            }
            if (id.equals(minId)) {
                to = i;
            }
        }
        if (from >= to) {
            return new ArrayList<>();
        }
        final List<JsonObject> window = ordered.subList(from, to);
        return new ArrayList<>(minId != null && maxId == null
                ? window.subList(Math.max(0, window.size() - count), window.size())
                : window.subList(0, Math.min(count, window.size())));
    }

    private static List<JsonObject> ascending(List<JsonObject> records, Http.Req req) {
        final long minId = Store.idValue(req.query("min_id"));
        final long maxId = Store.idValue(req.query("max_id"));
        return records.stream().sorted(Comparator.comparingLong(Store::id))
                .filter(r -> minId < 0 || Store.id(r) > minId)
                .filter(r -> maxId < 0 || Store.id(r) < maxId)
                .limit(req.queryInt("count", Store.PAGE_SIZE))
                .collect(Collectors.toList());
    }

    private JsonArray render(List<JsonObject> posts, String me, boolean comments) {
        final JsonArray array = new JsonArray();
        posts.forEach(p -> array.add(store.renderPost(p, me, comments)));
        return array;
    }

    private JsonObject readable(Http.Req req) {
        final JsonObject post = store.post(req.param("id"));
        if (!canSee(post, req.token.userId)) {
            throw Http.notFound("post");
        }
        return post;
    }

    private static boolean isRoot(JsonObject post) {
        return str(post, "parent_id") == null;
    }

    private static boolean inGroup(JsonObject post, String groupId) {
        return Store.strings(post.getAsJsonArray("group_ids")).contains(groupId);
    }

    /** Posts of closed and restricted-read groups are seen by members only. */
    boolean canSee(JsonObject post, String me) {
        for (String groupId : Store.strings(post.getAsJsonArray("group_ids"))) {
            final JsonObject group = store.groups.get(groupId);
            if (group != null && !canRead(group, me)) {
                return false;
            }
        }
        return true;
    }

    boolean canRead(JsonObject group, String me) {
        return !"closed".equals(str(group, "group_type")) || store.isMember(str(group, "id"), me) || store.isStaff(me);
    }

    private boolean onHome(JsonObject post, String me) {
        final List<String> groupIds = Store.strings(post.getAsJsonArray("group_ids"));
        if (groupIds.isEmpty() || me.equals(str(post, "user_id"))) {
            return true;
        }
        for (String groupId : groupIds) {
            if (store.isMember(groupId, me) || store.groupFollow(groupId, me) != null) {
                return true;
            }
        }
        return false;
    }

    //endregion
}
