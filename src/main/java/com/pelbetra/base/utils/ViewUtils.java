/*
 * Enlarges a view's tap target by space_half on every side through a TouchDelegate on its parent.
 */
package com.pelbetra.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.pelbetra.base.R;

public class ViewUtils {
    private ViewUtils() {
        throw new AssertionError("No instances");
    }

    public static void expandTouchArea(Context context, View subject) {
        if (View.class.isInstance(subject.getParent())) {
            final View parent = (View) subject.getParent();
            // Posting waits for layout so the hit rect is real. Any earlier delegate on the parent
            // is replaced, and nothing happens if the parent is not a View.
            parent.post(() -> {
                Rect rect = getViewRect(context, subject);

                parent.setTouchDelegate(new TouchDelegate(rect, subject));
            });
        }
    }

    /**
     * Package-private so other helpers here can reuse the padded bounds. With a 10 px dimension,
     * (10,20,60,40) becomes (0,10,70,50).
     */
    static Rect getViewRect(Context context, View subject) {
        final Rect bounds = new Rect();

        int halfSpace = (int) context.getResources().getDimension(R.dimen.space_half);

        subject.getHitRect(bounds);
        bounds.left -= halfSpace;
        bounds.right += halfSpace;
        bounds.bottom += halfSpace;
        bounds.top -= halfSpace;

        return bounds;
    }
}
