/*
 * Builds a text-entry dialog as an Observable. Setters store the title, hint, prefilled value,
 * input flags and line mode. On each subscription, build's cold source inflates the edit layout,
 * applies those settings and shows an AlertDialog. Confirming emits the entered text once and
 * completes; cancelling or dismissing completes with no item.
 */
package com.pelbetra.base.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelbetra.base.R;

import io.reactivex.Observable;

public class EditTextDialogBuilder {

    private Context context;
    private String title;
    private int inputType;
    private String placeholder;
    private String currentValue;
    private boolean singleline;

    public EditTextDialogBuilder(Context context) {
        this.context = context;
        // Starts from the plain text class, so addInputType calls only add flags on top of it.
        inputType = InputType.TYPE_CLASS_TEXT;
    }

    public EditTextDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public EditTextDialogBuilder addInputType(int inputType) {
        // Bitwise OR accumulates flags, so repeated calls combine and never clear a flag already
        // set.
        this.inputType |= inputType;
        return this;
    }

    public EditTextDialogBuilder currentValue(String currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public EditTextDialogBuilder placeholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public EditTextDialogBuilder singleline(boolean singleline) {
        this.singleline = singleline;
        return this;
    }

    public Observable<String> build() {
        // The lambda builds and shows the dialog on the subscribing thread, so subscribe on the
        // main thread. Fields are read at subscribe time, so setter calls made after build still
        // apply to later subscriptions.
        return Observable.create(emitter -> {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null, false);
            EditText editText = contentView.findViewById(R.id.edit_text);
            if(!singleline) {
                editText.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            }else {
                editText.setInputType(inputType);
            }
            editText.setText(currentValue);
            editText.setHint(placeholder);
            editText.setMaxLines(singleline ? 1 : Integer.MAX_VALUE);
            // Puts the cursor after the prefilled text, e.g. at index 5 for "hello".
            editText.setSelection(editText.length());
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(contentView)
                    .setPositiveButton(R.string.okay, (dialog, which) -> {
                        emitter.onNext(editText.getText().toString());
                        // Dismissal follows the button press and calls onComplete again, but the
                        // emitter has already terminated, so that call has no effect.
                        emitter.onComplete();
                    })
                    .setNegativeButton(R.string.menu_extension_cancel, null)
                    .setOnDismissListener(dialog -> emitter.onComplete())
                    .show();
        });
    }

}
