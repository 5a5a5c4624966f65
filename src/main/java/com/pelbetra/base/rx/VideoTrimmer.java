/*
 * Makes sure a video fits VIDEO_DURATION_LIMIT. A longer video, or any video when force is set,
 * opens VideoTrimmerActivity and emits the trimmed file from its result. A video within the limit
 * is emitted at once as a File for the given path. get saves the application context; subscribing
 * stores the emitter, measures the video, and either launches the trimmer or emits. The host must
 * forward onActivityResult here. Context and emitter are static, so one trim can be pending.
 */
package com.pelbetra.base.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.pelbetra.base.activities.VideoTrimmerActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Handles launching a video trimmer activity and returning the resulting file.
 */

public class VideoTrimmer {

    /**
     * Maximum length in milliseconds. The same value is passed to the trimmer as maxDuration.
     */
    private static final int VIDEO_DURATION_LIMIT = 1_200_000; // 20 minutes
    private static final int REQUEST_CODE = 4001;

    private static Context context;
    private static ObservableEmitter<File> subscriber;

    /**
     * Called from the activity or fragment onActivityResult.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent intent) {

        // There is no request-code check before this. While a subscriber is pending, any result
        // reaches it, and a different code or a non-OK result emits the error.
        if (subscriber != null && !subscriber.isDisposed()) {

            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

                // The File is built from the string form of the data URI the trimmer returns.
                File file = new File(intent.getData().toString());

                subscriber.onNext(file);
                subscriber.onComplete();
                clearReferences();

                return true;

            }

            subscriber.onError(new Throwable("Activity Result Canceled - VideoTrimmer"));

        }

        clearReferences();

        return false;

    }

    public static Observable<File> get(Activity activity, final String path) {
        return get(activity, path, false);
    }

    /**
     * When force is true, the trimmer opens whatever the video's length.
     */
    protected static Observable<File> get(Activity activity,
                                          final String path,
                                          final boolean force) {

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        context = activity.getApplicationContext();

        return Observable.create((ObservableOnSubscribe<File>) e -> {

            subscriber = e;

            Activity activityInternal = weakActivity.get();

            // getVideoLength may throw. An exception inside the create lambda reaches the
            // subscriber as onError. For example, a 25-minute video is 1,500,000 ms, which exceeds
            // 1,200,000, so the trimmer opens.
            if (activityInternal != null
                    && (getVideoLength(path) > VIDEO_DURATION_LIMIT || force == true)) {

                Intent intent = new VideoTrimmerActivity.IntentBuilder(context).path(path).maxDuration(VIDEO_DURATION_LIMIT).build();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activityInternal.startActivityForResult(intent, REQUEST_CODE);
                // Together with FLAG_ACTIVITY_NO_ANIMATION, this makes the trimmer open without a
                // transition.
                activityInternal.overridePendingTransition(0, 0);

            }

            else {
                // This runs when the video is short enough, but also when the activity is gone. In
                // both cases the original path is emitted untrimmed.
                subscriber.onNext(new File(path));
                subscriber.onComplete();
                clearReferences();
            }

        });

    }

    /**
     * Reads the duration metadata in milliseconds for the path parsed as a URI. The retriever is
     * released in finally even if reading fails.
     */
    private static int getVideoLength(String path) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String durationString;
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.parse(path));
            durationString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            mediaMetadataRetriever.release();
        }

        // Missing duration metadata counts as 0, so such a video is passed through untrimmed
        // unless force is set.
        if (durationString == null)
            durationString = "0";

        // A non-numeric duration string makes parseInt throw NumberFormatException, which ends the
        // stream with an error.
        return Integer.parseInt(durationString);
    }

    private static void clearReferences() {
        context = null;
        subscriber = null;
    }

}
