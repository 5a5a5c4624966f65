/*
 * Boolean flag built on BaseVariant with the options "false" and "true"; the string value becomes
 * a boolean by exact comparison with "true".
 */
package io.rollout.flags;

import io.rollout.context.Context;

public class BaseFlag extends BaseVariant {
    protected final static String flagValueFalse = "false";
    protected final static String flagValueTrue = "true";

    /**
     * Creates new {@code BaseFlag} object with {@code false} as its default value
     */
    protected BaseFlag() {
        super(flagValueFalse, new String[]{flagValueFalse, flagValueTrue});
    }

    /**
     * Creates new {@code BaseFlag} object with custom default value
     *
     * @param defaultValue - a default flag value as boolean, true as default, false as default
     */
    protected BaseFlag(boolean defaultValue) {
        super(defaultValue ? flagValueTrue : flagValueFalse, new String[]{flagValueFalse, flagValueTrue});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String value(Context context) {
        return super.value(context, true, true);
    }

    /**
     * Gets flag value and reports it if reporter exists.
     *
     * @return {@code true} if flag is enabled; {@code false} otherwise
     */
    public boolean isEnabled() {
        // Goes through value(), so each call applies overrides and can publish an impression.
        return isEnabledFromString(this.value());
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Gets string description
     *
     * @return string with flag details
     */
    @Override
    public String toString() {
        // Uses peek, which evaluates without publishing an impression, so printing a flag does not
        // count as a use.
        return String.format("%s - %s (%s)", super.toString(), this.name, (isEnabledFromString(this.peek()) ? "enabled" : "disabled"));
    }

    /**
     * Calculates flag value from the string
     *
     * @param valueAsString - string value, can be {@code false} or {@code true}
     * @return {@code true} if input string equals to {@code true}; {@code false} otherwise
     */
    protected boolean isEnabledFromString(String valueAsString) {
        // The comparison is case-sensitive: "TRUE" or any string other than "true" gives false.
        return valueAsString.equals(flagValueTrue);
    }
}
