package io.rollout.android.client;

import io.rollout.models.Experiment;
import io.rollout.models.ReportingValue;

/**
 * Acts as a listener for the event where Impression is generated
 */
public interface ImpressionHandler {

  /**
   * The event happens when an Impression is generated.
   * Use this event in order to record your experiments in any analytical system you have
   * @param reportingValue the value of the Impression object
   * @param experiment the experiment of the Impression object.
   *                   Can be used to extract information about the experiment
   */
  void onImpression(ReportingValue reportingValue, Experiment experiment);

}
