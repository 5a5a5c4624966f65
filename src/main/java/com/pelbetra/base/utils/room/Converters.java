/*
 * Room type converters that let entities keep Joda DateTime values, two enums, users and several
 * model objects, lists and maps in single columns. Timestamps become epoch milliseconds. The enums
 * become ordinal ints, and a User becomes its id string. Every other value is written as JSON text
 * by one shared Gson instance and parsed back with a TypeToken that carries the full generic type.
 * Null handling differs from pair to pair, as noted on each.
 */
package com.pelbetra.base.utils.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbetra.base.models.Asset;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.models.MenuItem;
import com.pelbetra.base.models.ProviderAccount;
import com.pelbetra.base.models.Translation;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.billing.CommunitySetting;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.utils.GsonFactory;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Class used to convert data to their source type and back
 */
public class Converters {
    /**
     * Every JSON converter below uses this instance, so whatever GsonFactory configures governs
     * both writing and reading, and changing that configuration affects how rows already stored
     * are parsed.
     */
    private static Gson gson = GsonFactory.defaultGson();

    /**
     * A null column value does not stay null: it reads back as the epoch instant, DateTime(0).
     * Since longFromDateTime writes a null DateTime as 0, a missing timestamp and the epoch itself
     * cannot be told apart once stored.
     */
    @TypeConverter
    public static DateTime dateTimeFromLong(Long value) {
        return value == null ? new DateTime(0) : new DateTime(value);
    }

    /**
     * Writes epoch milliseconds, and null becomes 0. For example, a DateTime 1.5 seconds after the
     * epoch is stored as 1500, and dateTimeFromLong reads it back as the same instant.
     */
    @TypeConverter
    public static long longFromDateTime(DateTime value) {
        return value == null ? 0 : value.getMillis();
    }

    @TypeConverter
    public static String fromTranslations(List<Translation> translations) {
        return gson.toJson(translations);
    }

    @TypeConverter
    public static List<Translation> toTranslations(String value) {
        // The anonymous TypeToken subclass keeps the List<Translation> element type that erasure
        // would otherwise drop, so Gson builds Translation objects rather than generic maps; the
        // other list and map readers rely on the same pattern.
        Type type = new TypeToken<List<Translation>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromAssets(List<Asset> translations) {
        return gson.toJson(translations);
    }

    @TypeConverter
    public static List<Asset> toAssets(String value) {
        Type type = new TypeToken<List<Asset>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static Map<String, String> toStringMap(String value) {
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromStringMap(Map<String, String> translations) {
        return gson.toJson(translations);
    }

    @TypeConverter
    public static Map<String, Boolean> toBooleanMap(String value) {
        Type type = new TypeToken<Map<String, Boolean>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromBooleanMap(Map<String, Boolean> translations) {
        return gson.toJson(translations);
    }

    @TypeConverter
    public static MediaAsset toMediaAsset(String value) {
        // For a plain non-generic class this TypeToken is equivalent to passing MediaAsset.class.
        Type type = new TypeToken<MediaAsset>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromMediaAsset(MediaAsset translations) {
        return gson.toJson(translations);
    }

    @TypeConverter
    public static List<MenuItem> toMenuItems(String value) {
        Type type = new TypeToken<List<MenuItem>>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromMenuItems(List<MenuItem> items) {
        return gson.toJson(items);
    }

    @TypeConverter
    public static String fromProviderAccountList(List<ProviderAccount> value) {
        return gson.toJson(value);
    }

    @TypeConverter
    public static List<ProviderAccount> toProviderAccountList(String json) {
        Type type = new TypeToken<List<ProviderAccount>>(){}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stores the constant's position, not its name, so reordering or inserting Group.Type
     * constants changes what stored rows mean. There is no null sentinel here, unlike the
     * join-request state below.
     */
    @TypeConverter
    public static int fromGroupType(Group.Type type) {
        return type.ordinal();
    }

    @TypeConverter
    public static Group.Type toGroupType(int value) {
        // Indexes values() with the stored ordinal; a number outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException.
        return Group.Type.values()[value];
    }

    @TypeConverter
    public static int fromGroupJoinRequestState(GroupJoinRequest.State state) {
        // -1 marks a missing state because no ordinal is negative: null is stored as -1 and the
        // first constant as 0.
        return state == null ? -1 : state.ordinal();
    }

    @TypeConverter
    public static GroupJoinRequest.State toGroupJoinRequestState(int value) {
        // Reverses the sentinel: -1 reads back as null, and any other number as the constant at
        // that ordinal.
        return value == -1 ? null : GroupJoinRequest.State.values()[value];
    }

    @TypeConverter
    public static String fromUser(User author) {
        // Only the id string is persisted, not the rest of the User.
        return author.id;
    }

    @TypeConverter
    public static User toUser(String value) {
        // Rebuilds the User from the stored id alone through the one-argument constructor; any
        // other fields hold whatever that constructor sets.
        return new User(value);
    }

    @TypeConverter
    public static String fromCustomer(Customer customer) {
        return gson.toJson(customer);
    }

    @TypeConverter
    public static Customer toCustomer(String value) {
        Type type = new TypeToken<Customer>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromCommunitySetting(CommunitySetting translations) {
        return gson.toJson(translations);
    }

    @TypeConverter
    public static CommunitySetting toCommunitySetting(String value) {
        Type type = new TypeToken<CommunitySetting>(){}.getType();
        return gson.fromJson(value, type);
    }

    @TypeConverter
    public static String fromCustomField(List<CustomField> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public static List<CustomField> toCustomField(String value) {
        Type type = new TypeToken<List<CustomField>>(){}.getType();
        return gson.fromJson(value, type);
    }
}
