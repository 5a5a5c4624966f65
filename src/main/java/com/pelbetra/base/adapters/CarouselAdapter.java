/*
 * Pages through a community's onboarding images, one fragment per image. Only assets the community
 * provides are kept, in Asset.ONBOARDING order. As a page transformer, it shrinks and fades pages
 * linearly as they move away from the center.
 */
package com.pelbetra.base.adapters;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.OnboardingFragment;
import com.pelbetra.base.models.Asset;
import com.pelbetra.base.models.Community;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends FragmentPagerAdapter implements ViewPager.PageTransformer {

    private final List<String> urls;

    public CarouselAdapter(FragmentManager fm, Community community) {
        super(fm);
        this.urls = new ArrayList<>();
        // A missing asset is skipped, so the page count equals the number of onboarding assets
        // that exist.
        for (String key : Asset.ONBOARDING) {
            if (community.getAsset(key) != null) {
                this.urls.add(community.getAsset(key).getHighResolution());
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        return OnboardingFragment.newInstance(urls.get(i));
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public void transformPage(View view, float position) {
        // At the center position 0 the scale is 0.8. At position 1 or -1 it is 0.8 - 0.1 = 0.7.
        view.setScaleX(calculateScale(0.8f, 0.1f, position));
        view.setScaleY(calculateScale(0.8f, 0.1f, position));
        // The alpha falls from 1 at the center to 0 one full page away.
        view.setAlpha(calculateScale(1f, 1f, position));
        // The shadow fades more slowly: at position 0.5 its alpha is 1 - 0.5 * 0.5 = 0.75.
        view.findViewById(R.id.fragment_onboarding_shadow).setAlpha(calculateScale(1f, 0.5f, position));
    }

    /**
     * Returns base minus decline times the absolute offset. Both branches give the same value for
     * -p and p.
     */
    private float calculateScale(float base, float decline, float position) {
        if (position < 0) {
            return base + decline * position;
        } else {
            return base - decline * position;
        }
    }

}
