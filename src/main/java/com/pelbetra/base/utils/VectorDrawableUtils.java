/*
 * Inflates a vector drawable resource with the activity's resources and theme, so theme attributes
 * resolve.
 */
package com.pelbetra.base.utils;

import android.app.Activity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class VectorDrawableUtils {
    public static VectorDrawableCompat generateVector(int drawableId, Activity activity) {
        return VectorDrawableCompat.create(activity.getResources(), drawableId, activity.getTheme());
    }
}
