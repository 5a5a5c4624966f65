// Stand-in for the repackaged com.google.common.base.Preconditions inside the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.com.google.common.base;

/**
 * Hands on to the served com.google.common.base.Preconditions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }
}
