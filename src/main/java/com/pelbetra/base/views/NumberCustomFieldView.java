/*
 * A StringCustomFieldView variant whose input accepts signed decimal numbers. Every constructor
 * passes 0 for any missing style argument and ends at the four-argument super constructor. After
 * the parent configures the field, the input type is replaced with number, signed and decimal
 * flags combined. The same custom field and color are used for that setup.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.pelbetra.base.models.CustomField;

public class NumberCustomFieldView extends StringCustomFieldView
{

    public NumberCustomFieldView(Context context)
    {
        this( context, null );
    }

    public NumberCustomFieldView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    public NumberCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this( context, attrs, defStyleAttr, 0 );
    }

    public NumberCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super( context, attrs, defStyleAttr, defStyleRes );
    }

    @Override
    public void setCustomField(CustomField customField, String colorHex)
    {
        super.setCustomField( customField, colorHex );
        // Set after super.setCustomField, so this input type applies on top of what the parent
        // configured.
        inputEditText.setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL );
    }
}
