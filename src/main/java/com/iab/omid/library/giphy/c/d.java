/*
 * Visits the direct children of a ViewGroup and reports a view's on-screen position and size as
 * JSON. With z-ordering on and API 21 or later, children are visited in ascending Z; otherwise
 * they are visited in child index order. The callback receives this traverser, so it can recurse
 * into each child.
 */
package com.iab.omid.library.giphy.c;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class d implements a {
    /**
     * Buffer reused by every a(View) call to receive the screen position.
     */
    private final int[] a;

    public d() {
        a = new int[2];
    }

    private void a(ViewGroup viewGroup, JSONObject info, a.a_2 callback) {
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View childView = viewGroup.getChildAt(index);

            callback.a(childView, this, info);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void b(ViewGroup viewGroup, JSONObject info, a.a_2 callback) {
        // Groups children by Z and visits the groups in ascending order, keeping index order
        // within a group. For example, Z values [2, 0, 2] visit child 1 first, then children 0 and
        // 2.
        Map<Float, ArrayList<View>> mapOfZ = new HashMap<Float, ArrayList<View>>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            ArrayList<View> viewList = mapOfZ.get(childView.getZ());

            if (viewList == null) {
                viewList = new ArrayList<View>();
                mapOfZ.put(childView.getZ(), viewList);
            }
            viewList.add(childView);
        }
        ArrayList<Float> keys = new ArrayList<Float>(mapOfZ.keySet());
        Collections.sort(keys);

        for (Float key : keys) {
            ArrayList<View> views = mapOfZ.get(key);
            for (View view : views) {
                callback.a(view, this, info);
            }
        }
    }

    @Override
    public JSONObject a(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();

        view.getLocationOnScreen(this.a);

        return com.iab.omid.library.giphy.d.b.a(this.a[0], this.a[1], width, height);
    }

    @Override
    public void a(View view, JSONObject info, a.a_2 callback, boolean zOrderingEnabled) {
        // Leaf views have no children, so no callback is made.
        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        // getZ only exists from API 21, which is why the version is checked.
        if (zOrderingEnabled && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            b(viewGroup, info, callback);
        } else {
            a(viewGroup, info, callback);
        }
    }

}
