/*
 * Shows a paywall card that either promotes a membership (promo mode) or blocks content that needs
 * one (gate mode), depending on the boolean promo extra. onCreate binds the views, injects the
 * presenter and attaches it with the HRN and action extras. Each onResume asks the presenter for
 * the paywall again and shows the spinner until onPaywallLoaded or onPaywallFailed answers.
 * renderPaywall fills the title, description, buttons and footer from the paywall's products and
 * plans, and shows an image or an HLS video sized to the screen width. The button handlers send
 * product or options URLs to the presenter and log an event tagged promo or gate, and onClose
 * returns RESULT_OK and finishes.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.pelbetra.base.R;
import com.pelbetra.base.contracts.PaywallContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Attachment;
import com.pelbetra.base.models.BillingPlan;
import com.pelbetra.base.models.BillingProduct;
import com.pelbetra.base.models.Paywall;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaywallActivity
        extends InjectedActivity<PaywallContract.Presenter>
        implements PaywallContract.View, ActivityTransitioner {
    private static final String TAG = "PaywallActivity";

    /**
     * Intent extra keys read by getHRN, getAction and isPromo; the HRN extra is a string parsed
     * with HRN.fromString, and the promo flag defaults to false.
     */
    public static final String EXTRA_HRN = "PaywallActivity.hrn";
    public static final String EXTRA_ACTION = "PaywallActivity.action";
    public static final String EXTRA_PROMO = "PaywallActivity.promo";
    /**
     * Request code for the fullscreen video activity; onActivityResult matches it to restore the
     * inline playback position.
     */
    private static final int REQUEST_FULLSCREEN_VIDEO = 1;

    @BindView(R.id.activity_paywall_spinner) protected ContentLoadingProgressBar spinner;

    @BindView(R.id.activity_paywall_container) protected CardView rootContainer;
    @BindView(R.id.activity_paywall_container_media_container_image) protected ImageView imageView;
    @BindView(R.id.activity_paywall_container_media_container_video) protected PlayerView playerView;
    @BindView(R.id.activity_paywall_container_title) protected TextView title;
    @BindView(R.id.activity_paywall_container_description) protected TextView description;
    @BindView(R.id.activity_paywall_container_button_container) protected LinearLayout buttonContainer;
    @BindView(R.id.activity_paywall_container_footer_container) protected LinearLayout footerContainer;

    /**
     * The last paywall delivered by onPaywallLoaded; the button handlers read it, and their
     * buttons exist only after renderPaywall has run on a loaded paywall.
     */
    protected Paywall paywall;
    /**
     * Created by renderVideoView on the first video render and reused on later renders; it stays
     * null while the media is an image.
     */
    protected SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        ButterKnife.bind(this);
        getViewComponent().inject(this);
        //noinspection unchecked
        presenter.onViewAttached(this, getHRN(), getAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here instead of in onCreate reloads and re-renders the paywall each time the
        // activity comes back to the foreground, such as after an opened URL.
        presenter.getPaywall(isPromo());
        // Stays visible until renderPaywall hides it, or until onPaywallFailed closes the
        // activity.
        spinner.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the fullscreen player is handled; its extras carry the
        // position reached there and whether it was still playing, so the inline player continues
        // from the same point.
        if (requestCode == REQUEST_FULLSCREEN_VIDEO && resultCode == RESULT_OK) {
            if (player != null) {
                long position = data.getLongExtra("FullscreenMediaActivity.extra_position", 0);
                player.seekTo(position);
                // Playback resumes only when the fullscreen activity reports autoplay; otherwise
                // the player stays paused from the fullscreen click handler.
                if (data.getBooleanExtra("FullscreenMediaActivity.extra_autoplay", false)) {
                    player.play();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    @Override
    public void onPaywallLoaded(Paywall paywall) {
        // Stored before rendering so the click handlers that renderPaywall creates can read it.
        this.paywall = paywall;
        renderPaywall(paywall);
        Map<String, Object> params = new HashMap<>();
        // Every analytics event in this activity carries a type of promo or gate, taken from the
        // intent's promo flag.
        params.put("type", isPromo() ? "promo" : "gate");
        presenter.logEvent("paywall_viewed", params);
    }

    @Override
    public void onPaywallFailed() {
        showToast(R.string.activity_paywall_error_load);
        // A load failure shows a toast and closes, and still reports RESULT_OK through onClose.
        onClose();
    }

    @Override
    public void onOpenUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onClose() {
        // Pausing before finish stops the inline video while the activity goes away.
        if (player != null) {
            player.pause();
        }
        // The result is RESULT_OK on every close path, including load failure and logout.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * With back swallowed, the paywall is left only through its buttons, a load failure, or
     * explore options in promo mode with a free plan.
     */
    @Override
    public void onBackPressed() {
        // inhibit back press
    }

    /**
     * Promo path: opens the default product, the same product renderPromo checked for trial
     * eligibility.
     */
    public void onStartTrial() {
        openProduct(paywall.getDefaultProduct(), "start_trial_opened");
    }

    /**
     * Gate path, shared with onPurchaseMembership: uses the first applicable product, which
     * renderGate names only when it is the sole applicable product.
     */
    public void onTrialMembership() {
        openProduct(ListUtils.first(paywall.getApplicableProducts()), "start_trial_opened");
    }

    public void onPurchaseMembership() {
        openProduct(ListUtils.first(paywall.getApplicableProducts()), "purchase_membership_opened");
    }

    /**
     * Opens the product's product_url through the presenter and logs the given event. A null
     * product, null metadata or a missing key makes the click do nothing, with no log. In promo
     * mode the presenter receives null HRN and action; in gate mode they are forwarded from the
     * intent.
     */
    public void openProduct(BillingProduct product, String event) {
        Map<String, Object> metadata = product == null ? null : product.getMetadata();
        if (metadata != null && metadata.containsKey("product_url")) {
            // Metadata values are Objects, so the URL is cast to String.
            String url = (String) metadata.get("product_url");
            if (isPromo()) {
                presenter.openURL(url, null, null);
            } else {
                presenter.openURL(url, getHRN(), getAction());
            }
            Map<String, Object> params = new HashMap<>();
            params.put("type", isPromo() ? "promo" : "gate");
            presenter.logEvent(event, params);
        }
    }

    public void onExploreOptions() {
        // The URL comes from the community's products_url route; when TextUtils.isEmpty reports it
        // empty, nothing is opened or logged.
        String url = presenter.getCommunity().getRoute("products_url");
        if (!TextUtils.isEmpty(url)) {
            if (isPromo()) {
                presenter.openURL(url, null, null);
                // In promo mode the paywall also closes when a free plan exists, which matches
                // renderPromo offering a close button only in that case; otherwise, and in gate
                // mode, it stays open.
                if (paywall.getFreePlan() != null) {
                    onClose();
                }
            } else {
                presenter.openURL(url, getHRN(), getAction());
            }
            Map<String, Object> params = new HashMap<>();
            params.put("type", isPromo() ? "promo" : "gate");
            presenter.logEvent("explore_options_opened", params);
        }
    }

    public void onSettings() {
        startActivity(IntentFactory.settings(this));
    }

    public void onLogout() {
        // Closes the paywall first, then hands off to onUnauthorized, and logs the event last.
        onClose();
        onUnauthorized();
        presenter.logEvent("logged_out");
    }

    private void renderPaywall(Paywall paywall) {
        // Only the membership type fills in content; any other type goes straight to hiding the
        // spinner and showing the card as laid out.
        switch (paywall.getPaywallType()) {
            case "membership":
                Attachment media;

                // Promo and gate modes differ in both media and text; the media is chosen here and
                // rendered once after the branch.
                if (isPromo()) {
                    media = paywall.getPromoMedia();
                    renderPromo(paywall);
                } else {
                    media = paywall.getGateMedia();
                    renderGate(paywall);
                }

                renderMedia(media);
        }

        // The card becomes visible only after its content has been set.
        spinner.hide();
        rootContainer.setVisibility(View.VISIBLE);
    }

    private void renderPromo(Paywall paywall) {
        // Clearing is needed because onResume reloads and re-renders, which would otherwise stack
        // duplicate buttons and footer items.
        buttonContainer.removeAllViews();
        footerContainer.removeAllViews();

        title.setText(paywall.getPromoTitle());
        description.setText(paywall.getPromoDescription());

        BillingProduct product = paywall.getDefaultProduct();
        // Only the first plan is used, and only for the trial-day count in the button label.
        BillingPlan plan = product == null ? null : ListUtils.first(product.getPlans());

        // The trial button needs a plan, a product trial and trial eligibility (plan being
        // non-null implies product is too); explore then becomes the secondary button, otherwise
        // it is the single primary button.
        if (plan != null && product.hasTrial() && product.isEligibleForTrial()) {
            buttonContainer.addView(createButton(getString(R.string.activity_paywall_start_trial, plan.getTrialPeriodDays()), true, view -> onStartTrial()));
            buttonContainer.addView(createButton(getString(R.string.activity_paywall_explore_membership_options), false, view -> onExploreOptions()));
        } else {
            buttonContainer.addView(createButton(getString(R.string.activity_paywall_explore_membership_options), true, view -> onExploreOptions()));
        }

        // With a free plan the user can simply close; without one the footer offers settings and
        // logout, separated by a bullet that has a null listener and so does nothing.
        if (paywall.getFreePlan() != null) {
            footerContainer.addView(createFooterButton(getString(R.string.activity_paywall_footer_close_window), view -> onClose()));
        } else {
            footerContainer.addView(createFooterButton(getString(R.string.activity_paywall_footer_settings), view -> onSettings()));
            footerContainer.addView(createFooterButton("•", null));
            footerContainer.addView(createFooterButton(getString(R.string.activity_paywall_footer_logout), view -> onLogout()));
        }
    }

    private void renderGate(Paywall paywall) {
        buttonContainer.removeAllViews();
        footerContainer.removeAllViews();

        BillingProduct product = ListUtils.first(paywall.getApplicableProducts());

        // The specific wording needs exactly one applicable product. For example, one product puts
        // its name in the title and shows a trial or purchase button above explore; none, or two
        // or more, give the generic title and a single explore button.
        if (product != null && paywall.getApplicableProducts().size() == 1) {
            title.setText(getString(R.string.activity_paywall_requiers_specific_membership, product.getName()));
            description.setText(paywall.getGateDescription());

            if (product.hasTrial() && product.isEligibleForTrial()) {
                buttonContainer.addView(createButton(getString(R.string.activity_paywall_trial_membership), true, view -> onTrialMembership()));
            } else {
                buttonContainer.addView(createButton(getString(R.string.activity_paywall_purchase_membership), true, view -> onPurchaseMembership()));
            }

            buttonContainer.addView(createButton(getString(R.string.activity_paywall_explore_membership_options), false, view -> onExploreOptions()));
        } else {
            title.setText(getString(R.string.activity_paywall_requiers_membership));
            description.setText(paywall.getGateDescription());

            buttonContainer.addView(createButton(getString(R.string.activity_paywall_explore_membership_options), true, view -> onExploreOptions()));
        }

        // Gate mode always offers a close link, unlike promo mode without a free plan.
        footerContainer.addView(createFooterButton(getString(R.string.activity_paywall_footer_close_window), view -> onClose()));
    }

    private void renderMedia(Attachment media) {
        // Any content type containing image/ is loaded with Glide; every other type is played as
        // an HLS stream.
        if (media.getAttachmentContentType().contains("image/")) {
            renderImageView(media);
        } else {
            renderVideoView(media);
        }
    }

    private void renderImageView(Attachment media) {
        FrameLayout.LayoutParams mediaLayoutParams = calculateMediaSize(media);
        imageView.setLayoutParams(mediaLayoutParams);

        Glide.with(this)
                .load(media.getAttachment().getStandardResolution())
                .into(imageView);
    }

    private void renderVideoView(Attachment media) {
        // Returning early when a player already exists keeps the current video and position across
        // reloads from onResume, so no second player is built.
        if (player != null) {
            return;
        }

        Uri manifestUri = Uri.parse(media.getAttachment().getHls());
        // The string given to DefaultHttpDataSourceFactory is the user agent for the HTTP
        // requests.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory("au")).createMediaSource(MediaItem.fromUri(manifestUri));

        player = new SimpleExoPlayer.Builder(this).build();
        // Playback starts as soon as preparation finishes.
        player.setPlayWhenReady(true);
        player.setMediaSource(mediaSource);
        player.prepare();

        FrameLayout.LayoutParams mediaLayoutParams = calculateMediaSize(media);
        playerView.setLayoutParams(mediaLayoutParams);
        playerView.setPlayer(player);

        // Passes the current playing state and position to the fullscreen activity and then pauses
        // here; onActivityResult restores both on return.
        findViewById(R.id.exo_fullscreen).setOnClickListener(v -> {
            startActivityForResult(IntentFactory.fullscreenMedia(this, media, player.isPlaying(), player.getContentPosition()), REQUEST_FULLSCREEN_VIDEO);
            player.pause();
        });
    }

    /**
     * Splits the dimensions string on x into width and height and keeps their ratio for the view
     * size.
     */
    private FrameLayout.LayoutParams calculateMediaSize(Attachment media) {
        String[] dimensions = media.getAttachmentDimensions().split("x");
        float w = Float.parseFloat(dimensions[0]);
        float h = Float.parseFloat(dimensions[1]);
        float f = h / w;

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x - AndroidUtils.dpToPx(60);
        // Width is the screen width less 60dp; height follows the ratio but is capped at the
        // width. For example, 1920x1080 on a 1080px-wide screen at density 3 gives width 1080-180
        // = 900 and height 900*0.5625 = 506, while a 1080x1920 video computes 1600 and is capped
        // to 900.
        int height = Math.min((int) (width * f), width);

        return new FrameLayout.LayoutParams(width, height);
    }

    /**
     * Builds a 50dp button with 8dp rounded corners, a 2dp border and an 8dp bottom margin;
     * primary and secondary buttons differ only in border, fill and text colours and in bold
     * versus normal weight.
     */
    private View createButton(final String title, boolean primary, final View.OnClickListener onClickListener) {
        int borderPx = AndroidUtils.dpToPx(2);
        int cornerRadiusPx = AndroidUtils.dpToPx(8);
        int heightPx = AndroidUtils.dpToPx(50);

        RoundRectView containerView = new RoundRectView(this);
        containerView.setBorderWidthPx(borderPx);
        containerView.setTopLeftRadius(cornerRadiusPx);
        containerView.setTopRightRadius(cornerRadiusPx);
        containerView.setBottomLeftRadius(cornerRadiusPx);
        containerView.setBottomRightRadius(cornerRadiusPx);
        containerView.setOnClickListener(onClickListener);

        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        containerLayoutParams.setMargins(0, 0, 0, AndroidUtils.dpToPx(8));
        containerView.setLayoutParams(containerLayoutParams);

        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The text view fills the rounded container, so its background colour serves as the
        // button's fill.
        containerView.addView(textView, textViewLayoutParams);

        if (primary) {
            containerView.setBorderColor(Color.parseColor("#323436"));
            textView.setBackgroundColor(Color.parseColor("#323436"));
            textView.setTextColor(Color.WHITE);
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            containerView.setBorderColor(Color.parseColor("#E2E4E6"));
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.parseColor("#626466"));
            textView.setTypeface(null, Typeface.NORMAL);
        }

        return containerView;
    }

    /**
     * Footer items are plain text views with 4dp side margins; a null listener leaves the text
     * without a click action.
     */
    private View createFooterButton(final String title, final View.OnClickListener onClickListener) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#626466"));
        textView.setOnClickListener(onClickListener);

        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(AndroidUtils.dpToPx(4), 0, AndroidUtils.dpToPx(4), 0);
        textView.setLayoutParams(textViewLayoutParams);

        return textView;
    }

    private HRN getHRN() {
        String hrn = getIntent().getStringExtra(EXTRA_HRN);
        // A missing or empty extra gives null instead of a parsed HRN.
        return TextUtils.isEmpty(hrn) ? null : HRN.fromString(hrn);
    }

    private String getAction() {
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        // Empty action strings become null, the form passed to the presenter.
        return TextUtils.isEmpty(action) ? null : action;
    }

    private boolean isPromo() {
        // When the extra is absent the activity runs in gate mode.
        return getIntent().getBooleanExtra(EXTRA_PROMO, false);
    }

    // Transitions

    @Override
    public CustomTransition onTransitionIn() {
        // Entering and leaving both use ActivityTransitions.stay.
        return ActivityTransitions.stay();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.stay();
    }
}
