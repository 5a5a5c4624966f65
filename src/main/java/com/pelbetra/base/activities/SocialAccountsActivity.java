/*
 * Edits the user's social handles (Instagram, Twitter, Facebook, LinkedIn), opened from the
 * profile editor. The presenter loads the signed-in user when the view attaches and onUserLoaded
 * fills the four inputs; save sends them to the presenter, which only submits the changed ones,
 * and onSaveComplete closes the screen. The save bar hides while the soft keyboard is open.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.pelbetra.base.contracts.SocialAccountsContract;
import com.pelbetra.base.databinding.ActivitySocialAccountsBinding;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;

public class SocialAccountsActivity extends InjectedActivity<SocialAccountsContract.Presenter>
        implements SocialAccountsContract.View, ActivityTransitioner {
    private static final String TAG = "SocialAccountsActivity";

    protected ActivitySocialAccountsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialAccountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getViewComponent().inject(this);

        setUpView();
        // Attaching starts the load of the signed-in user.
        presenter.onViewAttached(this);
    }

    @Override
    public void onUserLoaded(User user) {
        binding.activitySocialAccountsInstagramInput.setText(orEmpty(user.getInstagram()));
        binding.activitySocialAccountsTwitterInput.setText(orEmpty(user.getTwitter()));
        binding.activitySocialAccountsFacebookInput.setText(orEmpty(user.getFacebook()));
        binding.activitySocialAccountsLinkedinInput.setText(orEmpty(user.getLinkedin()));
        binding.activitySocialAccountsSave.setEnabled(true);
    }

    @Override
    public void onSaveComplete() {
        AndroidUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        binding.activitySocialAccountsSave.setEnabled(true);
        super.onError(throwable);
    }

    protected void onSave() {
        binding.activitySocialAccountsSave.setEnabled(false);
        presenter.updateUser(
                textOf(binding.activitySocialAccountsInstagramInput),
                textOf(binding.activitySocialAccountsTwitterInput),
                textOf(binding.activitySocialAccountsFacebookInput),
                textOf(binding.activitySocialAccountsLinkedinInput));
    }

    private void setUpView() {
        // Save stays off until the user has loaded, since the presenter compares against it.
        binding.activitySocialAccountsSave.setEnabled(false);
        binding.activitySocialAccountsSave.setOnClickListener(v -> onSave());
        binding.activitySocialAccountsBack.setOnClickListener(v -> onBackPressed());
        binding.activitySocialAccountsRoot.setOnClickListener(v -> AndroidUtils.hideKeyboard(this));
        binding.activitySocialAccountsRoot.setListener(isVisible ->
                binding.activitySocialAccountsSaveContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE));
    }

    private static String textOf(EditText input) {
        final Editable text = input.getText();
        return text == null ? "" : text.toString().trim();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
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
