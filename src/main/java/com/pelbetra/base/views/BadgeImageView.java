/*
 * Shows an image button with a small circular badge that is visible whenever a count is non-zero.
 * Clicks on the whole view, the button and the badge all go to one listener. The image can be
 * tinted and defaults to light gray.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public class BadgeImageView extends RelativeLayout {

    @BindView(R.id.view_badge_image_image) public ImageButton imageButton;

    @BindView(R.id.view_badge_image_bubble) public CircleView bubble;

    public BadgeImageView(Context context) {
        this(context, null);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The children are inflated into this view before ButterKnife.bind, which looks both
        // fields up among them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_badge_image, this, true);

        ButterKnife.bind(this, this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The image button is clickable and takes the touches over its own area. The listener is
        // therefore also set on both children so that taps there reach it.
        super.setOnClickListener(l);
        imageButton.setOnClickListener(l);
        bubble.setOnClickListener(l);
    }

    public void setImage(@DrawableRes int drawableResId) {
        setImage(drawableResId, Color.LTGRAY);
    }

    public void setImage(@DrawableRes int drawableResId, int color) {
        imageButton.setImageResource(drawableResId);
        imageButton.setColorFilter(color);
    }

    public void drawMessagesCount(int count) {
        // Only visibility reflects the count. Any non-zero value, negative included, shows the
        // badge, and the number itself is not drawn.
        bubble.setVisibility(count == 0 ? GONE : VISIBLE);
    }
}
