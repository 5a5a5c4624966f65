/*
 * Keeps remote variable models keyed by name in a concurrent map.
 */
package io.rollout.remoteconfiguration;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfigurationClientData {
    private ConcurrentHashMap<String, RemoteConfigurationModel> models;

    public RemoteConfigurationClientData(){
        models = new ConcurrentHashMap<String, RemoteConfigurationModel>();
    }

    public void setRemoteVariableModels(ArrayList<RemoteConfigurationModel> models){
        // Adds to the existing entries without clearing them: a repeated name replaces its entry,
        // and models missing from the list stay.
        for (RemoteConfigurationModel model: models){
            this.models.put(model.getName(), model);
        }
    }

    public void addRemoteVariableModel(RemoteConfigurationModel model){
        this.models.put(model.getName(), model);

    }

    /**
     * Returns the live map, not a copy.
     */
    public ConcurrentHashMap<String,RemoteConfigurationModel> availableRemoteVariableModels(){
        return this.models;
    }
}
