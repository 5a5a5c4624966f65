// Stand-in for the multi-value flag type of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.flags;

/**
 * Public string variant: holds its default and options and reports its value through value().
 */
public class RoxVariant extends BaseVariant {

    public RoxVariant(String defaultValue, String[] options) {
        super(defaultValue, options);
    }
}
