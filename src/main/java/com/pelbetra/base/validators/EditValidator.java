/*
 * Always passes and records one hidden result carrying the edit message; its "allow" option is
 * read and exposed through getAllow but does not change the outcome.
 */
package com.pelbetra.base.validators;

import android.content.Context;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;

import java.util.Map;

public class EditValidator extends Validator {

    private boolean allow = true;

    public EditValidator(Context context, CustomField.FieldType fieldType, Map<String, Object> options) {
        super(context, fieldType, options);
        if (options.get("allow") instanceof Boolean) this.allow = (boolean) options.get("allow");
    }

    public boolean getAllow() {
        return allow;
    }

    @Override
    public boolean validate(Object input) {
        super.validate(input);
        // The third argument false marks the result as not to be shown to the user.
        addResult(getString(R.string.validations_edit), true, false);
        return true;
    }
}
