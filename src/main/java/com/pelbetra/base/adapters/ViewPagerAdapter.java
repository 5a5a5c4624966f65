package com.pelbetra.base.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over a fixed list of fragments, each with a page title. Subclasses may build
 * their pages themselves by overriding getItem and getCount.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    private Fragment currentFragment;

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        if (object instanceof Fragment) {
            currentFragment = (Fragment) object;
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Passes the visibility of the hosting page on to the page that is shown, so a page nested in
     * another pager knows when it comes into view.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
