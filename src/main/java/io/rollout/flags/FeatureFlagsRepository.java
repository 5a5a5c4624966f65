/*
 * Name-indexed store of registered variants that announces changes through a Pubsub.
 * addFeatureFlag renames the variant, stores it and publishes flagAddedEvent, which
 * FeatureFlagsSetter and FlagFreezeDispatcher listen for to configure new flags. clearAll
 * publishes flagsCleared with no payload.
 */
package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.utils.NamespaceFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a list of Rollout flags.
 */
public class FeatureFlagsRepository {
    public static String flagAddedEvent = "io.rollout.flags.flagAddedEvent";
    public static String flagsCleared = "io.rollout.flags.flagsCleared";
    private Pubsub<BaseVariant> variantPubsub;
    private ConcurrentHashMap<String, BaseVariant> flagsByName;

    public FeatureFlagsRepository(Pubsub<BaseVariant> variantPubsub) {
        this.variantPubsub = variantPubsub;
        flagsByName = new ConcurrentHashMap<>();
    }

    public void clearAll(){
        flagsByName.clear();

        variantPubsub.publish(flagsCleared, null);
    }

    public void addFeatureFlag(BaseVariant variant, String name) {
        variant.setName(name);
        // A second flag with the same name replaces the first in the map.
        flagsByName.put(variant.getName(), variant);

        variantPubsub.publish(flagAddedEvent, variant);
    }

    public void addFeatureFlagsFromMap(Map<String, BaseVariant> map) {
        for (Map.Entry<String, BaseVariant> entry : map.entrySet())
            addFeatureFlag(entry.getValue(), entry.getKey());
    }

    public BaseVariant getFeatureFlagByName(String name) {
        return flagsByName.get(name);
    }

    public String getValueForFeatureFlagByName(String name, Context context) {
        BaseVariant result = getFeatureFlagByName(name);
        if (result != null) {
            // Evaluates with reporting and impression. It returns null for unknown names, which
            // the flagValue operator relies on to try experiments next.
            return result.value(context, true, true);
        } else return null;
    }

    public ConcurrentHashMap<String, BaseVariant> getAllFlags() {
        // Returns the live map, so callers see and can change the stored flags.
        return flagsByName;
    }

    public Collection<BaseVariant> getFlagsForNamespace(String namespace) {
        // A null namespace means no filtering. The result is always a new list, so removing from
        // it does not touch the repository.
        if (namespace == null)
            return new ArrayList<>(getAllFlags().values());

        NamespaceFilter namespaceFilter = new NamespaceFilter();

        List<BaseVariant> flags = new ArrayList<>(getAllFlags().values());

        List<BaseVariant> removed = new ArrayList<>();

        for (BaseVariant entity : flags) {
            if (namespaceFilter.isEntityInNamespace(namespace, entity.getName()) == false) {
                removed.add(entity);
            }
        }

        flags.removeAll(removed);
        return flags;
    }
}
