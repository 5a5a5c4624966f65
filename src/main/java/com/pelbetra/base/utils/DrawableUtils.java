/*
 * Builds a filled GradientDrawable with rounded corners, converting the radius from dp to pixels;
 * the class cannot be instantiated.
 */
package com.pelbetra.base.utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    protected DrawableUtils() {
        throw new AssertionError("No instances");
    }

    public static GradientDrawable getShape(int radiusDp, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AndroidUtils.dpToPx(radiusDp));
        drawable.setColor(fillColor);

        return drawable;
    }
}
