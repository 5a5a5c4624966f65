/*
 * Shows a full-screen payment prompt whose text and buttons depend on the customer's delinquent
 * reason. After views are bound and the presenter is injected in onCreate, each start fades the
 * screen in and loads the community's membership image, and each resume asks the presenter for the
 * state. onStateLoaded then rebuilds the wording and button list for that state, or closes the
 * screen. Buttons pass URL keys to the presenter's getTokenForURL, and openExternalURL opens a
 * given URL, plus optional query parameters, in another app. Back is ignored, so the user leaves
 * only through a button or close.
 */
package com.pelbetra.base.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.contracts.PaymentWallContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that displays content prompting a community member to take some kind of payment action
 * based on their payment status.
 */

public class PaymentWallActivity
    extends InjectedActivity<PaymentWallContract.Presenter>
    implements PaymentWallContract.View, ActivityTransitioner {

  @BindView(R.id.activity_payment_wall_root)
  protected RelativeLayout root;

  @BindView(R.id.activity_payment_wall_container)
  protected RoundRectView container;

  @BindView(R.id.activity_payment_wall_image)
  protected ImageView imgView;

  @BindView(R.id.activity_payment_wall_title)
  protected TextView txtTitle;

  @BindView(R.id.activity_payment_wall_body)
  protected TextView txtBody;

  /**
   * Bound to the link view, which gets new text and its own click handler in each state of
   * onStateLoaded.
   */
  @BindView(R.id.activity_payment_wall_link)
  protected TextView txtInfo;

  /**
   * Holds the buttons that addButton builds, and is emptied at the start of every onStateLoaded.
   */
  @BindView(R.id.activity_payment_wall_button_container)
  protected LinearLayout btnContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_wall);

    // Views are bound and the presenter injected before onViewAttached, so both exist by the time
    // the view is attached.
    ButterKnife.bind(this);
    getViewComponent().inject(this);

    presenter.onViewAttached(this);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Both run on every start, so the fade replays each time the screen comes back. loadImage
    // relies on the presenter injected in onCreate.
    loadImage();
    loadAnimation();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, including the return from an app opened by openExternalURL, so the
    // state is requested again at that point.
    if (presenter != null) {
      presenter.getState();
    }
  }

  @Override
  public List<Modal> getModals() {
    return Collections.emptyList();
  }

  /**
   * Each open method passes the presenter a key that names a URL, not the URL itself. All of them
   * except openSettings also log web_membership_launched.
   */
  protected void openDefaultMembership() {
    presenter.getTokenForURL("default_user_plan_url");
    presenter.logEvent("web_membership_launched");
  }

  protected void openReAuthorizePayment() {
    // This map has the same shape that openExternalURL appends to a URL as query parameters.
    Map<String, String> params = new HashMap<>();
    params.put("reauthorizePayment", "true");
    presenter.getTokenForURL("invoices_url", params);
    presenter.logEvent("web_membership_launched");
  }

  protected void openProducts() {
    presenter.getTokenForURL("products_url");
    presenter.logEvent("web_membership_launched");
  }

  protected void openMemberships() {
    presenter.getTokenForURL("memberships_url");
    presenter.logEvent("web_membership_launched");
  }

  protected void openSettings() {
    presenter.getTokenForURL("settings_url");
  }

  protected void startTrial() {
    presenter.startTrial();
  }

  protected void getHelp(Community community) {
    // When the community has no help center URL, tapping the link does nothing.
    if (!TextUtils.isEmpty(community.getHelpCenterUrl())) {
       openExternalURL(community.getHelpCenterUrl(), null);
    }
  }

  @Override
  public void onStateLoaded(Customer.DelinquentReason state) {
    final Community community = presenter.getCommunity();

    // Clearing comes first because this can run on every resume; without it, buttons from the
    // previous call would pile up. COMMUNITY_PAST_DUE adds no buttons, so its container stays
    // empty.
    btnContainer.removeAllViews();

    switch (state) {
      case COMMUNITY_PAST_DUE:
        break;

      case USER_PAST_DUE:
        txtTitle.setText(R.string.activity_payment_wall_title_user_past_due);
        txtBody.setText(R.string.activity_payment_wall_body_user_past_due);
        txtInfo.setText(R.string.activity_payment_wall_link_user_past_due);
        txtInfo.setOnClickListener(v -> getHelp(community));

        addButton(R.string.activity_payment_wall_view_membership, v -> openMemberships());
        addButton(R.string.activity_payment_wall_settings, v -> openSettings());
        // The log-out button passes its own text color instead of the black default, and hands
        // control to onUnauthorized.
        addButton(R.string.activity_payment_wall_log_out, 0xFFCCCCCC, v -> onUnauthorized());
        break;

      case USER_RE_AUTH:
        txtTitle.setText(R.string.activity_payment_wall_title_user_reauthorize);
        txtBody.setText(R.string.activity_payment_wall_body_user_reauthorize);
        txtInfo.setText(R.string.activity_payment_wall_link_user_reauthorize);
        txtInfo.setOnClickListener(v -> getHelp(community));

        addButton(R.string.activity_payment_wall_authenticate_payment, v -> openReAuthorizePayment());
        addButton(R.string.activity_payment_wall_settings, v -> openSettings());
        addButton(R.string.activity_payment_wall_log_out, 0xFFCCCCCC, v -> onUnauthorized());
        break;

      case TRIAL_STARTED:
        String trialName = community.getName();
        // The trial length is turned into text for the format string. For a 14-day plan, the body
        // receives the community name and "14".
        String trialDays = String.valueOf(community.getBillingCommunitySetting().getDefaultUserPlan().getTrialPeriodDays());

        txtTitle.setText(R.string.activity_payment_wall_title_trial_started);
        txtBody.setText(getString(R.string.activity_payment_wall_body_trial_started, trialName, trialDays));
        txtInfo.setText(R.string.activity_payment_wall_link_trial_started);
        txtInfo.setOnClickListener(v -> openProducts());

        // The only button in this state starts the trial rather than just finishing the activity.
        addButton(R.string.activity_payment_wall_close, v -> startTrial());
        break;

      case TRIAL_ENDED:
        // Gets the community's translation of the member string for the device locale and feeds it
        // into the body text.
        String noun = community.getTranslation(getString(R.string.member), AndroidUtils.getLocale(this));

        txtTitle.setText(R.string.activity_payment_wall_title_trial_ended);
        txtBody.setText(getString(R.string.activity_payment_wall_body_trial_ended, noun));
        txtInfo.setText(R.string.activity_payment_wall_link_trial_ended);
        txtInfo.setOnClickListener(v -> openProducts());

        addButton(R.string.activity_payment_wall_membership_options, v -> openDefaultMembership());
        addButton(R.string.activity_payment_wall_settings, v -> openSettings());
        addButton(R.string.activity_payment_wall_log_out, 0xFFCCCCCC, v -> onUnauthorized());
        break;

      case MEMBERSHIP_PROMPT:
        String communityName = community.getName();

        txtTitle.setText(R.string.activity_payment_wall_title_membership_prompt);
        txtBody.setText(getString(R.string.activity_payment_wall_body_membership_prompt, communityName));
        txtInfo.setText(R.string.activity_payment_wall_link_membership_prompt);
        txtInfo.setOnClickListener(v -> openProducts());

        addButton(R.string.activity_payment_wall_membership_options, v -> openDefaultMembership());
        addButton(R.string.activity_payment_wall_settings, v -> openSettings());
        addButton(R.string.activity_payment_wall_log_out, 0xFFCCCCCC, v -> onUnauthorized());
        break;

      default:
        // Any state without its own case finishes the activity.
        close();
        break;
    }
  }

  @Override
  public void openExternalURL(String url, Map<String, String> params) {
    // Each parameter goes through appendQueryParameter, which encodes the value and extends any
    // existing query. With {reauthorizePayment=true}, a URL with no query gains
    // ?reauthorizePayment=true and one that has a query gains &reauthorizePayment=true. A null or
    // empty map leaves the URL as parsed.
    Uri.Builder builder = Uri.parse(url).buildUpon();

    if (params != null && !params.isEmpty()) {
      for (String key : params.keySet()) {
        builder.appendQueryParameter(key, params.get(key));
      }
    }

    // ACTION_VIEW hands the URI to an installed app that handles it. startActivity throws
    // ActivityNotFoundException when no app does.
    Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
    startActivity(intent);
  }

  /**
   * Leaving out super.onBackPressed is what keeps the activity from finishing.
   */
  @Override
  public void onBackPressed() {
    // back navigation is disabled on this screen
  }

  @Override
  public void close() {
    finish();
  }

  /**
   * Buttons use black text unless a color is given.
   */
  private void addButton(int text, View.OnClickListener action) {
    addButton(text, Color.BLACK, action);
  }

  /**
   * Appends a divider and then the button, so every button, the first included, has a line above
   * it. Three buttons give six children: divider, button, divider, button, divider, button.
   * Padding is 14 dp converted to pixels on each side, and text size 16 is in sp.
   */
  private void addButton(int text, int color, View.OnClickListener action) {
    int padding = AndroidUtils.dpToPx(14);

    TextView btn = new TextView(this);
    btn.setText(text);
    btn.setTextSize(16.0f);
    btn.setTextColor(color);
    btn.setPadding(padding, padding, padding, padding);
    btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    btn.setOnClickListener(action);
    // Full width makes the whole row the tap target.
    btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    View divider = new View(this);
    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(1)));
    // The divider is 1 dp tall, colored by ColorUtils.setAlphaComponent applied to black with 25.
    divider.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 25));

    btnContainer.addView(divider);
    btnContainer.addView(btn);
  }

  private void loadAnimation() {

    // ofInt(0, 1) has only two integer values, so the listener reads the animated fraction
    // instead. The fraction moves smoothly from 0 to 1 across the 500 ms and sets the alpha of
    // both root and container.
    ValueAnimator anim = ValueAnimator.ofInt(0, 1);
    anim.addUpdateListener(animation -> {
      root.setAlpha(animation.getAnimatedFraction());
      container.setAlpha(animation.getAnimatedFraction());
    });
    anim.setDuration(500);
    anim.start();
  }

  private void loadImage() {
    // The image view is made visible only when the community has a membership asset; otherwise it
    // keeps the visibility set by the layout. Glide.with(this) ties the load to the activity's
    // lifecycle.
    MediaAsset asset = presenter.getCommunity().getAsset("membership");

    if (asset != null) {
      Glide.with(this).load(asset.getStandardResolution()).into(imgView);
      imgView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public CustomTransition onTransitionIn() {
    return ActivityTransitions.stay();
  }

  @Override
  public CustomTransition onTransitionOut() {
    return ActivityTransitions.stay();
  }
}
