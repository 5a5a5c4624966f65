// Stand-in for the no-cache configuration store of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.FetcherStatus;

/**
 * Used when caching is turned off: nothing is loaded or kept.
 */
public class DisabledCacheConfiguration implements CachedConfigurationLoader {

    @Override
    public String load() {
        return null;
    }

    @Override
    public void save(String signedConfiguration) {
    }

    @Override
    public FetcherStatus getStatus() {
        return FetcherStatus.AppliedFromLocalStorage;
    }
}
