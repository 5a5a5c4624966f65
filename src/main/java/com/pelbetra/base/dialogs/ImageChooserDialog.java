/*
 * Lets the user pick a photo from the gallery or take one with the camera, and delivers it as a
 * File through an Observable. Each subscription stores the emitter and a fresh cache-file path,
 * then shows a two-item chooser that starts the matching activity for result. The host activity
 * must forward onActivityResult here, and only after subscribing. Gallery content is copied into
 * the cache file before emitting; camera output is emitted as that same path. Emitter and path are
 * instance fields, so an instance handles one pending choice at a time.
 */
package com.pelbetra.base.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.CameraActivity;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ImageChooserDialog implements ObservableOnSubscribe<File> {

    /**
     * Indices into the items array built in subscribe, so their order must match it.
     */
    private static final int SOURCE_GALLERY = 0;
    private static final int SOURCE_CAMERA = 1;

    /**
     * Request codes the host activity receives and must pass back to onActivityResult unchanged.
     */
    public static final int REQUEST_CODE_GALLERY = 3000;
    public static final int REQUEST_CODE_CAMERA = 3001;

    private Activity mActivity;
    private ObservableEmitter<File> mSubscriber;
    private File mOutputFile;

    public ImageChooserDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results deliver a file, and other request codes fall through, so the host can
        // forward every result here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    // The copy runs on an io thread, and with no observeOn the file also reaches
                    // subscribers on that thread.
                    FileUtils.copyContentUriToFile(mActivity.getContentResolver(), data.getData(), mOutputFile)
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(new BaseObserver<File>() {
                                @Override
                                public void onNext(File file) {
                                    mSubscriber.onNext(file);
                                    mSubscriber.onComplete();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mSubscriber.onError(e);
                                }
                            });
                    break;
                case REQUEST_CODE_CAMERA:
                    mSubscriber.onNext(mOutputFile);
                    mSubscriber.onComplete();
                    break;
            }
        } else if (requestCode == REQUEST_CODE_GALLERY || requestCode == REQUEST_CODE_CAMERA) {
            mSubscriber.onComplete();
        }
    }

    @Override
    public void subscribe(ObservableEmitter<File> emitter) {
        this.mSubscriber = emitter;
        // Replaces any earlier emitter and path, so a new subscription takes over results meant
        // for an older one.
        this.mOutputFile = createTempFile();

        final CharSequence[] items = {getString(R.string.gallery), getString(R.string.camera)};

        new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getString(R.string.select_photo))
                .setOnCancelListener(dialog -> emitter.onComplete())
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case SOURCE_GALLERY:
                            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            getContentIntent.setType("image/*");
                            mActivity.startActivityForResult(getContentIntent, REQUEST_CODE_GALLERY);
                            break;
                        case SOURCE_CAMERA:
                            Intent cameraIntent = new CameraActivity.IntentBuilder(mActivity)
                                    .toFile(mOutputFile)
                                    .captureType(CameraActivity.CaptureType.PHOTO)
                                    .build();
                            mActivity.startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
                            break;
                    }
                })
                .show();
    }

    public Observable<File> show() {
        return Observable.create(this);
    }

    private String getString(@StringRes int resId) {
        return mActivity.getString(resId);
    }

    private File createTempFile() {
        // The cache directory plus the current milliseconds gives a new jpg path; this only builds
        // the File object and writes nothing.
        return new File(mActivity.getCacheDir(), System.currentTimeMillis() + ".jpg");
    }

}
