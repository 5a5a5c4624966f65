/*
 * getSize reserves the measured text width plus the padding on both sides. draw then paints the
 * rounded rectangle over that width and draws the text shifted right by the left padding.
 */
package com.pelbetra.base.text.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.pelbetra.base.utils.AndroidUtils;

/**
 * Draws the spanned text as a pill: the text in one colour on a rounded rectangle of another
 * (e.g. the reply count of "3 previous replies" on the community's accent colour).
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * These are in dp; the two-argument constructor converts them to pixels.
     */
    private static final int CORNER_RADIUS_DP = 8;
    private static final int PADDING_DP = 6;

    private final int backgroundColor;
    private final int textColor;
    private final float cornerRadius;
    private final float padding;
    /**
     * Shared by every draw call and overwritten each time.
     */
    private final RectF rect = new RectF();

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        this(backgroundColor, textColor, AndroidUtils.dpToPx(CORNER_RADIUS_DP), AndroidUtils.dpToPx(PADDING_DP));
    }

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float cornerRadius, float padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copying the paint's own metrics into fm leaves the line height as it would be
            // without the span.
            paint.getFontMetricsInt(fm);
        }
        // For example, text measuring 40 px with 6 px padding gives round(40 + 12) = 52 px.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        // The rectangle covers the line's full height from top to bottom, not just the glyphs.
        rect.set(x, top, x + width + 2 * padding, bottom);

        int originalColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the surrounding text, so its colour is set back after drawing.
        paint.setColor(originalColor);
    }
}
