/*
 * Converts analytics events to and from JSON text and UTF-8 bytes, and treats every event as an
 * ImpressionEvent. String and byte input both end in the JSONObject overload, which reads six
 * fields through ImpressionEvent.Builder. Output goes from toJsonObject to toString and then to
 * UTF-8 encoding. Every failure, including JSONException and ClassCastException, is rethrown
 * unchanged through sneakyThrow rather than wrapped. The type key is written on output but never
 * read back.
 */
package io.rollout.analytics.serialization;

import io.rollout.analytics.AnalyticsEvent;
import io.rollout.analytics.ImpressionEvent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventJsonSerializer implements Serializer<AnalyticsEvent> {

    public static final String DISTINCT_ID = "distinctId";
    public static final String EXPERIMENT_ID = "experimentId";
    public static final String EXPERIMENT_VERSION = "experimentVersion";
    public static final String FLAG = "flag";
    public static final String VALUE = "value";
    public static final String EVENT_TYPE = "type";
    public static final String TIME = "time";
    /**
     * The same charset is used for decoding in fromJson(byte[]) and for encoding in toBytes, so
     * bytes produced here read back identically.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    protected AnalyticsEvent fromJson(JSONObject json){
        try {
            ImpressionEvent.Builder builder = new ImpressionEvent.Builder();
            // A missing key makes the getter throw, and the catch below passes that exception to
            // the caller without wrapping it.
            builder.withTime(json.getLong(TIME));
            builder.withDistinctId(json.getString(DISTINCT_ID));
            builder.withExperimentId(json.getString(EXPERIMENT_ID));
            builder.withExperimentVersion(json.getString(EXPERIMENT_VERSION));
            builder.withFlag(json.getString(FLAG));
            builder.withValue(json.getString(VALUE));
            return builder.build();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the leading throw only lets the compiler see that the
            // method cannot fall through.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AnalyticsEvent fromJson(String json){
        try {
            JSONObject jsonObject = new JSONObject (json);
            return fromJson(jsonObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AnalyticsEvent fromJson(byte[] json) throws JSONException {
        return fromJson(new String(json, UTF_8));
    }

    protected JSONObject toJsonObject(AnalyticsEvent event){
        try {
            JSONObject jObject = new JSONObject();
            // Any AnalyticsEvent that is not an ImpressionEvent fails this cast, and the
            // ClassCastException reaches the caller unchanged.
            jObject.put(TIME, ((ImpressionEvent)event).getTime());
            jObject.put(FLAG, ((ImpressionEvent)event).getFlag());
            jObject.put(VALUE, ((ImpressionEvent)event).getValue());
            jObject.put(DISTINCT_ID, ((ImpressionEvent)event).getDistinctId());
            jObject.put(EXPERIMENT_ID, ((ImpressionEvent)event).getExperimentId());
            jObject.put(EXPERIMENT_VERSION, ((ImpressionEvent)event).getExperimentVersion());
            jObject.put(EVENT_TYPE, ((ImpressionEvent)event).getType());
            return jObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toJson(AnalyticsEvent event){
        return toJsonObject(event).toString();
    }

    @Override
    public byte[] toBytes(AnalyticsEvent event) throws JSONException {
        return toJson(event).getBytes(UTF_8);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is,
        // while callers infer T as an unchecked type.
        throw (T) thrown;
    }

}
