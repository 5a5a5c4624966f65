/*
 * Shows one custom field as a single-line text input that validates itself as the user types. The
 * constructor inflates the layout, binds the EditText and subscribes to its text changes;
 * setCustomField then applies the hint, starting text, length limit and enabled state, each
 * decided from the inherited validators, and getValue hands the current text back as a String.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.validators.LengthValidator;
import com.pelbetra.base.validators.Validator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class StringCustomFieldView extends CustomFieldView {

    @BindView(R.id.view_custom_field_input) EditText inputEditText;

    public StringCustomFieldView(Context context) {
        this( context, null);
    }

    public StringCustomFieldView( Context context, AttributeSet attrs) {
        this( context, attrs, 0);
    }

    public StringCustomFieldView( Context context, AttributeSet attrs, int defStyleAttr) {
        this( context, attrs, defStyleAttr, 0);
    }

    public StringCustomFieldView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super( context, attrs, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from( getContext()).inflate( R.layout.view_string_custom_field, this);
        ButterKnife.bind(this, rootView);
        bindViews();

        // Text changes reach validate only after 100 ms without further typing, so typing "abc"
        // quickly gives one call with "abc"; debounce delivers on a background scheduler, hence
        // the switch back to the main thread before validate runs.
        RxTextView.textChanges( inputEditText)
            .debounce( 100L, TimeUnit.MILLISECONDS)
            .observeOn( AndroidSchedulers.mainThread())
            .subscribe( this::validate);
    }

    public void setCustomField( CustomField customField, String text ){
        super.setCustomField( customField);

        //  Set the hint
        int hintRes = R.string.custom_fields_placeholder;
        if( CustomFieldUtils.isReadonly( validators))
            hintRes = R.string.custom_fields_readonly_placeholder;
        inputEditText.setHint( getResources().getString( hintRes, customField.getName()));

        //  Set the text
        inputEditText.setText( text);
        inputEditText.setContentDescription( customField.getStoreKey());

        // Maxlength
        if( getMaxLength() != null && getMaxLength() > 0)
            inputEditText.setFilters( new InputFilter[]{new InputFilter.LengthFilter( getMaxLength())});

        // Enable/disable
        if( CustomFieldUtils.isReadonly( validators))
            setEnabled( false);
        else if( !CustomFieldUtils.isEditable( validators) && !TextUtils.isEmpty( text))
            setEnabled( false);

        setText( text);
    }

    @Override public Object getValue() { return inputEditText.getText().toString(); }

    public void setText( String text){ inputEditText.setText( text); }

    public void setImeOptions( int imeOptions){ inputEditText.setImeOptions( imeOptions); }

    /**
     * Disabling the view also disables the EditText; setCustomField calls this with false for
     * read-only fields and for non-editable fields that already hold text, so an empty
     * non-editable field can still be filled in once.
     */
    @Override public void setEnabled( boolean enabled) {
        super.setEnabled( enabled);
        inputEditText.setEnabled( enabled);
    }

    /**
     * Returns the maximum of the first LengthValidator, or null if there is none; setCustomField
     * adds a length filter only for a positive result, so with 50 the 51st typed character is
     * rejected.
     */
    private Integer getMaxLength(){
        for( Validator validator : validators)
            if( validator instanceof LengthValidator)
                return ((LengthValidator) validator).getMaximum();
        return null;
    }
}
