/*
 * Checks that a field value is present when its options set "allow" to false. It picks the
 * emptiness test by field type and records one result with a type-specific message. When blank
 * values are allowed it records nothing and passes.
 */
package com.pelbetra.base.validators;

import android.content.Context;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.TextUtils;

import java.util.Map;

public class BlankValidator extends Validator {

    /**
     * Defaults to true, so a missing or non-Boolean "allow" option leaves the check off.
     */
    private boolean allow = true;

    public BlankValidator(Context context, CustomField.FieldType fieldType, Map<String, Object> options) {
        super(context, fieldType, options);
        if (options.get("allow") instanceof Boolean) this.allow = (boolean) options.get("allow");
    }

    public boolean getAllow() {
        return allow;
    }

    @Override
    public boolean validate(Object input) {
        // Clears results from any earlier run before this run adds its own.
        super.validate(input);
        boolean passed = true;
        String resultString = "";

        if (!allow) {
            switch (fieldType) {
                case STRING:
                case TEXT:
                    // Whitespace-only text counts as blank, so "  " fails while " a" passes.
                    passed = input != null && !TextUtils.isEmpty(input.toString().trim());
                    resultString = getString(R.string.validations_blank_string);
                    break;

                case NUMBER:
                    passed = input != null && !TextUtils.isEmpty(input.toString().trim());
                    resultString = getString(R.string.validations_blank_number);
                    break;

                case BOOLEAN:
                    passed = input != null;
                    resultString = getString(R.string.validations_blank_boolean);
                    break;

                case ARRAY:
                    // An ARRAY input must be null or a String[]; an empty array fails.
                    passed = input != null && ((String[]) input).length > 0;
                    resultString = getString(R.string.validations_blank_array);
                    break;

                default:
                    // A field type not listed here fails, with an empty description.
                    resultString = "";
                    passed = false;
                    break;
            }

            addResult(resultString, passed);
        }

        return passed;
    }
}
