/*
 * Pairs a MediaAsset with a lookup key, and names the known keys as constants.
 */
package com.pelbetra.base.models;

public class Asset {
    public static final String SPLASH_IMAGE = "splash_image";
    public static final String NAVIGATION_BAR_IMAGE = "navigation_bar_image";
    public static final String LOADING_IMAGE = "loading_image";
    public static final String LIKE_ICON = "like_icon";
    public static final String MEMBERSHIP = "membership";
    public static final String ONBOARDING_LOGO = "onboarding_logo";
    /**
     * Holds six onboarding keys, indexed 0 to 5, so ONBOARDING[i] gives the key for step i.
     */
    public static final String[] ONBOARDING = {
            "onboarding_0",
            "onboarding_1",
            "onboarding_2",
            "onboarding_3",
            "onboarding_4",
            "onboarding_5",
    };

    public String id;
    public String key;
    public MediaAsset asset;
}
