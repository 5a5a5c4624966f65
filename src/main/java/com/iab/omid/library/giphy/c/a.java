package com.iab.omid.library.giphy.c;

import android.view.View;

import org.json.JSONObject;

/**
 * An implementation will provide a callback for each view visited
 */
public interface a {

    /**
     * Get the root view info as JSONObject
     * @param view current view
     * @return JSONObject display data  (if any) for input parameter view
     */
    JSONObject a(View view);

    /**
     * Traverse the given view hierarchy
     * @param view view to be visited
     * @param viewInfo info for the view which will be visited
     * @param callback callback which will be called when the view is visited
     * @param zOrderingEnabled enable/disable
     */
    void a(View view, JSONObject viewInfo, a_2 callback, boolean zOrderingEnabled);

    /**
     * Interface to be used for receiving view info of a particular view
     */
    interface a_2 {
        /**
         * This is the function to be called when a given view is visited
         * @param view view to be visited
         * @param traverser current traverser
         * @param viewInfo info for the view which will be visited
         */
        void a(View view, a traverser, JSONObject viewInfo);
    }
}
