/*
 * Full-screen error page, for example for a profile that cannot be shown. The title and detail
 * come from the intent; the back arrow closes the page.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.databinding.ActivityErrorBinding;
import com.pelbetra.base.modals.Modal;

import java.util.Collections;
import java.util.List;

public class ErrorActivity extends LanteniaActivity {
    private static final String TAG = "ErrorActivity";

    public static final String EXTRA_TITLE = "ErrorActivity.extra_title";
    public static final String EXTRA_DETAIL = "ErrorActivity.extra_detail";

    protected ActivityErrorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.activityErrorTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.activityErrorDetail.setText(getIntent().getStringExtra(EXTRA_DETAIL));
        binding.activityErrorBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }
}
