/*
 * Shows a community's data policy screen and closes it on request or on error. Creation binds the
 * views, then the presenter is attached, asked to load the policy and told to log a view event.
 * The presenter answers through displayDataPolicy, which fills the body and the "updated"
 * subtitle, or through onError, which closes the screen. The title and close button take the
 * community's accent colour.
 */
package com.pelbetra.base.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.DataPolicyContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.DataPolicy;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class DataPolicyActivity extends InjectedActivity<DataPolicyContract.Presenter>
        implements DataPolicyContract.View {

    @BindView(R.id.activity_data_policy_title) protected TextView title;
    @BindView(R.id.activity_data_policy_subtitle) protected TextView subtitle;
    @BindView(R.id.activity_data_policy_policy) protected TextView dataText;
    @BindView(R.id.activity_data_policy_action) protected TextView actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_policy);
        // Views are bound before the presenter is attached and asked to load, so a callback into
        // displayDataPolicy finds its TextViews already set.
        ButterKnife.bind(this);

        getViewComponent().inject(this);
        presenter.onViewAttached(this);
        presenter.loadDataPolicy();
        presenter.logEvent("data_policy_viewed");

        setUpView();
    }

    @Override
    public boolean shouldAssertLogin() {
        // The screen is open without a signed-in user, so the base activity's login check is
        // turned off here.
        return false;
    }

    @Override
    public List<Modal> getModals() {
        // No modals are ever shown on this screen.
        return Collections.emptyList();
    }

    @OnClick(R.id.activity_data_policy_action)
    public void action() {
        finish();
    }

    @Override
    public void displayDataPolicy(DataPolicy policy) {
        dataText.setText(policy.getBody());
        // The pattern is fixed, so the order is always month/day/four-digit year; the
        // configuration locale is passed only to the formatter.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", getResources().getConfiguration().locale);
        subtitle.setText(getString(R.string.activity_data_policy_updated,
                format.format(policy.getUpdatedAt().toDate())));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // After the base error handling runs, the screen closes instead of staying open with no
        // policy text.
        finish();
    }

  //region UI

    private void setUpView() {
        // The community is read from the presenter and assumed non-null; its accent colour styles
        // both the title text and the button background.
        Community community = presenter.getCommunity();

        title.setTextColor(community.getAccentColor());
        title.setText(R.string.activity_data_policy_title);
        actionButton.setBackgroundColor(community.getAccentColor());
        // White text keeps the button label readable on the accent-coloured background.
        actionButton.setTextColor(Color.WHITE);
        actionButton.setText(R.string.activity_data_policy_close);
    }

  //endregion
}
