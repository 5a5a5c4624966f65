package com.pelbetra.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbetra.base.activities.UserBioExpandedActivity;
import com.pelbetra.base.databinding.ViewUserBioFieldBinding;

/**
 * Biography field of the profile editor. The text is read-only in place; a tap opens the
 * UserBioExpandedActivity sheet with the current text, and the edited text comes back through the
 * host activity's onActivityResult, which hands it to handleActivityResult.
 */
public class UserBioFieldView extends RelativeLayout {

    /**
     * Result extra written by UserBioExpandedActivity when done is tapped.
     */
    public static final String EXTRA_TEXT = "UserBioFieldView.text";

    /**
     * Above 0xff, the range of the custom fields' request codes (CustomFieldView.getRequestCode).
     */
    public static final int REQUEST_CODE = 0x16b;

    private final ViewUserBioFieldBinding binding;
    private Activity activity;

    public UserBioFieldView(Context context) {
        this(context, null);
    }

    public UserBioFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBioFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewUserBioFieldBinding.inflate(LayoutInflater.from(context), this, true);
        binding.viewUserBioInput.setOnClickListener(v -> openEditor());
        setOnClickListener(v -> openEditor());
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getText() {
        return binding.viewUserBioInput.getText().toString();
    }

    public void setText(String text) {
        binding.viewUserBioInput.setText(text);
    }

    public TextView getTextView() {
        return binding.viewUserBioInput;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.viewUserBioInput.setEnabled(enabled);
    }

    /**
     * Takes the result of the editor sheet.
     *
     * @return true when the result belonged to this field
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }

        if (resultCode == Activity.RESULT_OK && data != null) {
            setText(data.getStringExtra(EXTRA_TEXT));
        }
        return true;
    }

    private void openEditor() {
        if (activity == null || !isEnabled()) {
            return;
        }

        Intent intent = new Intent(activity, UserBioExpandedActivity.class);
        intent.putExtra(UserBioExpandedActivity.EXTRA_TEXT, getText());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
