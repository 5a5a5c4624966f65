/*
 * Turns an activity JSON object into an Activity. Both timestamps go through DateTimeSerializer.
 * The trackable, owner and recipient members are each a wrapper holding a "type" string plus a
 * member of that same name, and parsePolymorphic maps each one to a concrete model through a
 * private snake_case Gson instance. Missing timestamps fall back to the current time, and missing
 * or unrecognised members fall back to a bare Object. onDeserialize runs last, once every field is
 * set.
 */
package com.pelbetra.base.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pelbetra.base.models.Activity;
import com.pelbetra.base.models.Flag;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Like;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserFollow;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public final class ActivitySerializer
        implements JsonDeserializer<Activity>, JsonSerializer<Activity> {
    /**
     * Shared with the inner Gson so that timestamps inside nested models use the same ISO format
     * as the activity's own.
     */
    private DateTimeSerializer dateTimeSerializer = new DateTimeSerializer();
    /**
     * The inner Gson maps camelCase fields to snake_case keys, so createdAt reads created_at. When
     * reading, it skips any field of type Activity.
     */
    private Gson gson =
            new GsonBuilder()
                    .addDeserializationExclusionStrategy(new ActivityExclusionStrategy())
                    .registerTypeAdapter(DateTime.class, dateTimeSerializer)
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

    @Override
    public Activity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Activity activity = new Activity();
        // A non-object element, such as JSON null or a string, yields a blank Activity on which
        // onDeserialize is never called.
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            DateTime createdAt =
                    dateTimeSerializer.deserialize(object.get("created_at"), DateTime.class, context);
            DateTime updatedAt =
                    dateTimeSerializer.deserialize(object.get("updated_at"), DateTime.class, context);
            Model trackable = parseMember(object, "trackable");
            Model owner = parseMember(object, "owner");
            Model recipient = parseMember(object, "recipient");
            // extract data
            activity.id = object.get("id").getAsString();
            activity.key = object.get("key").getAsString();
            activity.createdAt = createdAt == null ? DateTime.now() : createdAt;
            activity.updatedAt = updatedAt == null ? DateTime.now() : updatedAt;
            // parsePolymorphic also returns null for an unknown type, so a type of "comment", for
            // example, ends up here as a plain Object.
            activity.trackable = trackable == null ? new Object() : trackable;
            activity.owner = owner == null ? new Object() : owner;
            activity.recipient = recipient == null ? new Object() : recipient;
            // perform post processing
            activity.onDeserialize();
        }

        return activity;
    }

    private Model parseMember(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // A present member that is not a JSON object fails here instead of returning null.
        return parsePolymorphic(element.getAsJsonObject());
    }

    private Model parsePolymorphic(JsonObject json) {
        // The type string also names the member holding the payload, so
        // {"type":"post","post":{...}} is read as a Post from the inner object.
        String resourceDesc = json.get("type").getAsString();
        switch (resourceDesc) {
            case "post":
                return gson.fromJson(json.get(resourceDesc), Post.class);
            case "user":
                User user = gson.fromJson(json.get(resourceDesc), User.class);

                // onDeserialize runs before the follow data is copied, so it cannot see the follow
                // id or the blocked flag.
                user.onDeserialize();

                // get user follow info if present
                JsonObject jUser = json.getAsJsonObject("user");
                // Only the follow's id and blocked flag are kept on the user; the UserFollow
                // itself is discarded.
                if (jUser.has("follow") && !JsonNull.INSTANCE.equals(jUser.get("follow"))) {
                    UserFollow follow = gson.fromJson(jUser.getAsJsonObject("follow"), UserFollow.class);
                    user.setFollowId(follow.id);
                    user.setFollowBlocked(follow.isBlocked());
                }

                return user;
            case "follow":
                return gson.fromJson(json.get(resourceDesc), UserFollow.class);
            case "like":
                return gson.fromJson(json.get(resourceDesc), Like.class);
            case "hashtag":
                return gson.fromJson(json.get(resourceDesc), Hashtag.class);
            case "flag":
                return gson.fromJson(json.get(resourceDesc), Flag.class);
        }

        return null;
    }

    @Override
    public JsonElement serialize(
            Activity activity, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }

    private static class ActivityExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Reporting Activity as skippable makes the inner Gson ignore Activity-typed fields
            // inside nested models.
            return clazz == Activity.class;
        }
    }
}
