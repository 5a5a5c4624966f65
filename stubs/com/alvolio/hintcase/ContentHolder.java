// Stand-in for HintCase (Joan Fuentes' coach-mark library, repackaged as com.alvolio.hintcase; no
// artifact has this package): makes the view that a hint shows over the dimmed screen.
package com.alvolio.hintcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ContentHolder {

    /**
     * @param container the overlay the view is added to (full screen)
     */
    public abstract View getView(Context context, HintCase hintCase, ViewGroup container);
}
