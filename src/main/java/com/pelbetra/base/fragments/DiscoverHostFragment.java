/*
 * Hosts the discover screen: a collapsing app bar holding a search pill, a tab strip and a view
 * pager of discover sections, all tinted with the cached community's accent color. onCreateView
 * binds the views, injects dependencies, then sets up the search bar, toolbar, pager and tab strip
 * in that order. As the app bar collapses, its offset stream is sampled every 15 ms and, on the
 * main thread, resizes the search pill and the tab strip container, rescales the strip and fades
 * in its edge shadows. Swiping pages fades the tabs, and each page selection logs an analytics
 * event through the presenter.
 */
package com.pelbetra.base.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.DiscoverFragmentAdapter;
import com.pelbetra.base.contracts.DiscoverHostContract;
import com.pelbetra.base.rx.AppBarLayoutOnOffsetChanged;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.IntentFactory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as the pager's page-change listener, to fade tabs and log views, and as the tab strip's tab
 * provider, so every tab is inflated from view_discover_tab.
 */
public class DiscoverHostFragment extends InjectedFragment<DiscoverHostContract.Presenter>
    implements ViewPager.OnPageChangeListener, SmartTabLayout.TabProvider {

  @BindView(R.id.fragment_discover_host_app_bar)              protected AppBarLayout appBar;
  @BindView(R.id.fragment_discover_host_toolbar_layout)       protected CollapsingToolbarLayout toolbarLayout;
  @BindView(R.id.fragment_discover_host_search)               protected View searchView;
  @BindView(R.id.fragment_discover_host_search_icon)          protected ImageView searchIcon;
  @BindView(R.id.fragment_discover_host_tab_strip_container)  RelativeLayout tabStripContainer;
  @BindView(R.id.fragment_discover_host_tab_strip)            protected SmartTabLayout tabStrip;
  @BindView(R.id.fragment_discover_host_tab_strip_shadow_left) protected View tabStripShadowLeft;
  @BindView(R.id.fragment_discover_host_tab_strip_shadow_right) protected View tabStripShadowRight;
  @BindView(R.id.fragment_discover_host_view_pager)           protected ViewPager viewPager;

  @Inject @Named("ioScheduler") Scheduler ioScheduler;

  /**
   * Bottom padding of the tab strip as laid out, captured once in setUpTabStrip; the collapse
   * animation scales this stored value, so it must not be re-read from the strip after animating
   * starts.
   */
  protected int tabPaddingBottom;
  protected AppBarLayoutOnOffsetChanged offsetListener;
  protected BaseObserver<AppBarLayoutOnOffsetChanged.Measurements> offsetObserver;
  private Disposable offsetDisposable;
  protected DiscoverFragmentAdapter adapter;

  public static DiscoverHostFragment newInstance() {
    return new DiscoverHostFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_discover_host, container, false);
    ButterKnife.bind(this, view);
    // Injection fills presenter and ioScheduler, which every setUp call below and the animation
    // subscription read, so it must come before them.
    getViewComponent().inject(this);

    // Posting waits until after layout so both widths are measured rather than zero; the search
    // view's full width becomes the pill's expanded width and the root's width the tab container's
    // expanded width.
    searchView.post(() -> animateNavBar(searchView.getWidth(), view.getWidth()));
    setUpSearchBar();
    setUpToolbar();
    // The pager must hold its adapter before setUpTabStrip calls setViewPager, which builds one
    // tab per page.
    setUpViewPager();
    setUpTabStrip();

    return view;
  }

  @Override
  public void onDestroyView() {
    if (offsetListener != null) {
      appBar.removeOnOffsetChangedListener(offsetListener);
    }
    if (offsetDisposable != null) {
      offsetDisposable.dispose();
      offsetDisposable = null;
    }
    super.onDestroyView();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Only the switch to visible is forwarded, and only once injection and setUpViewPager have
    // run; becoming hidden is not passed to the adapter.
    if (isVisibleToUser && presenter != null && adapter != null) {
      adapter.setUserVisibleHint(isVisibleToUser);
    }
  }

  @Override
  public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
    View tab = LayoutInflater.from(container.getContext())
        .inflate(R.layout.view_discover_tab, container, false);
    TextView title = tab.findViewById(R.id.custom_tab_text);
    title.setText(adapter.getPageTitle(position));
    return tab;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // The page being left gets 1 - offset and the page coming in gets offset; at position 2 with
    // offset 0.25, tab 2 gets 0.75 and tab 3 gets 0.25. The last page has no right-hand neighbour,
    // hence the bound check.
    animateTab(position, 1 - positionOffset);
    if (position < viewPager.getAdapter().getCount() - 1) {
      animateTab(position + 1, positionOffset);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Left blank because we don't need to do anything when the page scroll state changes
  }

  @Override
  public void onPageSelected(int position) {
    Map<String, Object> params = new HashMap<>();
    // The section's string form with every hyphen turned into an underscore is logged as the type,
    // so a section rendered as a-b is logged as a_b.
    params.put("type", adapter.getSection(position).toString().replaceAll("-", "_"));
    presenter.logEvent("discover_tab_viewed", params);
  }

  @OnClick(R.id.fragment_discover_host_search)
  public void search() {
    // Building the search intent needs a context, so a detached fragment does nothing.
    if (getContext() == null) {
      return;
    }
    Bundle options = new Bundle();
    // On Lollipop and later, with an activity present, the search view is shared with the search
    // screen under the transition name; otherwise an empty Bundle starts it without the shared
    // element.
    if (AndroidUtils.canTarget(VERSION_CODES.LOLLIPOP) && getActivity() != null) {
      options = ActivityOptionsCompat.makeSceneTransitionAnimation(
          getActivity(),
          searchView, getString(R.string.transition_search_view))
          .toBundle();
    }
    startActivity(IntentFactory.search(getContext()), options);
  }

  private void setUpSearchBar() {
    int accentColor = presenter.getCachedCommunity().getAccentColor();
    int backgroundColor;
    // A dark accent gets half-transparent white (alpha 128 of 255) behind the pill; a light accent
    // gets a darker shade of itself.
    if (ColorUtils.isColorDark(accentColor)) {
      backgroundColor = ColorUtils.setAlphaComponent(Color.WHITE, 128);
    } else {
      backgroundColor = ColorUtils.darkenColor(accentColor);
    }
    // The cast requires the layout to give the search view a GradientDrawable background.
    GradientDrawable drawable = (GradientDrawable) searchView.getBackground().mutate();
    drawable.setColor(backgroundColor);
    searchView.setBackground(drawable);
  }

  private void setUpToolbar() {
    int accentColor = presenter.getCachedCommunity().getAccentColor();
    searchIcon.setColorFilter(accentColor);
    toolbarLayout.setBackgroundColor(accentColor);
    toolbarLayout.setContentScrimColor(accentColor);
    toolbarLayout.setStatusBarScrimColor(accentColor);
  }

  private void setUpViewPager() {
    adapter = new DiscoverFragmentAdapter(getChildFragmentManager(), getContext(),
        presenter.getCachedCommunity());
    viewPager.setAdapter(adapter);
    // A limit equal to the page count keeps every section page alive while swiping.
    viewPager.setOffscreenPageLimit(adapter.getCount());
  }

  private void setUpTabStrip() {
    int accentColor = presenter.getCachedCommunity().getAccentColor();
    tabStrip.setCustomTabView(this);
    tabStrip.setOnPageChangeListener(this);
    // Every touch on the strip is also fed to the pager and reported as consumed, so dragging
    // across the strip swipes pages.
    tabStrip.setOnTouchListener((view, motionEvent) -> {
      viewPager.onTouchEvent(motionEvent);
      return true;
    });
    tabStrip.setViewPager(viewPager);
    tabPaddingBottom = tabStrip.getPaddingBottom();

    // Fades from the accent color to 0, which is fully transparent; the same drawable backs both
    // edge shadows.
    GradientDrawable drawable = new GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        new int[]{accentColor, 0});
    tabStripShadowLeft.setBackground(drawable);
    tabStripShadowRight.setBackground(drawable);
  }

  protected void animateNavBar(final int width, final int parentWidth) {
    offsetListener = new AppBarLayoutOnOffsetChanged();

    offsetObserver = new BaseObserver<AppBarLayoutOnOffsetChanged.Measurements>() {
      @Override
      public void onNext(AppBarLayoutOnOffsetChanged.Measurements m) {
        // Offsets run from 0 down to -totalScrollRange, so this ratio is 0 when expanded and 1
        // when collapsed; an offset of -150 with a range of 300 gives 0.5, and a 600 px search
        // view then expands to 300 px.
        float collapsedMeasure = (float) Math.abs(m.verticalOffset) / m.totalScrollRange;
        float expandedMeasure = (1 - collapsedMeasure);
        float expandingWidth = width * expandedMeasure;
        ViewGroup.LayoutParams searchParams = searchView.getLayoutParams();
        // The width never drops below the pill's height, so when collapsed it stays at least as
        // wide as it is tall; with height 40 and an expanding width of 30 it is set to 40.
        searchParams.width = (int) (expandingWidth < searchParams.height ? searchParams.height
            : expandingWidth);
        searchView.setLayoutParams(searchParams);
        // Scale falls from 2 when expanded to 1 when collapsed.
        tabStrip.setScaleX((2 - collapsedMeasure));
        tabStrip.setScaleY((2 - collapsedMeasure));
        // Bottom padding goes from the stored value when expanded to 0 when collapsed.
        tabStrip.setPadding(tabStrip.getPaddingLeft(), tabStrip.getPaddingTop(),
            tabStrip.getPaddingRight(), (int) (tabPaddingBottom * expandedMeasure));
        // Edge shadows are invisible while expanded and fully opaque once collapsed.
        tabStripShadowLeft.setAlpha(collapsedMeasure);
        tabStripShadowRight.setAlpha(collapsedMeasure);

        // Ease-out shrink of the tab strip container as the app bar collapses
        int animationWidth = 200;
        ViewGroup.LayoutParams lpTabStrip = tabStripContainer.getLayoutParams();
        // The container loses (1 - sqrt(1 - c^5)) * 200 px: nothing at c = 0, about 3 px at c =
        // 0.5 (0.5^5 = 0.03125, sqrt(0.96875) ≈ 0.984) and all 200 px at c = 1, so most of the
        // shrink happens near full collapse.
        lpTabStrip.width =
            (int) (parentWidth
                - (1 - Math.sqrt(1 - Math.pow((double) collapsedMeasure, 5))) * animationWidth);
        tabStripContainer.setLayoutParams(lpTabStrip);
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
      }
    };
    appBar.addOnOffsetChangedListener(offsetListener);
    // Sampling keeps only the latest offset in each 15 ms window, limiting layout passes;
    // observeOn moves delivery to the main thread because onNext changes views.
    offsetListener.getObservable()
        .sample(15, TimeUnit.MILLISECONDS)
        .subscribeOn(ioScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(d -> offsetDisposable = d)
        .subscribe(offsetObserver);
  }

  private void animateTab(int index, float value) {
    View tab = tabStrip.getTabAt(index);
    // A value of 0 to 1 becomes alpha 0.5 to 2.5, so the current tab is fully opaque and tabs off
    // screen stay half visible.
    float scale = 0.5f + value * 2f;
    tab.setAlpha(scale);
  }
}
