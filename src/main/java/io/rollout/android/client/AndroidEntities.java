/*
 * Supplies the Android implementations behind the EntitiesProvider factory: each method wraps the
 * given default value, or for variants the options and variations, in a new Rox flag, variant or
 * typed remote configuration object. Code that holds only the interface gets these concrete types
 * without naming them.
 */
package io.rollout.android.client;

import io.rollout.client.EntitiesProvider;
import io.rollout.flags.BaseFlag;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.RoxFlag;
import io.rollout.flags.RoxVariant;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.types.RoxConfigurationBool;
import io.rollout.remoteconfiguration.types.RoxConfigurationDouble;
import io.rollout.remoteconfiguration.types.RoxConfigurationInt;
import io.rollout.remoteconfiguration.types.RoxConfigurationString;

public class AndroidEntities implements EntitiesProvider {

  @Override
  public BaseFlag createFlag(boolean defaultValue) {
    return new RoxFlag(defaultValue);
  }

  /**
   * Both arguments pass through unchanged, and every call builds a fresh RoxVariant, so equal
   * arguments still give distinct objects.
   */
  @Override
  public BaseVariant createVariant(String options, String[] variations) {
    return new RoxVariant(options, variations);
  }

  @Override
  public RemoteConfigurationBase<Boolean> createRemoteConfigurationBool(boolean defaultValue)    {
    return new RoxConfigurationBool(defaultValue);
  }

  @Override
  public RemoteConfigurationBase<Integer> createRemoteConfigurationInt(Integer defaultValue)    {
    return new RoxConfigurationInt(defaultValue);
  }

  @Override
  public RemoteConfigurationBase<Double> createRemoteConfigurationDouble(Double defaultValue)    {
    return new RoxConfigurationDouble(defaultValue);
  }

  @Override
  public RemoteConfigurationBase<String> createRemoteConfigurationString(String defaultValue)   {
    return new RoxConfigurationString(defaultValue);
  }

}
