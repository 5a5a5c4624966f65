/*
 * Declares the two Rollout feature flags that RoxService registers.
 */
package com.pelbetra.base.utils;

import io.rollout.configuration.RoxContainer;
import io.rollout.flags.RoxFlag;

public class RolloutContainer implements RoxContainer {

    public RoxFlag reactions = new RoxFlag();

    public RoxFlag membershipV2 = new RoxFlag();

}
