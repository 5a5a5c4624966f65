/*
 * Returns a variant's or flag's computed value only when an override or an experiment condition
 * produced it, and otherwise the caller's default. It relies on isExperimenting being set by the
 * value call just made.
 */
package io.rollout.flags;

import io.rollout.context.Context;

public class DynamicFlags {
    public String dynamicVariant(BaseVariant variant, String defaultValue, Context context) {
        String originalValue = variant.value(context);

        if (variant.isExperimenting()) {
            return originalValue;
        } else {
            return defaultValue;
        }
    }

    public boolean dynamicIsEnabled(BaseFlag flag, boolean defaultValue, Context context) {
        String originalValue = flag.value(context);

        if (flag.isExperimenting()) {
            return flag.isEnabledFromString(originalValue);
        } else {
            return defaultValue;
        }
    }
}
