// Stand-in for the analytics sender of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics;

import io.rollout.analytics.serialization.AnalyticsEventJsonSerializer;
import io.rollout.okhttp3.OkHttpClient;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POSTs a batch of events as a JSON array to the analytics URL; true when the server took them.
 */
public class AnalyticsClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final URL url;
    private final AnalyticsEventJsonSerializer serializer;

    public AnalyticsClient(OkHttpClient client, URL url, AnalyticsEventJsonSerializer serializer) {
        this.client = client;
        this.url = url;
        this.serializer = serializer;
    }

    public boolean send(List<AnalyticsEvent> events) throws IOException {
        JSONArray batch = new JSONArray();
        try {
            for (AnalyticsEvent event : events) {
                batch.put(new JSONObject(serializer.toJson(event)));
            }
        } catch (Exception e) {
            throw new IOException("Could not serialise analytics events", e);
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, batch.toString()))
                .build();
        Response response = client.newCall(request).execute();
        try {
            return response.isSuccessful();
        } finally {
            response.close();
        }
    }
}
