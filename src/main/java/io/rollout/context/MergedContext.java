/*
 * Layers two contexts: a key is answered by the primary when it holds a non-null value there,
 * otherwise by the fallback, and either context may be null.
 */
package io.rollout.context;

public class MergedContext implements Context {
    Context fallbackContext;
    Context primaryContext;

    public MergedContext(Context fallbackContext, Context primaryContext)
    {
        this.fallbackContext = fallbackContext;
        this.primaryContext = primaryContext;
    }

    /**
     * Gets context value by key.
     *
     * @param key A key to lookup
     * @return context value
     */
    @Override
    public Object get(String key)
    {
        // A key set in both gives the primary's value; a key set only in the fallback gives the
        // fallback's value.
        if (primaryContext != null && primaryContext.get(key) != null)
        {
            return primaryContext.get(key);
        }

        if (fallbackContext != null)
        {
            return fallbackContext.get(key);
        }

        return null;
    }
}
