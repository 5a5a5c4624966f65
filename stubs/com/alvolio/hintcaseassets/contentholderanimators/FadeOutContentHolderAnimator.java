// Stand-in for the HintCase assets library's FadeOutContentHolderAnimator (repackaged as
// com.alvolio.hintcaseassets, which the tree holds only in part; no artifact has it): fades a
// hint's content out.
package com.alvolio.hintcaseassets.contentholderanimators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.alvolio.hintcase.ContentHolderAnimator;

/**
 * Animates alpha from the view's value when the animator is built down to 0, pinning 0 at the end,
 * which cancelling also reaches.
 */
public class FadeOutContentHolderAnimator extends ContentHolderAnimator {

    public FadeOutContentHolderAnimator() {
        super();
    }

    public FadeOutContentHolderAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }

    @Override
    public ValueAnimator getAnimator(final View view, final OnFinishListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), 0f);
        animator.setStartDelay(startDelayInMilliseconds);
        animator.setDuration(durationInMilliseconds);
        animator.addUpdateListener(a -> view.setAlpha((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(0f);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        return animator;
    }
}
