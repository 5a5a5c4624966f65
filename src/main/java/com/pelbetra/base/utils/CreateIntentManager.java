/*
 * Turns the Intent that opened the post-creation screen into content for a Listener. Typed create
 * actions start camera, video or gallery capture, with the source chosen by the post-type extra.
 * System share actions are read for subject, text and attached files. Media always reaches the
 * listener through parsedMediaIntent as an Observable of a file list that is not yet subscribed.
 * galleryType is state shared between calls: it starts unset, the picker dialog fills it, and
 * later gallery captures reuse it.
 */
package com.pelbetra.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelbetra.base.R;
import com.pelbetra.base.rx.Camera;
import com.pelbetra.base.rx.Gallery;
import com.pelbetra.base.rx.ReadExternalStoragePermission;
import com.pelbetra.base.rx.Video;
import com.pelbetra.base.rx.VideoTrimmer;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CreateIntentManager {

    // Action types to start the create activity
    public static final String ACTION_TEXT = "com.pelbetra.base.ACTION_TEXT";
    public static final String ACTION_IMAGE = "com.pelbetra.base.ACTION_IMAGE";
    public static final String ACTION_VIDEO = "com.pelbetra.base.ACTION_VIDEO";
    public static final String ACTION_GALLERY = "com.pelbetra.base.ACTION_GALLERY";
    // Post types
    public static final String POST_TYPE_TEXT = "text";
    public static final String POST_TYPE_IMAGE = "image";
    public static final String POST_TYPE_VIDEO = "video";
    public static final String POST_TYPE_GALLERY = "gallery";

    // Gallery types to list for the gallery post type
    public static final int GALLERY_TYPE_NONE = -1;
    /**
     * Values 0 and 1 match the item indexes of the picker dialog, so the tapped index is used
     * directly as a gallery type.
     */
    public static final int GALLERY_TYPE_IMAGE = 0;
    public static final int GALLERY_TYPE_VIDEO = 1;

    private Intent intent;
    private Listener listener;
    /**
     * Starts as GALLERY_TYPE_NONE so the first gallery capture asks the user; after captureLibrary
     * stores a choice, later captures skip the dialog.
     */
    private int galleryType = GALLERY_TYPE_NONE;

    public interface Listener {

        /*
         * Called when the text intent has been parsed.
         */
        void parsedTextIntent(String subject, String content);

        /*
         * Called when the input media intent has been parsed.
         */
        void parsedMediaIntent(Observable<List<File>> mediaStream, boolean showProgress);

        /*
         * Called if an external intent is parsed but has no data.
         */
        void parsedEmptyExternalIntent();
    }

    /**
     * Emitted as the gallery stream's error when storage permission is refused; it extends
     * Throwable, not Exception, so a catch of Exception will not match it.
     */
    public static class NoAccessError extends Throwable {

        public NoAccessError(String message) {
            super(message);
        }
    }

    public CreateIntentManager(Intent intent, Listener listener) {
        this.intent = intent;
        this.listener = listener;
    }

    /**
     * Falls back to an empty string so that a switch on the result matches no case instead of
     * throwing on null.
     */
    public String getPostType() {
        return intent.hasExtra("create_activity_tag.post_type") ? intent.getStringExtra("create_activity_tag.post_type") : "";
    }

    public String getGroupId() {
        return intent.hasExtra("create_activity_tag.group_id") ? intent.getStringExtra("create_activity_tag.group_id") : "";
    }

    public int getGalleryType() {
        return galleryType;
    }

    /**
     * Only the three create actions and the two share actions are handled; any other action does
     * nothing.
     */
    public void checkAction(Activity activity) {
        switch (intent.getAction()) {
            case ACTION_IMAGE:
            case ACTION_VIDEO:
            case ACTION_GALLERY:
                capture(activity, false);
                break;
            case Intent.ACTION_SEND:
            case Intent.ACTION_SEND_MULTIPLE:
                externalIntent(activity);
                break;
        }
    }

    /**
     * Dispatches on the post-type extra, not the action; a text or missing type does nothing.
     */
    public void capture(Activity activity, boolean showProgress) {
        switch (getPostType()) {
            case POST_TYPE_IMAGE:
                captureCamera(activity, Camera.get(activity));
                break;
            case POST_TYPE_VIDEO:
                captureCamera(activity, Video.get(activity));
                break;
            case POST_TYPE_GALLERY:
                captureLibrary(activity, showProgress);
                break;
        }
    }

    /**
     * Wraps the single captured file in a one-item list; files whose MIME type contains video/ go
     * through the trimmer first.
     */
    private void captureCamera(Activity activity, Observable<File> cameraStream) {
        cameraStream
                .flatMap(file -> {
                    if (FileUtils.getMimeType(file).contains("video/")) {
                        return VideoTrimmer.get(activity, file.getAbsolutePath());
                    } else {
                        return Observable.just(file);
                    }
                })
                .flatMap(file -> Observable.just(Collections.singletonList(file)))
                .as(data -> {
                    listener.parsedMediaIntent(data, false);
                    return null;
                });
    }

    /**
     * Each step starts only after the previous one emits; a refused permission becomes
     * NoAccessError and skips the picker and the gallery.
     */
    private void captureLibrary(Activity activity, boolean showProgress) {
        ReadExternalStoragePermission.get(activity)
                .flatMap(allow -> {
                    if (allow)
                        return Observable.just(galleryType);
                    else
                        return Observable.error(new NoAccessError("No external storage access"));
                })
                .flatMap(gType -> {
                    if (gType == -1)
                        return getMediaPickerDialog(activity);
                    else
                        return Observable.just(gType);
                })
                .flatMap(gType -> {
                    // Stored before the gallery opens, so the next capture call skips the picker.
                    galleryType = gType;

                    switch (gType) {
                        case GALLERY_TYPE_IMAGE:
                            return Gallery.get(activity, Gallery.MediaType.IMAGE, true);
                        case GALLERY_TYPE_VIDEO:
                            return Gallery.get(activity, Gallery.MediaType.VIDEO, false);
                        default:
                            throw new IllegalArgumentException("Unsupported Media Type");
                    }
                })
                .as(data -> {
                    listener.parsedMediaIntent(data, showProgress);
                    return null;
                });
    }

    /**
     * Missing subject or text are reported as empty strings before any attached files arrive
     * through the media callback. An intent with no extras at all only triggers
     * parsedEmptyExternalIntent.
     */
    private void externalIntent(Activity activity) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            listener.parsedEmptyExternalIntent();
            return;
        }

        String subject = extras.getString(Intent.EXTRA_SUBJECT, "");
        String text = extras.getString(Intent.EXTRA_TEXT, "");
        listener.parsedTextIntent(subject, text);

        // URIs come from ClipData or the data URI, and each one is copied into the cache directory
        // before the list reaches the listener.
        ReadExternalStoragePermission.get(activity).flatMap(allowed ->
                FileUtils.generateURIsFromData(intent)
        ).flatMap(uris ->
                FileUtils.generateFilesFromURIs(activity, uris)
        ).as(shares -> {
            listener.parsedMediaIntent(shares, false);
            return null;
        });
    }

    /**
     * The dialog cannot be cancelled, so the stream ends only when the user taps one of the two
     * items; that index is emitted once and the stream then completes.
     */
    private Observable<Integer> getMediaPickerDialog(Context context) {
        return Observable.create(emitter -> new AlertDialog.Builder(context)
                .setTitle(R.string.intent_choose_media_title)
                .setCancelable(false)
                .setSingleChoiceItems(new String[]{
                        context.getString(R.string.intent_choose_media_image),
                        context.getString(R.string.intent_choose_media_video)
                }, -1, (dialog, methodIndex) -> {
                    emitter.onNext(methodIndex);
                    emitter.onComplete();
                    dialog.dismiss();
                })
                .show());
    }
}
