/*
 * Wraps BottomSheetBehavior so that every touch and nested-scroll callback first checks one flag.
 * While the flag is false, the wrapped behaviour sees none of these events. setState and the other
 * members are not overridden, so code can still move the sheet. A change of the flag takes effect
 * with the next callback; a gesture already in progress is not cancelled.
 */
package com.pelbetra.base.views.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet behaviour of HoneySheet screens. It behaves like BottomSheetBehavior while
 * enabled; a disabled sheet ignores drags and nested scrolls, so only code moves it.
 */
public class HoneySheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Defaults to true, so the sheet acts as a plain BottomSheetBehavior until setEnabled(false)
     * is called.
     */
    private boolean enabled = true;

    public HoneySheetBehavior() {
        super();
    }

    public HoneySheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // The && short-circuits: when disabled, super is not called at all and false comes back,
        // so the sheet never claims the gesture and its drag tracking is not updated.
        return enabled && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Returning false when disabled means the sheet does not handle touches that reach it
        // through the coordinator.
        return enabled && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Returning false here means the coordinator does not route the rest of this nested scroll
        // to the behaviour. The checks below therefore matter only for scrolls that began while
        // the sheet was enabled.
        return enabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // When skipped, consumed is left untouched, so the scrolling child keeps the whole dy.
        if (enabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        // When skipped, super does not run its end-of-scroll handling for this scroll.
        if (enabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                    float velocityX, float velocityY) {
        // Returning false leaves the fling to the scrolling child instead of the sheet.
        return enabled && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
