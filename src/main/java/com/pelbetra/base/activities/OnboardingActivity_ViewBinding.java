/*
 * Connects an OnboardingActivity to the views of its layout through ButterKnife. The constructor
 * looks up each required view by id, casts it and stores it in the activity's fields, and wires
 * the nav icon's click to onClickNav. unbind reverses this by nulling every field and detaching
 * the click listener, and it may run only once per binding.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CarouselViewPager;
import com.pelbetra.base.views.ViewPagerIndicator;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  /**
   * Holds the nav icon view, the same view stored in target.btnNav, so that unbind can remove its
   * click listener later.
   */
  private View view7f0a00eb;

  /**
   * Searches from the window's decor view, so the layout must already be inflated with
   * setContentView when this runs.
   */
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout without the nav icon fails here instead of leaving btnNav null.
    view = Utils.findRequiredView(source, R.id.activity_onboarding_nav_icon, "field 'btnNav' and method 'onClickNav'");
    target.btnNav = Utils.castView(view, R.id.activity_onboarding_nav_icon, "field 'btnNav'", ImageView.class);
    view7f0a00eb = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClickNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNav();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_nav_title, "field 'txtTitle'", TextView.class);
    target.imgCommunityLogo = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_community_logo, "field 'imgCommunityLogo'", ImageView.class);
    target.txtCommunityPosition = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_community_position, "field 'txtCommunityPosition'", TextView.class);
    target.containerWelcome = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_fragment_container, "field 'containerWelcome'", FrameLayout.class);
    target.containerOnboarding = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_view_pager_container, "field 'containerOnboarding'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_view_pager, "field 'viewPager'", CarouselViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_view_pager_indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.signInAs = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_sign_in_as, "field 'signInAs'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNav = null;
    target.txtTitle = null;
    target.imgCommunityLogo = null;
    target.txtCommunityPosition = null;
    target.containerWelcome = null;
    target.containerOnboarding = null;
    target.viewPager = null;
    target.indicator = null;
    target.signInAs = null;

    // Detaching the listener drops the view's hold on the anonymous listener, which references the
    // activity.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
