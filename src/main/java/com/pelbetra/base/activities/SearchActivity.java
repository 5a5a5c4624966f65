/*
 * Search screen with one tab each for verified members, all members, groups and tags. The text in
 * the search bar is debounced and sent to the page on screen through searchStream; a page that
 * becomes visible with an older term searches again, so every tab answers the current text. The
 * first tab shown comes from the tab index extra (see Tab and IntentFactory.search).
 */
package com.pelbetra.base.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.ViewPagerAdapter;
import com.pelbetra.base.contracts.SearchContract;
import com.pelbetra.base.databinding.ActivitySearchBinding;
import com.pelbetra.base.fragments.BaseSearchFragment;
import com.pelbetra.base.fragments.SearchGroupFragment;
import com.pelbetra.base.fragments.SearchTagFragment;
import com.pelbetra.base.fragments.SearchUserFragment;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SearchActivity extends InjectedActivity<SearchContract.Presenter<SearchContract.View>>
        implements SearchContract.View {
    private static final String TAG = "SearchActivity";

    public static final String EXTRA_TAB_INDEX = "SearchActivity.extra_tab_index";

    private static final long SEARCH_DEBOUNCE_MS = 300;

    /**
     * The tabs of the search screen; the value is the tab's page index.
     */
    public enum Tab {
        VERIFIED(0), MEMBER(1), GROUP(2), TAG(3);

        private final int value;

        Tab(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    protected ActivitySearchBinding binding;
    protected ViewPager viewPager;
    protected ViewPagerAdapter adapter;

    private String searchTerm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewPager = binding.activitySearchViewPager;

        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        setSupportActionBar(binding.activitySearchToolbar);
        setDisplayHomeAsUp();

        setUpTabs(presenter.getCachedCommunity());
        setUpSearch();
    }

    @Override
    public void drawSearchError(Throwable ex) {
        onError(ex);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                AndroidUtils.hideKeyboard(this);
                finish();

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void setUpTabs(Community community) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(SearchUserFragment.newInstance(true), getString(R.string.activity_search_tab_verified));
        adapter.addFragment(SearchUserFragment.newInstance(false), getString(R.string.activity_search_tab_members));
        adapter.addFragment(SearchGroupFragment.newInstance(), getString(R.string.activity_search_tab_groups));
        adapter.addFragment(SearchTagFragment.newInstance(), getString(R.string.activity_search_tab_tags));

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                searchPage(position, false);
            }
        });

        binding.activitySearchTabs.setupWithViewPager(viewPager);
        binding.activitySearchTabs.setSelectedTabIndicatorColor(community.getAccentColor());
        binding.activitySearchTabs.setTabTextColors(
                ContextCompat.getColor(this, R.color.text_gray), community.getAccentColor());
        binding.activitySearchSearchIcon.setColorFilter(Color.GRAY);

        final int index = getIntent().getIntExtra(EXTRA_TAB_INDEX, Tab.VERIFIED.getValue());
        if (index >= 0 && index < adapter.getCount()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void setUpSearch() {
        // textChanges emits the current (empty) text first, so the page on screen loads its
        // default results once the debounce passes.
        addDisposable(RxTextView.textChanges(binding.activitySearchSearchText)
                .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .map(text -> text.toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(term -> {
                    searchTerm = term;
                    searchPage(viewPager.getCurrentItem(), true);
                }, this::onError));
    }

    /**
     * Sends the current term to a page; unless forced, only when the page last searched another
     * term.
     */
    private void searchPage(int position, boolean force) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        final Fragment fragment = adapter.getItem(position);
        if (!(fragment instanceof BaseSearchFragment) || !fragment.isAdded()) return;

        final BaseSearchFragment page = (BaseSearchFragment) fragment;
        if (force || page.getSearchTerm() == null || !TextUtils.equals(page.getSearchTerm(), searchTerm)) {
            page.searchStream(searchTerm, false);
        }
    }
}
