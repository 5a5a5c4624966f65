// Stand-in for the push listener of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.networking;

import io.rollout.client.Environment;
import io.rollout.client.Settings;
import io.rollout.logging.Logging;
import io.rollout.okhttp3.OkHttpClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Listens to the server-sent-events stream at the push URL (see URLBuilder) for this app key on a
 * background thread, and calls the listeners registered for each event name it reads ("event:"
 * lines, dispatched at the blank line ending the event). The stream counts as closed once it
 * ends, fails or close is called.
 */
public class NotificationListener {

    public interface Listener {
        void onEvent();
    }

    private final ConcurrentHashMap<String, List<Listener>> listeners = new ConcurrentHashMap<>();
    private volatile boolean closed = false;
    private volatile Call call;

    public NotificationListener(final OkHttpClient client, Environment environment, Settings settings) {
        final Request request = new Request.Builder()
                .url(URLBuilder.pushURL(environment).toString() + "/" + settings.getRoxKey())
                .header("Accept", "text/event-stream")
                .build();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listen(client, request);
            }
        }, "RO-push-listener");
        thread.setDaemon(true);
        thread.start();
    }

    private void listen(OkHttpClient client, Request request) {
        Response response = null;
        try {
            call = client.newCall(request);
            if (closed) {
                return;
            }
            response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                Logging.getLogger().debug("Push stream refused: " + response);
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), "UTF-8"));
            String eventName = null;
            String line;
            while (!closed && (line = reader.readLine()) != null) {
                if (line.startsWith("event:")) {
                    eventName = line.substring("event:".length()).trim();
                } else if (line.isEmpty()) {
                    if (eventName != null) {
                        dispatch(eventName);
                    }
                    eventName = null;
                }
            }
        } catch (Exception e) {
            if (!closed) {
                Logging.getLogger().debug("Push stream ended", e);
            }
        } finally {
            closed = true;
            if (response != null) {
                response.close();
            }
        }
    }

    private void dispatch(String eventName) {
        List<Listener> eventListeners = listeners.get(eventName);
        if (eventListeners == null) {
            return;
        }
        for (Listener listener : eventListeners) {
            listener.onEvent();
        }
    }

    public void on(String eventName, Listener listener) {
        List<Listener> eventListeners = listeners.get(eventName);
        if (eventListeners == null) {
            listeners.putIfAbsent(eventName, new CopyOnWriteArrayList<Listener>());
            eventListeners = listeners.get(eventName);
        }
        eventListeners.add(listener);
    }

    public boolean isConnectionClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
