// Stand-in for HintCase (Joan Fuentes' coach-mark library, repackaged as com.alvolio.hintcase; no
// artifact has this package): the base of the animators that grow or shrink a shape.
package com.alvolio.hintcase;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class ShapeAnimator {

    public static final int DEFAULT_ANIMATION_DURATION_IN_MILLISECONDS = 300;

    protected int durationInMilliseconds;
    protected long startDelayInMilliseconds;

    public ShapeAnimator() {
        this(DEFAULT_ANIMATION_DURATION_IN_MILLISECONDS);
    }

    public ShapeAnimator(int durationInMilliseconds) {
        this.durationInMilliseconds = durationInMilliseconds;
    }

    /**
     * Returns a not yet started animator that changes {@code shape} and redraws
     * {@code containerView} on every frame.
     */
    public abstract ValueAnimator getAnimator(View containerView, Shape shape, OnFinishListener listener);

    public ShapeAnimator setStartDelay(long startDelayInMilliseconds) {
        this.startDelayInMilliseconds = startDelayInMilliseconds;
        return this;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
