/*
 * Builds the app's shared Gson configuration. Custom serializers handle DateTime and Activity, a
 * model type adapter factory covers the rest, and static fields are dropped. The File type is
 * skipped in both directions, and Java field names map to lower_case_with_underscores JSON keys.
 * Each call to defaultGson builds and returns a new instance.
 */
package com.pelbetra.base.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelbetra.base.models.Activity;
import com.pelbetra.base.network.ActivitySerializer;
import com.pelbetra.base.network.DateTimeSerializer;
import com.pelbetra.base.network.ModelTypeAdapterFactory;

import java.io.File;
import java.lang.reflect.Modifier;

import org.joda.time.DateTime;

public class GsonFactory {
    /**
     * Throwing here blocks instantiation even when the private constructor is reached by
     * reflection.
     */
    private GsonFactory() {
        throw new AssertionError("Cannot instantiate.");
    }

    public static Gson defaultGson() {
        // Because of the naming policy, a field named communityId is written and read as the JSON
        // key "community_id".
        return new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeAdapter(Activity.class, new ActivitySerializer())
            .registerTypeAdapterFactory(new ModelTypeAdapterFactory())
            .excludeFieldsWithModifiers(Modifier.STATIC)
            .addSerializationExclusionStrategy(new FileExclusionStrategy())
            .addDeserializationExclusionStrategy(new FileExclusionStrategy())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create();
    }

    /**
     * Registered for both serialization and deserialization, so a File value is neither written to
     * JSON nor filled from it.
     */
    private static class FileExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Any field declared as File is skipped through this class check, since
            // shouldSkipField below never excludes anything.
            return (clazz == File.class);
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }
    }
}
