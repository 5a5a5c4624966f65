/*
 * Bottom sheet that asks how to sign in or sign up: email, Facebook or Twitter. The title and
 * whether the Facebook and Twitter rows show come from the intent. A tap returns RESULT_OK with
 * EXTRA_ACTION set to "email", "facebook", "twitter" or "cancel" and slides the sheet out; back or
 * a tap outside returns RESULT_CANCELED.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelbetra.base.R;
import com.pelbetra.base.databinding.ActivitySignInPickerSheetBinding;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.TextUtils;

public class SignInPickerSheetActivity extends HoneySheet {

    public static final String EXTRA_TITLE = "SignInPickerSheetActivity.extra_title";
    public static final String EXTRA_FACEBOOK = "SignInPickerSheetActivity.extra_facebook";
    public static final String EXTRA_TWITTER = "SignInPickerSheetActivity.extra_twitter";

    /**
     * Result extra naming the chosen way in.
     */
    public static final String EXTRA_ACTION = "SignInPickerSheetActivity.extra_action";

    public static final String ACTION_EMAIL = "email";
    public static final String ACTION_FACEBOOK = "facebook";
    public static final String ACTION_TWITTER = "twitter";
    public static final String ACTION_CANCEL = "cancel";

    private static final String TAG = "SignInPickerSheetActivity";

    protected ActivitySignInPickerSheetBinding binding;

    @Override public int getLayout() { return R.layout.activity_sign_in_picker_sheet; }
    @Override public int getFooterLayout() { return NO_FOOTER; }
    @Override public boolean getDraggable() { return false; }

    @Override public int getPeekHeight() {
        // Title, email and cancel rows, plus one row per social option.
        int rows = 3;
        if (getIntentFacebook()) rows++;
        if (getIntentTwitter()) rows++;
        return AndroidUtils.dpToPx(ROW_HEIGHT * rows);
    }

    @Override
    public void onCreateSheet(Bundle savedInstanceState) {
        // The sheet layout is the only child HoneySheet inflated into the layout container.
        binding = ActivitySignInPickerSheetBinding.bind(containerLayout.getChildAt(0));

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            binding.activitySignInPickerSheetTitle.setText(title);
        }

        binding.activitySignInPickerSheetFacebook.setVisibility(getIntentFacebook() ? View.VISIBLE : View.GONE);
        binding.activitySignInPickerSheetTwitter.setVisibility(getIntentTwitter() ? View.VISIBLE : View.GONE);

        binding.activitySignInPickerSheetEmail.setOnClickListener(v -> onPicked(ACTION_EMAIL));
        binding.activitySignInPickerSheetFacebook.setOnClickListener(v -> onPicked(ACTION_FACEBOOK));
        binding.activitySignInPickerSheetTwitter.setOnClickListener(v -> onPicked(ACTION_TWITTER));
        binding.activitySignInPickerSheetCancel.setOnClickListener(v -> onPicked(ACTION_CANCEL));
    }

    protected void onPicked(String action) {
        final Intent data = new Intent();
        data.putExtra(EXTRA_ACTION, action);
        setResult(RESULT_OK, data);
        animateOut();
    }

    private boolean getIntentFacebook() {
        return getIntent().getBooleanExtra(EXTRA_FACEBOOK, false);
    }

    private boolean getIntentTwitter() {
        return getIntent().getBooleanExtra(EXTRA_TWITTER, false);
    }
}
