/*
 * Converts Joda DateTime values to and from ISO 8601 strings in the full form with milliseconds
 * and offset (yyyy-MM-dd'T'HH:mm:ss.SSSZZ).
 */
package com.pelbetra.base.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class DateTimeSerializer implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
    private static final DateTimeFormatter FORMAT = ISODateTimeFormat.dateTime();

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // An empty string counts as no timestamp and yields null; ActivitySerializer replaces that
        // null with the current time.
        if (json.getAsString() == null || json.getAsString().isEmpty()) {
            return null;
        } else {
            return FORMAT.parseDateTime(json.getAsString());
        }
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Printing uses the same formatter, so written values parse back through deserialize.
        return new JsonPrimitive(FORMAT.print(src));
    }
}
