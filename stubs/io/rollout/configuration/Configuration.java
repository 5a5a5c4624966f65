// Stand-in for the parsed configuration of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.flags.models.ExperimentModel;
import io.rollout.flags.models.TargetGroupModel;
import io.rollout.remoteconfiguration.RemoteConfigurationModel;

import java.util.Date;
import java.util.List;

/**
 * A configuration whose signature has been verified by ConfigurationFactory: experiments, target
 * groups, remote variables and the date it was signed.
 */
public class Configuration {

    private final List<ExperimentModel> experiments;
    private final List<TargetGroupModel> targetGroups;
    private final List<RemoteConfigurationModel> remoteVariables;
    private final Date signedDate;

    Configuration(List<ExperimentModel> experiments, List<TargetGroupModel> targetGroups,
                  List<RemoteConfigurationModel> remoteVariables, Date signedDate) {
        this.experiments = experiments;
        this.targetGroups = targetGroups;
        this.remoteVariables = remoteVariables;
        this.signedDate = signedDate;
    }

    public List<ExperimentModel> getExperiments() {
        return experiments;
    }

    public List<TargetGroupModel> getTargetGroups() {
        return targetGroups;
    }

    public List<RemoteConfigurationModel> getRemoteVariables() {
        return remoteVariables;
    }

    public Date getSignedDate() {
        return signedDate;
    }
}
