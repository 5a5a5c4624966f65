/*
 * Static helpers for custom fields, with no shared state. They read flags and limits out of a
 * field's validator list and parse stored array values. They also build the validation hint and
 * the title text, pick the view class for a field type, and show the reload dialog when field
 * definitions change.
 */
package com.pelbetra.base.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.validators.BlankValidator;
import com.pelbetra.base.validators.EditValidator;
import com.pelbetra.base.validators.LengthValidator;
import com.pelbetra.base.validators.ReadonlyValidator;
import com.pelbetra.base.validators.Validator;
import com.pelbetra.base.views.ArrayCustomFieldView;
import com.pelbetra.base.views.BooleanCustomFieldView;
import com.pelbetra.base.views.CustomFieldView;
import com.pelbetra.base.views.HoneyDialogModal;
import com.pelbetra.base.views.NumberCustomFieldView;
import com.pelbetra.base.views.StringCustomFieldView;
import com.pelbetra.base.views.TextCustomFieldView;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class CustomFieldUtils {

    private CustomFieldUtils() {}

    /**
     * Only the first BlankValidator counts: the field is required when that validator disallows
     * blanks, and a list without one gives false.
     */
    public static boolean isRequired(List<Validator> validators) {
        for(Validator validator : validators) {
            if (validator instanceof BlankValidator) {
                return !((BlankValidator) validator).getAllow();
            }
        }
        return false;
    }

    /**
     * The first EditValidator decides; with none the field counts as editable.
     */
    public static boolean isEditable(List<Validator> validators) {
        for(Validator validator : validators) {
            if (validator instanceof EditValidator) {
                return ((EditValidator) validator).getAllow();
            }
        }
        return true;
    }

    public static boolean isReadonly(List<Validator> validators) {
        for(Validator validator : validators) {
            if (validator instanceof ReadonlyValidator) {
                return ((ReadonlyValidator) validator).getReadonly();
            }
        }
        return false;
    }

    /**
     * Returns null rather than a number when there is no LengthValidator, so callers need a null
     * check.
     */
    public static Integer getMaxLength(List<Validator> validators) {
        for(Validator validator : validators) {
            if (validator instanceof LengthValidator) {
                return ((LengthValidator) validator).getMaximum();
            }
        }
        return null;
    }

    /**
     * An empty value is parsed as an empty JSON array. Each element becomes its string form, e.g.
     * ["a",2] gives "a" and "2". Text that is not a JSON array gives an empty list instead of an
     * exception.
     */
    public static List<String> parseArrayField(String value) {
        List<String> items = new LinkedList<>();
        try {
            if (TextUtils.isEmpty(value)) {
                value = "[]";
            }
            JSONArray children = new JSONArray(value);

            for(int i = 0; i < children.length(); i++) {
                items.add(children.opt(i).toString());
            }
        } catch (JSONException ignored) { }
        return items;
    }

    public static SpannableStringBuilder generateValidationsText(List<Validator.Result> results, boolean showInvalid, ForegroundColorSpan normalColor, ForegroundColorSpan invalidColor) {

        SpannableStringBuilder validationsText = new SpannableStringBuilder();

        for (int i = 0; i < results.size(); i++) {
            Validator.Result validationResult = results.get(i);

            // Results marked not to render are left out entirely and add no separator.
            if (! validationResult.getRender())
                continue;

            String description = validationResult.getDescription();

            // The invalid colour is used only when the result is invalid and showInvalid is true;
            // otherwise every item uses normalColor.
            ForegroundColorSpan color = (validationResult.getValid() || ! showInvalid) ? normalColor : invalidColor;

            // Only the first rendered description goes through StringUtils.capitalize.
            if (validationsText.length() == 0)
                description = StringUtils.capitalize(description);

            validationsText.append(description, color, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            validationsText.append(", ", normalColor, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (validationsText.length() > 0) {
            // Each rendered item added a trailing ", ", so cutting the last two characters drops
            // the separator after the final item. For example, "required, max 10, " becomes
            // "required, max 10".
            validationsText.delete(validationsText.length() - 2, validationsText.length());
        }
        return validationsText;
    }

    /**
     * Required fields get " *" appended, e.g. name Age gives "Age *".
     */
    public static String generateTitleText(CustomField customField, boolean isRequired) {
        StringBuilder title = new StringBuilder(customField.getName());
        if (isRequired)
            title.append(" *");
        return title.toString();
    }

    /**
     * Returns null for a missing or unhandled field type, so the caller must check the result.
     */
    public static CustomFieldView generateCustomFieldView(Context context, CustomField customField, String fieldValue) {
        if (customField.getFieldTypeEnum() == null) {
            return null;
        }
        switch (customField.getFieldTypeEnum()) {
            case STRING: {
                StringCustomFieldView stringCustomFieldView = new StringCustomFieldView(context);
                stringCustomFieldView.setCustomField(customField, fieldValue);
                return stringCustomFieldView;
            }
            case TEXT: {
                TextCustomFieldView textCustomFieldView = new TextCustomFieldView(context);
                textCustomFieldView.setCustomField(customField, fieldValue);
                return textCustomFieldView;
            }
            case NUMBER: {
                NumberCustomFieldView numberCustomFieldView = new NumberCustomFieldView(context);
                numberCustomFieldView.setCustomField(customField, fieldValue);
                return numberCustomFieldView;
            }
            case BOOLEAN: {
                BooleanCustomFieldView booleanCustomFieldView = new BooleanCustomFieldView(context);
                // An empty stored value is passed as null rather than false, so an unset value
                // stays distinct from false.
                booleanCustomFieldView.setCustomField(customField, !TextUtils.isEmpty(fieldValue) ? TextUtils.parseBoolean(fieldValue) : null);
                return booleanCustomFieldView;
            }
            case ARRAY: {
                ArrayCustomFieldView arrayCustomFieldView = new ArrayCustomFieldView(context);
                List<String> fieldValues = parseArrayField(fieldValue);
                arrayCustomFieldView.setCustomField(customField, fieldValues);
                return arrayCustomFieldView;
            }
        }
        return null;
    }

    /**
     * Overload without a dismiss handler; null is passed for the negative button's listener.
     */
    public static void showFieldsChangedDialog(Context context, int modalStyle, View.OnClickListener onReloadClick) {
        showFieldsChangedDialog(context, modalStyle, onReloadClick, null);
    }

    public static void showFieldsChangedDialog(Context context, int modalStyle, View.OnClickListener onReloadClick, View.OnClickListener onDismiss) {
        HoneyDialogModal.make(context, modalStyle)
                .withHeaderText(R.string.custom_fields_changed_title)
                .withBodyText(R.string.custom_fields_changed_body)
                .withPositiveOnClick(R.string.custom_fields_changed_reload, onReloadClick)
                .withNegativeOnClick(R.string.custom_fields_changed_cancel, onDismiss)
                .display();
    }

    /**
     * Only Boolean false entries fail the check. Other objects, including null, are ignored, and
     * an empty array passes.
     */
    public static boolean checkValidationResults(Object[] results) {
        for (Object o : results) {
            if (o instanceof Boolean && !((boolean) o)) {
                return false;
            }
        }
        return true;
    }


}
