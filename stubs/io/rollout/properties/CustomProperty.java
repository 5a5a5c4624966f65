// Stand-in for the targeting property of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.properties;

import io.rollout.context.Context;

/**
 * A named, typed value that expressions read through the "property" operator. The value is either
 * fixed or produced on each read by a generator (with or without the evaluation context).
 */
public class CustomProperty<T> {

    public enum Type {
        STRING,
        SEMVER,
        INT,
        BOOL,
        DOUBLE
    }

    private final String name;
    private final Type type;
    private final T value;
    private final BaseCustomPropertyGenerator<T> generator;

    public CustomProperty(String name, Type type, T value) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.generator = null;
    }

    public CustomProperty(String name, Type type, CustomPropertyGenerator<T> generator) {
        this.name = name;
        this.type = type;
        this.value = null;
        this.generator = generator;
    }

    public CustomProperty(String name, Type type, CustomPropertyGeneratorWithContext<T> generator) {
        this.name = name;
        this.type = type;
        this.value = null;
        this.generator = generator;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public T getValue() {
        return getValue(null);
    }

    public T getValue(Context context) {
        if (generator instanceof CustomPropertyGeneratorWithContext) {
            return ((CustomPropertyGeneratorWithContext<T>) generator).generateProperty(context);
        }
        if (generator instanceof CustomPropertyGenerator) {
            return ((CustomPropertyGenerator<T>) generator).generateProperty();
        }
        return value;
    }
}
