package com.pelbetra.base.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * {@link GestureDetector.OnGestureListener} that handles nothing: every callback returns false, so
 * the touch events still reach the view. Subclasses override the gestures they react to.
 */
public class GestureDetectorListener implements GestureDetector.OnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // nothing
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // nothing
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
