// Stand-in for the boolean flag type of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.flags;

/**
 * Public boolean flag for app containers: holds its default (false unless given) and reports it
 * through isEnabled until an override or a signed configuration's experiment says otherwise.
 */
public class RoxFlag extends BaseFlag {

    public RoxFlag() {
        super();
    }

    public RoxFlag(boolean defaultValue) {
        super(defaultValue);
    }
}
