package com.pelbetra.base.views.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelbetra.base.utils.AndroidUtils;

/**
 * An AppCompatImageView that clips its content to rounded corners. A square view (user icons,
 * buttons) is drawn as a circle; any other shape (cover images) keeps a small corner radius,
 * unless setOval or setCornerRadius say otherwise.
 */
public class AppCompatRoundedImageView extends AppCompatImageView {

    private static final int DEFAULT_CORNER_RADIUS_DP = 8;

    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    /**
     * Null until set: the shape then follows the view's proportions.
     */
    private Boolean oval;
    private float cornerRadius = AndroidUtils.dpToPx(DEFAULT_CORNER_RADIUS_DP);

    public AppCompatRoundedImageView(Context context) {
        this(context, null);
    }

    public AppCompatRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppCompatRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public boolean isOval() {
        return oval != null ? oval : getWidth() == getHeight();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.oval = false;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();

        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }

        clipPath.reset();
        clipRect.set(0, 0, width, height);

        if (isOval()) {
            clipPath.addOval(clipRect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        }

        final int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
