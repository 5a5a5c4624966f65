/*
 * Freeze levels, each with a fixed integer code read through getFreeze; the codes run from 1 for
 * UntilLaunch to 3 for None.
 */
package io.rollout.client;

/**
 * Enum to provide freeze behaviour levels for rollout framework.
 *
 */
public enum Freeze {
    /**
     * Makes the flows obtained from the Rox container retain their initial
     * value at the time of application start through the scope of the application
     * process.
     *
     * All changes that are pulled in the background will be updated, but localized
     * values are not touched.
     */
    UntilLaunch(1),

    /**
     * Makes the flows obtained from the Rox container retain their initial
     * value at the time of application start through the current foreground instance.
     *
     * All foreground changes that are pulled in the background will be updated,
     * but localized values are not touched until application set to the background.
     */
    UntilForeground(2),
    /**
     * Unfreezes the flows.
     */
    None(3);

    /**
     * The code is set explicitly rather than taken from ordinal(), so reordering the constants
     * leaves what getFreeze returns unchanged.
     */
    private final int value;

    Freeze(int value) {
        this.value = value;
    }

    public final int getFreeze() {
        return value;
    }
}
