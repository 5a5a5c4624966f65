// Stand-in for Cutta's TagView (com.github.Cutta:TagView, only on JitPack, not served): one tag
// and how it looks.
package com.cunoraz.tagview;

import android.graphics.Color;

public class Tag {

    public int id;
    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 14f;
    public int layoutColor = Color.parseColor("#AED374");
    public int layoutColorPress = Color.parseColor("#88363636");
    public float radius = 100f;

    public Tag(String text) {
        this.text = text;
    }
}
