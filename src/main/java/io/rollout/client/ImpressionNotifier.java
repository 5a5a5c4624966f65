/*
 * Callback for impressions; MergedImpressionNotifier implements it and passes each impression on
 * to another instance of it.
 */
package io.rollout.client;

import io.rollout.flags.Impression;

public interface ImpressionNotifier {
    /**
     * Called when rollout decides to show value for a given experiment
     * to a current user.
     * @param impression the impression object containing feature-flag and
     *                    chosen value, as well as experiment model.
     */

    void onImpression(Impression impression);
}
