/*
 * Holds the "readonly" option for callers to read; it does not override validate, so validation
 * passes with no results.
 */
package com.pelbetra.base.validators;

import android.content.Context;

import com.pelbetra.base.models.CustomField;

import java.util.Map;

public class ReadonlyValidator extends Validator {

    /**
     * False unless the options hold a Boolean true.
     */
    private boolean readonly;

    public ReadonlyValidator(Context context, CustomField.FieldType fieldType, Map<String, Object> options) {
        super(context, fieldType, options);
        if (options.get("readonly") instanceof Boolean) this.readonly = (boolean) options.get("readonly");
    }

    public boolean getReadonly() {
        return readonly;
    }
}
