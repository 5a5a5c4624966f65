/*
 * Base for enum-typed variants that keep their name and string value in a wrapped BaseVariant,
 * with values mapping strings to enum constants. rawVariant is never assigned here, so subclasses
 * must set it before setName or getName, which delegate to it.
 */
package io.rollout.flags;

import java.util.Map;

public abstract class BaseEnumVariant<T extends Enum<T>> {
    protected BaseVariant rawVariant;
    protected T defaultValue;
    protected Map<String, T> values;

    protected BaseEnumVariant() {
    }

    /**
     * Sets variant name.
     *
     * @param name A name
     */
    protected void setName(String name) {
        rawVariant.setName(name);
    }

    /**
     * Gets variant name.
     *
     * @return name as string
     */
    public String getName() {
        return rawVariant.getName();
    }

    public BaseVariant getRawVariant() {
        return rawVariant;
    }

    public abstract T getValue();
}
