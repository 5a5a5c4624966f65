// Stand-in for the community backend's database (part of the backend replacement): everything
// the backend keeps, in memory, seeded from seed.json at start; OAuth tokens; and the JSON views of
// the stored records in the shapes the app's models read (snake_case names, as GsonFactory's
// LOWER_CASE_WITH_UNDERSCORES policy maps them). Callers hold the store's lock.
package com.pelbetra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

final class Store {

    static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).withZone(ZoneOffset.UTC);
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    private static final Pattern MENTION = Pattern.compile("@(\\w+)");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An issued OAuth access token. */
    static final class Token {
        String access;
        String refresh;
        String clientId;
        String userId;
        long createdAt;
        long expiresIn;

        boolean isExpired() {
            return expiresIn > 0 && now() >= createdAt + expiresIn;
        }

        JsonObject toJson() {
            final JsonObject json = new JsonObject();
            json.addProperty("access_token", access);
            if (refresh != null) {
                json.addProperty("refresh_token", refresh);
            }
            json.addProperty("token_type", "Bearer");
            json.addProperty("expires_in", expiresIn);
            json.addProperty("scope", userId == null ? "public" : "public user");
            json.addProperty("created_at", createdAt);
            return json;
        }
    }

    /** A stored upload (S3 object). */
    static final class StoredObject {
        final String contentType;
        final byte[] data;

        StoredObject(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String baseUrl;
    final String bucket;
    final long tokenTtl;
    private long sequence = 1000;

    JsonObject community;
    final List<JsonObject> clients = new ArrayList<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final List<JsonObject> groupUsers = new ArrayList<>();
    final List<JsonObject> groupFollows = new ArrayList<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> likes = new ArrayList<>();
    final List<JsonObject> flags = new ArrayList<>();
    final Set<String> subscriptions = new HashSet<>();
    final Map<String, JsonObject> chats = new LinkedHashMap<>();
    final List<JsonObject> chatUsers = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> activities = new ArrayList<>();
    final Map<String, JsonObject> activityGroupState = new HashMap<>();
    final Map<String, JsonObject> preusers = new LinkedHashMap<>();
    final Map<String, JsonObject> precommunities = new LinkedHashMap<>();
    /** Communities made of precommunities at a migration (networks under the root community), by id. */
    final Map<String, JsonObject> networks = new LinkedHashMap<>();
    final List<JsonObject> pushTokens = new ArrayList<>();
    final List<JsonObject> providerAccounts = new ArrayList<>();
    final List<JsonObject> reactions = new ArrayList<>();
    final List<JsonObject> received = new ArrayList<>();
    final Map<String, JsonObject> legal = new HashMap<>();
    final Map<String, String> authorizationCodes = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, StoredObject> objects = new HashMap<>();
    final Map<String, String> idempotency = new HashMap<>();
    JsonArray feedBanners = new JsonArray();
    JsonArray reactionSets = new JsonArray();
    JsonArray paywalls = new JsonArray();
    JsonObject permissions = new JsonObject();
    /** The realtime replacement that what is stored gets published to, or null. */
    RealtimeServer realtime;

    Store(String baseUrl, String bucket, long tokenTtl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.bucket = bucket;
        this.tokenTtl = tokenTtl;
    }

    //region: Seed

    /** Fills the store from the seed document (see seed.json). */
    void seed(JsonObject seedDocument) {
        final JsonObject seed = parse(seedDocument.toString().replace("{base_url}", baseUrl));
        for (Map.Entry<String, JsonElement> upload : seed.getAsJsonObject("uploads").entrySet()) {
            objects.put(bucket + "/" + upload.getKey(),
                    new StoredObject(contentTypeOf(upload.getKey()), Base64.getDecoder().decode(upload.getValue().getAsString())));
        }
        community = seed.getAsJsonObject("community").deepCopy();
        community.addProperty("id", nextId());
        for (JsonElement client : seed.getAsJsonArray("clients")) {
            clients.add(client.getAsJsonObject());
        }
        final long start = now() - 86400;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            final JsonObject user = element.getAsJsonObject().deepCopy();
            passwords.put(str(user, "username"), str(user, "password"));
            user.remove("password");
            addUser(user, start);
        }
        for (JsonElement element : seed.getAsJsonArray("groups")) {
            final JsonObject group = element.getAsJsonObject().deepCopy();
            final JsonArray members = group.has("members") ? group.remove("members").getAsJsonArray() : new JsonArray();
            group.addProperty("id", nextId());
            group.addProperty("community_id", str(community, "id"));
            groups.put(str(group, "id"), group);
            newChat("group", null, str(group, "id"), null);
            for (JsonElement member : members) {
                joinGroup(str(group, "id"), userByName(member.getAsString()).get("id").getAsString(), "approved", "", "");
            }
        }
        long time = start;
        for (JsonElement element : seed.getAsJsonArray("posts")) {
            time += 600;
            final JsonObject spec = element.getAsJsonObject();
            final JsonObject post = seedPost(spec, null, time);
            if (spec.has("comments")) {
                for (JsonElement comment : spec.getAsJsonArray("comments")) {
                    time += 60;
                    seedPost(comment.getAsJsonObject(), post, time);
                }
            }
        }
        for (JsonElement element : seed.getAsJsonArray("follows")) {
            final JsonArray pair = element.getAsJsonArray();
            follow(idOf(pair.get(0).getAsString()), idOf(pair.get(1).getAsString()), false);
        }
        for (JsonElement element : seed.getAsJsonArray("direct_messages")) {
            final JsonObject spec = element.getAsJsonObject();
            final List<String> ids = new ArrayList<>();
            for (JsonElement name : spec.getAsJsonArray("users")) {
                ids.add(idOf(name.getAsString()));
            }
            final JsonObject chat = directChat(ids);
            for (JsonElement message : spec.getAsJsonArray("messages")) {
                time += 30;
                final JsonObject m = message.getAsJsonObject();
                addMessage(chat, idOf(str(m, "user")), str(m, "body"), null, "text", time);
            }
        }
        for (String name : new String[]{"terms_of_service", "privacy_policy", "data_policy"}) {
            final JsonObject doc = seed.getAsJsonObject(name).deepCopy();
            doc.addProperty("id", nextId());
            doc.addProperty("updated_at", time(start));
            legal.put(name, doc);
        }
        // the seed's members have accepted the terms (so no terms screen stands in their way), unless it names others
        users.values().stream().filter(u -> !u.has("terms_of_service_id")).forEach(u -> u.addProperty("terms_of_service_id", str(legal.get("terms_of_service"), "id")));
        for (Map.Entry<String, JsonElement> code : seed.getAsJsonObject("authorization_codes").entrySet()) {
            authorizationCodes.put(code.getKey(), code.getValue().getAsString());
        }
        feedBanners = withIds(seed.getAsJsonArray("feed_banners"));
        feedBanners.forEach(banner -> banner.getAsJsonObject().addProperty("community_id", str(community, "id")));
        reactionSets = withIds(seed.getAsJsonArray("reaction_sets"));
        paywalls = withIds(seed.getAsJsonArray("paywalls"));
        for (JsonElement element : paywalls) {
            // media named by their upload; the products all grant what the paywall guards, the first by default
            final JsonObject paywall = element.getAsJsonObject();
            for (String media : new String[]{"promo_media", "gate_media"}) {
                paywall.add(media, attachment("s3://" + bucket + "/" + str(paywall, media), 0));
            }
            paywall.add("applicable_products", paywall.get("products"));
            paywall.add("default_product", paywall.getAsJsonArray("products").get(0));
        }
        permissions = seed.getAsJsonObject("permissions");
    }

    private JsonObject seedPost(JsonObject spec, JsonObject parent, long time) {
        final JsonObject post = newPost(idOf(str(spec, "user")), parent, time);
        post.addProperty("title", str(spec, "title"));
        post.addProperty("body", str(spec, "body"));
        post.addProperty("featured", spec.has("featured") && spec.get("featured").getAsBoolean());
        post.addProperty("paid", spec.has("paid") && spec.get("paid").getAsBoolean());
        if (spec.has("group")) {
            post.getAsJsonArray("group_ids").add(groupBySlug(str(spec, "group")).get("id").getAsString());
        }
        if (spec.has("likes")) {
            for (JsonElement name : spec.getAsJsonArray("likes")) {
                like(str(post, "id"), idOf(name.getAsString()));
            }
        }
        recordPostActivity(post);
        return post;
    }

    private JsonArray withIds(JsonArray array) {
        final JsonArray copy = array == null ? new JsonArray() : array.deepCopy();
        for (JsonElement element : copy) {
            assignIds(element);
        }
        return copy;
    }

    private void assignIds(JsonElement element) {
        if (element.isJsonObject()) {
            final JsonObject object = element.getAsJsonObject();
            if (!object.has("id")) {
                object.addProperty("id", nextId());
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    for (JsonElement child : entry.getValue().getAsJsonArray()) {
                        assignIds(child);
                    }
                }
            }
        }
    }

    //endregion

    //region: Ids, time, helpers

    synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds));
    }

    static String str(JsonObject object, String key) {
        final JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean bool(JsonObject object, String key) {
        final JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static long id(JsonObject object) {
        return idValue(str(object, "id"));
    }

    static long idValue(String id) {
        try {
            return Long.parseLong(id);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String randomToken() {
        final byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static List<String> strings(JsonArray array) {
        final List<String> values = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                values.add(element.getAsString());
            }
        }
        return values;
    }

    static JsonArray array(List<JsonObject> objects) {
        final JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }

    /**
     * Newest first, then the cursors the app sends: max_id (older than, exclusive), min_id (newer
     * than, exclusive) and count.
     */
    static List<JsonObject> page(List<JsonObject> records, Http.Req req) {
        final long maxId = idValue(req.query("max_id"));
        final long minId = idValue(req.query("min_id"));
        final int count = Math.max(1, Math.min(100, req.queryInt("count", PAGE_SIZE)));
        return records.stream()
                .sorted(Comparator.comparingLong(Store::id).reversed())
                .filter(r -> maxId < 0 || id(r) < maxId)
                .filter(r -> minId < 0 || id(r) > minId)
                .limit(count)
                .collect(Collectors.toList());
    }

    static boolean matches(String query, String... values) {
        if (query == null) {
            return true;
        }
        final String q = query.toLowerCase(Locale.US).replace("@", "").replace("#", "");
        for (String value : values) {
            if (value != null && value.toLowerCase(Locale.US).contains(q)) {
                return true;
            }
        }
        return false;
    }

    //endregion

    //region: Tokens and users

    Token issueToken(String clientId, String userId) {
        final boolean wasPresent = userId != null && isPresent(userId);
        final Token token = new Token();
        token.access = randomToken();
        token.refresh = userId == null ? null : randomToken();
        token.clientId = clientId;
        token.userId = userId;
        token.createdAt = now();
        token.expiresIn = tokenTtl;
        tokens.put(token.access, token);
        if (token.refresh != null) {
            refreshTokens.put(token.refresh, token);
        }
        if (userId != null && !wasPresent) {
            presenceChanged(userId);
        }
        return token;
    }

    /** Presence: the user holds an unexpired token (is signed in somewhere) or is present in realtime. */
    boolean isPresent(String userId) {
        return tokens.values().stream().anyMatch(t -> userId.equals(t.userId) && !t.isExpired())
                || (realtime != null && realtime.isPresent(userId));
    }

    /** @return the client whose Basic credentials these are, or null */
    JsonObject clientFor(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        final String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (JsonObject client : clients) {
            if (decoded.equals(str(client, "id") + ":" + str(client, "secret"))) {
                return client;
            }
        }
        return null;
    }

    /** Whether the record (a post, group, user, banner) belongs to the community of the token's client. */
    boolean inCommunity(JsonObject record, Token token) {
        return str(communityOf(token.clientId), "id").equals(str(record, "community_id"));
    }

    /** The community of an OAuth client: a network's own client names it, any other is the root community's. */
    JsonObject communityOf(String clientId) {
        for (JsonObject client : clients) {
            if (client.has("community_id") && str(client, "id").equals(clientId)) {
                return networks.get(str(client, "community_id"));
            }
        }
        return community;
    }

    String basicAuthorization(JsonObject client) {
        final String credentials = str(client, "id") + ":" + str(client, "secret");
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    JsonObject addUser(JsonObject user, long createdAt) {
        user.addProperty("id", nextId());
        user.addProperty("community_id", str(community, "id"));
        user.addProperty("created_at", time(createdAt));
        defaults(user, "role", "user");
        defaults(user, "community_membership_status", "not_applicable");
        for (String key : new String[]{"biography", "instagram", "twitter", "facebook", "linkedin"}) {
            defaults(user, key, "");
        }
        if (!user.has("verified")) {
            user.addProperty("verified", false);
        }
        if (!user.has("settings")) {
            user.add("settings", new JsonObject());
        }
        if (!user.has("custom_fields")) {
            user.add("custom_fields", new JsonObject());
        }
        users.put(str(user, "id"), user);
        return user;
    }

    private static void defaults(JsonObject object, String key, String value) {
        if (!object.has(key) || object.get(key).isJsonNull()) {
            object.addProperty(key, value);
        }
    }

    JsonObject userByName(String usernameOrEmail) {
        for (JsonObject user : users.values()) {
            if (usernameOrEmail != null && (usernameOrEmail.equalsIgnoreCase(str(user, "username"))
                    || usernameOrEmail.equalsIgnoreCase(str(user, "email")))) {
                return user;
            }
        }
        return null;
    }

    private String idOf(String username) {
        return str(userByName(username), "id");
    }

    /** @return the user of this id or username; 404 when there is none */
    JsonObject user(String idOrUsername) {
        final JsonObject user = users.containsKey(idOrUsername) ? users.get(idOrUsername) : userByName(idOrUsername);
        if (user == null) {
            throw Http.notFound("user");
        }
        return user;
    }

    boolean isStaff(String userId) {
        final String role = str(users.get(userId), "role");
        return "owner".equals(role) || "admin".equals(role) || "moderator".equals(role);
    }

    //endregion

    //region: Follows, blocks, subscriptions

    JsonObject findFollow(String followerId, String userId, boolean blocked) {
        for (JsonObject follow : follows) {
            if (followerId.equals(str(follow, "follower_id")) && userId.equals(str(follow, "user_id"))
                    && bool(follow, "blocked") == blocked) {
                return follow;
            }
        }
        return null;
    }

    JsonObject follow(String followerId, String userId, boolean blocked) {
        JsonObject follow = findFollow(followerId, userId, blocked);
        if (follow == null) {
            follow = new JsonObject();
            follow.addProperty("id", nextId());
            follow.addProperty("follower_id", followerId);
            follow.addProperty("user_id", userId);
            follow.addProperty("blocked", blocked);
            follow.addProperty("created_at", time(now()));
            follows.add(follow);
            if (!blocked) {
                addActivity("follow.create", "follow", str(follow, "id"), followerId, userId);
            }
        }
        return follow;
    }

    boolean isBlocked(String userId, String otherId) {
        return userId != null && otherId != null
                && (findFollow(userId, otherId, true) != null || findFollow(otherId, userId, true) != null);
    }

    JsonObject renderFollow(JsonObject follow, String viewer) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(follow, "id"));
        json.addProperty("blocked", bool(follow, "blocked"));
        json.add("followable", renderUser(users.get(str(follow, "user_id")), viewer));
        json.add("follower", renderUser(users.get(str(follow, "follower_id")), viewer));
        json.addProperty("created_at", str(follow, "created_at"));
        return json;
    }

    //endregion

    //region: Groups

    JsonObject group(String idOrSlug) {
        final JsonObject group = groups.containsKey(idOrSlug) ? groups.get(idOrSlug) : groupBySlug(idOrSlug);
        if (group == null) {
            throw Http.notFound("group");
        }
        return group;
    }

    JsonObject groupBySlug(String slug) {
        for (JsonObject group : groups.values()) {
            if (slug != null && slug.equalsIgnoreCase(str(group, "slug"))) {
                return group;
            }
        }
        return null;
    }

    JsonObject groupUser(String groupId, String userId) {
        for (JsonObject groupUser : groupUsers) {
            if (groupId.equals(str(groupUser, "group_id")) && userId.equals(str(groupUser, "user_id"))) {
                return groupUser;
            }
        }
        return null;
    }

    boolean isMember(String groupId, String userId) {
        final JsonObject groupUser = userId == null ? null : groupUser(groupId, userId);
        return groupUser != null && "approved".equals(str(groupUser, "state"));
    }

    JsonObject joinGroup(String groupId, String userId, String state, String bio, String application) {
        JsonObject groupUser = groupUser(groupId, userId);
        if (groupUser == null) {
            groupUser = new JsonObject();
            groupUser.addProperty("id", nextId());
            groupUser.addProperty("group_id", groupId);
            groupUser.addProperty("user_id", userId);
            groupUser.addProperty("visible", true);
            groupUsers.add(groupUser);
        }
        groupUser.addProperty("state", state);
        groupUser.addProperty("bio", bio);
        groupUser.addProperty("application", application);
        final JsonObject chat = chatOf("group", groupId);
        if (chat != null && "approved".equals(state)) {
            chatUser(chat, userId);
        }
        return groupUser;
    }

    JsonObject renderGroup(JsonObject group, String viewer) {
        final JsonObject json = group.deepCopy();
        final String id = str(group, "id");
        json.addProperty("hrn", hrn("groups", "group/" + id));
        json.addProperty("invite_url", baseUrl + "groups/" + str(group, "slug"));
        defaults(json, "group_type", "open");
        defaults(json, "color", "#000000");
        if (!json.has("integrations")) {
            json.add("integrations", new JsonObject());
        }
        json.add("icon", media(str(group, "icon_url")));
        json.add("art", media(str(group, "art_url")));
        json.remove("icon_url");
        json.remove("art_url");
        json.addProperty("users_count", groupUsers.stream()
                .filter(gu -> id.equals(str(gu, "group_id")) && "approved".equals(str(gu, "state"))).count());
        final JsonObject groupUser = viewer == null ? null : groupUser(id, viewer);
        json.addProperty("membership", groupUser == null ? null : str(groupUser, "state"));
        json.addProperty("subscribed", viewer != null && subscriptions.contains("group:" + id + ":" + viewer));
        final JsonObject follow = viewer == null ? null : groupFollow(id, viewer);
        if (follow != null) {
            final JsonObject struct = new JsonObject();
            struct.addProperty("id", str(follow, "id"));
            struct.addProperty("blocked", false);
            json.add("follow", struct);
        }
        if (!json.has("paid")) {
            json.addProperty("paid", false);
        }
        return json;
    }

    boolean canPost(JsonObject group, String me) {
        if (isStaff(me)) {
            return true;
        }
        final String type = str(group, "group_type");
        if ("restricted".equals(type)) {
            return false;
        }
        return "open".equals(type) || isMember(str(group, "id"), me);
    }

    JsonObject groupFollow(String groupId, String userId) {
        for (JsonObject follow : groupFollows) {
            if (groupId.equals(str(follow, "group_id")) && userId.equals(str(follow, "user_id"))) {
                return follow;
            }
        }
        return null;
    }

    JsonObject renderGroupUser(JsonObject groupUser, String viewer) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(groupUser, "id"));
        json.addProperty("group_id", str(groupUser, "group_id"));
        json.add("user", renderUser(users.get(str(groupUser, "user_id")), viewer));
        json.addProperty("bio", str(groupUser, "bio"));
        json.addProperty("visible", bool(groupUser, "visible"));
        json.addProperty("state", str(groupUser, "state"));
        return json;
    }

    //endregion

    //region: Users view

    JsonObject renderUser(JsonObject user, String viewer) {
        if (user == null) {
            return null;
        }
        final String id = str(user, "id");
        final boolean self = id.equals(viewer);
        final JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "username", "name", "role", "verified", "biography", "instagram",
                "twitter", "facebook", "linkedin", "community_id", "created_at", "community_membership_status",
                "custom_fields"}) {
            if (user.has(key)) {
                json.add(key, user.get(key));
            }
        }
        json.add("icon", media(str(user, "icon_url")));
        json.add("cover_image", media(str(user, "cover_image_url")));
        json.addProperty("invite_url", baseUrl + "invite?user=" + str(user, "username"));
        // follows_count: whom the user follows; followings_count: who follows the user; each counts
        // the user's follow of themself, which the app takes off
        json.addProperty("follows_count", 1 + follows.stream().filter(f -> id.equals(str(f, "follower_id")) && !bool(f, "blocked")).count());
        json.addProperty("followings_count", 1 + follows.stream().filter(f -> id.equals(str(f, "user_id")) && !bool(f, "blocked")).count());
        json.addProperty("subscribers_count", subscriptions.stream().filter(s -> s.startsWith("user:" + id + ":")).count());
        json.addProperty("posts_count", posts.values().stream().filter(p -> id.equals(str(p, "user_id")) && !bool(p, "deleted") && "".equals(str(p, "ancestry"))).count());
        json.addProperty("can_direct_message", !self && !isBlocked(viewer, id));
        if (viewer != null && !self) {
            final JsonObject follow = findFollow(viewer, id, false);
            if (follow != null) {
                final JsonObject struct = new JsonObject();
                struct.addProperty("id", str(follow, "id"));
                struct.addProperty("blocked", false);
                json.add("follow", struct);
            }
            final JsonObject block = findFollow(viewer, id, true);
            json.addProperty("block_id", block == null ? null : str(block, "id"));
            json.addProperty("subscribed", subscriptions.contains("user:" + id + ":" + viewer));
        }
        if (self) {
            json.addProperty("email", str(user, "email"));
            json.add("settings", user.get("settings"));
            final JsonArray accounts = new JsonArray();
            providerAccounts.stream().filter(a -> id.equals(str(a, "user_id"))).forEach(a -> accounts.add(renderProviderAccount(a)));
            json.add("provider_accounts", accounts);
            final JsonObject customer = new JsonObject();
            customer.addProperty("id", id);
            customer.addProperty("delinquent", false);
            json.add("billing_customer", customer);
            final JsonObject terms = new JsonObject();
            terms.addProperty("terms_of_service_id", str(user, "terms_of_service_id"));
            json.add("terms_of_service", terms);
        }
        return json;
    }

    JsonObject renderProviderAccount(JsonObject account) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(account, "id"));
        json.addProperty("provider", str(account, "provider"));
        json.addProperty("provider_id", str(account, "provider_id"));
        return json;
    }

    //endregion

    //region: Posts

    JsonObject post(String id) {
        final JsonObject post = posts.get(id);
        if (post == null || bool(post, "deleted")) {
            throw Http.notFound("post");
        }
        return post;
    }

    JsonObject newPost(String userId, JsonObject parent, long createdAt) {
        final JsonObject post = new JsonObject();
        post.addProperty("id", nextId());
        post.addProperty("user_id", userId);
        post.addProperty("community_id", str(users.get(userId), "community_id"));
        post.addProperty("post_type", "text");
        post.addProperty("created_at", time(createdAt));
        post.addProperty("parent_id", parent == null ? null : str(parent, "id"));
        final String ancestry = parent == null ? "" : ("".equals(str(parent, "ancestry")) ? str(parent, "id") : str(parent, "ancestry") + "/" + str(parent, "id"));
        post.addProperty("ancestry", ancestry);
        post.addProperty("ancestry_depth", ancestry.isEmpty() ? 0 : ancestry.split("/").length);
        post.add("group_ids", parent == null ? new JsonArray() : parent.getAsJsonArray("group_ids").deepCopy());
        post.add("attachments", new JsonArray());
        post.addProperty("featured", false);
        post.addProperty("paid", parent != null && bool(parent, "paid"));
        posts.put(str(post, "id"), post);
        return post;
    }

    /** The key of the activity of a new post: a root post, a comment on one, or a reply to a comment. */
    static String postKey(JsonObject post) {
        final long depth = post.get("ancestry_depth").getAsLong();
        return depth == 0 ? "post.create" : depth == 1 ? "comment.create" : "reply.create";
    }

    /** The post an activity of this key is about: the parent of a comment or reply, else the post itself. */
    JsonObject postRecipient(String key, JsonObject post, String viewer) {
        final boolean answer = "comment.create".equals(key) || "reply.create".equals(key);
        return typed("post", renderPost(answer ? posts.get(str(post, "parent_id")) : post, viewer, false));
    }

    /** Records the activities a new post causes: a comment on someone's post, mentions. */
    void recordPostActivity(JsonObject post) {
        final String userId = str(post, "user_id");
        final String parentId = str(post, "parent_id");
        if (parentId != null && posts.containsKey(parentId) && !userId.equals(str(posts.get(parentId), "user_id"))) {
            addActivity(postKey(post), "post", str(post, "id"), userId, str(posts.get(parentId), "user_id"));
        }
        final Matcher mention = MENTION.matcher(String.valueOf(str(post, "body")));
        while (mention.find()) {
            final JsonObject mentioned = userByName(mention.group(1));
            if (mentioned != null && !userId.equals(str(mentioned, "id"))) {
                addActivity("mention.create", "post", str(post, "id"), userId, str(mentioned, "id"));
            }
        }
    }

    /** @return the posts visible to the token's viewer: of its community, not deleted, not by someone blocked */
    List<JsonObject> visiblePosts(Token token, Predicate<JsonObject> filter) {
        return posts.values().stream()
                .filter(p -> !bool(p, "deleted") && inCommunity(p, token))
                .filter(p -> !isBlocked(token.userId, str(p, "user_id")))
                .filter(filter)
                .collect(Collectors.toList());
    }

    List<JsonObject> children(String postId) {
        return posts.values().stream()
                .filter(p -> !bool(p, "deleted") && postId.equals(str(p, "parent_id")))
                .collect(Collectors.toList());
    }

    JsonObject like(String postId, String userId) {
        for (JsonObject like : likes) {
            if (postId.equals(str(like, "post_id")) && userId.equals(str(like, "user_id"))) {
                return like;
            }
        }
        final JsonObject like = new JsonObject();
        like.addProperty("id", nextId());
        like.addProperty("post_id", postId);
        like.addProperty("user_id", userId);
        like.addProperty("created_at", time(now()));
        likes.add(like);
        final String owner = str(posts.get(postId), "user_id");
        if (!userId.equals(owner)) {
            addActivity("like.create", "post", postId, userId, owner);
        }
        return like;
    }

    JsonObject renderLike(JsonObject like, String viewer) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(like, "id"));
        json.addProperty("post_id", str(like, "post_id"));
        json.add("user", renderUser(users.get(str(like, "user_id")), viewer));
        json.addProperty("created_at", str(like, "created_at"));
        return json;
    }

    JsonObject renderPost(JsonObject post, String viewer, boolean withComments) {
        final String id = str(post, "id");
        final JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "user_id", "title", "body", "post_type", "created_at", "ancestry",
                "parent_id", "ancestry_depth", "featured", "paid", "has_chat"}) {
            json.add(key, post.has(key) ? post.get(key) : JsonNull.INSTANCE);
        }
        if (json.get("has_chat").isJsonNull()) {
            json.addProperty("has_chat", false);
        }
        // the viewer may comment and like where they may post: in each of the post's groups
        json.addProperty("actionable", strings(post.getAsJsonArray("group_ids")).stream()
                .allMatch(groupId -> !groups.containsKey(groupId) || canPost(groups.get(groupId), viewer)));
        json.addProperty("sponsored", false);
        json.addProperty("media_processing", false);
        json.addProperty("channel_name", "posts:" + id);
        json.addProperty("reaction_channel_name", "posts:" + id + ":reactions");
        json.addProperty("hrn", hrn("posts", "post/" + id));
        json.add("user", renderUser(users.get(str(post, "user_id")), viewer));
        final List<JsonObject> postLikes = likes.stream().filter(l -> id.equals(str(l, "post_id"))).collect(Collectors.toList());
        final List<JsonObject> kids = children(id);
        json.addProperty("likes_count", postLikes.size());
        json.addProperty("children_count", kids.size());
        json.addProperty("descendants_count", posts.values().stream()
                .filter(p -> !bool(p, "deleted") && ("/" + str(p, "ancestry") + "/").contains("/" + id + "/")).count());
        json.addProperty("flags_count", flags.stream().filter(f -> id.equals(str(f, "post_id"))).count());
        json.addProperty("subscribed", viewer != null && subscriptions.contains("post:" + id + ":" + viewer));
        final JsonObject userActivity = new JsonObject();
        userActivity.addProperty("like", String.valueOf(postLikes.stream().anyMatch(l -> String.valueOf(viewer).equals(str(l, "user_id")))));
        userActivity.addProperty("flag", String.valueOf(flags.stream().anyMatch(f -> id.equals(str(f, "post_id")) && String.valueOf(viewer).equals(str(f, "user_id")))));
        userActivity.addProperty("comment", String.valueOf(kids.stream().anyMatch(k -> String.valueOf(viewer).equals(str(k, "user_id")))));
        json.add("user_activity", userActivity);
        final JsonObject verifiedActivity = new JsonObject();
        postLikes.stream().map(l -> users.get(str(l, "user_id"))).filter(u -> u != null && bool(u, "verified"))
                .findFirst().ifPresent(u -> verifiedActivity.addProperty("like", str(u, "username")));
        kids.stream().map(k -> users.get(str(k, "user_id"))).filter(u -> u != null && bool(u, "verified"))
                .findFirst().ifPresent(u -> verifiedActivity.addProperty("comment", str(u, "username")));
        json.add("verified_activity", verifiedActivity);
        final JsonArray attachments = new JsonArray();
        for (JsonElement attachment : post.getAsJsonArray("attachments")) {
            attachments.add(attachment);
        }
        json.add("attachments", attachments);
        final JsonArray groupList = new JsonArray();
        for (String groupId : strings(post.getAsJsonArray("group_ids"))) {
            final JsonObject group = groups.get(groupId);
            if (group != null) {
                final JsonObject ref = new JsonObject();
                ref.addProperty("id", groupId);
                ref.addProperty("name", str(group, "name"));
                ref.addProperty("slug", str(group, "slug"));
                ref.addProperty("color", str(group, "color"));
                groupList.add(ref);
            }
        }
        json.add("groups", groupList);
        json.add("urls", new JsonArray());
        final JsonObject metadata = new JsonObject();
        metadata.addProperty("share_url", baseUrl + "posts/" + id);
        json.add("metadata", metadata);
        if (post.has("live_stream")) {
            final JsonObject live = post.getAsJsonObject("live_stream").deepCopy();
            live.addProperty("can_broadcast", String.valueOf(viewer).equals(str(post, "user_id")));
            json.add("live_stream", live);
        }
        final JsonArray latest = new JsonArray();
        if (withComments) {
            kids.stream().sorted(Comparator.comparingLong(Store::id).reversed()).limit(2)
                    .sorted(Comparator.comparingLong(Store::id))
                    .forEach(k -> latest.add(renderPost(k, viewer, false)));
        }
        json.add("latest_comments", latest);
        return json;
    }

    /** Attaches an upload (s3://bucket/key or any URL) to the post and sets its type. */
    void attach(JsonObject post, String directUploadUrl, int position) {
        post.getAsJsonArray("attachments").add(attachment(directUploadUrl, position));
        if (!"live".equals(str(post, "post_type"))) {
            post.addProperty("post_type", contentTypeOf(directUploadUrl).startsWith("video") ? "video" : "image");
        }
    }

    /** An attachment of an upload (s3://bucket/key or any URL): its media (a video's address also as hls, which the player reads), content type and dimensions. */
    JsonObject attachment(String directUploadUrl, int position) {
        final String url = mediaUrl(directUploadUrl);
        final String type = contentTypeOf(directUploadUrl);
        final JsonObject attachment = new JsonObject();
        attachment.addProperty("id", nextId());
        attachment.add("attachment", media(url));
        if (type.startsWith("video")) {
            attachment.getAsJsonObject("attachment").addProperty("hls", url);
        }
        attachment.addProperty("description", "");
        attachment.addProperty("position", position);
        attachment.addProperty("attachment_content_type", type);
        attachment.addProperty("attachment_dimensions", dimensionsOf(directUploadUrl));
        attachment.addProperty("created_at", time(now()));
        attachment.addProperty("updated_at", time(now()));
        return attachment;
    }

    //endregion

    //region: Media and uploads

    /** @return the HTTP address of an upload: s3://bucket/key lands on this server's object store */
    String mediaUrl(String uri) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        if (uri.startsWith("s3://")) {
            return baseUrl + uri.substring("s3://".length());
        }
        return uri;
    }

    StoredObject objectFor(String uri) {
        if (uri == null) {
            return null;
        }
        final String key = uri.startsWith("s3://") ? uri.substring(5)
                : uri.startsWith(baseUrl) ? uri.substring(baseUrl.length()) : null;
        return key == null ? null : objects.get(key);
    }

    String contentTypeOf(String uri) {
        final StoredObject object = objectFor(uri);
        if (object != null && object.contentType != null && !object.contentType.startsWith("application/octet")) {
            return object.contentType;
        }
        // an ISO media file (MP4, MOV, 3GP) names its brand in a box "ftyp" at its start
        if (object != null && object.data.length > 8 && new String(object.data, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp")) {
            return "video/mp4";
        }
        final String lower = String.valueOf(uri).toLowerCase(Locale.US);
        // Registered media types differ: .mov is video/quicktime, .webm is video/webm and .m3u8 is
        // application/vnd.apple.mpegurl. Here they all get video/mp4, as does any ISO-box file
        // caught by the "ftyp" check above, including HEIF images.
        if (lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".m3u8") || lower.endsWith(".webm")) {
            return "video/mp4";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    String dimensionsOf(String uri) {
        final StoredObject object = objectFor(uri);
        if (object != null) {
            try {
                final BufferedImage image = ImageIO.read(new ByteArrayInputStream(object.data));
                if (image != null) {
                    return image.getWidth() + "x" + image.getHeight();
                }
            } catch (Exception | LinkageError e) {
                // not an image this JDK reads: fall through to the default
            }
        }
        return "1280x720";
    }

    /**
     * @return a MediaAsset JSON whose every size is the one address (null when there is none); no
     * preview, which the app reads as an inline base64 image, not an address
     */
    static JsonObject media(String url) {
        final JsonObject json = new JsonObject();
        if (url != null) {
            for (String key : new String[]{"thumbnail", "low_resolution", "standard_resolution",
                    "high_resolution", "square", "original"}) {
                json.addProperty(key, url);
            }
        }
        return json;
    }

    /** Stores an uploaded file under uploads/ and returns its s3:// address. */
    String storeUpload(Http.Part part) {
        final String key = bucket + "/uploads/" + randomToken();
        objects.put(key, new StoredObject(part.contentType, part.data));
        return "s3://" + key;
    }

    //endregion

    //region: Chats

    JsonObject newChat(String type, List<String> userIds, String groupId, String postId) {
        final JsonObject chat = new JsonObject();
        final String id = nextId();
        chat.addProperty("id", id);
        chat.addProperty("chat_type", type);
        chat.addProperty("channel_name", "chats:" + id);
        chat.addProperty("group_id", groupId);
        chat.addProperty("post_id", postId);
        chat.addProperty("created_at", time(now()));
        chat.addProperty("updated_at", time(now()));
        chat.add("last_message_at", JsonNull.INSTANCE);
        chats.put(id, chat);
        if (userIds != null) {
            userIds.forEach(userId -> chatUser(chat, userId));
        }
        return chat;
    }

    JsonObject chat(String id) {
        final JsonObject chat = chats.get(id);
        if (chat == null) {
            throw Http.notFound("chat");
        }
        return chat;
    }

    JsonObject chatOf(String type, String ownerId) {
        for (JsonObject chat : chats.values()) {
            if (type.equals(str(chat, "chat_type")) && ownerId.equals(str(chat, "group".equals(type) ? "group_id" : "post_id"))) {
                return chat;
            }
        }
        return null;
    }

    /** @return the direct chat of exactly these users, created when there is none */
    JsonObject directChat(List<String> userIds) {
        final Set<String> wanted = new HashSet<>(userIds);
        for (JsonObject chat : chats.values()) {
            if ("direct".equals(str(chat, "chat_type")) && wanted.equals(new HashSet<>(chatMemberIds(chat)))) {
                return chat;
            }
        }
        return newChat("direct", new ArrayList<>(wanted), null, null);
    }

    List<String> chatMemberIds(JsonObject chat) {
        final String id = str(chat, "id");
        return chatUsers.stream().filter(cu -> id.equals(str(cu, "chat_id"))).map(cu -> str(cu, "user_id")).collect(Collectors.toList());
    }

    JsonObject chatUser(JsonObject chat, String userId) {
        final String chatId = str(chat, "id");
        for (JsonObject chatUser : chatUsers) {
            if (chatId.equals(str(chatUser, "chat_id")) && userId.equals(str(chatUser, "user_id"))) {
                return chatUser;
            }
        }
        final JsonObject chatUser = new JsonObject();
        chatUser.addProperty("id", nextId());
        chatUser.addProperty("chat_id", chatId);
        chatUser.addProperty("user_id", userId);
        chatUser.addProperty("archived", false);
        chatUser.addProperty("last_read_id", 0L);
        final JsonObject settings = new JsonObject();
        settings.addProperty("messaging", true);
        settings.addProperty("notifications", true);
        chatUser.add("settings", settings);
        chatUsers.add(chatUser);
        return chatUser;
    }

    JsonObject addMessage(JsonObject chat, String userId, String body, String directUploadUrl, String type, long createdAt) {
        final JsonObject message = new JsonObject();
        message.addProperty("id", nextId());
        message.addProperty("chat_id", str(chat, "id"));
        message.addProperty("user_id", userId);
        message.addProperty("body", body == null ? "" : body);
        message.addProperty("message_type", type);
        message.addProperty("created_at", time(createdAt));
        if (directUploadUrl != null) {
            message.add("media", media(mediaUrl(directUploadUrl)));
            message.addProperty("media_dimensions", dimensionsOf(directUploadUrl));
        }
        final JsonArray mentioned = new JsonArray();
        final Matcher mention = MENTION.matcher(message.get("body").getAsString());
        while (mention.find()) {
            final JsonObject user = userByName(mention.group(1));
            if (user != null) {
                mentioned.add(str(user, "id"));
            }
        }
        message.add("mentioned_user_ids", mentioned);
        message.add("reported_by", new JsonArray());
        messages.add(message);
        chat.addProperty("last_message_at", str(message, "created_at"));
        chat.addProperty("updated_at", str(message, "created_at"));
        final JsonObject sender = chatUser(chat, userId);
        sender.addProperty("last_read_id", id(message));
        for (JsonObject chatUser : chatUsers) {
            if (str(chat, "id").equals(str(chatUser, "chat_id"))) {
                chatUser.addProperty("archived", false);
            }
        }
        publish(str(chat, "channel_name"), "create", renderMessage(message, null));
        if ("direct".equals(str(chat, "chat_type"))) {
            for (String memberId : chatMemberIds(chat)) {
                publish(userChannel(memberId), "chat-message", renderChatUser(chatUser(chat, memberId), memberId));
                publish(userChannel(memberId), "notification_counts_update", notificationCounts(memberId));
            }
        }
        return message;
    }

    JsonObject renderChat(JsonObject chat, String viewer) {
        final JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "chat_type", "channel_name", "created_at", "updated_at", "last_message_at"}) {
            json.add(key, chat.get(key));
        }
        final JsonArray members = new JsonArray();
        chatMemberIds(chat).stream().filter(id -> !"group".equals(str(chat, "chat_type")))
                .forEach(id -> members.add(renderUser(users.get(id), viewer)));
        json.add("users", members);
        return json;
    }

    JsonObject renderChatUser(JsonObject chatUser, String viewer) {
        final JsonObject chat = chats.get(str(chatUser, "chat_id"));
        final long lastRead = chatUser.get("last_read_id").getAsLong();
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(chatUser, "id"));
        json.addProperty("chat_id", str(chat, "id"));
        json.addProperty("archived", bool(chatUser, "archived"));
        json.addProperty("unread_count", messages.stream()
                .filter(m -> str(chat, "id").equals(str(m, "chat_id")) && id(m) > lastRead).count());
        json.add("chat", renderChat(chat, viewer));
        json.add("settings", chatUser.get("settings"));
        return json;
    }

    JsonObject renderMessage(JsonObject message, String viewer) {
        final JsonObject json = new JsonObject();
        for (String key : new String[]{"id", "chat_id", "body", "message_type", "created_at", "media", "media_dimensions", "mentioned_user_ids"}) {
            if (message.has(key)) {
                json.add(key, message.get(key));
            }
        }
        json.add("user", renderUser(users.get(str(message, "user_id")), viewer));
        json.add("urls", new JsonArray());
        json.addProperty("media_processing", false);
        json.addProperty("media_transcoding", false);
        return json;
    }

    //endregion

    //region: Realtime

    /** Hands a message to the realtime replacement's subscribers of the channel (nothing while seeding). */
    void publish(String channel, String name, JsonElement data) {
        if (realtime != null && channel != null && data != null) {
            realtime.publish(channel, name, data);
        }
    }

    /** The signed-in user's own channel: direct messages, notification counts. */
    String userChannel(String userId) {
        final String communityId = str(users.get(userId), "community_id");
        return "communities:" + (communityId == null ? str(community, "id") : communityId) + ":users:" + userId;
    }

    /** A user became present: the community's presence channel names them. */
    void presenceChanged(String userId) {
        synchronized (this) {
            if (!users.containsKey(userId)) {
                return;
            }
            final JsonObject json = new JsonObject();
            json.addProperty("user_id", userId);
            publish("communities:" + str(community, "id") + ":presence", "update", json);
        }
    }

    /** Unread activity groups and unread direct messages. */
    JsonObject notificationCounts(String userId) {
        final JsonObject json = new JsonObject();
        json.addProperty("activities", activityGroups(userId).stream().filter(g -> !bool(g, "read")).count());
        json.addProperty("chats", chatUsers.stream()
                .filter(cu -> userId.equals(str(cu, "user_id")) && "direct".equals(str(chats.get(str(cu, "chat_id")), "chat_type")))
                .mapToLong(cu -> renderChatUser(cu, userId).get("unread_count").getAsLong()).sum());
        return json;
    }

    //endregion

    //region: Activities

    void addActivity(String key, String trackableType, String trackableId, String ownerId, String recipientId) {
        final JsonObject activity = new JsonObject();
        activity.addProperty("id", nextId());
        activity.addProperty("key", key);
        activity.addProperty("trackable_type", trackableType);
        activity.addProperty("trackable_id", trackableId);
        activity.addProperty("owner_id", ownerId);
        activity.addProperty("recipient_id", recipientId);
        activity.addProperty("created_at", time(now()));
        // activities of one kind on one target form one group, named by its first activity
        final String groupKey = key + ":" + ("follow".equals(trackableType) ? "" : trackableId) + ":" + recipientId;
        JsonObject state = activityGroupState.get(groupKey);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("id", str(activity, "id"));
            state.addProperty("group_key", groupKey);
            state.addProperty("key", key);
            state.addProperty("recipient_id", recipientId);
            state.addProperty("created_at", str(activity, "created_at"));
            activityGroupState.put(groupKey, state);
        }
        state.addProperty("read", false);
        state.addProperty("hidden", false);
        state.addProperty("latest_id", id(activity));
        state.addProperty("updated_at", str(activity, "created_at"));
        activity.addProperty("group_key", groupKey);
        activities.add(activity);
        publish(userChannel(recipientId), "notification_counts_update", notificationCounts(recipientId));
    }

    List<JsonObject> activityGroups(String recipientId) {
        return activityGroupState.values().stream()
                .filter(s -> recipientId.equals(str(s, "recipient_id")) && !bool(s, "hidden"))
                .collect(Collectors.toList());
    }

    JsonObject activityGroup(String id, String recipientId) {
        for (JsonObject state : activityGroupState.values()) {
            if (id.equals(str(state, "id")) && recipientId.equals(str(state, "recipient_id"))) {
                return state;
            }
        }
        throw Http.notFound("activity_group");
    }

    JsonObject renderActivityGroup(JsonObject state, String viewer) {
        final String groupKey = str(state, "group_key");
        final List<JsonObject> members = activities.stream().filter(a -> groupKey.equals(str(a, "group_key")))
                .sorted(Comparator.comparingLong(Store::id).reversed()).collect(Collectors.toList());
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(state, "id"));
        json.addProperty("key", str(state, "key"));
        json.addProperty("read", bool(state, "read"));
        json.addProperty("hidden", bool(state, "hidden"));
        json.addProperty("count", members.size());
        json.addProperty("created_at", str(state, "created_at"));
        json.addProperty("updated_at", str(state, "updated_at"));
        final JsonArray latest = new JsonArray();
        members.stream().limit(3).map(a -> renderActivity(a, viewer)).filter(a -> a != null).forEach(latest::add);
        json.add("latest_activities", latest);
        return json;
    }

    JsonObject renderActivity(JsonObject activity, String viewer) {
        final JsonObject trackable = new JsonObject();
        final String type = str(activity, "trackable_type");
        trackable.addProperty("type", type);
        final String trackableId = str(activity, "trackable_id");
        JsonObject recipient = typed("user", renderUser(users.get(str(activity, "recipient_id")), viewer));
        if ("post".equals(type)) {
            final JsonObject post = posts.get(trackableId);
            if (post == null || bool(post, "deleted")) {
                return null;
            }
            trackable.add("post", renderPost(post, viewer, false));
            recipient = postRecipient(str(activity, "key"), post, viewer);
        } else {
            final JsonObject follow = follows.stream().filter(f -> trackableId.equals(str(f, "id"))).findFirst().orElse(null);
            if (follow == null) {
                return null;
            }
            trackable.add("follow", renderFollow(follow, viewer));
        }
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(activity, "id"));
        json.addProperty("key", str(activity, "key"));
        json.addProperty("created_at", str(activity, "created_at"));
        json.addProperty("updated_at", str(activity, "created_at"));
        json.add("trackable", trackable);
        json.add("owner", typed("user", renderUser(users.get(str(activity, "owner_id")), viewer)));
        json.add("recipient", recipient);
        return json;
    }

    static JsonObject typed(String type, JsonObject value) {
        final JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add(type, value);
        return json;
    }

    //endregion

    //region: Hashtags

    /** @return tag (lower case) → posts that carry it, newest first */
    Map<String, List<JsonObject>> hashtags(Token token) {
        final Map<String, List<JsonObject>> tags = new LinkedHashMap<>();
        visiblePosts(token, p -> true).stream().sorted(Comparator.comparingLong(Store::id).reversed()).forEach(post -> {
            final Matcher matcher = HASHTAG.matcher(String.valueOf(str(post, "title")) + " " + String.valueOf(str(post, "body")));
            final Set<String> seen = new HashSet<>();
            while (matcher.find()) {
                final String tag = matcher.group(1).toLowerCase(Locale.US);
                if (seen.add(tag)) {
                    tags.computeIfAbsent(tag, t -> new ArrayList<>()).add(post);
                }
            }
        });
        return tags;
    }

    JsonObject renderHashtag(String tag, List<JsonObject> tagged, String viewer) {
        final JsonObject json = new JsonObject();
        // a tag is named by itself: GET hashtags/{id} and posts?hashtag_id take the tag
        json.addProperty("id", tag);
        json.addProperty("tag", tag);
        json.addProperty("count", tagged.size());
        json.addProperty("tag_description", "");
        json.add("latest_user", tagged.isEmpty() ? null : renderUser(users.get(str(tagged.get(0), "user_id")), viewer));
        return json;
    }

    //endregion

    //region: Community

    String hrn(String service, String resource) {
        return ("hc:" + service + ":" + str(community, "id") + ":" + resource).toLowerCase(Locale.US);
    }

    JsonObject renderCommunity(JsonObject community) {
        final JsonObject json = community.deepCopy();
        json.add("icon", media(str(community, "icon_url")));
        json.remove("icon_url");
        json.addProperty("has_group", groups.values().stream().anyMatch(g -> str(community, "id").equals(str(g, "community_id"))));
        json.addProperty("terms_updated_at", str(legal.get("terms_of_service"), "updated_at"));
        return json;
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
