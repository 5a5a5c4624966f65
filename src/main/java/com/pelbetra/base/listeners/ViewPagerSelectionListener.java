/*
 * Base page-change listener that leaves the scroll callbacks empty, so a subclass implements only
 * onPageSelected.
 */
package com.pelbetra.base.listeners;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerSelectionListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Declared abstract again so every concrete subclass must handle the selected position.
     */
    @Override
    public abstract void onPageSelected(int position);
}
