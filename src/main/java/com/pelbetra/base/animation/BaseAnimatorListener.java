package com.pelbetra.base.animation;

import android.animation.Animator;

/**
 * {@link Animator.AnimatorListener} that does nothing, so a listener only overrides the events it
 * reacts to.
 */
public class BaseAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        // nothing
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // nothing
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // nothing
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // nothing
    }
}
