/*
 * The launcher. It shows the splash layout while SplashPresenter loads the community (client
 * credentials token, then the community itself, retried with backoff) and stores it. Once the
 * community is in, a signed-in user goes to the main screen and everyone else to onboarding; both
 * intents clear the task, and the splash finishes. It needs no login and shows no modals.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;

import com.pelbetra.base.contracts.SplashContract;
import com.pelbetra.base.databinding.ActivitySplashBinding;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.IntentFactory;

import java.util.Collections;
import java.util.List;

public class SplashActivity extends InjectedActivity<SplashContract.Presenter> implements SplashContract.View {
    private static final String TAG = "SplashActivity";

    protected ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getViewComponent().inject(this);
        presenter.onViewAttached(this);
        presenter.getCommunity();
    }

    @Override
    public void onCommunityUpdated(Community community) {
        // The presenter may emit more than once; only the first emission routes.
        if (isFinishing()) return;

        final Intent next = isAuthorized() ? IntentFactory.main(this) : IntentFactory.onboarding(this);
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(next);
        finish();
    }

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }
}
