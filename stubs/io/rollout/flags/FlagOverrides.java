// Stand-in for the local flag overrides of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.flags;

import io.rollout.io.IArchive;
import io.rollout.io.SimpleMapMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Values set on this device (from the flags screen) that win over defaults and experiments. They
 * are kept in the given archive, so they survive restarts when the archive is on disk. Each change
 * unfreezes the affected flags through the FeatureFlagsSetter so the new value is read at once.
 */
public class FlagOverrides {

    private static final String ARCHIVE_KEY = "overrides";

    private final IArchive archive;
    private final FeatureFlagsRepository featureFlagsRepository;
    private final Map<String, String> overrides = new HashMap<>();
    private FeatureFlagsSetter flagsSetter;

    @SuppressWarnings("unchecked")
    public FlagOverrides(IArchive archive, FeatureFlagsRepository featureFlagsRepository) {
        this.archive = archive;
        this.featureFlagsRepository = featureFlagsRepository;
        Map stored = archive.unarchiveObject(new SimpleMapMapper(), ARCHIVE_KEY);
        if (stored != null) {
            for (Object entry : stored.entrySet()) {
                Map.Entry mapEntry = (Map.Entry) entry;
                if (mapEntry.getKey() instanceof String && mapEntry.getValue() instanceof String) {
                    overrides.put((String) mapEntry.getKey(), (String) mapEntry.getValue());
                }
            }
        }
    }

    public void setFlagsSetter(FeatureFlagsSetter flagsSetter) {
        this.flagsSetter = flagsSetter;
    }

    public synchronized boolean hasOverride(String flagName) {
        return flagName != null && overrides.containsKey(flagName);
    }

    public synchronized String getOverride(String flagName) {
        return flagName == null ? null : overrides.get(flagName);
    }

    public synchronized void setOverride(String flagName, String value) {
        overrides.put(flagName, value);
        save();
        unfreeze(flagName);
    }

    public synchronized void clearOverride(String flagName) {
        overrides.remove(flagName);
        save();
        unfreeze(flagName);
    }

    public synchronized void clearOverrides() {
        overrides.clear();
        save();
        for (String flagName : featureFlagsRepository.getAllFlags().keySet()) {
            unfreeze(flagName);
        }
    }

    private void save() {
        archive.archiveObject(new HashMap<String, Object>(overrides), new SimpleMapMapper(), ARCHIVE_KEY);
    }

    private void unfreeze(String flagName) {
        if (flagsSetter != null) {
            flagsSetter.unfreezeFlagWithName(flagName);
        }
    }
}
