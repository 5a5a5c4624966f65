// Stand-in for the HintCase assets library's FadeInContentHolderAnimator (repackaged as
// com.alvolio.hintcaseassets, which the tree holds only in part; no artifact has it): fades a
// hint's content in.
package com.alvolio.hintcaseassets.contentholderanimators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.alvolio.hintcase.ContentHolderAnimator;

/**
 * Sets the view's alpha to 0 as soon as the animator is built, then animates it up to 1 and pins 1
 * when it ends.
 */
public class FadeInContentHolderAnimator extends ContentHolderAnimator {

    public FadeInContentHolderAnimator() {
        super();
    }

    public FadeInContentHolderAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }

    @Override
    public ValueAnimator getAnimator(final View view, final OnFinishListener listener) {
        view.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(startDelayInMilliseconds);
        animator.setDuration(durationInMilliseconds);
        animator.addUpdateListener(a -> view.setAlpha((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1f);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        return animator;
    }
}
