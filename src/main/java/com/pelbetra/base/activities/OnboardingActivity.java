/*
 * Runs the onboarding screen: a header with the community logo and position statement, an optional
 * carousel of onboarding pages, and a welcome fragment layered over it. toggleAnimation switches
 * between carousel and welcome by sliding the carousel container off screen while fading the
 * welcome container in, and back again. The nav icon, direction 1 from the carousel, or a
 * community without onboarding trigger it. Five quick taps on the sign-in-as area open
 * SignInAsActivity.
 */
package com.pelbetra.base.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.CarouselAdapter;
import com.pelbetra.base.contracts.OnboardingContract;
import com.pelbetra.base.fragments.WelcomeFragment;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.CarouselViewPager;
import com.pelbetra.base.views.ViewPagerIndicator;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OnboardingActivity extends InjectedActivity<OnboardingContract.Presenter> implements OnboardingContract.View, ViewPager.OnPageChangeListener, ActivityTransitioner {

  @BindView(R.id.activity_onboarding_nav_icon) protected ImageView btnNav;
  @BindView(R.id.activity_onboarding_nav_title) protected TextView txtTitle;
  @BindView(R.id.activity_onboarding_community_logo) protected ImageView imgCommunityLogo;
  @BindView(R.id.activity_onboarding_community_position) protected TextView txtCommunityPosition;
  @BindView(R.id.activity_onboarding_view_pager) protected CarouselViewPager viewPager;
  @BindView(R.id.activity_onboarding_view_pager_container) protected RelativeLayout containerOnboarding;
  @BindView(R.id.activity_onboarding_view_pager_indicator) protected ViewPagerIndicator indicator;
  @BindView(R.id.activity_onboarding_fragment_container) protected FrameLayout containerWelcome;
  @BindView(R.id.activity_onboarding_sign_in_as) protected FrameLayout signInAs;

  /**
   * Used for both observeOn and subscribeOn in setUpSignInAs. As a protected field, it can be
   * replaced before onCreate runs.
   */
  protected Scheduler mainScheduler = AndroidSchedulers.mainThread();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    getViewComponent().inject(this);
    ButterKnife.bind(this);
    presenter.onViewAttached(this);

    setUpHeader(presenter.getCommunity());
    setUpOnboardingFragment(presenter.getCommunity());
    if (savedInstanceState == null) {
      setUpWelcomeFragment();
    }
    setUpSignInAs();
  }

  @Override public boolean shouldAssertLogin() {
    return false;
  }

  @Override public List<Modal> getModals() {
    return Collections.emptyList();
  }

  @OnClick(R.id.activity_onboarding_nav_icon) protected void onClickNav() {
    toggleAnimation();
  }

  @Override public void onPageSelected(int position) {
    indicator.setCurrentPage(position);
  }

  private void setUpHeader(Community community) {
    // The logo is optional, and without an onboarding_logo asset the image view keeps its layout
    // content. The statement is looked up in the configuration locale and tinted with the accent
    // colour.
    final MediaAsset logo = community.getAsset("onboarding_logo");
    if (logo != null) {
      Glide.with(this).load(logo.getHighResolution()).into(imgCommunityLogo);
    }
    final String translation = community.getTranslation("position_statement", getResources().getConfiguration().locale);
    txtCommunityPosition.setText(translation);
    txtCommunityPosition.setTextColor(community.getAccentColor());
  }

  private void setUpOnboardingFragment(Community community) {
    // Without onboarding, toggleAnimation runs once at start, and with the nav icon gone and no
    // carousel listener, nothing on this screen toggles it back.
    if (community.hasOnboarding()) {
      final CarouselAdapter adapter = new CarouselAdapter(getSupportFragmentManager(), community);
      viewPager.setAdapter(adapter);
      viewPager.addOnPageChangeListener(this);
      // An offscreen limit equal to the page count keeps every page alive. The negative 76 dp
      // margin pulls neighbouring pages into view beside the current one, and the adapter doubles
      // as page transformer.
      viewPager.setOffscreenPageLimit(adapter.getCount());
      viewPager.setPageTransformer(false, adapter);
      viewPager.setPageMargin(AndroidUtils.dpToPx(-76));
      viewPager.setListener(direction -> {
        if (direction == 1) {
          toggleAnimation();
        }
      });
      // setUpIndicator receives the adapter count plus one, e.g. 5 for 4 carousel pages.
      indicator.setUpIndicator(adapter.getCount() + 1, community.getAccentColor());
    } else {
      btnNav.setVisibility(android.view.View.GONE);
      toggleAnimation();
    }
  }

  private void setUpWelcomeFragment() {
    getSupportFragmentManager().beginTransaction().add(containerWelcome.getId(), WelcomeFragment.newInstance()).commit();
  }

  private void setUpSignInAs() {
    // Clicks are grouped into windows of at most 3 seconds or 5 clicks, whichever fills first, and
    // only a full group opens SignInAsActivity. For example, five taps within 2 s emit a list of
    // five and launch it, while four taps emit a list of four at the 3 s mark, which is dropped.
    this.addDisposable(RxView.clicks(signInAs)
            .buffer(3, TimeUnit.SECONDS, 5)
            .observeOn(mainScheduler)
            .subscribeOn(mainScheduler)
            .distinctUntilChanged()
            .subscribe(e -> {
              if (e.size() == 5) {
                final Intent intent = new Intent(this, SignInAsActivity.class);
                startActivity(intent);
              }
            }));
  }

  private void toggleAnimation() {
    final Display display = getWindowManager().getDefaultDisplay();
    final Point size = new Point();
    display.getSize(size);

    // The welcome container's current alpha picks the direction. At 0, the carousel slides down by
    // the display height over 200 ms, welcome fades in over 300 ms, and the icon becomes
    // ic_close_md. Otherwise both return and the burger shows. A toggle made mid-animation reads a
    // partial alpha and takes the second branch.
    final boolean shouldHide = containerWelcome.getAlpha() == 0;
    final int translation = shouldHide ? size.y : 0;
    final ObjectAnimator animOnboarding = ObjectAnimator.ofFloat(containerOnboarding, "translationY", translation);
    animOnboarding.setDuration(200);
    final ObjectAnimator animWelcome = ObjectAnimator.ofFloat(containerWelcome, "alpha", shouldHide ? 1 : 0);
    animWelcome.setDuration(300);

    final AnimatorSet set = new AnimatorSet();
    set.playTogether(animOnboarding, animWelcome);
    set.start();

    btnNav.setImageResource(shouldHide ? R.drawable.ic_close_md : R.drawable.ic_burger);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageScrollStateChanged(int state) {
  }

  @Override public CustomTransition onTransitionIn() {
    return ActivityTransitions.slideUpEnter();
  }

  @Override public CustomTransition onTransitionOut() {
    return ActivityTransitions.slideDownExit();
  }
}
