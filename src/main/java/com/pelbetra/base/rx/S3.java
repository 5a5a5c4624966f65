package com.pelbetra.base.rx;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.pelbetra.base.utils.FileUtils;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import timber.log.Timber;

@Deprecated
public class S3 {

    private static final String TAG = "S3";

    private TransferUtility transferUtility;
    /**
     * Bucket name used both for the upload target and as the authority of the emitted URI.
     */
    String bucket;

    public S3(final String bucket, TransferUtility transferUtility) {
        this.bucket = bucket;
        this.transferUtility = transferUtility;
    }

    public Observable<String> upload(File file) {

        return Observable.create(e -> {
            // A new UUID is made on each subscription, so subscribing again uploads the file again
            // under a different key.
            final String id = UUID.randomUUID().toString();
            final String contentType = FileUtils.getMimeType(file);

            // The upload is requested here, before the cancel hook and listener are attached.
            TransferObserver observer = getTransferObserver(id, file, contentType);

            // On dispose, the listener is detached first so a cancel-triggered state change is not
            // delivered to a finished emitter.
            e.setCancellable(() -> {
                observer.cleanTransferListener();
                transferUtility.cancel(observer.getId());
            });

            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int transferId, TransferState state) {
                    Timber.tag(TAG).d("onStateChanged. id=%d state=%s", transferId, state.toString());

                    // States other than COMPLETED and FAILED are only logged.
                    switch (state) {
                        case COMPLETED:
                            try {
                                Uri s3Uri =
                                        new Uri.Builder()
                                                .scheme("s3")
                                                .authority(bucket)
                                                .appendEncodedPath(getKey(id)).build();

                                e.onNext(s3Uri.toString());
                                e.onComplete();

                            } catch(Exception exception) {
                                e.onError(exception);
                            }
                            break;
                        case FAILED:
                            // A FAILED state reports a generic IOException, so no SDK detail
                            // reaches the subscriber.
                            e.onError(new IOException("Could not upload."));
                            break;
                    }
                }

                @Override
                public void onProgressChanged(int transferId, long bytesCurrent, long bytesTotal) {
                    Timber.tag(TAG).d(
                            "onProgressChanged. id=%d bytesCurrent=%d bytesTotal=%d",
                            transferId,
                            bytesCurrent,
                            bytesTotal
                    );
                }

                @Override
                public void onError(int transferId, Exception ex) {
                    Timber.tag(TAG).e(ex);
                    // SDK errors are logged and then passed to the subscriber unchanged.
                    e.onError(ex);
                }
            });
        });

    }

    private TransferObserver getTransferObserver(final String name,
                                                 final File file,
                                                 final String contentType) {

        // The content type comes from FileUtils.getMimeType, so S3 stores the object with that
        // MIME type.
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType(contentType);

        return transferUtility.upload(
                bucket,
                getKey(name),
                file,
                objectMetadata
        );

    }

    /**
     * Key layout shared by the upload call and the emitted URI. For id "abc" it gives
     * "uploads/abc".
     */
    final String getKey(String id) {
        return "uploads/" + id;
    }

}
