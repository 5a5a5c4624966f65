/*
 * Shows a custom field's longer text as a tappable read-out that is edited in a separate sheet
 * activity. setCustomField sets the hint, enabled state and text; a tap launches the sheet with
 * the current text, the field and its enabled flag under this view's request code, and
 * handleActivityResult takes the edited text back, shows it and validates it. Every path that
 * changes the text runs validate on it.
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
import com.pelbetra.base.activities.TextCustomFieldSheetActivity;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.TextUtils;

public class TextCustomFieldView extends CustomFieldView {
    private static final String TAG = "TextCustomFieldView";
    /**
     * Key the sheet's result intent must use for the edited text; handleActivityResult reads only
     * this key.
     */
    public static final String EXTRA_TEXT = TAG + ".text";

    @BindView(R.id.view_custom_field_input) TextView inputTextView;

    public TextCustomFieldView(Context context) {
        this( context, null);
    }

    public TextCustomFieldView( Context context, AttributeSet attrs) {
        this( context, attrs, 0);
    }

    public TextCustomFieldView( Context context, AttributeSet attrs, int defStyleAttr) {
        this( context, attrs, defStyleAttr, 0);
    }

    public TextCustomFieldView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super( context, attrs, defStyleAttr, defStyleRes);
        View rootView = LayoutInflater.from( getContext()).inflate( R.layout.view_text_custom_field, this);
        ButterKnife.bind(this, rootView);
        bindViews();
    }

    public void setCustomField( CustomField customField, String text ){
        super.setCustomField( customField);

        //  Set the hint
        int hintRes = R.string.custom_fields_placeholder;
        if( CustomFieldUtils.isReadonly( validators))
            hintRes = R.string.custom_fields_readonly_placeholder;
        inputTextView.setHint( getResources().getString( hintRes, customField.getName()));

        // Enable/disable
        if( CustomFieldUtils.isReadonly( validators))
            setEnabled( false);
        else if( !CustomFieldUtils.isEditable( validators) && !TextUtils.isEmpty( text))
            setEnabled( false);

        setText( text);
        inputTextView.setContentDescription( customField.getStoreKey());
    }

    @Override public Object getValue() { return inputTextView.getText().toString(); }

    /**
     * Validation runs immediately on every call, with no debounce, since the text changes only
     * through this method and handleActivityResult.
     */
    public void setText( String text){
        inputTextView.setText( text);
        validate( getValue());
    }

    @OnClick(R.id.view_custom_field_input)
    public void onFocus(){
        // Without a host activity there is nothing to start the sheet from, so the tap is ignored.
        if( getActivity() == null)
            return;

        Intent intent = new Intent( getContext(), TextCustomFieldSheetActivity.class);
        intent.putExtra( "TextCustomFieldSheetActivity.text", inputTextView.getText().toString());
        intent.putExtra( "TextCustomFieldSheetActivity.custom_field", customField);
        intent.putExtra( "TextCustomFieldSheetActivity.enabled", getEnabled());
        getActivity().startActivityForResult( intent, getRequestCode());
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying this view's request code is applied and reported as handled
        // with true; anything else, including a cancelled sheet, is passed to the base class.
        if( resultCode == Activity.RESULT_OK && requestCode == getRequestCode()){
            String text = data.getStringExtra( EXTRA_TEXT);
            inputTextView.setText( text);
            validate( text);
            return true;
        }
        return super.handleActivityResult( requestCode, resultCode, data);
    }

    @Override public void setEnabled( boolean enabled) {
        super.setEnabled( enabled);
        inputTextView.setEnabled( enabled);
    }
}
