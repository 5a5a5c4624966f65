// Stand-in for Cutta's TagView (com.github.Cutta:TagView, only on JitPack, not served): tags shown
// as rounded labels that wrap over lines, laid out by the served Material FlowLayout.
package com.cunoraz.tagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each added {@link Tag} becomes a label with its colors and corner radius; tapping it reports the
 * tag and its position to the {@link OnTagClickListener}.
 */
public class TagView extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;

    public TagView(Context context) {
        this(context, null);
    }

    /**
     * The published TagView extends RelativeLayout and places each tag itself, while this stub
     * extends Material's FlowLayout, which wraps the labels over lines, with 6 dp between labels
     * and between lines.
     */
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemSpacing(dp(6));
        setLineSpacing(dp(6));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void addTag(Tag tag) {
        if (tag == null) {
            return;
        }
        tags.add(tag);
        addView(tagView(tag, tags.size() - 1));
    }

    public void removeAll() {
        tags.clear();
        removeAllViews();
    }

    public List<Tag> getTags() {
        return Collections.unmodifiableList(tags);
    }

    private TextView tagView(Tag tag, int position) {
        TextView view = new TextView(getContext());
        view.setText(tag.text);
        view.setTextColor(ColorStateList.valueOf(tag.tagTextColor));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));

        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, rounded(tag.layoutColorPress, tag.radius));
        background.addState(new int[]{}, rounded(tag.layoutColor, tag.radius));
        view.setBackground(background);

        view.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(tag, position);
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
