// Stand-in for the on-disk configuration store of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.FetcherStatus;
import io.rollout.io.ObjectsArchive;
import io.rollout.io.SimpleMapMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last fetched signed document in an ObjectsArchive.
 */
public class CacheConfiguration implements CachedConfigurationLoader {

    static final String ARCHIVE_KEY = "configuration";
    static final String DOCUMENT = "signedConfiguration";

    private final ObjectsArchive archive;

    public CacheConfiguration(ObjectsArchive archive) {
        this.archive = archive;
    }

    static String load(ObjectsArchive archive) {
        Map stored = archive.unarchiveObject(new SimpleMapMapper(), ARCHIVE_KEY);
        Object document = stored != null ? stored.get(DOCUMENT) : null;
        return document instanceof String ? (String) document : null;
    }

    static void save(ObjectsArchive archive, String signedConfiguration) {
        Map<String, Object> map = new HashMap<>();
        map.put(DOCUMENT, signedConfiguration);
        archive.archiveObject(map, new SimpleMapMapper(), ARCHIVE_KEY);
    }

    @Override
    public String load() {
        return load(archive);
    }

    @Override
    public void save(String signedConfiguration) {
        save(archive, signedConfiguration);
    }

    @Override
    public FetcherStatus getStatus() {
        return FetcherStatus.AppliedFromLocalStorage;
    }
}
