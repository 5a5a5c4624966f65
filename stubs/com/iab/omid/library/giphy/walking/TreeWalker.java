// Stand-in for the view-tree walker of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.walking;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks the view trees that hold active ad sessions every 200 ms on the main thread, through the
 * tree's traversers (c.b), and keeps the geometry of the last walk: each view's under its parent's
 * "childViews", an ad view's with its session's "adSessionId". a() starts walking, c() pauses,
 * b() stops and forgets the last walk.
 */
public class TreeWalker {

    private static final long INTERVAL_MILLIS = 200;
    private static final TreeWalker instance = new TreeWalker();

    private final com.iab.omid.library.giphy.c.b traversers = new com.iab.omid.library.giphy.c.b();
    private Handler handler;
    private JSONObject lastWalk = new JSONObject();
    private boolean walking;

    private final Runnable walk = new Runnable() {
        @Override
        public void run() {
            if (!walking) {
                return;
            }
            walkOnce();
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public static TreeWalker getInstance() {
        return instance;
    }

    private TreeWalker() {
    }

    private Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void a() {
        if (walking) {
            return;
        }
        walking = true;
        handler().post(walk);
    }

    public void c() {
        walking = false;
        handler().removeCallbacks(walk);
    }

    public void b() {
        c();
        lastWalk = new JSONObject();
    }

    public JSONObject getLastWalk() {
        return lastWalk;
    }

    private void walkOnce() {
        com.iab.omid.library.giphy.c.a root = traversers.a();
        JSONObject rootInfo = root.a((View) null);
        root.a(null, rootInfo, new com.iab.omid.library.giphy.c.a.a_2() {
            @Override
            public void a(View view, com.iab.omid.library.giphy.c.a traverser, JSONObject parentInfo) {
                JSONObject info = traverser.a(view);
                try {
                    for (com.iab.omid.library.giphy.adsession.a session : com.iab.omid.library.giphy.b.a.a().c()) {
                        if (session.c() == view) {
                            info.put("adSessionId", session.getAdSessionId());
                        }
                    }
                    JSONArray childViews = parentInfo.optJSONArray("childViews");
                    if (childViews == null) {
                        childViews = new JSONArray();
                        parentInfo.put("childViews", childViews);
                    }
                    childViews.put(info);
                } catch (JSONException e) {
                    // string keys and values are always accepted
                }
                traverser.a(view, info, this, true);
            }
        }, true);
        lastWalk = rootInfo;
    }
}
