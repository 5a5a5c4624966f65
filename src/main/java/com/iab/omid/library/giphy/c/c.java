/*
 * Starts view traversal at the root views of active ad sessions, passing each root to the callback
 * together with the delegate traverser, which handles deeper levels.
 */
package com.iab.omid.library.giphy.c;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class c implements a {
    private final a a_3;

    public c(a delegateTraverser) {
        a_3 = delegateTraverser;
    }

    /**
     * Rebuilds the list on each call. It skips sessions whose view is null or fails d.f.c, and it
     * keeps each root view only once, compared by identity.
     */
    ArrayList<View> a() {
        ArrayList<View> result = new ArrayList<View>();
        com.iab.omid.library.giphy.b.a registry = com.iab.omid.library.giphy.b.a.a();
        if (registry != null) {
            Collection<com.iab.omid.library.giphy.adsession.a> sessions = registry.c();
            IdentityHashMap<View, View> seen = new IdentityHashMap<View, View>(sessions.size() * 2 + 3);

            for (com.iab.omid.library.giphy.adsession.a session : sessions) {
                View view = session.c();
                if (view == null || !com.iab.omid.library.giphy.d.f.c(view)) {
                    continue;
                }

                View rootView = view.getRootView();
                if (rootView == null) {
                    continue;
                }

                if (seen.containsKey(rootView)) {
                    continue;
                }

                seen.put(rootView, rootView);

                // keep the root views sorted by their z value
                float z = com.iab.omid.library.giphy.d.f.a(rootView);
                int i = result.size();
                // Insertion keeps the list in ascending order of d.f.a. Equal values stay in
                // session order because the loop only moves past strictly greater ones. With
                // values [1, 3] and a new 2, i goes from 2 to 1, giving [1, 2, 3].
                while (i > 0 && com.iab.omid.library.giphy.d.f.a(result.get(i - 1)) > z) {
                    --i;
                }
                result.add(i, rootView);
            }
        }
        return result;
    }

    @Override
    public JSONObject a(View view) {
        return com.iab.omid.library.giphy.d.b.a(0, 0, 0, 0);
    }

    @Override
    public void a(View view, JSONObject viewInfo, a.a_2 callback, boolean zOrderingEnabled) {
        for (View rootView : a()) {
            callback.a(rootView, a_3, viewInfo);
        }
    }
}
