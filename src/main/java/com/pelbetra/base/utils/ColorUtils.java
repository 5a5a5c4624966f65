package com.pelbetra.base.utils;

import android.graphics.Color;

/**
 * Colour helpers for tinting views with a community or group accent colour.
 */
public final class ColorUtils {

    /**
     * Luminance above which a colour counts as light, so dark text reads better on it.
     */
    private static final double LIGHT_LUMINANCE_THRESHOLD = 0.5;
    private static final float DEFAULT_DARKEN_FACTOR = 0.8f;

    private ColorUtils() {
        throw new AssertionError("Cannot instantiate.");
    }

    /**
     * @param color background colour
     * @return black for light backgrounds, white for dark ones
     */
    public static int getTextColorForBackground(int color) {
        return isColorDark(color) ? Color.WHITE : Color.BLACK;
    }

    /**
     * @param color colour to test
     * @return true if the colour's perceived luminance (ITU-R BT.601 weights) is below one half;
     * transparency is ignored
     */
    public static boolean isColorDark(int color) {
        double luminance = (0.299 * Color.red(color)
                + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255d;
        return luminance < LIGHT_LUMINANCE_THRESHOLD;
    }

    /**
     * @param color colour whose alpha is replaced
     * @param alpha new alpha, 0 (transparent) to 255 (opaque)
     * @return the colour with the given alpha
     */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * Darkens the colour by the default factor (80 % of its brightness).
     */
    public static int darkenColor(int color) {
        return darkenColor(color, DEFAULT_DARKEN_FACTOR);
    }

    /**
     * @param color colour to darken
     * @param factor share of the brightness to keep, 0 (black) to 1 (unchanged)
     * @return the darkened colour, with the alpha of the original
     */
    public static int darkenColor(int color, float factor) {
        // Scaling every channel by the same factor keeps hue and saturation and lowers the value
        float keep = Math.max(0f, Math.min(1f, factor));
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }
}
