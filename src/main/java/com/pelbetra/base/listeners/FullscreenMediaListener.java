/*
 * Callback pair that delivers raw touch events and sets a FullscreenMediaActivity.StateHUD value.
 */
package com.pelbetra.base.listeners;

import android.view.MotionEvent;

import com.pelbetra.base.activities.FullscreenMediaActivity;

public interface FullscreenMediaListener {
    void setTouches(MotionEvent event);
    void setStateForHUD(FullscreenMediaActivity.StateHUD state);
}
