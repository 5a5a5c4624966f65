// Stand-in for the community backend's people side (part of the backend replacement): profiles,
// member search and discover lists, follows, blocks, notification subscriptions, presence, the
// activity tab and a user's activity timeline, and groups with their members.
package com.pelbetra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.pelbetra.backend.Store.bool;
import static com.pelbetra.backend.Store.str;

final class PeopleRoutes {

    private final Store store;

    PeopleRoutes(Store store) {
        this.store = store;
    }

    //region: Users

    Object user(Http.Req req) {
        final JsonObject user = store.user(req.param("id"));
        if (store.findFollow(str(user, "id"), req.token.userId, true) != null) {
            throw Http.notFound("user");
        }
        return store.renderUser(user, req.token.userId);
    }

    /** GET users?q&filter: all / member (not me) / verified / follower (my followers) / mention. */
    Object userSearch(Http.Req req) {
        final String me = req.token.userId;
        final String filter = req.query("filter") == null ? "all" : req.query("filter");
        Predicate<JsonObject> test = u -> Store.matches(req.query("q"), str(u, "username"), str(u, "name"));
        switch (filter) {
            case "verified":
                test = test.and(u -> bool(u, "verified"));
                break;
            case "follower":
                test = test.and(u -> store.findFollow(str(u, "id"), me, false) != null);
                break;
            case "member":
            case "mention":
                test = test.and(u -> !me.equals(str(u, "id")));
                break;
            default:
                break;
        }
        return users(req, test, Comparator.comparing((JsonObject u) -> String.valueOf(str(u, "username")).toLowerCase()));
    }

    Object usersAllTime(Http.Req req) {
        return users(req, u -> true, byFollowers());
    }

    Object usersTrending(Http.Req req) {
        final String since = Store.time(Store.now() - 7 * 86400);
        return users(req, u -> store.follows.stream().anyMatch(f -> str(u, "id").equals(str(f, "user_id"))
                && !bool(f, "blocked") && str(f, "created_at").compareTo(since) >= 0), byFollowers());
    }

    Object usersVerified(Http.Req req) {
        return users(req, u -> bool(u, "verified"), byFollowers());
    }

    Object usersFeatured(Http.Req req) {
        return users(req, u -> bool(u, "verified") || store.isStaff(str(u, "id")), byFollowers());
    }

    Object usersNew(Http.Req req) {
        return users(req, u -> true, Comparator.comparingLong(Store::id).reversed());
    }

    private Comparator<JsonObject> byFollowers() {
        return Comparator.comparingLong((JsonObject u) -> -store.follows.stream()
                .filter(f -> str(u, "id").equals(str(f, "user_id")) && !bool(f, "blocked")).count())
                .thenComparing(Comparator.comparingLong(Store::id));
    }

    private Object users(Http.Req req, Predicate<JsonObject> test, Comparator<JsonObject> order) {
        final String me = req.token.userId;
        final List<JsonObject> found = store.users.values().stream()
                .filter(u -> !bool(u, "pending_approval") && store.inCommunity(u, req.token) && !store.isBlocked(me, str(u, "id")))
                .filter(test).sorted(order).collect(Collectors.toList());
        return Store.array(ContentRoutes.after(found, req).stream().map(u -> store.renderUser(u, me)).collect(Collectors.toList()));
    }

    /** Presence: whether the user holds an unexpired token (is signed in somewhere) or is present in realtime. */
    Object presence(Http.Req req) {
        final String id = str(store.user(req.param("id")), "id");
        final JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("presence", store.isPresent(id));
        return json;
    }

    Object subscribeUser(Http.Req req) {
        store.subscriptions.add("user:" + str(store.user(req.param("id")), "id") + ":" + req.token.userId);
        return Http.Resp.empty(204);
    }

    Object unsubscribeUser(Http.Req req) {
        store.subscriptions.remove("user:" + str(store.user(req.param("id")), "id") + ":" + req.token.userId);
        return Http.Resp.empty(204);
    }

    //endregion

    //region: Follows and blocks

    Object follow(Http.Req req) {
        final String me = req.token.userId;
        final String id = str(store.user(req.param("id")), "id");
        if (me.equals(id)) {
            throw Http.invalid("user", "You can't follow yourself");
        }
        if (store.isBlocked(me, id)) {
            throw Http.forbidden("You can't follow this member");
        }
        return store.renderFollow(store.follow(me, id, false), me);
    }

    /** DELETE users/{id}/follows/{follow_id}: the follow of the viewer, by its id or by the user's. */
    Object unfollow(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject follow = followOf(req);
        if (!me.equals(str(follow, "follower_id"))) {
            throw Http.forbidden("Not your follow");
        }
        store.follows.remove(follow);
        return store.renderFollow(follow, me);
    }

    Object getFollow(Http.Req req) {
        return store.renderFollow(followOf(req), req.token.userId);
    }

    private JsonObject followOf(Http.Req req) {
        final String followId = req.param("follow_id");
        final String userId = str(store.user(req.param("id")), "id");
        for (JsonObject follow : store.follows) {
            if (!bool(follow, "blocked") && (followId.equals(str(follow, "id"))
                    || (followId.equals(str(follow, "user_id")) && req.token.userId.equals(str(follow, "follower_id"))))
                    && (userId.equals(str(follow, "user_id")) || userId.equals(str(follow, "follower_id")))) {
                return follow;
            }
        }
        throw Http.notFound("follow");
    }

    Object followers(Http.Req req) {
        final String id = str(store.user(req.param("id")), "id");
        return follows(req, f -> id.equals(str(f, "user_id")) && !bool(f, "blocked"));
    }

    Object following(Http.Req req) {
        final String id = str(store.user(req.param("id")), "id");
        return follows(req, f -> id.equals(str(f, "follower_id")) && !bool(f, "blocked"));
    }

    /** GET blocks: each block as the blocked member's refused follow, its follower the blocked user (with the block's id). */
    Object blocks(Http.Req req) {
        final JsonArray blocks = (JsonArray) follows(req, f -> req.token.userId.equals(str(f, "follower_id")) && bool(f, "blocked"));
        for (JsonElement block : blocks) {
            final JsonObject json = block.getAsJsonObject();
            final JsonElement blocker = json.remove("follower");
            json.add("follower", json.remove("followable"));
            json.add("followable", blocker);
        }
        return blocks;
    }

    private Object follows(Http.Req req, Predicate<JsonObject> test) {
        final String me = req.token.userId;
        final List<JsonObject> found = store.follows.stream().filter(test)
                .filter(f -> bool(f, "blocked") || !store.isBlocked(me, str(f, "user_id")) && !store.isBlocked(me, str(f, "follower_id")))
                .collect(Collectors.toList());
        return Store.array(Store.page(found, req).stream().map(f -> store.renderFollow(f, me)).collect(Collectors.toList()));
    }

    /** POST blocks?user_id: blocks the user and drops the follows between the two. */
    Object block(Http.Req req) {
        final String me = req.token.userId;
        final String id = str(store.user(String.valueOf(req.field("user_id"))), "id");
        if (me.equals(id)) {
            throw Http.invalid("user", "You can't block yourself");
        }
        store.follows.removeIf(f -> !bool(f, "blocked") && ((me.equals(str(f, "follower_id")) && id.equals(str(f, "user_id")))
                || (id.equals(str(f, "follower_id")) && me.equals(str(f, "user_id")))));
        return store.renderFollow(store.follow(me, id, true), me);
    }

    Object unblock(Http.Req req) {
        for (JsonObject follow : store.follows) {
            if (req.param("id").equals(str(follow, "id")) && bool(follow, "blocked") && req.token.userId.equals(str(follow, "follower_id"))) {
                store.follows.remove(follow);
                return store.renderFollow(follow, req.token.userId);
            }
        }
        throw Http.notFound("block");
    }

    //endregion

    //region: Activity

    Object activityGroups(Http.Req req) {
        final String me = req.token.userId;
        final List<JsonObject> groups = store.activityGroups(me);
        groups.sort(Comparator.comparingLong((JsonObject g) -> g.get("latest_id").getAsLong()).reversed());
        return Store.array(ContentRoutes.after(groups, req).stream().map(g -> store.renderActivityGroup(g, me)).collect(Collectors.toList()));
    }

    Object activityGroup(Http.Req req) {
        return store.renderActivityGroup(store.activityGroup(req.param("id"), req.token.userId), req.token.userId);
    }

    /** PUT activity_groups/batch_action?read[]&hide[]&unread[] */
    Object activityBatch(Http.Req req) {
        final String me = req.token.userId;
        final List<JsonObject> changed = new ArrayList<>();
        for (String action : new String[]{"read", "hide", "unread"}) {
            for (String id : req.queryList(action + "[]")) {
                final JsonObject group = store.activityGroup(id, me);
                if ("hide".equals(action)) {
                    group.addProperty("hidden", true);
                } else {
                    group.addProperty("read", "read".equals(action));
                }
                changed.add(group);
            }
        }
        return Store.array(changed.stream().distinct().map(g -> store.renderActivityGroup(g, me)).collect(Collectors.toList()));
    }

    /**
     * GET users/{id}/activities?last_activity_id: the user's posts and comments, newest first,
     * each as the chain of activities from its root post down to it.
     */
    Object userActivities(Http.Req req) {
        final String me = req.token.userId;
        final String id = str(store.user(req.param("id")), "id");
        final List<JsonObject> own = store.visiblePosts(req.token, p -> id.equals(str(p, "user_id")));
        own.sort(Comparator.comparingLong(Store::id).reversed());
        final String last = req.query("last_activity_id");
        final JsonArray arrays = new JsonArray();
        boolean started = last == null;
        int added = 0;
        for (JsonObject post : own) {
            if (!started) {
                started = ("post-" + str(post, "id")).equals(last);
                continue;
            }
            final JsonArray chain = new JsonArray();
            final String ancestry = str(post, "ancestry");
            if (ancestry != null && !ancestry.isEmpty()) {
                for (String ancestorId : ancestry.split("/")) {
                    final JsonObject ancestor = store.posts.get(ancestorId);
                    if (ancestor != null && !bool(ancestor, "deleted")) {
                        chain.add(postActivity(ancestor, me));
                    }
                }
            }
            chain.add(postActivity(post, me));
            arrays.add(chain);
            if (++added == Store.PAGE_SIZE) {
                break;
            }
        }
        final JsonObject json = new JsonObject();
        json.add("activities_arrays", arrays);
        return json;
    }

    private JsonObject postActivity(JsonObject post, String me) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", "post-" + str(post, "id"));
        json.addProperty("key", Store.postKey(post));
        json.addProperty("created_at", str(post, "created_at"));
        json.addProperty("updated_at", str(post, "created_at"));
        json.add("trackable", Store.typed("post", store.renderPost(post, me, false)));
        final JsonObject author = store.renderUser(store.users.get(str(post, "user_id")), me);
        json.add("owner", Store.typed("user", author));
        json.add("recipient", store.postRecipient(Store.postKey(post), post, me));
        return json;
    }

    //endregion

    //region: Groups

    Object group(Http.Req req) {
        return store.renderGroup(store.group(req.param("id")), req.token.userId);
    }

    Object groupSearch(Http.Req req) {
        final List<JsonObject> found = store.groups.values().stream()
                .filter(g -> store.inCommunity(g, req.token))
                .filter(g -> Store.matches(req.query("q"), str(g, "name"), str(g, "slug"), str(g, "short_name")))
                .sorted(Comparator.comparing((JsonObject g) -> String.valueOf(str(g, "name")).toLowerCase()))
                .collect(Collectors.toList());
        return Store.array(ContentRoutes.after(found, req).stream().map(g -> store.renderGroup(g, req.token.userId)).collect(Collectors.toList()));
    }

    /** GET users/{id}/groups: the groups the user belongs to; filter=all adds pending requests and hidden memberships for the user themself. */
    Object userGroups(Http.Req req) {
        final String me = req.token.userId;
        final String id = str(store.user(req.param("id")), "id");
        final boolean all = "all".equals(req.query("filter")) && me.equals(id);
        final List<JsonObject> found = store.groupUsers.stream()
                .filter(gu -> id.equals(str(gu, "user_id")))
                .filter(gu -> all || ("approved".equals(str(gu, "state")) && (bool(gu, "visible") || me.equals(id))))
                .map(gu -> store.groups.get(str(gu, "group_id")))
                .collect(Collectors.toList());
        return Store.array(found.stream().map(g -> store.renderGroup(g, me)).collect(Collectors.toList()));
    }

    Object myGroupUsers(Http.Req req) {
        final String me = req.token.userId;
        return Store.array(store.groupUsers.stream().filter(gu -> me.equals(str(gu, "user_id")))
                .map(gu -> store.renderGroupUser(gu, me)).collect(Collectors.toList()));
    }

    /** GET groups/{id}/users?q&verified&max_id: approved, visible members. */
    Object groupMembers(Http.Req req) {
        final String me = req.token.userId;
        final String groupId = str(store.group(req.param("id")), "id");
        final boolean verified = "true".equals(req.query("verified")) || "verified".equals(req.query("verified"));
        final List<JsonObject> found = store.groupUsers.stream()
                .filter(gu -> groupId.equals(str(gu, "group_id")) && "approved".equals(str(gu, "state")) && bool(gu, "visible"))
                .filter(gu -> {
                    final JsonObject user = store.users.get(str(gu, "user_id"));
                    return Store.matches(req.query("q"), str(user, "username"), str(user, "name"))
                            && (!verified || bool(user, "verified")) && !store.isBlocked(me, str(user, "id"));
                })
                .collect(Collectors.toList());
        return Store.array(Store.page(found, req).stream().map(gu -> store.renderGroupUser(gu, me)).collect(Collectors.toList()));
    }

    Object myGroupUser(Http.Req req) {
        return store.renderGroupUser(myMembership(req), req.token.userId);
    }

    /** PUT groups/{id}/users/me {"group_user": {bio, visible}}; the id may also be a group-user id. */
    Object updateMyGroupUser(Http.Req req) {
        final JsonObject groupUser = myMembership(req);
        final JsonObject changes = req.json().has("group_user") ? req.json().getAsJsonObject("group_user") : new JsonObject();
        if (changes.has("bio") && !changes.get("bio").isJsonNull()) {
            groupUser.add("bio", changes.get("bio"));
        }
        if (changes.has("visible") && !changes.get("visible").isJsonNull()) {
            groupUser.add("visible", changes.get("visible"));
        }
        return store.renderGroupUser(groupUser, req.token.userId);
    }

    private JsonObject myMembership(Http.Req req) {
        final String me = req.token.userId;
        final String id = req.param("id");
        for (JsonObject groupUser : store.groupUsers) {
            if (me.equals(str(groupUser, "user_id")) && (id.equals(str(groupUser, "group_id")) || id.equals(str(groupUser, "id")))) {
                return groupUser;
            }
        }
        throw Http.notFound("group_user");
    }

    /** POST groups/{id}/join {bio, application}: open groups admit at once, gated and closed ones on approval. */
    Object joinGroup(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject group = store.group(req.param("id"));
        final String type = str(group, "group_type");
        if ("restricted".equals(type) && !store.isStaff(me)) {
            throw Http.forbidden("This group admits members by invitation only");
        }
        if (bool(group, "paid") && !store.isStaff(me)) {
            throw new Http.ApiError(402, "group", "This group needs a paid membership");
        }
        final JsonObject body = req.json();
        final String state = "open".equals(type) || store.isStaff(me) ? "approved" : "pending";
        final JsonObject groupUser = store.joinGroup(str(group, "id"), me, state,
                String.valueOf(str(body, "bio") == null ? "" : str(body, "bio")),
                String.valueOf(str(body, "application") == null ? "" : str(body, "application")));
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(groupUser, "id"));
        json.addProperty("state", state);
        json.addProperty("user_id", me);
        json.addProperty("group_id", str(group, "id"));
        json.addProperty("bio", str(groupUser, "bio"));
        json.addProperty("application", str(groupUser, "application"));
        return json;
    }

    Object leaveGroup(Http.Req req) {
        final JsonObject groupUser = myMembership(req);
        store.groupUsers.remove(groupUser);
        store.groupFollows.removeIf(f -> str(groupUser, "group_id").equals(str(f, "group_id")) && req.token.userId.equals(str(f, "user_id")));
        return store.renderGroupUser(groupUser, req.token.userId);
    }

    Object followGroup(Http.Req req) {
        final String me = req.token.userId;
        final JsonObject group = store.group(req.param("id"));
        JsonObject follow = store.groupFollow(str(group, "id"), me);
        if (follow == null) {
            follow = new JsonObject();
            follow.addProperty("id", store.nextId());
            follow.addProperty("group_id", str(group, "id"));
            follow.addProperty("user_id", me);
            store.groupFollows.add(follow);
        }
        return renderGroupFollow(follow, me);
    }

    Object unfollowGroup(Http.Req req) {
        final JsonObject follow = store.groupFollow(str(store.group(req.param("id")), "id"), req.token.userId);
        if (follow == null) {
            throw Http.notFound("follow");
        }
        store.groupFollows.remove(follow);
        return renderGroupFollow(follow, req.token.userId);
    }

    private JsonObject renderGroupFollow(JsonObject follow, String me) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(follow, "id"));
        json.addProperty("blocked", false);
        json.add("followable", store.renderGroup(store.groups.get(str(follow, "group_id")), me));
        json.add("follower", store.renderUser(store.users.get(me), me));
        return json;
    }

    Object subscribeGroup(Http.Req req) {
        store.subscriptions.add("group:" + str(store.group(req.param("id")), "id") + ":" + req.token.userId);
        return Http.Resp.empty(204);
    }

    Object unsubscribeGroup(Http.Req req) {
        store.subscriptions.remove("group:" + str(store.group(req.param("id")), "id") + ":" + req.token.userId);
        return Http.Resp.empty(204);
    }

    //endregion
}
