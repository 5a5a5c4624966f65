/*
 * Map-backed Context that copies the given values once at construction.
 */
package io.rollout.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContextImp implements Context {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    protected ContextImp(Map<String, Object> values) {
        // ConcurrentHashMap rejects null keys and values, so a map containing any null is ignored
        // entirely and the context starts empty.
        if (values != null && !values.containsKey(null) && !values.containsValue(null)) {
            this.values.putAll(values);
        }
    }

    @Override
    public Object get(String key) {
        // ConcurrentHashMap.get throws on a null key, hence the early return.
        if (key == null) {
            return null;
        }

        return this.values.get(key);
    }
}
