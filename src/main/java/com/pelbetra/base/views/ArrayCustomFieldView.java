/*
 * A custom form field that holds a list of chosen strings, shows them comma-joined in a clickable
 * input, and edits them in a separate sheet activity. setCustomField sets the hint and enabled
 * state from the field's validators and loads the initial values. A click on the input starts
 * ArrayCustomFieldSheetActivity for a result. handleActivityResult feeds the returned list back
 * through setSelections, which redisplays and revalidates it. getValue exposes the selections as a
 * String array to the inherited validation.
 */
package com.pelbetra.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.ArrayCustomFieldSheetActivity;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.CustomFieldUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArrayCustomFieldView extends CustomFieldView  {

    private static final String TAG = ArrayCustomFieldView.class.getSimpleName();
    /**
     * Result extra key from which handleActivityResult reads the new selection list.
     */
    public static final String EXTRA_SELECTIONS = "ArrayCustomFieldView.selections";

    @BindView(R.id.view_custom_field_input) TextView inputTextView;

    /**
     * Backing list owned by this view. setSelections copies into it and getSelections copies out
     * of it, so callers never hold this list itself.
     */
    private ArrayList<String> selections = new ArrayList<>();

    public ArrayCustomFieldView(Context context) {
        this(context, null);
    }

    public ArrayCustomFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrayCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ArrayCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_array_custom_field, this);
        ButterKnife.bind(this, root);
        bindViews();
    }

    public void setCustomField(CustomField customField, List<String> list) {
        super.setCustomField(customField);

        // Read-only fields get a placeholder of their own; both placeholders are formatted with
        // the field name.
        int hintId = CustomFieldUtils.isReadonly(validators) ? R.string.custom_fields_readonly_placeholder : R.string.custom_fields_array_placeholder;
        inputTextView.setHint(getResources().getString(hintId, customField.getName()));

        // Disables the field when it is read-only, or when it is not editable and already has a
        // non-empty value, so a value set once cannot be changed. A null or empty list leaves the
        // field enabled.
        if (CustomFieldUtils.isReadonly(validators) || (!CustomFieldUtils.isEditable(validators) && list != null && !list.isEmpty())) {
            setEnabled(false);
        }

        // A null list keeps whatever selections the view already has and skips validation.
        if (list != null) {
            setSelections(list);
        }

        inputTextView.setContentDescription(customField.getStoreKey());
    }

    @Override
    public Object getValue() {
        // Returns a new array sized to the list, so an empty selection yields an empty array
        // rather than null.
        String[] array = new String[selections.size()];
        return selections.toArray(array);
    }

    public void setSelections(List<String> selections) {
        this.selections.clear();
        this.selections.addAll(selections);

        // For example, a list of red and blue displays as "red, blue"; an empty list clears the
        // text.
        inputTextView.setText(StringUtils.join(this.selections, ", "));

        // Validates after every change, so the inherited error state tracks the current selection.
        Object value = getValue();
        validate(value);
    }

    public List<String> getSelections() {
        return new ArrayList<>(this.selections);
    }

    @OnClick(R.id.view_custom_field_input) public void onFocus() {
        // Without a host activity there is nothing to start the sheet from, so the click is
        // ignored.
        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), ArrayCustomFieldSheetActivity.class);
        // Hands the sheet the current selections, the field definition and whether editing is
        // allowed. getRequestCode ties the answer back to this field.
        intent.putStringArrayListExtra("ArrayCustomFieldSheetActivity.selections", this.selections);
        intent.putExtra("ArrayCustomFieldSheetActivity.custom_field", customField);
        intent.putExtra("ArrayCustomFieldSheetActivity.enabled", getEnabled());

        getActivity().startActivityForResult(intent, getRequestCode());
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Claims the result for this field when it succeeded with this field's request code. It
        // does so even if no selection extra came back, in which case the selections stay
        // unchanged. Any other result goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == getRequestCode()) {

            List<String> selected;

            if (data.hasExtra(EXTRA_SELECTIONS)) {
                selected = data.getStringArrayListExtra(EXTRA_SELECTIONS);
                setSelections(selected);
            }

            return true;
        }

        return super.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Keeps the clickable input in step with the field, so the input of a disabled field stops
        // taking clicks and cannot open the sheet.
        super.setEnabled(enabled);
        inputTextView.setEnabled(enabled);
    }

}
