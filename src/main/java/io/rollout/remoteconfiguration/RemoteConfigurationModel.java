/*
 * Holds one remote variable description, its name, value type and condition expression, which the
 * setter matches against registered variables by name.
 */
package io.rollout.remoteconfiguration;

public class RemoteConfigurationModel {

    private String name;
    private RemoteConfigurationBase.Type type;
    private String condition;

    public RemoteConfigurationModel(String name, RemoteConfigurationBase.Type type, String condition){
        this.name = name;
        this.type = type;
        this.condition = condition;
    }

    public String getName() {
        return this.name;
    }

    public String getCondition() {
        return this.condition;
    }

    public RemoteConfigurationBase.Type getType() {
        return this.type;
    }
}
