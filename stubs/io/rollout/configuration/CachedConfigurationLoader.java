// Stand-in for the configuration store contract of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.FetcherStatus;

/**
 * Where a signed configuration document is kept between fetches. Documents are stored as received
 * and verified again whenever they are applied.
 */
public interface CachedConfigurationLoader {

    /**
     * @return the stored signed document, or null
     */
    String load();

    void save(String signedConfiguration);

    /**
     * @return the status a configuration loaded from here is applied with
     */
    FetcherStatus getStatus();
}
