/*
 * Connects registered flags to experiment data. setForExperiments indexes experiments by flag name
 * and configures every known flag: flags named in an experiment get its deployment condition, and
 * all others lose any condition. A listener on flagAddedEvent configures flags registered later
 * from the same index, so flags get their conditions whether they are registered before or after
 * experiments load. All configured flags share one impression Pubsub, whose listener attaches the
 * matching experiment and forwards the impression to the ImpressionNotifier.
 */
package io.rollout.flags;

import io.rollout.client.Freeze;
import io.rollout.client.ImpressionNotifier;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.flags.models.FeatureFlagModel;
import io.rollout.models.Experiment;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds flags with values from experiments.
 */
public class FeatureFlagsSetter {
    /**
     * Maps each flag name to the experiment that lists it. setForExperiments replaces the whole
     * map instead of editing it in place.
     */
    private ConcurrentHashMap<String, ExperimentModel> experimentModels = new ConcurrentHashMap<>();
    private Parser parser;
    private FeatureFlagsRepository flagsRepository;
    private final Pubsub.Listener<BaseVariant> flagAddedListener;
    private Pubsub<Impression> impressionPubsub;
    private ImpressionNotifier impressionNotifier;
    private FlagOverrides overrides;

    public FlagOverrides getOverrides() {
        return overrides;
    }

    public FeatureFlagsSetter(FeatureFlagsRepository flagsRepository, FlagOverrides overrides, Parser parser, Pubsub<BaseVariant> flagPubsub, ImpressionNotifier impressionNotifier) {
        this.parser = parser;
        this.flagsRepository = flagsRepository;
        this.overrides = overrides;
        // The overrides object is given a reference back to this setter, so overrides must not be
        // null.
        this.overrides.setFlagsSetter(this);
        flagAddedListener = new Pubsub.Listener<BaseVariant>() {
            @Override
            public final void onEventReceived(String eventName, BaseVariant baseVariant) {
                Optional<String> condition = Optional.<String>absent();
                // A newly added flag gets the condition of the experiment listing its name, or no
                // condition.
                if (experimentModels != null && experimentModels.get(baseVariant.getName()) != null)
                    condition = Optional.of(experimentModels.get(baseVariant.getName()).getDeploymentConfiguration().getCondition());

                configureVariant(baseVariant, condition);
            }
        };

        flagPubsub.addListener(FeatureFlagsRepository.flagAddedEvent, flagAddedListener);

        this.impressionNotifier = impressionNotifier;

        impressionPubsub = new Pubsub<Impression>();
        impressionPubsub.addListener("flagImpression", new Pubsub.Listener<Impression>() {
            @Override
            public final void onEventReceived(String eventName, Impression impression) {
                // With no notifier, impressions are dropped.
                if (impressionNotifier != null) {
                    ExperimentModel experimentModel = null;
                    Experiment experiment = null;

                    // Impressions for flags outside any experiment are forwarded with a null
                    // experiment and model.
                    if (experimentModels.containsKey(impression.getValue().getName())) {
                        experimentModel = experimentModels.get(impression.getValue().getName());
                        experiment = new Experiment(experimentModel.getName(), experimentModel.getId(), experimentModel.isArchived(), new HashSet<String>(experimentModel.getLabels()));
                    }

                    impressionNotifier.onImpression(new Impression(impression.getValue(), experiment, impression.getContext(), experimentModel));
                }
            }
        });
    }

    /**
     * If two experiments list the same flag, the later one in the list wins because put replaces
     * the earlier entry.
     */
    private static ConcurrentHashMap<String, ExperimentModel> indexExperimentsByFlag(List<ExperimentModel> experiments) {
        ConcurrentHashMap<String, ExperimentModel> flagExperimentsHashMap = new ConcurrentHashMap<>();

        for (ExperimentModel experiment : experiments) {
            for (FeatureFlagModel flag : experiment.getFeatureFlags()) {
                flagExperimentsHashMap.put(flag.getName(), experiment);
            }
        }
        return flagExperimentsHashMap;
    }

    /**
     * Sets experiments and binds them to flags and en flags known to SDK.
     *
     * @param experiments a list of experiments matching repository feature flags
     */
    public void setForExperiments(List<ExperimentModel> experiments) {
        List<String> updatedFlags = new ArrayList<>();
        // Assigning a new map replaces all earlier experiment bindings at once.
        experimentModels = indexExperimentsByFlag(experiments);

        Enumeration<String> keys = experimentModels.keys();
        while (keys.hasMoreElements()) {
            String flagName = keys.nextElement();

            BaseVariant flag = flagsRepository.getFeatureFlagByName(flagName);

            // Experiment flags not yet registered are skipped here and picked up by
            // flagAddedListener when they are added.
            if (flag != null) {
                configureVariant(flag, Optional.of(experimentModels.get(flagName).getDeploymentConfiguration().getCondition()));
                updatedFlags.add(flagName);
            }
        }

        // Flags in no current experiment get an absent condition, so they fall back to their
        // override or default.
        resetUnlistedFlags(updatedFlags);
    }

    private void resetUnlistedFlags(List<String> exclusions) {
        Enumeration<String> keys = flagsRepository.getAllFlags().keys();
        while (keys.hasMoreElements()) {
            String flagName = keys.nextElement();
            BaseVariant flag = flagsRepository.getFeatureFlagByName(flagName);
            if (exclusions.contains(flagName) == false && flag != null) {
                configureVariant(flag, Optional.<String>absent());
            }
        }
    }

    /**
     * Un-freezes flag.
     *
     * @param flags  flags to unfreeze
     * @param freeze freeze type {@code Freeze}
     */
    public void unfreezeFlags(Collection<BaseVariant> flags, Freeze freeze) {
        for (BaseVariant flag : flags) {
            flag.unfreeze(freeze);
        }
    }

    /**
     * Un-freezes flag.
     *
     * @param name flag name to unfreeze
     */
    public void unfreezeFlagWithName(String name) {
        BaseVariant flag = flagsRepository.getFeatureFlagByName(name);
        if (flag == null)
            return;

        flag.unfreeze(Freeze.UntilLaunch);
    }

    /**
     * Gets calculated experiment value for a flag.
     *
     * @param flagName flag name to get experiment value for
     * @param context  rollout context
     * @return calculated flag value
     */
    public String getExperimentValue(String flagName, Context context) {
        String value = null;

        // Evaluates the experiment condition directly, without a flag object. It returns null when
        // the flag is in no experiment or the condition yields no string.
        if (experimentModels != null && experimentModels.get(flagName) != null) {
            String condition = experimentModels.get(flagName).getDeploymentConfiguration().getCondition();
            value = parser.evaluateExpression(condition, context).stringValue();
        }

        return value;
    }

    /**
     * Sets the four collaborators BaseVariant reads during evaluation; calling it again only
     * replaces them.
     */
    private void configureVariant(BaseVariant variant, Optional<String> condition) {
        variant.setParser(parser);
        variant.setOverrides(overrides);
        variant.setCondition(condition);
        variant.setPubsub(impressionPubsub);
    }
}
