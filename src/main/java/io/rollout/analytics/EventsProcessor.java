/*
 * Acts as the dispatch function. It peeks up to 1000 serialized events from the shared queue and
 * hands them to the client. It removes that many from the queue only when send reports success, so
 * events from a failed send stay queued for the next attempt. It returns true whether or not
 * anything was sent.
 */
package io.rollout.analytics;

import io.rollout.analytics.queue.SynchronizedQueue;
import io.rollout.analytics.serialization.AnalyticsEventJsonSerializer;
import io.rollout.logging.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class EventsProcessor implements ThrowsFunction<Boolean> {

    private final SynchronizedQueue<AnalyticsEvent> queue;
    private final AnalyticsClient client;
    private final Logger logger;
    private final AnalyticsEventJsonSerializer serializer;

    public EventsProcessor(AnalyticsClient client, SynchronizedQueue<AnalyticsEvent> queue,
                           AnalyticsEventJsonSerializer serializer, Logger logger) {
        this.client = client;
        this.queue = queue;
        this.logger = logger;
        this.serializer = serializer;
    }

    @Override
    public Boolean apply() throws Exception {
        List<AnalyticsEvent> eventsToSend = peekEvents();
        // An empty peek skips the client call entirely.
        if (eventsToSend.size() > 0 && client.send(eventsToSend)) {
            try {
                // Removes exactly as many entries as were peeked, so this count matches the sent
                // batch only while nothing else takes events off the queue between the peek and
                // this call.
                queue.remove(eventsToSend.size());
            } catch (IOException e) {
                logger.error("Failed to remove analytics events from queue", e);
            }
        }
        return true;
    }

    private List<AnalyticsEvent> peekEvents() {
        try {
            // 1000 caps one batch; a larger backlog drains over several dispatches.
            return queue.peek(serializer, 1000);
        } catch (RuntimeException e) {
            // unreadable queue contents: start over with an empty queue
            queue.reset();
            return Collections.emptyList();
        }
    }

}
