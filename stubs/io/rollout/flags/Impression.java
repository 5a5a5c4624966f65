// Stand-in for the impression value of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.models.Experiment;
import io.rollout.models.ReportingValue;

/**
 * One use of a flag value: the reported name and value, the experiment behind it (null when none),
 * the context it was evaluated with, and the experiment's model when known.
 */
public class Impression {

    private final ReportingValue value;
    private final Experiment experiment;
    private final Context context;
    private final ExperimentModel experimentModel;

    public Impression(ReportingValue value, Experiment experiment, Context context) {
        this(value, experiment, context, null);
    }

    public Impression(ReportingValue value, Experiment experiment, Context context, ExperimentModel experimentModel) {
        this.value = value;
        this.experiment = experiment;
        this.context = context;
        this.experimentModel = experimentModel;
    }

    public ReportingValue getValue() {
        return value;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    public Context getContext() {
        return context;
    }

    public ExperimentModel getExperimentModel() {
        return experimentModel;
    }
}
