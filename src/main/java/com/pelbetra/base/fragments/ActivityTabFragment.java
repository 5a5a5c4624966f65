/*
 * Hosts the activity feed in a tabbed view pager with a single activities page and keeps that
 * tab's label in step with the activity count. setUpViewPager builds the adapter once, and
 * setUpTab keeps a reference to the activities tab's text so that onCountUpdated can rewrite it.
 * Whenever the fragment becomes visible or a page is selected, setUpPageCounts resets that page's
 * notification count and logs a view event. The tab colors follow the selected page.
 */
package com.pelbetra.base.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.ViewPagerAdapter;
import com.pelbetra.base.contracts.ActivityTabContract;
import com.pelbetra.base.listeners.ViewPagerSelectionListener;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.StaticViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityTabFragment extends InjectedFragment<ActivityTabContract.Presenter> implements ActivityTabContract.View {
    /**
     * Index of the activities tab. It is the only position that getTabString and setUpPageCounts
     * handle.
     */
    private final static int PAGE_ACTIVITIES = 0;

    @BindView(R.id.fragment_activity_tab_tab_layout)
    protected SmartTabLayout tabLayout;
    @BindView(R.id.fragment_activity_tab_view_pager)
    protected StaticViewPager viewPager;

    /**
     * Set by setUpTab when the tab view is built and null before that, so onCountUpdated needs the
     * tabs to exist.
     */
    protected TextView tabActivities;

    protected ViewPagerAdapter adapter;
    protected NotificationManagerCompat notificationManager;

    public static ActivityTabFragment newInstance() {
        return new ActivityTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_activity_tab, container, false);
        ButterKnife.bind(this, root);
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        setUpNotificationManager();
        setUpViewPager();

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is forwarded to the adapter as well.
        if (adapter != null) {
            adapter.setUserVisibleHint(isVisibleToUser);
        }
        // Becoming visible counts as viewing the current page, so that page's count is reset and
        // the view is logged.
        if (isVisibleToUser && getContext() != null) {
            setUpPageCounts(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onCountUpdated(NotificationCounts notificationCounts) {
        tabActivities.setText(getTabString(PAGE_ACTIVITIES, notificationCounts.getActivities()));
    }

    public void onCreateChat() {
        if (getContext() != null) {
            startActivity(IntentFactory.chat(getContext(), new ArrayList<>()));
        }
    }

    protected void setUpNotificationManager() {
        notificationManager = NotificationManagerCompat.from(getContext());
    }

    protected void setUpViewPager() {
        // The adapter survives view recreation, so the child fragment is added only once per
        // fragment instance.
        if (adapter == null) {
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(ActivityFragment.newInstance(), getTabString(PAGE_ACTIVITIES, 0));
        }

        viewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page alive when the user
        // swipes away from it.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPagerSelectionListener() {
            @Override
            public void onPageSelected(int position) {
                setUpPageCounts(position);
                setUpTabAnimations(position);
            }
        });

        // The custom tab factory must be set before setViewPager, because setViewPager builds the
        // tab views from it.
        tabLayout.setCustomTabView(this::setUpTab);
        tabLayout.setSelectedIndicatorColors(presenter.getCachedCommunity().getAccentColor());
        tabLayout.setViewPager(viewPager);
    }

    protected View setUpTab(ViewGroup container, int position, PagerAdapter adapter) {
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.view_pagination_item, container, false);
        TextView text = root.findViewById(R.id.view_pagination_item_text);
        text.setTextColor(presenter.getCachedCommunity().getAccentColor());
        text.setText(adapter.getPageTitle(position));

        // Only the activities tab's text view is kept, for later count updates.
        if (position == PAGE_ACTIVITIES) {
            tabActivities = text;
        }
        return root;
    }

    /**
     * Each case resets the count under its page key and logs a view with the user id. Positions
     * without a case do nothing.
     */
    protected void setUpPageCounts(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", presenter.getCachedUser().getId());
        switch (position) {
            case PAGE_ACTIVITIES:
                presenter.resetNotificationCounts("activities");
                presenter.logEvent("activities_viewed", params);
                break;
        }
    }

    protected void setUpTabAnimations(int position) {
        // The selected tab is drawn in the community accent color and all others in light gray.
        for (int tabPosition = 0; tabPosition < adapter.getCount(); tabPosition++) {
            TextView textView = tabLayout.getTabAt(tabPosition).findViewById(R.id.view_pagination_item_text);
            textView.setTextColor(position == tabPosition ? presenter.getCachedCommunity().getAccentColor() : Color.LTGRAY);
        }
    }

    private String getTabString(int position, int count) {
        switch (position) {
            case PAGE_ACTIVITIES:
                // A positive count selects the counted label; for example, 3 formats that string
                // with 3. Zero or below selects the plain label, which is still passed the count.
                return getString(count > 0
                        ? R.string.fragment_activity_tab_activities_count
                        : R.string.fragment_activity_tab_activities, count);
        }
        // Reached for any position other than PAGE_ACTIVITIES.
        throw new IndexOutOfBoundsException("index for page is out of bounds");
    }
}
