// Stand-in for the cache/embedded chooser of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import java.util.Date;

/**
 * Picks the store whose document was signed later; the cache wins ties and when the embedded one
 * is missing or unreadable.
 */
public class ConfigurationComparator {

    private final CacheConfiguration cacheConfiguration;
    private final EmbeddedCacheConfiguration embeddedCacheConfiguration;

    public ConfigurationComparator(CacheConfiguration cacheConfiguration, EmbeddedCacheConfiguration embeddedCacheConfiguration) {
        this.cacheConfiguration = cacheConfiguration;
        this.embeddedCacheConfiguration = embeddedCacheConfiguration;
    }

    public CachedConfigurationLoader getNewer() {
        if (embeddedCacheConfiguration == null) {
            return cacheConfiguration;
        }
        Date embeddedDate = ConfigurationFactory.readSignedDate(embeddedCacheConfiguration.load());
        if (embeddedDate == null) {
            return cacheConfiguration;
        }
        Date cachedDate = ConfigurationFactory.readSignedDate(cacheConfiguration.load());
        if (cachedDate == null || embeddedDate.after(cachedDate)) {
            return embeddedCacheConfiguration;
        }
        return cacheConfiguration;
    }
}
