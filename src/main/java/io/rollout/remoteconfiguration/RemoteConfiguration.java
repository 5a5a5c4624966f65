/*
 * Adds freezing to a remote configuration. Unless the mode is None, the first read evaluates
 * against the global context merged with the caller's context and keeps that value until it is
 * unfrozen. A configuration built without a freeze mode starts at UntilForeground and accepts
 * later setFreeze calls. An explicit mode is never replaced.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;

public class RemoteConfiguration<V> extends RemoteConfigurationBase<V> {
    protected Freeze freeze;
    /**
     * True only when the constructor without a freeze was used; setFreeze changes the mode only
     * while this is true.
     */
    protected boolean isUsingDefaultFreeze = false;

    protected RemoteConfiguration(V defaultValue, Type type, Freeze freeze) {
        super(defaultValue, type);
        this.freeze = freeze;
    }

    protected RemoteConfiguration(V defaultValue, Type type) {
        this(defaultValue, type, Freeze.UntilForeground);
        isUsingDefaultFreeze = true;
    }

    @Override
    protected V getValue(Context context) {
        if (freeze == Freeze.None) {
            return evaluateWithContext(context);
        }

        // The cached value comes from the first read after construction or unfreeze, so condition
        // changes stay invisible until unfreeze.
        if (!isFrozen) {
            isFrozen = true;
            this.freezeValue = evaluateWithContext(context);
        }

        return this.freezeValue;
    }

    private V evaluateWithContext(Context context) {
        Context mergedContext = new MergedContext(Core.getContext(), context);
        return internalGetValue(mergedContext);
    }

    @Override
    protected void setFreeze(Freeze newFreeze) {

        if (!isUsingDefaultFreeze) {
            return;
        }

        freeze = newFreeze;
    }

    @Override
    protected void unfreeze(Freeze at) {
        // A request whose freeze level number is greater than this configuration's level is
        // ignored, and the value stays frozen.
        if (at.getFreeze() > freeze.getFreeze()) {
            return;
        }

        super.unfreeze(at);
    }

    public void unfreeze() {
        // Unfreezes at UntilLaunch, which has an effect only if that level does not exceed this
        // configuration's mode.
        this.unfreeze(Freeze.UntilLaunch);
    }
}
