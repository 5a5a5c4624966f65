/*
 * Checks the length of STRING and TEXT values, or the element count of ARRAY values, against
 * optional "minimum" and "maximum" options. It adds at most one result, naming the bound that
 * applied. Other field types pass without a result.
 */
package com.pelbetra.base.validators;

import android.content.Context;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;

import java.util.Map;

public class LengthValidator extends Validator {

    private Integer maximum;
    private Integer minimum;

    public LengthValidator(Context context, CustomField.FieldType fieldType, Map<String, Object> options) {
        super(context, fieldType, options);
        // Any Number is truncated to int, so 5.9 becomes 5; non-numeric or missing options stay
        // null.
        if (options.get("maximum") instanceof Number) this.maximum = ((Number) options.get("maximum")).intValue();
        if (options.get("minimum") instanceof Number) this.minimum = ((Number) options.get("minimum")).intValue();
    }

    public Integer getMaximum() {
        return maximum;
    }

    public Integer getMinimum() {
        return minimum;
    }

    @Override
    public boolean validate(Object input) {
        super.validate(input);
        boolean passed = true;

        switch (fieldType) {
            case STRING:
            case TEXT:
                // Null input is measured as the empty string, length 0.
                passed = validateString(input != null ? input.toString() : "");
                break;

            case ARRAY:
                // Input that is not a String[] is counted as an empty array.
                passed = validateArray(input instanceof String[] ? (String[]) input : new String[0]);
                break;
        }
        return passed;
    }

    private boolean validateString(String string) {
        int length = string.length();
        boolean passed = true;

        // Branches are tried in order. Equal bounds ask for an exact length, e.g. both 4 passes
        // "abcd" only. Otherwise two positive bounds give a range, e.g. 2 to 5 passes "abc". Then
        // a positive minimum alone applies, then a positive maximum alone. Zero or negative bounds
        // are skipped, and with none usable the check passes without a result.
        if (maximum != null && maximum.equals(minimum) && maximum != 0) {
            passed = length == maximum;
            // The bound is passed twice: once to pick the plural form and once as the message
            // argument.
            addResult(getPluralString(R.plurals.validations_length_string_exact, maximum, maximum), passed);

        } else if (maximum != null && minimum != null && minimum > 0 && maximum > 0) {
            passed = length >= minimum && length <= maximum;
            addResult(getString(R.string.validations_length_string_min_and_max, minimum, maximum), passed);

        } else if (minimum != null && minimum > 0) {
            passed = length >= minimum;
            addResult(getPluralString(R.plurals.validations_length_string_min, minimum, minimum), passed);

        } else if (maximum != null && maximum > 0) {
            passed = length <= maximum;
            addResult(getPluralString(R.plurals.validations_length_string_max, maximum, maximum), passed);
        }

        return passed;
    }

    private boolean validateArray(String[] array) {
        int length = array.length;
        boolean passed = true;

        // Same order of cases as validateString, applied to the element count.
        if (maximum != null && maximum.equals(minimum) && maximum > 0) {
            passed = length == maximum;
            addResult(getPluralString(R.plurals.validations_length_array_exact, maximum, maximum), passed);

        } else if (maximum != null && minimum != null && minimum > 0 && maximum > 0) {
            passed = length >= minimum && length <= maximum;
            addResult(getString(R.string.validations_length_array_min_and_max, minimum, maximum), passed);

        } else if (minimum != null && minimum > 0) {
            passed = length >= minimum;
            addResult(getPluralString(R.plurals.validations_length_array_min, minimum, minimum), passed);

        } else if (maximum != null && maximum > 0) {
            passed = length <= maximum;
            addResult(getPluralString(R.plurals.validations_length_array_max, maximum, maximum), passed);
        }

        return passed;
    }
}
