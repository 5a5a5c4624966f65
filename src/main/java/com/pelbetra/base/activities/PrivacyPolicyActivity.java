/*
 * Shows the privacy policy that the presenter loads, under a title and close button in the
 * community's accent colour. onCreate attaches the presenter, requests the policy and logs the
 * view, then styles the static parts. displayPrivacyPolicy later fills in the body and the updated
 * date. An error finishes the activity after the base handling runs. shouldAssertLogin returns
 * false, so this screen does not require a logged-in user.
 */
package com.pelbetra.base.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.PrivacyPolicyContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.PrivacyPolicy;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class PrivacyPolicyActivity
        extends InjectedActivity<PrivacyPolicyContract.Presenter>
        implements PrivacyPolicyContract.View{

    @BindView(R.id.activity_privacy_policy_title) protected TextView title;
    @BindView(R.id.activity_privacy_policy_subtitle) protected TextView subtitle;
    @BindView(R.id.activity_privacy_policy_policy) protected TextView privacyText;
    @BindView(R.id.activity_privacy_policy_action) protected TextView actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);
        presenter.loadPrivacyPolicy();
        presenter.logEvent("privacy_policy_viewed");

        // Styling runs after the load request and needs only the community from the presenter, not
        // the loaded policy.
        setUpView();
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    // View

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }

    @OnClick(R.id.activity_privacy_policy_action)
    public void action() {
        finish();
    }

    @Override
    public void displayPrivacyPolicy(PrivacyPolicy privacyPolicy) {
        privacyText.setText(privacyPolicy.getBody());

        // A fixed month/day/year pattern is used whatever the device locale; the locale is passed
        // only to the formatter.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", getResources().getConfiguration().locale);
        subtitle.setText(getString(R.string.activity_privacy_policy_updated, sdf.format(privacyPolicy.getUpdatedAt().toDate())));
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        // Finishing on error keeps an empty policy screen from staying open.
        finish();
    }

    // Private Helpers

    private void setUpView() {
        Community community = presenter.getCommunity();
        title.setTextColor(community.getAccentColor());
        title.setText(R.string.activity_privacy_policy_title);
        actionButton.setBackgroundColor(community.getAccentColor());
        actionButton.setTextColor(Color.WHITE);
        actionButton.setText(R.string.activity_privacy_policy_close);
    }
}
