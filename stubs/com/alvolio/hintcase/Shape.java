// Stand-in for HintCase (Joan Fuentes' coach-mark library, repackaged as com.alvolio.hintcase; no
// artifact has this package): the cut-out around the target that the hint leaves clear.
package com.alvolio.hintcase;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

/**
 * A shape has a minimum size (fitting the target) and a maximum size (covering the whole
 * overlay); shape animators move its current size between the two.
 */
public abstract class Shape {

    /**
     * Measures the target, in the coordinates of the overlay that covers {@code parent}, with
     * {@code offset} pixels of room around it; leaves the shape at its maximum size.
     */
    public abstract void setShapeInfo(View targetView, ViewGroup parent, int offset);

    /** Brings the current size down to the minimum, the size that fits the target. */
    public abstract void setMinimumValue();

    /** Whether a point of the overlay lies inside the current shape. */
    public abstract boolean isTouchEventInsideTheHint(float x, float y);

    /** Adds the current outline to a path that is filled with the even-odd rule. */
    public abstract void addToPath(Path path);

    /** The target's bounds in the overlay's coordinates: left, top, right, bottom. */
    protected static int[] targetBounds(View targetView, ViewGroup parent) {
        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(target);
        parent.getLocationInWindow(origin);
        int left = target[0] - origin[0];
        int top = target[1] - origin[1];
        return new int[]{left, top, left + targetView.getWidth(), top + targetView.getHeight()};
    }
}
