/*
 * Base for field validators: the static factory turns an options map into validator instances.
 * Each validate call clears and refills a list of results that callers read back afterwards.
 * Subclasses call super.validate first, then use the addResult and string helpers, which resolve
 * messages through the stored Context.
 */
package com.pelbetra.base.validators;

import android.content.Context;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.pelbetra.base.models.CustomField;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class Validator {

    /**
     * Per-instance and refilled on each validate call, so results describe only the latest input.
     */
    private List<Result> results = new LinkedList<>();
    protected Context context;
    protected CustomField.FieldType fieldType;

    @SuppressWarnings("unchecked")
    public static List<Validator> validators(Context context, CustomField.FieldType fieldType, Map<String, Object> data) {
        List<Validator> validators = new LinkedList<>();
        Validator validator;

        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (entry.getValue() instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) entry.getValue();
                switch (entry.getKey()) {
                    case "blank":
                        validator = new BlankValidator(context, fieldType, map);
                        validators.add(validator);
                        break;

                    case "edit":
                        validator = new EditValidator(context, fieldType, map);
                        validators.add(validator);
                        break;

                    case "length":
                        validator = new LengthValidator(context, fieldType, map);
                        validators.add(validator);
                        break;

                    case "readonly":
                        validator = new ReadonlyValidator(context, fieldType, map);
                        validators.add(validator);
                        break;
                }
            }
        }
        return validators;
    }

    /**
     * The options map is read only by subclasses; the base keeps just the context and field type.
     */
    Validator(Context context, CustomField.FieldType fieldType, Map<String, Object> options) {
        this.context = context;
        this.fieldType = fieldType;
    }

    public boolean validate(Object input) {
        results.clear();
        return true;
    }

    public List<Result> getImmutableResults() {
        // Returns a read-only view of the live list, so it reflects later validate calls rather
        // than a snapshot.
        return Collections.unmodifiableList(results);
    }

    protected void addResult(String description, boolean passed, boolean visible) {
        results.add(new Result(description, passed, visible));
    }

    protected void addResult(String description, boolean passed) {
        // Results added this way are visible to the user.
        addResult(description, passed, true);
    }

    protected String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    protected String getPluralString(@PluralsRes int resId, int value, Object... formatArgs) {
        // The value selects the plural form for the current locale, while formatArgs fill the
        // message placeholders.
        return context.getResources().getQuantityString(resId, value, formatArgs);
    }

    protected String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /** Used for presenting to the view */
    public static class Result {
        /**
         * Message text already resolved from resources.
         */
        private String description;
        /**
         * Whether the input met this rule.
         */
        private boolean valid;
        private boolean render; // Whether this result should be shown to the user

        public Result(String description, boolean valid, boolean render) {
            this.description = description;
            this.valid = valid;
            this.render = render;
        }

        public String getDescription() {
            return description;
        }

        public boolean getValid() {
            return valid;
        }

        public boolean getRender() {
            return render;
        }
    }
}
