/*
 * Shows the terms of service and keeps the accept or close button disabled until the reader
 * scrolls near the end of the text, unless the screen is read-only or the community does not force
 * its terms. onCreate binds the views, injects the presenter, attaches this view to it and asks it
 * to load the terms; the presenter then calls displayTerms back with the text. After that, the
 * scroll and pre-draw listeners re-check the scroll position. Accepting hands off to
 * presenter.setTermsAccepted, and the presenter's onSuccess callback closes the screen.
 */
package com.pelbetra.base.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.TermsContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.TermsOfService;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.LinkUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class TermsActivity extends InjectedActivity<TermsContract.Presenter>
        implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnPreDrawListener,
        TermsContract.View {

    /**
     * Boolean intent extra, false when absent. When true, the button reads "close", back and the
     * button just finish the screen, and the privacy policy link is hidden.
     */
    public static final String EXTRA_READ_ONLY = "TermsActivityREAD_ONLY";

    private static final String TAG = "TermsActivity";

    @BindView(R.id.activity_terms_title) protected TextView title;
    @BindView(R.id.activity_terms_subtitle) protected TextView subtitle;
    @BindView(R.id.activity_terms_terms) protected TextView termsText;
    @BindView(R.id.activity_terms_privacy_policy) protected TextView privacyPolicyLink;
    @BindView(R.id.activity_terms_scroll_view) protected ScrollView scrollView;
    @BindView(R.id.activity_terms_action) protected TextView actionButton;

    /**
     * Pixel margin from the bottom of the terms text. For example, with text 10000 px tall
     * scrolled to 6500, 10000 - 6500 = 3500 < 4000, so the button turns on.
     */
    private static final int SCROLL_BOUND = 4000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);
        getViewComponent().inject(this);
        // The presenter must be injected and attached before loadTerms, and before setUpView,
        // which reads presenter.getCommunity().
        presenter.onViewAttached(this);
        presenter.loadTerms();
        presenter.logEvent("terms_of_service_viewed");
        setUpView();
        setUpScrollView();
    }

    @Override
    public void onBackPressed() {
        if (isReadOnly()) {
            finish();
        } else {
            // Outside read-only mode, back never finishes this screen; the whole task goes to the
            // background with the terms still unaccepted.
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    @Override
    public void onScrollChanged() {
        // This only ever enables the button; once it is on, scrolling back up does not turn it off
        // again.
        if (termsText.getHeight() - scrollView.getScrollY() < SCROLL_BOUND) {
            if (!actionButton.isEnabled()) {
                setButtonEnabled(true);
            }
        }
    }

    @Override
    public boolean onPreDraw() {
        // Runs the scroll check before each draw of termsText, so text short enough to need no
        // scrolling still enables the button. Returning true lets the draw go ahead.
        onScrollChanged();
        return true;
    }

    @OnClick(R.id.activity_terms_action)
    public void action() {
        if (actionButton.isEnabled()) {
            if (isReadOnly()) {
                finish();
            } else {
                // The presenter records the acceptance; its success path calls onSuccess, which
                // finishes the activity.
                presenter.setTermsAccepted();
            }
        }
    }

    @Override
    public void displayTerms(TermsOfService terms) {
        // Registered before setText so that the first layout with the new body already goes
        // through the scroll check.
        termsText.getViewTreeObserver().addOnPreDrawListener(this);
        termsText.setText(terms.getBody());
        // Fixed month/day/year pattern, with the locale taken from the current resource
        // configuration.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("MM/dd/yyyy",
                        getResources().getConfiguration().locale);
        subtitle.setText(getString(R.string.activity_terms_of_service_updated,
                simpleDateFormat.format(terms.getUpdatedAt().toDate())));
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    private void setUpView() {
        Community community = presenter.getCommunity();
        title.setTextColor(community.getAccentColor());
        title.setText(R.string.activity_terms_of_service_title);
        actionButton.setText(isReadOnly() ? R.string.activity_terms_of_service_close :
                R.string.activity_terms_of_service_accept);
        actionButton.setTextColor(Color.WHITE);
        // Enabled at once in read-only mode or when the community does not force its terms;
        // otherwise onScrollChanged enables it later.
        setButtonEnabled(isReadOnly() || !community.hasForcedTermsOfService());
    }

    private void setUpScrollView() {
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        if (!isReadOnly()) {
            String privacyPolicyText =
                    getString(R.string.activity_terms_of_service_privacy_policy_link);
            privacyPolicyLink.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan set below.
            privacyPolicyLink.setMovementMethod(  LinkMovementMethod.getInstance());
            privacyPolicyLink.setText(privacyPolicyText, TextView.BufferType.SPANNABLE);
            // The span runs from the first occurrence of the privacy string up to, but not
            // including, the first "." in the link text. The text must therefore contain both,
            // with the period after that string.
            int privacyStart = privacyPolicyText.indexOf(getString(R.string.activity_terms_of_service_privacy));
            int privacyEnd = privacyPolicyText.indexOf(".");
            ClickableSpan privacyPolicy = LinkUtils.legalLink(v -> startActivity(IntentFactory.privacyPolicy(this)));
            ((Spannable) privacyPolicyLink.getText()).setSpan(privacyPolicy, privacyStart, privacyEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            privacyPolicyLink.setVisibility(View.GONE);
        }
    }

    private void setButtonEnabled(boolean enable){
        Community community = presenter.getCommunity();
        // The background is gray while disabled and the community accent color while enabled.
        actionButton.setBackgroundColor(enable ? community.getAccentColor() : Color.GRAY);
        actionButton.setEnabled(enable);
    }

    private boolean isReadOnly() {
        // Read fresh from the launching intent on every call.
        return getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
    }
}
