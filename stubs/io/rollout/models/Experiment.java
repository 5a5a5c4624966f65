// Stand-in for the public experiment value of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.models;

import java.util.Set;

/**
 * The experiment behind an impression, as handed to impression handlers.
 */
public class Experiment {

    private final String name;
    private final String identifier;
    private final boolean archived;
    private final Set<String> labels;

    public Experiment(String name, String identifier, boolean archived, Set<String> labels) {
        this.name = name;
        this.identifier = identifier;
        this.archived = archived;
        this.labels = labels;
    }

    public String getIdentifier() {
        return identifier;
    }
}
