/*
 * Read-only key lookup for user details used when evaluating flags; Builder.from wraps a map in a
 * ContextImp.
 */
package io.rollout.context;

import java.util.Map;

/**
 * Rox SDK context. Allows get user details from context.
 */
public interface Context {
    /**
     * Gets context value by key.
     *
     * @param key A key to lookup
     * @return context value
     */
    public Object get(String key);

    class Builder {
        /**
         * Builds context from the map.
         *
         * @param values A map with values
         * @return a context
         */
        public Context from(Map<String, Object> values) {
            return new ContextImp(values);
        }
    }
}
