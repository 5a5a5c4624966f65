/*
 * Lets a screen pick images or videos from a content picker and receive the chosen files as an
 * Observable. A get overload saves the application context and returns a cold Observable;
 * subscribing stores the emitter in a static field and starts the picker with REQUEST_CODE. The
 * host must forward its onActivityResult to Gallery.onActivityResult, which turns the returned
 * intent into URIs and then files through FileUtils and emits them. All state is static, so only
 * one pick can be pending: a second subscription replaces the first emitter, and clearReferences
 * resets everything after a result.
 */
package com.pelbetra.base.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Handles launching a gallery intent and returning the result of the
 * files selected, if any.
 */

public class Gallery {

    /**
     * Identifies this helper's results in onActivityResult. It must differ from the other helpers'
     * codes (Video 3001, ReadExternalStoragePermission 3003, VideoTrimmer 4001) so each helper
     * ignores the others' results.
     */
    private static final int REQUEST_CODE = 3002;

    public enum MediaType {
        IMAGE,
        VIDEO,
        BOTH
    }

    /**
     * Application context used by FileUtils to read the picked URIs. It is set when get is called
     * and nulled by clearReferences.
     */
    private static Context context;
    /**
     * Emitter of the one pending pick. It is set on subscribe and read when the result arrives.
     */
    private static ObservableEmitter<List<File>> subscriber;

    /**
     * Called from the activity or fragment onActivityResult.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Results for other request codes leave the shared state untouched, so a pending pick is
        // not lost to an unrelated result.
        if (requestCode != REQUEST_CODE) {
            return false;
        }

        // A disposed or missing subscriber gets no events, but the state below is still cleared.
        if (subscriber != null && !subscriber.isDisposed()) {

            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

                // Converts the result intent into URIs and the URIs into files, then forwards the
                // list as the stream's single value and ends the stream.
                Observable.just(intent)
                        .flatMap(data -> FileUtils.generateURIsFromData(intent))
                        .flatMap(uris -> FileUtils.generateFilesFromURIs(context, uris))
                        .subscribe(new BaseObserver<List<File>>() {
                            @Override
                            public void onNext(List<File> files) {
                                subscriber.onNext(files);
                                subscriber.onComplete();
                                clearReferences();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                                clearReferences();
                            }
                        });

            } else {
                // Any result other than RESULT_OK, such as the user backing out, ends the stream
                // with an error instead of an empty list.
                subscriber.onError(new Throwable("Activity Result Canceled - Gallery"));
            }

        }

        // This is reached on every path past the request-code check, so the next pick starts with
        // no context or emitter.
        clearReferences();

        // Every path returns false, including a handled pick.
        return false;

    }

    public static Observable<File> get(Activity activity) {
        // Single-file form that takes the first picked file. If the list is empty, get(0) throws,
        // and flatMap delivers that as onError.
        return get(activity, false)
                .flatMap(files -> Observable.just(files.get(0)));
    }

    public static Observable<List<File>> get(Activity activity,
                                             boolean multiple) {
        return get(activity, MediaType.BOTH, multiple);
    }

    public static Observable<List<File>> get(Activity activity,
                                             final MediaType mediaType,
                                             final boolean multiple) {

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // The context is captured when get is called, not on subscribe, so an earlier
        // clearReferences between the two leaves it null.
        context = activity.getApplicationContext();

        // Nothing launches until subscription. Each subscription overwrites the static emitter and
        // opens a new picker.
        return Observable.create((ObservableOnSubscribe<List<File>>) e -> {

            subscriber = e;

            Activity activityInternal = weakActivity.get();

            // If the activity has been collected, no picker opens and the Observable never emits
            // or ends.
            if (activityInternal != null)
                activityInternal.startActivityForResult(buildIntent(mediaType, multiple), REQUEST_CODE);

        });

    }

    public static Observable<File> get(Fragment fragment) {
        return get(fragment, false)
                .flatMap(files -> Observable.just(files.get(0)));
    }

    public static Observable<List<File>> get(Fragment fragment,
                                             boolean multiple) {
        return get(fragment, MediaType.BOTH, multiple);
    }

    public static Observable<List<File>> get(Fragment fragment,
                                             final MediaType mediaType,
                                             final boolean multiple) {

        WeakReference<Fragment> weakFragment = new WeakReference<>(fragment);

        // The fragment must be attached when get is called, because getActivity() is dereferenced
        // immediately.
        context = fragment.getActivity().getApplicationContext();

        return Observable.create((ObservableOnSubscribe<List<File>>) e -> {

            subscriber = e;

            Fragment fragmentInternal = weakFragment.get();

            if (fragmentInternal != null)
                fragmentInternal.startActivityForResult(buildIntent(mediaType, multiple), REQUEST_CODE);

        });

    }

    private static Intent buildIntent(final MediaType mediaType,
                                      final boolean multiple) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        // Each MediaType maps to a MIME filter for ACTION_GET_CONTENT.
        switch (mediaType) {
            case IMAGE:
                intent.setType("image/*");
                break;
            case VIDEO:
                intent.setType("video/*");
                break;
            case BOTH:
                // BOTH sets a combined type string and also lists the two types in
                // EXTRA_MIME_TYPES, which pickers read when a single type string cannot express
                // both.
                intent.setType("image/*,video/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                break;
        }

        // Multiple selection is requested only when AndroidUtils.canTarget(KITKAT) holds and
        // multiple is true. Only in that case is the intent wrapped in a chooser, so
        // onActivityResult receives the chooser's result.
        if ((AndroidUtils.canTarget(Build.VERSION_CODES.KITKAT)) && multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent = Intent.createChooser(intent, "Select Photos");
        }

        return intent;

    }

    private static void clearReferences() {
        context = null;
        subscriber = null;
    }

}
