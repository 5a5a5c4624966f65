/*
 * Builds a RemoteConfigurationModel either from a JSON object or field by field. build uses the
 * most recently set value of each field and passes null for any field that was never set.
 */
package io.rollout.remoteconfiguration;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigurationModelBuilder {

    private String name;
    private RemoteConfigurationBase.Type type;
    private String condition;

    public RemoteConfigurationModelBuilder() {

    }

    public RemoteConfigurationModelBuilder withJsonObject(JSONObject remoteVariableUpdate) throws JSONException {

        this.name = remoteVariableUpdate.getString("name");
        // Upper-casing with Locale.ENGLISH maps "bool" to BOOL even under locales with different
        // casing rules; an unknown name makes valueOf throw IllegalArgumentException.
        this.type = RemoteConfigurationBase.Type.valueOf(remoteVariableUpdate.getString("type").toUpperCase(Locale.ENGLISH));
        // The condition comes from the "conditions" key, and getString throws JSONException if any
        // of the three keys is missing.
        this.condition = remoteVariableUpdate.getString("conditions");
        return this;

    }

    public RemoteConfigurationModelBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public RemoteConfigurationModelBuilder withType(String type) {
        // Unlike the JSON path, no case conversion is done here: "BOOL" works and "bool" throws
        // IllegalArgumentException.
        this.type = RemoteConfigurationBase.Type.valueOf(type);
        return this;

    }

    public RemoteConfigurationModelBuilder withCondition(String condition) {
        this.condition = condition;
        return this;
    }

    public RemoteConfigurationModel build() {
        return new RemoteConfigurationModel(this.name, this.type, this.condition);
    }
}
