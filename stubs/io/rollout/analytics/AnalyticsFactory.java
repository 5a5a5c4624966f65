// Stand-in for the analytics wiring of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics;

import io.rollout.analytics.queue.MemoryQueue;
import io.rollout.analytics.queue.PersistanceQueue;
import io.rollout.analytics.queue.Queue;
import io.rollout.analytics.queue.SynchronizedQueue;
import io.rollout.analytics.serialization.AnalyticsEventJsonSerializer;
import io.rollout.client.Settings;
import io.rollout.logging.Logger;
import io.rollout.networking.URLBuilder;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.reporting.DeviceProperties;

import java.io.File;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Wires the tree's EventsProcessor and EventsDispatcher into an Analytics: reported events are
 * queued (on disk under the cache path when it can be used, else in memory) and sent in batches to
 * (analytics URL)/impression/(app key); see URLBuilder for where that points. The dispatcher and its
 * threads are started by the first report.
 */
public class AnalyticsFactory {

    private static final int BATCH_SIZE = 100;
    private static final long INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(60);

    private final Logger logger;
    private final Settings settings;
    private final DeviceProperties deviceProperties;

    public AnalyticsFactory(Logger logger, Settings settings, DeviceProperties deviceProperties) {
        this.logger = logger;
        this.settings = settings;
        this.deviceProperties = deviceProperties;
    }

    public Analytics createAnalytics() {
        final AnalyticsEventJsonSerializer serializer = new AnalyticsEventJsonSerializer();
        final SynchronizedQueue<AnalyticsEvent> queue = new SynchronizedQueue<>(createQueue());
        URL url = URLBuilder.url(URLBuilder.analyticsURL(settings.getRolloutEnvironment()).toString()
                + "/impression/" + deviceProperties.getRolloutKey());
        OkHttpClient httpClient = new OkHttpClient(new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build());
        final EventsProcessor processor = new EventsProcessor(new AnalyticsClient(httpClient, url, serializer), queue, serializer, logger);

        return new Analytics() {
            private EventsDispatcher dispatcher;

            @Override
            public synchronized void report(ImpressionEvent event) {
                try {
                    queue.add(event, serializer);
                } catch (Exception e) {
                    logger.error("Failed to queue analytics event", e);
                    return;
                }
                if (dispatcher == null) {
                    dispatcher = new EventsDispatcher(processor, queue, BATCH_SIZE, INTERVAL_MILLIS,
                            new BackoffExecutor<Boolean>(3, 1000), logger);
                }
                dispatcher.dispatch();
            }
        };
    }

    private Queue createQueue() {
        String cachePath = settings.getWritableCachePath();
        if (cachePath != null) {
            try {
                return new PersistanceQueue(new File(cachePath, "io.rollout.analytics.queue").getAbsolutePath());
            } catch (Exception e) {
                logger.warn("Analytics queue kept in memory", e);
            }
        }
        return new MemoryQueue();
    }
}
