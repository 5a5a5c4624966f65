/*
 * Bottom sheet for editing a custom field whose value is a list of chosen options. It reads the
 * field definition, the current selections and an enabled flag from the launching intent. It
 * builds one radio button per option for single-select fields, or one checkbox per option for
 * multi-select fields, and keeps the chosen option strings in selections. Every check change
 * rewrites selections and calls the base class's validate, and onValidChanged toggles the Done
 * button. Done returns the selections to the caller in a string array-list extra and finishes.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayCustomFieldSheetActivity extends CustomFieldSheetActivity
        implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The caller must supply this extra: the ArrayList copy in onCreateSheet throws
     * NullPointerException if it is absent.
     */
    public static final String EXTRA_SELECTIONS = "ArrayCustomFieldSheetActivity.selections";
    public static final String EXTRA_CUSTOM_FIELD = "ArrayCustomFieldSheetActivity.custom_field";
    public static final String EXTRA_ENABLED = "ArrayCustomFieldSheetActivity.enabled";

    private static final String TAG = "ArrayCustomFieldSheetActivity";

    /**
     * Peek height in dp, converted to pixels in getPeekHeight.
     */
    private static final int PEEK_HEIGHT = 1000;

    @BindView(R.id.activity_array_custom_field_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.activity_array_custom_field_multi_group)
    LinearLayout multiGroup;
    @BindView(R.id.view_custom_field_sheet_footer_done)
    Button doneButton;

    /**
     * Trimmed tags of the checked options; for multi-select they are kept in the order they were
     * checked.
     */
    private ArrayList<String> selections;

    @Override public int getLayout() { return R.layout.activity_array_custom_field_sheet; }
    @Override public int getFooterLayout() { return R.layout.view_custom_field_sheet_footer; }
    @Override public boolean getDraggable() { return true; }
    @Override public int getPeekHeight() { return AndroidUtils.dpToPx(PEEK_HEIGHT); }

    @Override
    public void onCreateSheet(Bundle savedInstanceState) {
        super.onCreateSheet(savedInstanceState);
        ButterKnife.bind(this);
        bindViews();

        // The list is copied so that later edits never change the list held by the intent.
        this.selections = new ArrayList<>(getIntentSelections());
        // For multi-select fields the radio group stays empty and hidden, so this listener only
        // matters in single-select mode.
        radioGroup.setOnCheckedChangeListener(this);

        radioGroup.setEnabled(getIntentEnabled());
        multiGroup.setEnabled(getIntentEnabled());
        // This must come after selections is filled, because each new option view is pre-checked
        // from it.
        setCustomField(getIntentCustomField());

        // In read-only mode Done stays disabled: the options are disabled too, so no check change
        // runs validation and enables it again.
        if (!getIntentEnabled()) {
            doneButton.setEnabled(false);
        }
    }

    @Override
    public void setCustomField(CustomField field) {
        super.setCustomField(field);
        // Options are split on commas only, so labels keep any surrounding spaces while tags are
        // trimmed: "Red, Blue" shows " Blue" and stores "Blue".
        List<String> options = Arrays.asList(field.getFieldOptions().split(","));
        for (String option : options) {
            if (field.getIsSingleSelect()) {
                addSingleSelectOption(option);
            } else {
                addMultiSelectOption(option);
            }
        }

        // Only the group that matches the views just added stays visible.
        if (field.getIsSingleSelect()) {
            multiGroup.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getValue() {
        // Selections are copied into a new String array; no selections give an empty array.
        String[] result = new String[selections.size()];
        selections.toArray(result);
        return result;
    }

    @Override
    public void onValidChanged(boolean valid) {
        doneButton.setEnabled(valid);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared check arrives as -1, for which findViewById returns null, so selections keep
        // their old contents while validation still runs.
        View button = group.findViewById(checkedId);
        if (button != null) {
            selections.clear();
            selections.add(button.getTag().toString());
        }
        // Validation runs on every change, so the Done button tracks each selection.
        validate(getValue());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Tags are trimmed option text, so they match the strings stored in selections.
        String selection = buttonView.getTag().toString();
        if (isChecked) {
            selections.add(selection);
        } else {
            // remove(Object) drops the first equal entry, which is the only entry as long as
            // option texts are distinct.
            selections.remove(selection);
        }
        validate(getValue());
    }

    @OnClick(R.id.view_custom_field_sheet_footer_done)
    public void onDone() {
        Intent data = new Intent();
        // The result key is a separate literal from EXTRA_SELECTIONS, and the caller reads the
        // list under this key.
        data.putStringArrayListExtra("ArrayCustomFieldView.selections", selections);
        setResult(RESULT_OK, data);
        finish();
    }

    private List<String> getIntentSelections() {
        return getIntent().getStringArrayListExtra(EXTRA_SELECTIONS);
    }

    private CustomField getIntentCustomField() {
        return (CustomField) getIntent().getSerializableExtra(EXTRA_CUSTOM_FIELD);
    }

    private boolean getIntentEnabled() {
        // The sheet is editable when the extra is absent.
        return getIntent().getBooleanExtra(EXTRA_ENABLED, true);
    }

    private void addSingleSelectOption(String fieldOption) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        RadioButton button = new RadioButton(this);
        button.setLayoutParams(params);
        button.setText(fieldOption);
        button.setTag(fieldOption.trim());
        // The pre-check compares the trimmed text, because selections hold trimmed tags.
        button.setChecked(selections.contains(fieldOption.trim()));
        // The id is the untrimmed option's hashCode so that onCheckedChanged can find this button
        // from checkedId; two options with identical text would share an id.
        button.setId(fieldOption.hashCode());
        button.setEnabled(getIntentEnabled());
        radioGroup.addView(button);
    }

    private void addMultiSelectOption(String fieldOption) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        CheckBox checkBox = new CheckBox(this);
        checkBox.setLayoutParams(params);
        checkBox.setText(fieldOption);
        checkBox.setTag(fieldOption.trim());
        checkBox.setChecked(selections.contains(fieldOption.trim()));
        checkBox.setId(fieldOption.hashCode());
        // The listener is attached after setChecked, so restoring the initial state does not add a
        // selection that is already present.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setEnabled(getIntentEnabled());
        multiGroup.addView(checkBox);
    }
}
