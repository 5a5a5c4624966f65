/*
 * Holds one remote configuration: its name, type, default value and an optional condition
 * expression. When a parser is also set, the condition is evaluated on every read against the
 * global context merged with an optional caller context. The result is converted according to
 * type. A missing or empty condition, a missing parser or a null result gives the default and
 * leaves usingDefaultValue true. Other classes set the name, parser and condition through the
 * protected setters, and subclasses extend the freeze hooks.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;
import io.rollout.roxx.EvaluationResult;
import io.rollout.roxx.Parser;

public class RemoteConfigurationBase<V> {

    //region Fields

    private String name;
    private Optional<String> condition = Optional.absent();
    /**
     * Each evaluation sets this back to true first; it turns false only after a non-null evaluated
     * value.
     */
    private boolean usingDefaultValue = true;
    private Parser parser;
    private V evaluatedValue;
    private V defaultValue;
    private Type type;
    private EvaluationResult lastResult;
    /**
     * Used by subclasses that cache a first evaluation; this class only clears isFrozen.
     */
    protected V freezeValue;
    protected boolean isFrozen = false;

    //endregion

    protected RemoteConfigurationBase(V defaultValue, Type type) {
        this.defaultValue = defaultValue;
        this.condition = Optional.absent();
        this.usingDefaultValue = true;
        this.type = type;
        this.isFrozen = false;
    }

    public String getName() {
        return name;
    }

    public V getValue() {
        // Passes no caller context, so only the global context applies.
        return getValue(null);
    }

    public Type getType() {
        return this.type;
    }

    protected void setCondition(Optional<String> condition) {
        this.condition = condition;
    }

    protected void setParser(Parser parser) {
        this.parser = parser;
    }

    protected void setDefaultValue(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    protected V getValue(Context context) {
        Context mergedContext = new MergedContext(Core.getContext(), context);
        return internalGetValue(mergedContext);
    }

    protected V getDefaultValue() {
        return this.defaultValue;
    }

    protected void setName(String name) {
        this.name = name;
    }


    protected String getExternalType() {
        return type.getExternalType();
    }

    protected V internalGetValue(Context context) {
        // Resetting first ensures that a skipped or null evaluation reports the default.
        this.usingDefaultValue = true;

        // A condition is evaluated only when it is present, non-empty and a parser has been set.
        if (condition.isPresent() && !condition.get().isEmpty() && parser != null) {
            this.lastResult = parser.evaluateExpression(condition.get(), context);
            // The type selects the EvaluationResult accessor, and the unchecked cast to V relies
            // on V matching that type.
            if (getType() == Type.BOOL){
                this.evaluatedValue = (V) lastResult.boolValue();
            } else if(getType() == Type.DOUBLE){
                this.evaluatedValue = (V) lastResult.doubleValue();
            } else if(getType() == Type.INT){
                this.evaluatedValue = (V) lastResult.integerValue();
            } else if(getType() == Type.STRING){
                this.evaluatedValue = (V) lastResult.stringValue();
            } else {
                // Reached only when type is null, since all four Type constants are handled above.
                return this.defaultValue;
            }


            // A null from the accessor falls through to the default and keeps usingDefaultValue
            // true.
            if (this.evaluatedValue != null) {
                this.usingDefaultValue = false;
                return this.evaluatedValue;
            }
        }
        return this.defaultValue;
    }

    protected void resetToDefault() {
        // Leaves the parser in place; with the condition absent, the next read returns the
        // default.
        this.condition = Optional.absent();
        this.usingDefaultValue = true;
    }

    /**
     * No-op hook that RemoteConfiguration overrides.
     */
    protected void setFreeze(Freeze freeze) {
    }

    protected void unfreeze(Freeze at) {
        isFrozen = false;
    }

    protected boolean isUsingDefault() {
        return this.usingDefaultValue;
    }

    /**
     * toString gives the lowercase wire name, and externalType groups INT and DOUBLE together as
     * "Number".
     */
    public enum Type {
        STRING("string", "String"),
        BOOL("bool", "Boolean"),
        INT("int", "Number"),
        DOUBLE("double", "Number");

        private final String wireName;
        private final String externalType;

        private Type(String wireName, String externalType) {
            this.wireName = wireName;
            this.externalType = externalType;
        }

        @Override
        public final String toString() {
            return this.wireName;
        }

        public final String getExternalType() {
            return externalType;
        }
    }

}
