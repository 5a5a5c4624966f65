// Stand-in for HintCase (Joan Fuentes' coach-mark library, repackaged as com.alvolio.hintcase; no
// artifact has this package): the base of the animators that bring a hint's content in or out.
package com.alvolio.hintcase;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class ContentHolderAnimator {

    public static final int DEFAULT_ANIMATION_DURATION_IN_MILLISECONDS = 300;

    protected int durationInMilliseconds;
    protected long startDelayInMilliseconds;

    public ContentHolderAnimator() {
        this(DEFAULT_ANIMATION_DURATION_IN_MILLISECONDS);
    }

    public ContentHolderAnimator(int durationInMilliseconds) {
        this.durationInMilliseconds = durationInMilliseconds;
    }

    /**
     * Returns a not yet started animator for the content view; {@code listener}, if given, is told
     * when it has ended.
     */
    public abstract ValueAnimator getAnimator(View view, OnFinishListener listener);

    public ContentHolderAnimator setStartDelay(long startDelayInMilliseconds) {
        this.startDelayInMilliseconds = startDelayInMilliseconds;
        return this;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
