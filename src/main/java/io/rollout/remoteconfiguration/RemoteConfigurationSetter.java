/*
 * Attaches conditions from models to registered remote configurations. setForRemoteVariables
 * stores the model list and gives each model's condition to the variable of the same name. It then
 * resets every registered variable that is not named in the list back to its default. A pubsub
 * listener does the same matching for variables registered later, so models and variables can
 * arrive in either order. Each application also hands the shared parser to the variable, which
 * then evaluates the condition when it is read.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Freeze;
import io.rollout.com.google.common.base.Optional;
import io.rollout.events.Pubsub;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

public class RemoteConfigurationSetter {

    RemoteConfigurationRepository repository;
    private Parser parser;
    /**
     * Holds the most recent model list, which the added-variable listener also reads; it starts
     * out empty.
     */
    List<RemoteConfigurationModel> models;

    public RemoteConfigurationSetter(RemoteConfigurationRepository repository, Parser parser, Pubsub pubsub) {
        this.repository = repository;
        this.parser = parser;
        models = new ArrayList<RemoteConfigurationModel>();
        pubsub.addListener(RemoteConfigurationRepository.remoteVariableAddedEvent, new Pubsub.Listener() {
            @Override
            public void onEventReceived(String event, Object value) {
                RemoteConfigurationBase remoteVariable = (RemoteConfigurationBase) value;
                Optional<String> condition = Optional.absent();
                RemoteConfigurationModel relevantModel = null;
                // The first model with a matching name wins; with no match the condition stays
                // absent and the variable returns its default.
                if (models != null) {
                    for (RemoteConfigurationModel model : models) {
                        if (model.getName().equals(remoteVariable.getName())) {
                            relevantModel = model;
                            break;
                        }
                    }
                }

                if (relevantModel != null) {
                    // Optional.of rejects null, so a model with a null condition throws
                    // NullPointerException here.
                    condition = Optional.of(relevantModel.getCondition());
                }

                applyCondition(remoteVariable, condition);
            }
        });
    }

    public void setForRemoteVariables(List<RemoteConfigurationModel> models) {
        // Collects the names of models that matched a registered variable; all other variables are
        // reset afterwards.
        List<String> remoteVariableNames = new ArrayList<String>();
        // The list is stored before the loop so that the listener sees it for variables added from
        // now on.
        this.models = models;
        for (RemoteConfigurationModel model : models) {
            RemoteConfigurationBase remoteVariable = repository.getRemoteVariableByName(model.getName());

            // A model with no registered variable is skipped here and applied later through the
            // listener when that variable is added.
            if (remoteVariable != null) {
                applyCondition(remoteVariable, Optional.of(model.getCondition()));
                remoteVariableNames.add(model.getName());
            }
        }

        resetUnlisted(remoteVariableNames);
    }


    private void resetUnlisted(List<String> remoteVariableNames) {
        // The key enumeration of a ConcurrentHashMap tolerates concurrent changes, so variables
        // added or removed meanwhile may or may not be visited.
        Enumeration<String> e = repository.getAllRemoteVariables().keys();
        while (e.hasMoreElements()) {
            String name = e.nextElement();
            RemoteConfigurationBase remoteVariable = repository.getRemoteVariableByName(name);
            // The null check covers a variable that was removed between the enumeration and the
            // lookup.
            if (!remoteVariableNames.contains(name) && remoteVariable != null) {
                applyCondition(remoteVariable, Optional.<String>absent());
                // This also sets the using-default flag, so isUsingDefault reports true even
                // before the next read.
                remoteVariable.resetToDefault();
            }
        }
    }


    /**
     * Passes the level to each variable, and each one decides whether it unfreezes.
     */
    public void unfreeze(Collection<RemoteConfigurationBase> remoteVariables, Freeze at) {
        for (RemoteConfigurationBase remoteVariable : remoteVariables) {
            remoteVariable.unfreeze(at);
        }
    }

    private void applyCondition(RemoteConfigurationBase remoteVariable, Optional<String> condition) {
        // The parser is set on every application, so a variable registered without one gets it
        // here.
        remoteVariable.setParser(this.parser);
        remoteVariable.setCondition(condition);

    }
}
