/*
 * Staff screen, opened by five quick taps on onboarding, that signs in as another user by id.
 * Submit sends the entered id to SignInAsPresenter, which authenticates as that user, marks the
 * session as "signed in as" and makes the user current; the account switch itself resets the app
 * to the main screen. The presenter calls back off the main thread, so the callbacks hop onto it.
 * A failure re-enables the form and shows an error toast.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.text.Editable;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.SignInAsContract;
import com.pelbetra.base.databinding.ActivitySignInAsBinding;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.TextUtils;

import java.util.Collections;
import java.util.List;

public class SignInAsActivity extends InjectedActivity<SignInAsContract.Presenter> implements SignInAsContract.View {
    private static final String TAG = "SignInAsActivity";

    protected ActivitySignInAsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignInAsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        binding.activitySignInAsSubmit.setOnClickListener(v -> onSubmit());
    }

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    protected void onSubmit() {
        final Editable text = binding.activitySignInAsTextField.getText();
        final String id = text == null ? "" : text.toString().trim();
        if (TextUtils.isEmpty(id)) return;

        setFormEnabled(false);
        AndroidUtils.hideKeyboard(this);
        presenter.signInAs(id);
    }

    @Override
    public void onSuccess() {
        runOnUiThread(this::finish);
    }

    @Override
    public void onFailure() {
        runOnUiThread(() -> {
            setFormEnabled(true);
            showToast(R.string.default_error);
        });
    }

    @Override
    public void onError(Throwable throwable) {
        runOnUiThread(() -> {
            setFormEnabled(true);
            super.onError(throwable);
        });
    }

    private void setFormEnabled(boolean enabled) {
        binding.activitySignInAsTextField.setEnabled(enabled);
        binding.activitySignInAsSubmit.setEnabled(enabled);
    }
}
