/*
 * Base of the bottom sheets that edit one custom field (TextCustomFieldSheetActivity,
 * ArrayCustomFieldSheetActivity). It binds the title, description and validation texts that the
 * sheet layouts share, builds the field's validators in setCustomField, and validate runs them on a
 * value: the validation text shows which rules pass and which fail, and onValidChanged tells the
 * subclass whether the value may be saved. A read-only field counts as valid. Subclasses supply the
 * value through getValue and return it to the caller themselves.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.validators.Validator;

import java.util.LinkedList;
import java.util.List;

public abstract class CustomFieldSheetActivity extends HoneySheet<LanteniaPresenter> {

    protected TextView titleTextView;
    protected TextView descriptionTextView;
    protected TextView validationsTextView;

    protected CustomField customField;

    protected List<Validator> validators = new LinkedList<>();

    private boolean isValid;

    /**
     * The current value of the field, checked by validate and returned by the subclass.
     */
    public abstract Object getValue();

    /**
     * Called after every validation with whether the value passed all rules.
     */
    public abstract void onValidChanged(boolean valid);

    @Override
    public void onCreateSheet(Bundle savedInstanceState) {
        // Subclasses bind their views and then call setCustomField.
    }

    /**
     * Finds the views every custom field sheet layout has.
     */
    protected void bindViews() {
        titleTextView = findViewById(R.id.activity_custom_field_title);
        descriptionTextView = findViewById(R.id.activity_custom_field_description);
        validationsTextView = findViewById(R.id.activity_custom_field_validations);
    }

    public void setCustomField(CustomField field) {
        if (field == null) {
            // Nothing to edit without a field definition.
            finish();
            return;
        }
        this.customField = field;

        validators.clear();
        if (field.getFieldTypeEnum() != null && field.getValidations() != null) {
            validators.addAll(Validator.validators(this, field.getFieldTypeEnum(), field.getValidations()));
        }

        if (titleTextView != null) {
            titleTextView.setText(CustomFieldUtils.generateTitleText(field, CustomFieldUtils.isRequired(validators)));
        }
        if (descriptionTextView != null) {
            final String description = field.getDescription();
            descriptionTextView.setText(description);
            descriptionTextView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        }

        // The starting value is checked without marking failures yet.
        validate(getValue(), false);
    }

    public CustomField getCustomField() {
        return customField;
    }

    public boolean isValid() {
        return isValid;
    }

    protected void validate(Object value) {
        validate(value, true);
    }

    protected void validate(Object value, boolean showMessages) {
        isValid = true;
        final List<Validator.Result> results = new LinkedList<>();

        for (Validator validator : validators) {
            if (!validator.validate(value)) {
                isValid = false;
            }
            results.addAll(validator.getImmutableResults());
        }

        final boolean readonly = CustomFieldUtils.isReadonly(validators);
        if (validationsTextView != null && !readonly) {
            final ForegroundColorSpan graySpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.custom_field_validation));
            final ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.custom_field_validation_error));
            validationsTextView.setText(CustomFieldUtils.generateValidationsText(results, showMessages, graySpan, redSpan));
        }

        // Readonly fields are always reported as valid.
        isValid = readonly || isValid;
        onValidChanged(isValid);
    }
}
