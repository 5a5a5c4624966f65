// Stand-in for the build-embedded configuration of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.FetcherStatus;
import io.rollout.io.ObjectsArchive;

import java.nio.charset.Charset;

/**
 * The signed document shipped inside the app (BuildConfig.ROX_EMBEDDED_CONFIGURATION). Fetched
 * documents are saved to the same archive CacheConfiguration reads.
 */
public class EmbeddedCacheConfiguration implements CachedConfigurationLoader {

    private final String embeddedConfiguration;
    private final ObjectsArchive archive;

    public EmbeddedCacheConfiguration(byte[] embeddedConfiguration, ObjectsArchive archive) {
        this.embeddedConfiguration = embeddedConfiguration != null ? new String(embeddedConfiguration, Charset.forName("UTF-8")) : null;
        this.archive = archive;
    }

    @Override
    public String load() {
        return embeddedConfiguration;
    }

    @Override
    public void save(String signedConfiguration) {
        CacheConfiguration.save(archive, signedConfiguration);
    }

    @Override
    public FetcherStatus getStatus() {
        return FetcherStatus.AppliedFromEmbedded;
    }
}
