// Stand-in for the view helpers of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.d;

import android.os.Build;
import android.view.View;

public class f {

    /**
     * The view's z (elevation plus translation), 0 before Lollipop.
     */
    public static float a(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return view.getZ();
        }
        return 0;
    }

    /**
     * True when the view is in a window and it and its ancestors are visible.
     */
    public static boolean c(View view) {
        return view.getWindowToken() != null && view.isShown();
    }
}
