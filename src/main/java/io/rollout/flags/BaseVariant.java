/*
 * String-valued variant whose value comes, in order, from an override, from its condition
 * evaluated by the parser, or from its default. The parser, overrides, condition and impression
 * pubsub are injected after construction by FeatureFlagsSetter, and until then the value is the
 * default. Each evaluation records in isExperimenting whether an override or a condition supplied
 * the value, and callers such as DynamicFlags read it right after the call.
 */
package io.rollout.flags;

import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;
import io.rollout.events.Pubsub;
import io.rollout.models.ReportingValue;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseVariant {
    protected final static String impressionEvent = "flagImpression";
    protected final String defaultValue;
    protected final String[] options;
    protected String name;
    /**
     * Reset at the start of every evaluation, so it reflects only the latest call.
     */
    protected boolean isExperimenting = false;
    protected boolean isFrozen = false;
    protected String freezeValue;
    private Optional<String> condition = Optional.absent();
    private Parser parser;
    private FlagOverrides overrides;
    private Pubsub<Impression> pubsub;

    protected void setCondition(Optional<String> condition) {
        this.condition = condition;
    }

    protected void setParser(Parser parser) {
        this.parser = parser;
    }

    protected void setOverrides(FlagOverrides overrides) {
        this.overrides = overrides;
    }

    protected void setFreeze(Freeze freeze) {
    }

    protected void setPubsub(Pubsub<Impression> pubsub) {
        this.pubsub = pubsub;
    }

    protected BaseVariant(String defaultValue) {
        this(defaultValue, new String[]{});
    }

    protected BaseVariant(String defaultValue, String[] options) {
        this.defaultValue = defaultValue;

        List<String> optionsList = new ArrayList<>();
        optionsList.addAll(Arrays.asList(options));

        // The default is always included in the options; for example, default "blue" with options
        // {"red", "green"} gives {"red", "green", "blue"}.
        if (!optionsList.contains(defaultValue))
            optionsList.add(defaultValue);

        this.options = new String[optionsList.size()];
        optionsList.toArray(this.options);
    }

    public String peek() {
        // Passes no context and publishes no impression, but overrides still apply because
        // isReporting is true.
        return peek(null, true, false);
    }

    protected String peek(Context context, boolean isReporting, boolean impressionReported) {
        return getValue(context, isReporting, impressionReported);
    }

    /**
     * Synchronized on this variant, unlike peek, which runs the same evaluation without the lock.
     */
    protected synchronized String value(Context context, boolean isReporting, boolean reportImpression) {
        return getValue(context, isReporting, reportImpression);
    }

    protected String getValue(Context context, boolean isReporting, boolean reportImpression) {
        this.isExperimenting = false;
        // The global context from Core is the fallback and the caller's context wins for keys it
        // sets; a null caller context leaves only the global one.
        MergedContext mergedContexts = new MergedContext(Core.getContext(), context);

        // Overrides are used only when isReporting is true, and this path publishes no impression.
        if (hasOverrides() && isReporting) {
            this.isExperimenting = true;
            return overridesValue();
        }

        String result = getOriginalValue(mergedContexts);

        if (reportImpression) {
            if (pubsub != null)
                pubsub.publish(impressionEvent, new Impression(new ReportingValue(this.getName(), result), null, mergedContexts));
        }
        return result;
    }

    protected String getOriginalValue(MergedContext context) {
        if (parser != null && condition.isPresent()) {
            // A null string result from the condition falls back to the default and leaves
            // isExperimenting false.
            String expressionResult = parser.evaluateExpression(condition.get(), context).stringValue();
            if (expressionResult != null) {
                this.isExperimenting = true;
                return expressionResult;
            } else {
                return defaultValue;
            }
        }

        return defaultValue;
    }

    protected String overridesValue() {
        return overrides.getOverride(this.name);
    }

    protected boolean hasOverrides() {
        return (overrides != null) && overrides.hasOverride(this.name);
    }

    protected void unfreeze(Freeze freeze) {
        isFrozen = false;
    }

    protected boolean isExperimenting() {
        return this.isExperimenting;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected String getDefaultValue() {
        return this.defaultValue;
    }

    protected String value(Context context) {
        return value(context, true, true);
    }

    public String value() {
        return value(null, true, true);
    }

    public String getName() {
        return this.name;
    }

    public String[] getOptions() {
        return this.options;
    }

    @Override
    public String toString() {
        return String.format("%s - %s ", super.toString(), this.name);
    }
}
