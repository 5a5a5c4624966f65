package com.pelbetra.base.views;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;

import io.reactivex.Observable;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Form input of the sign-in, sign-up and creation flows: a single line text field with an
 * optional action icon at its end and a detail line below it that explains or validates the
 * value.
 */
public class HoneyInputView extends LinearLayout {

    /**
     * A person's first or last name: letters (any script), spaces, apostrophes, periods and
     * hyphens.
     */
    public static final Pattern VALIDATOR_NAME = Pattern.compile("^[\\p{L}\\p{M}][\\p{L}\\p{M} .'\\-]*$");

    /**
     * An e-mail address: a local part, "@", and a domain with at least one dot.
     */
    public static final Pattern VALIDATOR_EMAIL = Pattern.compile(
            "^[A-Za-z0-9.!#$%&'*+/=?^_`{|}~\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)+$");

    /**
     * A password: at least 8 characters with at least one letter and one digit.
     */
    public static final Pattern VALIDATOR_PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,}$");

    public enum Type {
        EMAIL,
        LOWERCASE,
        PASSWORD
    }

    @BindView(R.id.view_honey_input_input)
    protected EditText input;
    @BindView(R.id.view_honey_input_drawable)
    protected ImageView image;
    @BindView(R.id.view_honey_input_detail)
    protected TextView detail;

    private Type type;
    private boolean passwordVisible;

    public HoneyInputView(Context context) {
        this(context, null);
    }

    public HoneyInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoneyInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_honey_input, this, true);
        ButterKnife.bind(this, this);

        image.setVisibility(GONE);
        detail.setVisibility(GONE);
    }

    //-------------------------------------------------------------------
    // Text
    //-------------------------------------------------------------------

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);

        if (text != null && input.hasFocus()) {
            input.setSelection(input.getText().length());
        }
    }

    public void setTextColor(@ColorInt int color) {
        input.setTextColor(color);
    }

    public void setHint(@StringRes int hint) {
        input.setHint(hint);
    }

    public void setHint(@StringRes int hint, Object... args) {
        input.setHint(getContext().getString(hint, args));
    }

    public void setDetail(@StringRes int text) {
        setDetail(getContext().getString(text));
    }

    public void setDetail(@StringRes int text, Object... args) {
        setDetail(getContext().getString(text, args));
    }

    public void setDetail(CharSequence text) {
        detail.setText(text);
        detail.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Emits the current text on subscribe and then the text after each change.
     */
    public Observable<String> getObservable() {
        return RxTextView.textChanges(input).map(CharSequence::toString);
    }

    public EditText getInput() {
        return input;
    }

    //-------------------------------------------------------------------
    // Input type
    //-------------------------------------------------------------------

    public void setInputType(Type type) {
        this.type = type;

        switch (type) {
            case EMAIL:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;

            case LOWERCASE:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Typed capitals are turned into lower case as they arrive.
                input.setFilters(new android.text.InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                    final String lower = source.subSequence(start, end).toString().toLowerCase(Locale.US);
                    return lower.contentEquals(source.subSequence(start, end)) ? null : lower;
                }});
                break;

            case PASSWORD:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordVisible = false;
                input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    public Type getInputType() {
        return type;
    }

    /**
     * Shows or hides the characters of a password field, and tints the action icon with the given
     * colour while they are shown.
     */
    public void togglePassword(@ColorInt int color) {
        passwordVisible = !passwordVisible;

        final int selection = input.getSelectionEnd();
        input.setTransformationMethod(passwordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        input.setSelection(Math.max(0, Math.min(selection, input.getText().length())));

        if (passwordVisible) {
            image.setColorFilter(color);
        } else {
            image.clearColorFilter();
        }
    }

    //-------------------------------------------------------------------
    // Action icon
    //-------------------------------------------------------------------

    public void setImage(@DrawableRes int drawable, View.OnClickListener listener) {
        image.setImageResource(drawable);
        image.setOnClickListener(listener);
        image.setVisibility(VISIBLE);
    }

    //-------------------------------------------------------------------
    // State
    //-------------------------------------------------------------------

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        input.setEnabled(enabled);
        image.setEnabled(enabled);
    }
}
