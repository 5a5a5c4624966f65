/*
 * Converts a remote configuration into a JSON object with its name, type, external type and
 * default value.
 */
package io.rollout.remoteconfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigurationSerializer {

    public JSONObject serialize(RemoteConfigurationBase remoteVariable) throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("name", remoteVariable.getName());
        jsonObject.put("type", remoteVariable.getType());
        jsonObject.put("externalType", remoteVariable.getExternalType());
        // A null default leaves the key out, since org.json's put with a null value removes the
        // key.
        jsonObject.put("defaultValue", remoteVariable.getDefaultValue());
        return jsonObject;

    }
}
