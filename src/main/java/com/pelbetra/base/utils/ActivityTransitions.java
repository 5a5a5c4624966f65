package com.pelbetra.base.utils;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.ActivityTransitioner.CustomTransition;

/**
 * The activity transitions the app uses, for {@link com.pelbetra.base.activities.ActivityTransitioner}
 * screens: sheets and flows slide up over the screen that opened them and slide down again when
 * they close; paywalls and bottom sheets run their own animation and keep the window still.
 */
public final class ActivityTransitions {

    /**
     * Resource id 0 tells overridePendingTransition to run no animation for that window.
     */
    private static final int NO_ANIMATION = 0;

    private ActivityTransitions() {
        throw new AssertionError("Cannot instantiate.");
    }

    /**
     * The new screen slides up from the bottom while the one below fades out.
     */
    public static CustomTransition slideUpEnter() {
        return new CustomTransition(R.anim.activity_slide_up, android.R.anim.fade_out);
    }

    /**
     * The screen below fades back in while the closing screen slides down.
     */
    public static CustomTransition slideDownExit() {
        return new CustomTransition(android.R.anim.fade_in, R.anim.activity_slide_down);
    }

    /**
     * Neither window animates.
     */
    public static CustomTransition stay() {
        return new CustomTransition(NO_ANIMATION, NO_ANIMATION);
    }
}
