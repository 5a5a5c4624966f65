// Stand-in for the configuration reader of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.FetcherError;
import io.rollout.flags.models.DeploymentConfiguration;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.flags.models.FeatureFlagModel;
import io.rollout.flags.models.TargetGroupModel;
import io.rollout.remoteconfiguration.RemoteConfigurationModel;
import io.rollout.remoteconfiguration.RemoteConfigurationModelBuilder;
import io.rollout.security.SignatureVerifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a signed configuration document into a Configuration, and refuses any document whose
 * signature the tree's SignatureVerifier does not accept. Every source (network, cache, embedded)
 * goes through here, so nothing unsigned is ever applied.
 *
 * Document: {"data": "(configuration JSON, as a string)", "signature_v0": "(Base64 SHA256withRSA
 * signature of data)"}. Configuration JSON: {"application": app key, "signed_date":
 * "yyyy-MM-ddTHH:mm:ssZ" (UTC), "experiments": [{"_id", "name", "archived", "labels": [...],
 * "stickinessProperty", "deploymentConfiguration": {"condition"}, "featureFlags": [{"name"}]}],
 * "targetGroups": [{"_id", "condition"}], "remoteVariables": [{"name", "type", "conditions"}]}.
 * A signed configuration for another app key is refused too.
 */
public class ConfigurationFactory {

    static final String DATA = "data";
    static final String SIGNATURE = "signature_v0";
    static final String SIGNED_DATE = "signed_date";

    private final SignatureVerifier signatureVerifier;
    private final String roxKey;

    public ConfigurationFactory(SignatureVerifier signatureVerifier, String roxKey) {
        this.signatureVerifier = signatureVerifier;
        this.roxKey = roxKey;
    }

    /**
     * Thrown for a document that can't be applied; getFetcherError says why.
     */
    public static class ConfigurationException extends Exception {
        private final FetcherError fetcherError;

        ConfigurationException(FetcherError fetcherError, String message, Throwable cause) {
            super(message, cause);
            this.fetcherError = fetcherError;
        }

        public FetcherError getFetcherError() {
            return fetcherError;
        }
    }

    public Configuration parse(String signedConfiguration) throws ConfigurationException {
        String data;
        String signature;
        try {
            JSONObject envelope = new JSONObject(signedConfiguration);
            data = envelope.getString(DATA);
            signature = envelope.getString(SIGNATURE);
        } catch (JSONException e) {
            throw new ConfigurationException(FetcherError.CorruptedJson, "Configuration is not a signed document", e);
        }

        boolean verified;
        try {
            verified = signatureVerifier.verifySigning(data, signature);
        } catch (Exception e) {
            throw new ConfigurationException(FetcherError.SignatureVerificationError, "Configuration signature could not be checked", e);
        }
        if (!verified) {
            throw new ConfigurationException(FetcherError.SignatureVerificationError, "Configuration signature is wrong", null);
        }

        try {
            JSONObject json = new JSONObject(data);
            if (roxKey == null || !roxKey.equals(json.optString("application", null))) {
                throw new ConfigurationException(FetcherError.Unknown, "Configuration is for another application", null);
            }
            return new Configuration(
                    readExperiments(json.optJSONArray("experiments")),
                    readTargetGroups(json.optJSONArray("targetGroups")),
                    readRemoteVariables(json.optJSONArray("remoteVariables")),
                    parseDate(json.optString(SIGNED_DATE, null)));
        } catch (JSONException | RuntimeException e) {
            throw new ConfigurationException(FetcherError.CorruptedJson, "Configuration content is malformed", e);
        }
    }

    /**
     * The signing date written in a document, without checking its signature (used only to pick
     * the newer of two stored documents, which are verified when applied); null when unreadable.
     */
    static Date readSignedDate(String signedConfiguration) {
        if (signedConfiguration == null) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(new JSONObject(signedConfiguration).getString(DATA));
            return parseDate(data.optString(SIGNED_DATE, null));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static List<String> readStrings(JSONArray array) throws JSONException {
        List<String> strings = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                strings.add(array.getString(i));
            }
        }
        return strings;
    }

    private static List<ExperimentModel> readExperiments(JSONArray array) throws JSONException {
        List<ExperimentModel> experiments = new ArrayList<>();
        if (array == null) {
            return experiments;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject experiment = array.getJSONObject(i);
            List<FeatureFlagModel> flags = new ArrayList<>();
            JSONArray flagsArray = experiment.optJSONArray("featureFlags");
            if (flagsArray != null) {
                for (int j = 0; j < flagsArray.length(); j++) {
                    flags.add(new FeatureFlagModel(flagsArray.getJSONObject(j).getString("name")));
                }
            }
            experiments.add(new ExperimentModel(
                    experiment.getString("_id"),
                    experiment.getString("name"),
                    experiment.optBoolean("archived", false),
                    readStrings(experiment.optJSONArray("labels")),
                    experiment.optString("stickinessProperty", null),
                    new DeploymentConfiguration(experiment.getJSONObject("deploymentConfiguration").getString("condition")),
                    flags));
        }
        return experiments;
    }

    private static List<TargetGroupModel> readTargetGroups(JSONArray array) throws JSONException {
        List<TargetGroupModel> targetGroups = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject targetGroup = array.getJSONObject(i);
                targetGroups.add(new TargetGroupModel(targetGroup.getString("_id"), targetGroup.getString("condition")));
            }
        }
        return targetGroups;
    }

    private static List<RemoteConfigurationModel> readRemoteVariables(JSONArray array) throws JSONException {
        List<RemoteConfigurationModel> remoteVariables = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                remoteVariables.add(new RemoteConfigurationModelBuilder().withJsonObject(array.getJSONObject(i)).build());
            }
        }
        return remoteVariables;
    }
}
