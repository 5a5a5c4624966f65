/*
 * Small view helpers for post interactions: a pulse animation for the like count and a larger tap
 * target for it.
 */
package com.pelbetra.base.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import com.pelbetra.base.R;

public class PostUtils {
    /**
     * Scales both axes 1 to 1.3 and back to 1 over 200 ms, so the view ends at its original size.
     */
    public static void like(View likesCount) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(likesCount, scaleX, scaleY)
                .setDuration(200)
                .start();
    }

    public static void expandLikesCountTouchArea(Context context, TextView content) {
        if(View.class.isInstance(content.getParent())) {
            final View parent = (View) content.getParent();
            // Posting defers the work until after layout, when getHitRect returns real bounds; a
            // parent that is not a View gets no delegate.
            parent.post(() -> {
                final Rect bounds = new Rect();

                int fullSpace = (int) context.getResources().getDimension(R.dimen.space_full);

                content.getHitRect(bounds);
                // Grows right, bottom and top by space_full but leaves the left edge. With a 16 px
                // dimension, a hit rect (10,20,60,40) becomes (10,4,76,56). This replaces any
                // touch delegate the parent already had.
                bounds.right += fullSpace;
                bounds.bottom += fullSpace;
                bounds.top -= fullSpace;

                parent.setTouchDelegate(new TouchDelegate(bounds, content));
            });
        }
    }
}
