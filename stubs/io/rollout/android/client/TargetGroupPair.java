// Stand-in for the target-group pairing of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.android.client;

import android.app.Application;

import io.rollout.experiments.TargetGroupLinkArchiver;

/**
 * Holds what pairing this device with a target group needs: the archive of paired links and the
 * application. Nothing in this tree starts a pairing, so it does no more.
 */
public class TargetGroupPair {

  private final TargetGroupLinkArchiver targetGroupLinkArchiver;
  private final Application application;

  public TargetGroupPair(TargetGroupLinkArchiver targetGroupLinkArchiver, Application application) {
    this.targetGroupLinkArchiver = targetGroupLinkArchiver;
    this.application = application;
  }
}
