/*
 * Chooses font size, weight and line spacing for post captions from whether the community list
 * view is on, whether the post is text-only and, for text posts, the caption length.
 */
package com.pelbetra.base.utils;

import android.graphics.Typeface;

public class PostViewUtils {

    public static float getFontSize(boolean communityListViewEnabled, boolean textPost, String postCaption) {
        if (textPost) {
            return getTextPostFontSize(communityListViewEnabled, postCaption);
        } else {
            return getNonTextPostSize(communityListViewEnabled);
        }
    }

    public static int getFontWeight(boolean communityListViewEnabled) {
        return communityListViewEnabled ? Typeface.BOLD : Typeface.NORMAL;
    }

    /**
     * Line height is 0 only when the size is the 30 size, which happens only for a text post of at
     * most 60 characters with list view on. A 100-character caption with list view off gives 18
     * and a line height of 10.
     */
    public static float getLineHeight(boolean communityListViewEnabled, boolean textPost, String postCaption) {
        float fontSize = getFontSize(communityListViewEnabled, textPost, postCaption);
        return (fontSize == FONT_SIZE_XLARGE) ? 0f : 10f;
    }

    private static final float FONT_SIZE_LARGE = 24.0f;
    private static final float FONT_SIZE_XLARGE = 30.0f;
    private static final float FONT_SIZE_REGULAR = 18.0f;
    private static final float FONT_SIZE_SMALL = 14.0f;

    /**
     * postCaption must be non-null. Lengths up to 60 give 30 or 24, 61 to 140 give 24 or 18, and
     * longer captions give 18 or 14, the larger value being for list view.
     */
    private static float getTextPostFontSize(boolean communityListViewEnabled, String postCaption) {
        int captionLength = postCaption.length();
        if (captionLength <= 60) {
            return communityListViewEnabled ? FONT_SIZE_XLARGE : FONT_SIZE_LARGE;
        } else if (captionLength > 60 && captionLength <= 140) {
            return communityListViewEnabled ? FONT_SIZE_LARGE : FONT_SIZE_REGULAR;
        } else {
            return communityListViewEnabled ? FONT_SIZE_REGULAR : FONT_SIZE_SMALL;
        }
    }

    private static float getNonTextPostSize(boolean communityListViewEnabled) {
        return communityListViewEnabled ? FONT_SIZE_REGULAR : FONT_SIZE_SMALL;
    }
}
