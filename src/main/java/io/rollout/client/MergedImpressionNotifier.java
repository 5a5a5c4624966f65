/*
 * Wraps a user ImpressionNotifier and adds analytics reporting. For each impression tied to an
 * experiment it builds an ImpressionEvent and reports it, then always forwards the impression to
 * the wrapped notifier. Reporting runs only when the internal analytics flag is enabled and
 * analytics was not disabled at construction. Any exception while reporting is logged, so the
 * forwarding step still happens.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.analytics.ImpressionEvent;
import io.rollout.flags.Impression;
import io.rollout.flags.InternalFlags;
import io.rollout.logging.Logging;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.reporting.DeviceProperties;

import java.util.Date;

public class MergedImpressionNotifier implements ImpressionNotifier {

    /**
     * Checked through InternalFlags on every impression, so reporting follows the flag's current
     * state without rebuilding this object.
     */
    protected static String ANALYTICS_FLAG = "rox.internal.analytics";

    private ImpressionNotifier notifier;
    private DeviceProperties deviceProperties;
    private Analytics analytics;
    private InternalFlags internalFlags;
    /**
     * Fixed at construction; when true, no event is reported whatever the flag says.
     */
    private boolean analyticsDisabled;
    private CustomPropertiesRepository customProperties;

    public MergedImpressionNotifier(ImpressionNotifier notifier, DeviceProperties deviceProperties, Analytics analytics,
                                    InternalFlags internalFlags, boolean analyticsDisabled,
                                    CustomPropertiesRepository customProperties) {
        this.notifier = notifier;
        this.deviceProperties = deviceProperties;
        this.analytics = analytics;
        this.internalFlags = internalFlags;
        this.analyticsDisabled = analyticsDisabled;
        this.customProperties = customProperties;
    }

    @Override
    public void onImpression(Impression impression) {
        try {
            Logging.getLogger().debug("Received analytics impression for flag " + impression.getValue().getName());
            if (impression.getExperiment() != null
                    && internalFlags.isEnabled(ANALYTICS_FLAG)
                    && !analyticsDisabled) {
                Logging.getLogger().debug("Sending analytics impression for flag " + impression.getValue().getName());
                // The default source of the distinct id is the custom property named "rox."
                // followed by the DISTINCT_ID property type string.
                CustomProperty distinctIDCustomProperty = customProperties.getCustomPropertyByName("rox." + DeviceProperties.PropertyType.DISTINCT_ID.toString());
                // Override distinctId custom property, if stickiness property for experiment is set
                CustomProperty stickinessProperty = customProperties.getCustomPropertyByName(impression.getExperimentModel().getStickinessProperty());
                if (stickinessProperty != null) {
                    distinctIDCustomProperty = stickinessProperty;
                }

                // Falls back to the device's distinct id when neither property exists or its value
                // for this impression's context is not a String; for example, an INT stickiness
                // property yielding 42 is ignored.
                String distinctId;
                Object value = distinctIDCustomProperty != null ? distinctIDCustomProperty.getValue(impression.getContext()) : null;
                if (value != null && value instanceof String) {
                    distinctId = (String) value;
                } else {
                    distinctId = deviceProperties.getDistinctId();
                }

                // A system property may override the reported impression time
                String analyticsMS = System.getProperty("rox.analytics.ms");
                long currentTimeMillis = new Date().getTime();
                if (analyticsMS != null) {
                    // A value that is not a number makes this throw; the catch below then logs it
                    // and skips the report, but the impression is still forwarded.
                    currentTimeMillis = new Long(analyticsMS);
                }

                // The experiment version is always sent as "0", and the time is in epoch
                // milliseconds.
                analytics.report(new ImpressionEvent.Builder()
                        .withDistinctId(distinctId)
                        .withExperimentId(impression.getExperiment().getIdentifier())
                        .withExperimentVersion("0")
                        .withFlag(impression.getValue().getName())
                        .withTime(currentTimeMillis)
                        .withValue(impression.getValue().getValue())
                        .build());
            }
        } catch (Exception e) {
            Logging.getLogger().error("Error while reporting analytics", e);
        }

        // Sits outside the try, so the wrapped notifier is called even when reporting failed; with
        // a null notifier only analytics happens.
        if (notifier != null) {
            notifier.onImpression(impression);
        }
    }
}
