/*
 * Wraps a reset-password confirmation dialog in an Observable: each subscription shows it.
 * Confirming emits Irrelevant.INSTANCE and then completes; cancelling or dismissing completes with
 * no item.
 */
package com.pelbetra.base.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.pelbetra.base.R;
import com.pelbetra.base.rx.Irrelevant;

import io.reactivex.Observable;

public class ResetPasswordDialogBuilder {

    private Context context;

    public ResetPasswordDialogBuilder(Context context) {
        this.context = context;
    }

    public Observable<Object> build() {
        return Observable.create(emitter -> {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.reset_password)
                    .setMessage(R.string.reset_password_message)
                    .setPositiveButton(R.string.okay, (dialog, which) -> {
                        // The value is the same constant on every confirm, so only the item's
                        // arrival tells the subscriber the user agreed.
                        emitter.onNext(Irrelevant.INSTANCE);
                        emitter.onComplete();
                    })
                    .setNegativeButton(R.string.menu_extension_cancel, null)
                    .setOnDismissListener(dialog -> emitter.onComplete())
                    .show();
        });
    }
}
