/*
 * Hosts the account-actions screen. It inflates its layout, binds the nav bar and container,
 * injects dependencies and attaches the presenter. It then titles the nav bar according to the
 * root community's network type and, on a fresh start, adds a WelcomeFragment to the container (a
 * recreated activity keeps the one the system restores). Through the
 * ActivityTransitioner interface it supplies slide-up enter and slide-down exit animations from
 * ActivityTransitions.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.AccountActionsContract;
import com.pelbetra.base.fragments.WelcomeFragment;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.views.HoneyNavigationView;

import java.util.Collections;
import java.util.List;

public class AccountActionsActivity extends InjectedActivity<AccountActionsContract.Presenter>
        implements AccountActionsContract.View, ActivityTransitioner {
    @BindView(R.id.activity_account_actions_nav)
    protected HoneyNavigationView navBar;
    @BindView(R.id.activity_account_actions_container)
    protected FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_actions);
        // Bind views before setUpView and setUpWelcomeFragment, which use navBar and container.
        ButterKnife.bind(this);
        // Injection happens before the presenter is used on the next line and in setUpView.
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        // This runs after onViewAttached because the title depends on
        // presenter.getRootCommunity().
        setUpView();
        if (savedInstanceState == null) {
            setUpWelcomeFragment();
        }
    }

    @Override public List<Modal> getModals() { return Collections.emptyList(); }

    private void setUpView() {
        Community community = presenter.getRootCommunity();

        String title;
        // CLOSED and MULTI each get their own title; every other network type falls to the open
        // title.
        switch (community.getNetworkType()) {
            case CLOSED:
                title = getString(R.string.activity_account_actions_title_closed);
                break;
            case MULTI:
                title = getString(R.string.activity_account_actions_title_multi);
                break;
            default:
                title = getString(R.string.activity_account_actions_title_open);
                break;
        }
        // The title is drawn with the root community's accent color.
        navBar.setTitle(community.getAccentColor(), title);
        // The close icon simply finishes the activity, which then uses onTransitionOut.
        navBar.setIcon(R.drawable.ic_close_light, v -> finish());
    }

    private void setUpWelcomeFragment() {
        // The fragment is added into the bound container's id with a single transaction committed
        // here.
        getSupportFragmentManager().beginTransaction()
                .add(container.getId(), WelcomeFragment.newInstance(true))
                .commit();
    }

    @Override
    public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
