/*
 * Hands a Freeze to flags through setFreeze. dispatch applies it to the given flags and adds a
 * listener so flags added to the repository later receive it too. Each dispatch call adds another
 * listener.
 */
package io.rollout.flags;

import io.rollout.client.Freeze;
import io.rollout.events.Pubsub;

import java.util.Collection;

/**
 * Freezes flag values controlled by Rollout.
 */
public class FlagFreezeDispatcher {
    private Pubsub<BaseVariant> pubsub;
    private Freeze freeze;

    public FlagFreezeDispatcher(Pubsub<BaseVariant> pubsub, Freeze freeze) {
        this.pubsub = pubsub;
        this.freeze = freeze;
    }

    public void dispatch(final Collection<BaseVariant> flags) {
        pubsub.addListener(FeatureFlagsRepository.flagAddedEvent, new Pubsub.Listener<BaseVariant>() {
            @Override
            public final void onEventReceived(String eventName, final BaseVariant flag) {
                flag.setFreeze(freeze);
            }
        });

        for (BaseVariant flag : flags) {
            flag.setFreeze(freeze);
        }
    }
}
