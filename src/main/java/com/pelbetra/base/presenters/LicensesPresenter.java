/*
 * Loads the open_source_licenses raw resource on an IO thread and hands the text to the view on
 * the Android main thread. The Context is held only through a weak reference. getLicenses needs
 * onViewAttached to have run first, because both view and contextReference are set only there.
 */
package com.pelbetra.base.presenters;

import android.content.Context;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.LicensesContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LicensesPresenter extends BasePresenter<LicensesContract.View> implements LicensesContract.Presenter {
    private WeakReference<Context> contextReference;

    @Inject
    public LicensesPresenter() {
        super();
    }

    @Override
    public void onViewAttached(LicensesContract.View view, Context context) {
        this.view = view;
        contextReference = new WeakReference<>(context);
    }

    @Override
    public void getLicenses() {
        // If the Context has already been collected, the view gets onError with a null argument
        // and no load starts.
        if (contextReference.get() == null) {
            view.onError(null);
            return;
        }
        // The text is read inside create, which subscribeOn moves to the IO scheduler. delay holds
        // the result for 250 ms, then observeOn delivers it to displayLicenses or onError on the
        // main thread. The subscription is registered through addDisposable.
        addDisposable(Observable.<String>create(emitter -> emitter.onNext(getLicensesFromFile()))
                .delay(250, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::displayLicenses, view::onError));
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Clearing the reference after the base teardown makes any later getLicenses call take the
        // null-context error path.
        contextReference.clear();
    }

    private String getLicensesFromFile() {
        InputStream inputStream = contextReference.get().getResources().openRawResource(R.raw.open_source_licenses);
        // "\\A" matches only at the input start, so the whole stream is read as one token
        try (Scanner scanner = new Scanner(inputStream)) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
