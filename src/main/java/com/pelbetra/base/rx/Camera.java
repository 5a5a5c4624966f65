/*
 * Turns a photo capture in CameraActivity into an Observable that emits the output File. All state
 * is static: get stores the application context, and subscribing stores the emitter and a new
 * target file and then starts the camera for result. The host must forward its onActivityResult
 * here so the pending emitter is completed or failed; a newer subscription replaces the stored
 * emitter and file.
 */
package com.pelbetra.base.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelbetra.base.activities.CameraActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.lang.ref.WeakReference;

public class Camera {

    private static final int REQUEST_CODE = 3000;

    private static File file;
    private static Context context;
    private static ObservableEmitter<File> subscriber;

    /**
     * Returns true only for an OK result with request code 3000. An inactive emitter clears the
     * state without emitting, other request codes are left untouched for the caller, and any other
     * result code fails the emitter.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (subscriber == null || subscriber.isDisposed()) {
            clearReferences();
            return false;
        }

        if (requestCode != REQUEST_CODE) {
            return false;
        }

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            subscriber.onNext(file);
            subscriber.onComplete();
            clearReferences();
            return true;
        }

        subscriber.onError(new Throwable("Activity Result Canceled - Camera"));
        clearReferences();
        return false;
    }

    public static Observable<File> get(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity); // Weak reference to activity

        context = activity.getApplicationContext(); // Avoid memory leaks

        return Observable.create(subscriber -> {
            Camera.subscriber = subscriber;
            // The file must be set before getIntent runs, because the intent builder reads both
            // the stored context and the file; the name is the current time in milliseconds
            // followed by .jpg.
            file = new File(context.getCacheDir(), generateFileName());
            Activity refActivity = activityWeakReference.get();
            if (refActivity != null) {
                refActivity.startActivityForResult(getIntent(), REQUEST_CODE);
            }
        });
    }

    public static Observable<File> get(Fragment fragment) {
        WeakReference<Fragment> activityWeakReference = new WeakReference<>(fragment); // Weak reference to fragment

        // getActivity must return non-null when get is called, because the application context is
        // taken at that point rather than at subscription.
        context = fragment.getActivity().getApplicationContext(); // Avoid memory leaks

        return Observable.create(subscriber -> {
            Camera.subscriber = subscriber;
            file = new File(context.getCacheDir(), generateFileName());
            Fragment refFragment = activityWeakReference.get();
            if (refFragment != null) {
                refFragment.startActivityForResult(getIntent(), REQUEST_CODE);
            }
        });
    }

    private static Intent getIntent() {
        return new CameraActivity.IntentBuilder(context)
                .toFile(file)
                .captureType(CameraActivity.CaptureType.PHOTO)
                .build();
    }

    private static String generateFileName() {
        return System.currentTimeMillis() + ".jpg";
    }

    private static void clearReferences() {
        context = null;
        subscriber = null;
        file = null;
    }
}
