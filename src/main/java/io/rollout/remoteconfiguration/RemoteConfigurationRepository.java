/*
 * Keeps registered remote configurations keyed by name and announces changes through the shared
 * pubsub. Adding publishes the added event with the variable, and clearing publishes the cleared
 * event with null. Listeners such as the setter and the freeze dispatcher react to the added event
 * to attach conditions and freeze modes. A namespace lookup returns a new list filtered through
 * NamespaceFilter.
 */
package io.rollout.remoteconfiguration;

import io.rollout.events.Pubsub;
import io.rollout.utils.NamespaceFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigurationRepository {

    /**
     * Listeners subscribe using these event name strings.
     */
    public static String remoteVariableAddedEvent = "io.rollout.remoteVariables.remoteVariableAddedEvent";
    public static String remoteVariablesClearedEvent = "io.rollout.remoteVariables.remoteVariablesClearedEvent";

    private Pubsub<RemoteConfigurationBase> pubsub;

    private ConcurrentHashMap<String, RemoteConfigurationBase> remoteVariablesByName;

    public RemoteConfigurationRepository(Pubsub<RemoteConfigurationBase> pubsub) {

        this.pubsub = pubsub;
        remoteVariablesByName = new ConcurrentHashMap<String, RemoteConfigurationBase>();
    }

    public void clearAll(){
        remoteVariablesByName.clear();
        pubsub.publish(remoteVariablesClearedEvent, null);
    }

    public void addRemoteVariable(RemoteConfigurationBase remoteVariable, String nameSpace) {

        // An unnamed variable takes the nameSpace argument as its name.
        if (remoteVariable.getName() == null) {
            remoteVariable.setName(nameSpace);
        }

        // A repeated name replaces the earlier entry; the event is published after the put, so
        // listeners can already find the variable by name.
        remoteVariablesByName.put(remoteVariable.getName(), remoteVariable);
        pubsub.publish(remoteVariableAddedEvent, remoteVariable);


    }

    public RemoteConfigurationBase getRemoteVariableByName(String name) {
        return remoteVariablesByName.get(name);
    }

    public ConcurrentHashMap<String, RemoteConfigurationBase> getAllRemoteVariables() {
        return remoteVariablesByName;
    }

    /**
     * A null namespace returns every variable, as a new list that callers may modify.
     */
    public Collection<RemoteConfigurationBase> getRemoteVariablesForNamespace(String namespacedFlag){
        if (namespacedFlag == null){
            return new ArrayList<RemoteConfigurationBase>(getAllRemoteVariables().values());
        }

        NamespaceFilter filter = new NamespaceFilter();
        List<RemoteConfigurationBase> filtered = new ArrayList<RemoteConfigurationBase>(getAllRemoteVariables().values());
        List<RemoteConfigurationBase> toRemove = new ArrayList<RemoteConfigurationBase>();
        for (RemoteConfigurationBase remoteVariable : filtered) {
            // Variables that NamespaceFilter rejects for this namespace are collected and then
            // dropped from the copy.
            if (!filter.isEntityInNamespace(namespacedFlag, remoteVariable.getName())) {
                toRemove.add(remoteVariable);
            }
        }

        filtered.removeAll(toRemove);
        return filtered;
    }
}
