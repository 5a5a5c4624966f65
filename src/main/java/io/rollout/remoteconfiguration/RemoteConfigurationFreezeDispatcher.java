/*
 * Applies one freeze mode to remote configurations. dispatch sets the mode on the variables passed
 * in, and it also subscribes to the added-variable event so that variables registered later get
 * the same mode.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Freeze;
import io.rollout.events.Pubsub;

import java.util.Collection;

public class RemoteConfigurationFreezeDispatcher {

    private Pubsub<RemoteConfigurationBase> pubsub;
    private Freeze freeze;

    public RemoteConfigurationFreezeDispatcher(Pubsub<RemoteConfigurationBase> pubsub, Freeze freeze) {
        this.pubsub = pubsub;
        this.freeze = freeze;
    }

    public void dispatch(Collection<RemoteConfigurationBase> remoteVariables) {
        // Every call to dispatch registers another listener, so repeated calls leave several
        // listeners that each set this dispatcher's freeze mode.
        pubsub.addListener(RemoteConfigurationRepository.remoteVariableAddedEvent,
                new Pubsub.Listener() {
                    @Override
                    public void onEventReceived(String event, Object value) {
                        RemoteConfigurationBase remoteVariable = (RemoteConfigurationBase)value;
                        remoteVariable.setFreeze(freeze);
                    }
                });

        for (RemoteConfigurationBase remoteVariable : remoteVariables) {
            remoteVariable.setFreeze(freeze);
        }
    }
}
