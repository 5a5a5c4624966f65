/*
 * Contract for turning values of type T into JSON strings or bytes and back.
 */
package io.rollout.analytics.serialization;

import org.json.JSONException;

public interface Serializer<T> {
    T fromJson(String json) throws JSONException;

    T fromJson(byte[] json) throws JSONException;

    String toJson(T obj) throws JSONException;

    byte[] toBytes(T obj) throws JSONException;
}
