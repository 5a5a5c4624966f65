/*
 * Starts the in-app CameraActivity to record a video into a new .mp4 in the app cache directory
 * and emits that file once recording succeeds. A get overload saves the application context;
 * subscribing stores the emitter, picks the target file, and starts the camera with REQUEST_CODE.
 * The host must forward onActivityResult here. That method emits the pre-chosen file on RESULT_OK,
 * errors otherwise, and clears the static state. Only one capture can be pending at a time.
 */
package com.pelbetra.base.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelbetra.base.activities.CameraActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Handles starting the camera and then returning the captured video.
 */
public class Video {

    private static final int REQUEST_CODE = 3001;
    /**
     * Passed to CameraActivity as the recording duration limit.
     */
    private static final int VIDEO_DURATION_LIMIT = 1_200_000; // 20 minutes

    private static Context context;
    private static ObservableEmitter<File> subscriber;
    /**
     * Target file chosen on subscribe and emitted on success. The result intent is not read.
     */
    private static File file;

    /**
     * Called from the activity or fragment onActivityResult.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode != REQUEST_CODE) {
            return false;
        }

        // A disposed subscriber skips all events, but the state is still cleared below.
        if (subscriber != null && !subscriber.isDisposed()) {

            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

                subscriber.onNext(file);
                subscriber.onComplete();

                clearReferences();
                // Returns true only for a successful capture. A cancel or unrelated code returns
                // false.
                return true;

            }

            // Non-OK results end the stream with an error, and the file may not exist.
            subscriber.onError(new Throwable("Activity Result Canceled - Video"));

        }

        clearReferences();

        return false;

    }

    public static Observable<File> get(Activity activity) {

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        context = activity.getApplicationContext();

        return Observable.create((ObservableOnSubscribe<File>) e -> {

            subscriber = e;

            // The name is the current time in milliseconds plus ".mp4", so two captures in the
            // same millisecond share a file.
            file = new File(context.getCacheDir(), generateFileName());

            Activity activityInternal = weakActivity.get();

            if (activityInternal != null)
                activityInternal.startActivityForResult(buildIntent(), REQUEST_CODE);

        });

    }

    public static Observable<File> get(Fragment fragment) {

        WeakReference<Fragment> weakFragment = new WeakReference<>(fragment);

        // The fragment must be attached when get is called, because getActivity() is dereferenced
        // immediately.
        context = fragment.getActivity().getApplicationContext();

        return Observable.create((ObservableOnSubscribe<File>) e -> {

            subscriber = e;

            file = new File(context.getCacheDir(), generateFileName());

            Fragment fragmentInternal = weakFragment.get();

            if (fragmentInternal != null)
                fragmentInternal.startActivityForResult(buildIntent(), REQUEST_CODE);

        });

    }

    private static Intent buildIntent() {

        // Reads the static context and file, so it must run after both are set on subscribe.
        return new CameraActivity.IntentBuilder(context)
                .toFile(file)
                .captureType(CameraActivity.CaptureType.VIDEO)
                .durationLimit(VIDEO_DURATION_LIMIT)
                .build();

    }

    private static String generateFileName() {
        return System.currentTimeMillis() + ".mp4";
    }

    private static void clearReferences() {
        context = null;
        subscriber = null;
        file = null;
    }

}
