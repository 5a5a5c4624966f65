// Stand-in for the community backend's account side (part of the backend replacement): the OAuth
// token endpoint (client_credentials, password incl. the Facebook / Twitter variants,
// refresh_token, authorization_code), the community and its legal documents, sign-up drafts
// (preusers, precommunities; a migrated preuser's precommunity becomes a network under the
// community), the signed-in user's profile and settings, push tokens, linked
// provider accounts, abilities, permissions, paywalls, billing customers (nothing is ever paid)
// and notification counts.
package com.pelbetra.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.pelbetra.backend.Store.bool;
import static com.pelbetra.backend.Store.str;

/**
 * Each handler takes an Http.Req, reads and changes the shared in-memory Store (its maps and lists
 * of users, tokens, preusers, precommunities, networks, clients, provider accounts and push
 * tokens), and returns JSON, an Http.Resp, or throws Http.ApiError, which carries the status and
 * message the client sees. Outgoing mail is not sent but appended to store.received, where the
 * confirmation link of a sign-up draft can be read. A sign-up follows a set order: createPreuser,
 * optionally createPrecommunity naming that preuser, confirmPreuser with the mailed token, then
 * migratePreuser, which creates the user and, if a precommunity was tied to the draft, a network
 * with its own OAuth client.
 */
final class AccountRoutes {

    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");
    private static final Pattern BRACKET = Pattern.compile("^(\\w+)\\[(\\w+)\\](\\[\\])?$");

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    //region: OAuth

    Object token(Http.Req req) {
        final String grant = req.field("grant_type");
        if ("refresh_token".equals(grant)) {
            final Store.Token old = store.refreshTokens.remove(String.valueOf(req.field("refresh_token")));
            if (old == null || !store.users.containsKey(old.userId)) {
                throw new Http.ApiError(401, "refresh_token", "is invalid");
            }
            store.tokens.remove(old.access);
            return store.issueToken(old.clientId, old.userId).toJson();
        }
        final JsonObject client = store.clientFor(req.header("Authorization"));
        if (client == null) {
            throw new Http.ApiError(401, "client", "Client authentication failed");
        }
        final String clientId = str(client, "id");
        if ("client_credentials".equals(grant)) {
            return store.issueToken(clientId, null).toJson();
        }
        final JsonObject user;
        if ("authorization_code".equals(grant)) {
            final String username = store.authorizationCodes.get(String.valueOf(req.field("code")));
            user = username == null ? null : store.userByName(username);
            if (user == null) {
                throw new Http.ApiError(401, "code", "The authorization code is invalid");
            }
        } else if ("password".equals(grant)) {
            user = passwordUser(req);
        } else {
            throw new Http.ApiError(400, "grant_type", "is not supported");
        }
        if (bool(user, "pending_approval")) {
            throw new Http.ApiError(403, "user", "Your membership is awaiting approval");
        }
        return store.issueToken(clientId, str(user, "id")).toJson();
    }

    /** The password grant: email/username + password, or a linked Facebook / Twitter account. */
    private JsonObject passwordUser(Http.Req req) {
        final String facebookToken = req.header("X-Lantenia-Facebook-Token");
        final String twitterEcho = req.header("X-Verify-Credentials-Authorization");
        if (facebookToken != null || twitterEcho != null) {
            final String provider = facebookToken != null ? "facebook" : "twitter";
            String credential = facebookToken;
            if (twitterEcho != null) {
                final Matcher matcher = OAUTH_TOKEN.matcher(twitterEcho);
                credential = matcher.find() ? Http.decode(matcher.group(1)) : twitterEcho;
            }
            for (JsonObject account : store.providerAccounts) {
                if (provider.equals(str(account, "provider")) && credential.equals(str(account, "auth_token"))
                        && store.users.containsKey(str(account, "user_id"))) {
                    return store.users.get(str(account, "user_id"));
                }
            }
            throw new Http.ApiError(401, provider, "No account is linked to this " + provider + " sign-in");
        }
        final JsonObject credentials = req.json();
        String username = str(credentials, "username");
        String password = str(credentials, "password");
        if (username == null) {
            username = req.field("username");
            password = req.field("password");
        }
        final JsonObject user = store.userByName(username);
        if (user == null || password == null || !password.equals(store.passwords.get(str(user, "username")))) {
            throw new Http.ApiError(401, "error", "Invalid email or password");
        }
        return user;
    }

    //endregion

    //region: Community and legal documents

    Object community(Http.Req req) {
        return store.renderCommunity(store.communityOf(req.token.clientId));
    }

    Object application(Http.Req req) {
        for (JsonObject client : store.clients) {
            if (req.param("slug").equalsIgnoreCase(str(store.communityOf(str(client, "id")), "slug"))) {
                final JsonObject json = new JsonObject();
                json.addProperty("id", str(client, "id"));
                json.addProperty("uid", str(client, "id"));
                json.addProperty("name", str(client, "name"));
                json.addProperty("authorization", store.basicAuthorization(client));
                return json;
            }
        }
        throw Http.notFound("community");
    }

    Object resetPassword(Http.Req req) {
        final JsonObject user = store.userByName(req.field("email"));
        if (user != null) {
            final JsonObject mail = received("email");
            mail.addProperty("to", str(user, "email"));
            mail.addProperty("subject", "reset_password");
            mail.addProperty("reset_url", store.baseUrl + "users/password/edit?reset_password_token=" + Store.randomToken());
        }
        final JsonObject json = new JsonObject();
        json.addProperty("success", true);
        return json;
    }

    Object termsOfService(Http.Req req) {
        return store.legal.get("terms_of_service");
    }

    Object acceptTerms(Http.Req req) {
        final JsonObject terms = store.legal.get("terms_of_service");
        if (!str(terms, "id").equals(req.param("id"))) {
            throw Http.notFound("terms_of_service");
        }
        final boolean accepted = Boolean.parseBoolean(req.query("accepted"));
        final JsonObject user = store.users.get(req.token.userId);
        if (accepted) {
            user.addProperty("terms_of_service_id", str(terms, "id"));
        }
        final JsonObject json = new JsonObject();
        json.addProperty("id", store.nextId());
        json.addProperty("terms_of_service_id", str(terms, "id"));
        json.addProperty("accepted", accepted);
        return json;
    }

    //endregion

    //region: Sign-up drafts (preusers, precommunities)

    Object emailAvailable(Http.Req req) {
        final String email = req.param("email");
        final boolean taken = store.userByName(email) != null || store.preusers.values().stream()
                .anyMatch(p -> email.equalsIgnoreCase(str(p, "email")) && !String.valueOf(req.query("device_id")).equals(str(p, "device_id")));
        return available(!taken && email.contains("@"));
    }

    Object usernameAvailable(Http.Req req) {
        final String username = req.param("username");
        final boolean taken = store.userByName(username) != null || store.preusers.values().stream()
                .anyMatch(p -> username.equalsIgnoreCase(str(p, "username")) && !String.valueOf(req.query("device_id")).equals(str(p, "device_id")));
        return available(!taken && username.matches("\\w{2,30}"));
    }

    Object slugAvailable(Http.Req req) {
        final String slug = req.param("slug");
        final boolean taken = slug.equalsIgnoreCase(str(store.community, "slug")) || store.precommunities.values().stream()
                .anyMatch(p -> slug.equalsIgnoreCase(str(p, "slug")) && !String.valueOf(req.query("device_id")).equals(str(p, "device_id")));
        return available(!taken && slug.matches("[a-z0-9-]{2,40}"));
    }

    private static JsonObject available(boolean available) {
        final JsonObject json = new JsonObject();
        json.addProperty("available", available);
        return json;
    }

    Object createPreuser(Http.Req req) {
        final JsonObject preuser = new JsonObject();
        preuser.addProperty("id", store.nextId());
        preuser.addProperty("community_id", str(store.community, "id"));
        preuser.addProperty("created_at", Store.time(Store.now()));
        preuser.addProperty("confirmation_token", Store.randomToken());
        preuser.add("custom_fields", new JsonObject());
        applyDraft(preuser, req, "preuser");
        final String email = str(preuser, "email");
        if (email != null && store.userByName(email) != null) {
            throw Http.invalid("email", "has already been taken");
        }
        linkProviderDraft(preuser, req);
        store.preusers.put(str(preuser, "id"), preuser);
        if (email != null) {
            mailConfirmation(preuser);
        }
        // 201: a new draft (the app reads 200 as a draft it had already sent, now changed)
        return Http.Resp.json(201, renderPreuser(preuser));
    }

    /** Keeps the Facebook / Twitter credentials of a social sign-up, linked at migration. */
    private void linkProviderDraft(JsonObject preuser, Http.Req req) {
        for (String provider : new String[]{"facebook", "twitter"}) {
            final String token = req.field(provider + "[auth_token]");
            if (token != null) {
                final JsonObject account = new JsonObject();
                account.addProperty("provider", provider);
                account.addProperty("provider_id", req.field(provider + "[provider_id]"));
                account.addProperty("auth_token", token);
                account.addProperty("auth_token_secret", req.field(provider + "[auth_token_secret]"));
                preuser.add("provider_account", account);
                preuser.addProperty("preapproved", true);
            }
        }
    }

    Object preuser(Http.Req req) {
        return renderPreuser(preuserOf(req));
    }

    Object updatePreuser(Http.Req req) {
        final JsonObject preuser = preuserOf(req);
        final String version = req.header("X-Lantenia-Custom-Fields-Version");
        if (version != null && !version.equals(str(store.community, "custom_fields_version"))) {
            throw new Http.ApiError(412, "custom_fields", "The community's profile fields have changed");
        }
        applyDraft(preuser, req, "preuser");
        preuser.addProperty("updated_at", Store.time(Store.now()));
        return renderPreuser(preuser);
    }

    Object deletePreuser(Http.Req req) {
        final JsonObject preuser = preuserOf(req);
        store.preusers.remove(str(preuser, "id"));
        return renderPreuser(preuser);
    }

    Object sendConfirmation(Http.Req req) {
        mailConfirmation(preuserOf(req));
        return Http.Resp.empty(204);
    }

    /** @return the realtime channel where a device waits for the confirmation of the sign-up draft */
    static String confirmationChannel(JsonObject preuser) {
        final String communityId = str(preuser, "target_community_id") != null
                ? str(preuser, "target_community_id") : str(preuser, "community_id");
        return "communities:" + communityId + ":preusers:" + str(preuser, "id");
    }

    Object confirmPreuser(Http.Req req) {
        final String token = req.query("confirmation_token");
        for (JsonObject preuser : store.preusers.values()) {
            if (token != null && token.equals(str(preuser, "confirmation_token"))) {
                preuser.addProperty("confirmed_at", Store.time(Store.now()));
                // the device waiting on the sign-up draft's channel learns of the confirmation
                store.publish(confirmationChannel(preuser), "update", renderPreuser(preuser));
                return Http.Resp.json(200, new JsonPrimitive("confirmed"));
            }
        }
        throw Http.notFound("confirmation_token");
    }

    /**
     * Turns the draft into a member: a user with its profile, password and linked account; a draft
     * that a precommunity names makes a community of it, where the new member lands; any other lands
     * in the network the draft targets, or the root community.
     */
    Object migratePreuser(Http.Req req) {
        final JsonObject preuser = preuserOf(req);
        if (str(preuser, "user_id") == null) {
            final String username = str(preuser, "username");
            if (username == null || store.userByName(username) != null) {
                throw Http.invalid("username", username == null ? "can't be blank" : "has already been taken");
            }
            if (store.userByName(str(preuser, "email")) != null) {
                throw Http.invalid("email", "has already been taken");
            }
            final JsonObject user = new JsonObject();
            user.addProperty("username", username);
            final String name = str(preuser, "name") != null ? str(preuser, "name")
                    : ((str(preuser, "first_name") == null ? "" : str(preuser, "first_name")) + " "
                    + (str(preuser, "last_name") == null ? "" : str(preuser, "last_name"))).trim();
            user.addProperty("name", name.isEmpty() ? username : name);
            user.addProperty("email", str(preuser, "email"));
            user.addProperty("biography", str(preuser, "biography"));
            user.addProperty("icon_url", store.mediaUrl(str(preuser, "icon")));
            user.add("custom_fields", preuser.getAsJsonObject("custom_fields").deepCopy());
            final JsonObject precommunity = store.precommunities.get(str(preuser, "precommunity_id"));
            final JsonObject community = precommunity == null
                    ? store.networks.getOrDefault(str(preuser, "target_community_id"), store.community) : network(precommunity);
            // a closed community admits members after approval, unless the draft is preapproved
            user.addProperty("pending_approval", !bool(community, "open") && !bool(preuser, "preapproved"));
            store.addUser(user, Store.now());
            user.addProperty("community_id", str(community, "id"));
            store.passwords.put(username, str(preuser, "password"));
            if (preuser.has("provider_account")) {
                final JsonObject account = preuser.getAsJsonObject("provider_account").deepCopy();
                account.addProperty("id", store.nextId());
                account.addProperty("user_id", str(user, "id"));
                store.providerAccounts.add(account);
            }
            preuser.addProperty("user_id", str(user, "id"));
        }
        return renderPreuser(preuser);
    }

    Object createPrecommunity(Http.Req req) {
        final JsonObject precommunity = new JsonObject();
        precommunity.addProperty("id", store.nextId());
        precommunity.addProperty("created_at", Store.time(Store.now()));
        applyDraft(precommunity, req, "precommunity");
        store.precommunities.put(str(precommunity, "id"), precommunity);
        tiePreuser(precommunity);
        return renderPrecommunity(precommunity);
    }

    Object precommunity(Http.Req req) {
        return renderPrecommunity(precommunityOf(req));
    }

    Object updatePrecommunity(Http.Req req) {
        final JsonObject precommunity = precommunityOf(req);
        applyDraft(precommunity, req, "precommunity");
        precommunity.addProperty("updated_at", Store.time(Store.now()));
        tiePreuser(precommunity);
        return renderPrecommunity(precommunity);
    }

    /** The draft user whom the precommunity names gets it: the user's migration makes a community of it. */
    private void tiePreuser(JsonObject precommunity) {
        final JsonObject preuser = store.preusers.get(str(precommunity, "preuser_id"));
        if (preuser != null) {
            preuser.addProperty("precommunity_id", str(precommunity, "id"));
        }
    }

    /**
     * A network under the root community made of the precommunity, with its own OAuth client: its
     * slug names it as a subdomain of the root community's domain, which its links are on.
     */
    private JsonObject network(JsonObject precommunity) {
        final JsonObject network = store.community.deepCopy();
        final String domain = str(precommunity, "slug") + "." + str(store.community, "domain");
        network.addProperty("id", store.nextId());
        network.addProperty("name", str(precommunity, "name"));
        network.addProperty("slug", str(precommunity, "slug"));
        network.addProperty("domain", domain);
        network.addProperty("icon_url", store.mediaUrl(str(precommunity, "icon")));
        network.addProperty("open", true);
        network.addProperty("multi", false);
        network.addProperty("ancestry", str(store.community, "id"));
        network.addProperty("ancestry_depth", 1);
        network.addProperty("created_at", Store.time(Store.now()));
        network.add("translations", new JsonArray());
        final String site = store.baseUrl.replaceFirst("//[^:/]+", "//" + domain);
        final JsonObject routes = new JsonObject();
        for (String route : new String[]{"invite", "download", "control_center"}) {
            routes.addProperty(route + "_url", site + route);
        }
        network.add("routes", routes);
        store.networks.put(str(network, "id"), network);
        final JsonObject client = new JsonObject();
        client.addProperty("id", "network-" + str(network, "id"));
        client.addProperty("secret", Store.randomToken());
        client.addProperty("name", str(network, "name"));
        client.addProperty("community_id", str(network, "id"));
        store.clients.add(client);
        return network;
    }

    private JsonObject preuserOf(Http.Req req) {
        final JsonObject preuser = store.preusers.get(req.param("id"));
        if (preuser == null) {
            throw Http.notFound("preuser");
        }
        return preuser;
    }

    private JsonObject precommunityOf(Http.Req req) {
        final JsonObject precommunity = store.precommunities.get(req.param("id"));
        if (precommunity == null) {
            throw Http.notFound("precommunity");
        }
        return precommunity;
    }

    /**
     * Copies the "draft[key]" parts (multipart or query) into the draft; keys that are not fields
     * of the draft go to its custom fields, the "key[]" parts of a request as one JSON array text,
     * the form in which the app reads a multi-choice field.
     */
    private void applyDraft(JsonObject draft, Http.Req req, String prefix) {
        final Set<String> lists = new HashSet<>();
        for (Http.Part part : req.parts()) {
            applyDraftValue(draft, prefix, part.name, part.fileName == null ? part.text() : store.storeUpload(part), lists);
        }
        for (Map.Entry<String, List<String>> query : req.query.entrySet()) {
            applyDraftValue(draft, prefix, query.getKey(), query.getValue().get(0), lists);
        }
    }

    private static final List<String> DRAFT_FIELDS = List.of("name", "first_name", "last_name", "email",
            "password", "username", "biography", "device_id", "target_community_id", "precommunity_id",
            "preuser_id", "icon", "cover_image", "date_of_birth", "slug", "community_id");

    private void applyDraftValue(JsonObject draft, String prefix, String key, String value, Set<String> lists) {
        final Matcher matcher = BRACKET.matcher(key);
        final String field;
        final boolean list;
        if (matcher.matches() && prefix.equals(matcher.group(1))) {
            field = matcher.group(2);
            list = matcher.group(3) != null;
        } else if (key.matches("\\w+(\\[\\])?") && "preuser".equals(prefix) && !key.equals("grant_type")) {
            field = key.replace("[]", "");
            list = key.endsWith("[]");
            if (DRAFT_FIELDS.contains(field) || "device_id".equals(field)) {
                return;
            }
        } else {
            return;
        }
        if (DRAFT_FIELDS.contains(field) && !list) {
            draft.addProperty(field, value);
            return;
        }
        final JsonObject custom = draft.has("custom_fields") ? draft.getAsJsonObject("custom_fields") : new JsonObject();
        draft.add("custom_fields", custom);
        if (!list) {
            custom.addProperty(field, value);
            return;
        }
        // the request's first part of a list replaces what an earlier request chose
        final JsonArray values = lists.add(field) ? new JsonArray() : JsonParser.parseString(str(custom, field)).getAsJsonArray();
        values.add(value);
        custom.addProperty(field, values.toString());
    }

    private JsonObject renderPreuser(JsonObject preuser) {
        final JsonObject json = preuser.deepCopy();
        json.remove("password");
        json.remove("provider_account");
        json.remove("confirmation_token");
        json.add("icon", Store.media(store.mediaUrl(str(preuser, "icon"))));
        json.add("cover_image", Store.media(store.mediaUrl(str(preuser, "cover_image"))));
        if (!json.has("preapproved")) {
            // an open community admits its drafts without approval
            json.addProperty("preapproved", bool(store.community, "open"));
        }
        return json;
    }

    private JsonObject renderPrecommunity(JsonObject precommunity) {
        final JsonObject json = precommunity.deepCopy();
        json.add("icon", Store.media(store.mediaUrl(str(precommunity, "icon"))));
        return json;
    }

    private void mailConfirmation(JsonObject preuser) {
        final JsonObject mail = received("email");
        mail.addProperty("to", str(preuser, "email"));
        mail.addProperty("subject", "confirmation");
        mail.addProperty("confirmation_url", store.baseUrl + "preusers/confirmation?confirmation_token=" + str(preuser, "confirmation_token"));
    }

    private JsonObject received(String kind) {
        final JsonObject item = new JsonObject();
        item.addProperty("kind", kind);
        item.addProperty("received_at", Store.time(Store.now()));
        store.received.add(item);
        return item;
    }

    //endregion

    //region: The signed-in user

    Object me(Http.Req req) {
        return store.renderUser(store.users.get(req.token.userId), req.token.userId);
    }

    /** PUT users/me: JSON {"user": {...}} or a multipart user[icon] / user[cover_image] file. */
    Object updateMe(Http.Req req) {
        final JsonObject user = store.users.get(req.token.userId);
        final Http.Part icon = req.part("user[icon]");
        final Http.Part cover = req.part("user[cover_image]");
        if (icon != null || cover != null) {
            if (icon != null) {
                user.addProperty("icon_url", store.mediaUrl(store.storeUpload(icon)));
            }
            if (cover != null) {
                user.addProperty("cover_image_url", store.mediaUrl(store.storeUpload(cover)));
            }
            return store.renderUser(user, req.token.userId);
        }
        final String version = req.header("X-Lantenia-Custom-Fields-Version");
        if (version != null && !version.isEmpty() && !version.equals(str(store.community, "custom_fields_version"))) {
            throw new Http.ApiError(412, "custom_fields", "The community's profile fields have changed");
        }
        final JsonObject changes = req.json().has("user") && req.json().get("user").isJsonObject()
                ? req.json().getAsJsonObject("user") : new JsonObject();
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            final String key = change.getKey();
            final JsonElement value = change.getValue();
            if ("settings".equals(key) || "custom_fields".equals(key)) {
                if (value.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                        user.getAsJsonObject(key).add(entry.getKey(), entry.getValue());
                    }
                }
            } else if ("email".equals(key)) {
                if (!value.getAsString().contains("@")) {
                    throw Http.invalid("email", "is invalid");
                }
                final JsonObject other = store.userByName(value.getAsString());
                if (other != null && other != user) {
                    throw Http.invalid("email", "has already been taken");
                }
                user.add(key, value);
            } else if ("username".equals(key)) {
                final JsonObject other = store.userByName(value.getAsString());
                if (other != null && other != user) {
                    throw Http.invalid("username", "has already been taken");
                }
                store.passwords.put(value.getAsString(), store.passwords.remove(str(user, "username")));
                user.add(key, value);
            } else if (List.of("name", "biography", "instagram", "twitter", "facebook", "linkedin").contains(key)) {
                user.add(key, value);
            } else if (isCustomField(key)) {
                user.getAsJsonObject("custom_fields").add(key, value.isJsonArray() ? new JsonPrimitive(value.toString()) : value);
            }
        }
        return store.renderUser(user, req.token.userId);
    }

    private boolean isCustomField(String key) {
        for (JsonElement field : customFields()) {
            if (key.equals(str(field.getAsJsonObject(), "store_key"))) {
                return true;
            }
        }
        return false;
    }

    private JsonArray customFields() {
        return store.community.has("custom_fields") ? store.community.getAsJsonArray("custom_fields") : new JsonArray();
    }

    /** @return store key → problems, for each required profile field the user has left empty */
    Object validateCustomFields(Http.Req req) {
        final JsonObject user = store.users.get(req.token.userId);
        final JsonObject problems = new JsonObject();
        for (JsonElement element : customFields()) {
            final JsonObject field = element.getAsJsonObject();
            final JsonObject validations = field.has("validations") ? field.getAsJsonObject("validations") : new JsonObject();
            final String value = str(user.getAsJsonObject("custom_fields"), str(field, "store_key"));
            final JsonObject blank = validations.has("blank") ? validations.getAsJsonObject("blank") : new JsonObject();
            if (blank.has("allow") && !bool(blank, "allow") && (value == null || value.trim().isEmpty() || value.replaceAll("\\s", "").equals("[]"))) {
                final JsonArray messages = new JsonArray();
                messages.add("can't be blank");
                problems.add(str(field, "store_key"), messages);
            }
        }
        return problems;
    }

    Object createPushToken(Http.Req req) {
        final String token = req.field("token");
        if (token == null) {
            throw Http.invalid("token", "can't be blank");
        }
        store.pushTokens.removeIf(p -> token.equals(str(p, "token")));
        final JsonObject push = new JsonObject();
        push.addProperty("id", store.nextId());
        push.addProperty("token", token);
        push.addProperty("device_id", req.field("device_id"));
        push.addProperty("user_id", req.token.userId);
        store.pushTokens.add(push);
        return renderPushToken(push);
    }

    /** DELETE push_tokens/{token}: the token's value names it; the app sends it as it drops the user's access token. */
    Object deletePushToken(Http.Req req) {
        for (JsonObject push : store.pushTokens) {
            if (req.param("token").equals(str(push, "token"))) {
                store.pushTokens.remove(push);
                return renderPushToken(push);
            }
        }
        throw Http.notFound("push_token");
    }

    private static JsonObject renderPushToken(JsonObject push) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(push, "id"));
        json.addProperty("token", str(push, "token"));
        return json;
    }

    Object createProviderAccount(Http.Req req) {
        final String provider = req.field("provider_account[provider]");
        if (!"facebook".equals(provider) && !"twitter".equals(provider)) {
            throw Http.invalid("provider", "is not supported");
        }
        store.providerAccounts.removeIf(a -> req.token.userId.equals(str(a, "user_id")) && provider.equals(str(a, "provider")));
        final JsonObject account = new JsonObject();
        account.addProperty("id", store.nextId());
        account.addProperty("user_id", req.token.userId);
        account.addProperty("provider", provider);
        account.addProperty("provider_id", req.field("provider_account[provider_id]"));
        account.addProperty("auth_token", req.field("provider_account[auth_token]"));
        account.addProperty("auth_token_secret", req.field("provider_account[auth_token_secret]"));
        store.providerAccounts.add(account);
        return store.renderProviderAccount(account);
    }

    Object updateProviderAccount(Http.Req req) {
        final JsonObject account = providerAccountOf(req);
        account.addProperty("auth_token", req.query("auth_token"));
        return store.renderProviderAccount(account);
    }

    Object deleteProviderAccount(Http.Req req) {
        final JsonObject account = providerAccountOf(req);
        store.providerAccounts.remove(account);
        return store.renderProviderAccount(account);
    }

    private JsonObject providerAccountOf(Http.Req req) {
        for (JsonObject account : store.providerAccounts) {
            if (req.param("id").equals(str(account, "id")) && req.token.userId.equals(str(account, "user_id"))) {
                return account;
            }
        }
        throw Http.notFound("provider_account");
    }

    Object shortLivedToken(Http.Req req) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", store.nextId());
        json.addProperty("token", Store.randomToken());
        json.addProperty("expires_at", Store.time(Store.now() + 300));
        return json;
    }

    /** POST exports: the export is "mailed" (kept in the server's received list). */
    Object export(Http.Req req) {
        final JsonObject mail = received("email");
        mail.addProperty("to", str(store.users.get(req.token.userId), "email"));
        mail.addProperty("subject", "data_export");
        final JsonObject data = new JsonObject();
        data.add("user", store.renderUser(store.users.get(req.token.userId), req.token.userId));
        data.add("posts", Store.array(store.posts.values().stream()
                .filter(p -> req.token.userId.equals(str(p, "user_id"))).collect(Collectors.toList())));
        mail.add("export", data);
        return Http.Resp.json(200, new JsonPrimitive("Your data export will be emailed to you."));
    }

    //endregion

    //region: Abilities, permissions, paywalls, billing, counts

    /** Rules in the form utils/Ability reads: staff manage everything; members read and write their own. */
    Object abilities(Http.Req req) {
        final String me = req.token.userId;
        final JsonArray rules = new JsonArray();
        if (store.isStaff(me)) {
            rules.add(rule("manage", "all", null));
            return rules;
        }
        rules.add(rule("read", "app", null));
        rules.add(rule("read", "all", null));
        rules.add(rule("create", "Post", null));
        final JsonObject own = new JsonObject();
        own.addProperty("user_id", me);
        rules.add(rule("update", "Post", own));
        rules.add(rule("destroy", "Post", own));
        final JsonObject controlCenter = rule("read", "control_center_url", null);
        controlCenter.addProperty("inverted", true);
        rules.add(controlCenter);
        return rules;
    }

    private static JsonObject rule(String action, String subject, JsonObject conditions) {
        final JsonObject json = new JsonObject();
        json.addProperty("action", action);
        json.addProperty("subject", subject);
        if (conditions != null) {
            json.add("conditions", conditions);
        }
        return json;
    }

    /**
     * The permission set of the user's role from the seed ("{community_id}" filled in); members
     * without a paid membership never get access_paid, since no purchase is ever paid here. Seeded
     * permissions and roles never change, so the set is as old as the community (a newer updated_at
     * tells the app its permissions changed).
     */
    Object permissionSet(Http.Req req) {
        final String role = str(store.users.get(req.token.userId), "role");
        final JsonArray permissions = new JsonArray();
        final JsonElement list = store.permissions.has(role) ? store.permissions.get(role) : store.permissions.get("user");
        if (list != null) {
            for (JsonElement element : list.getAsJsonArray()) {
                final JsonObject permission = Store.parse(element.toString().replace("{community_id}", str(store.community, "id")));
                if (!permission.has("conditions")) {
                    permission.add("conditions", new JsonObject());
                }
                permissions.add(permission);
            }
        }
        final JsonObject json = new JsonObject();
        json.addProperty("id", "permission-set-" + role);
        json.add("permissions", permissions);
        json.addProperty("created_at", str(store.community, "created_at"));
        json.addProperty("updated_at", str(store.community, "created_at"));
        return json;
    }

    /** Paywalls whose resource pattern (from the seed) covers the HRN asked about. */
    Object paywalls(Http.Req req) {
        final String hrn = String.valueOf(req.query("permission[hrn]")).toLowerCase(Locale.US);
        final JsonArray result = new JsonArray();
        for (JsonElement element : store.paywalls) {
            final JsonObject paywall = element.getAsJsonObject();
            final String pattern = String.valueOf(str(paywall, "resource")).replace("{community_id}", str(store.community, "id"));
            if (hrn.matches(pattern.replace(".", "\\.").replace("*", ".*"))) {
                result.add(paywall);
            }
        }
        return result;
    }

    Object updateCustomer(Http.Req req) {
        if (!req.param("id").equals(req.token.userId)) {
            throw Http.forbidden("Not your billing account");
        }
        final JsonObject user = store.users.get(req.token.userId);
        final JsonObject customer = new JsonObject();
        customer.addProperty("id", req.token.userId);
        for (Http.Part part : req.parts()) {
            final Matcher matcher = BRACKET.matcher(part.name);
            if (matcher.matches() && "customer".equals(matcher.group(1))) {
                user.addProperty("billing_" + matcher.group(2), part.text());
                if ("trial_dialog_closed".equals(matcher.group(2)) && "trial_prompt".equals(str(user, "community_membership_status"))) {
                    user.addProperty("community_membership_status", "trial_in_progress");
                }
            }
        }
        customer.addProperty("delinquent", false);
        return customer;
    }

    Object notificationCounts(Http.Req req) {
        return counts(req.token.userId);
    }

    Object resetNotificationCounts(Http.Req req) {
        final String me = req.token.userId;
        final String field = req.query("field");
        if ("activities".equals(field)) {
            store.activityGroups(me).forEach(group -> group.addProperty("read", true));
        } else if ("chats".equals(field)) {
            for (JsonObject chatUser : store.chatUsers) {
                if (me.equals(str(chatUser, "user_id"))) {
                    final String chatId = str(chatUser, "chat_id");
                    store.messages.stream().filter(m -> chatId.equals(str(m, "chat_id"))).mapToLong(Store::id).max()
                            .ifPresent(last -> chatUser.addProperty("last_read_id", last));
                }
            }
        } else {
            throw Http.invalid("field", "must be chats or activities");
        }
        return counts(me);
    }

    private JsonObject counts(String me) {
        return store.notificationCounts(me);
    }

    //endregion
}
