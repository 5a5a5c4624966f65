/*
 * Wraps an S3 TransferUtility upload in an RxJava Observable that reports progress, then either
 * the finished object's s3 URI or a failure message. It can also cancel transfers whose keys match
 * given ids. Each emitted Upload pairs a State with a payload: a Progress for PROGRESS, a Uri for
 * COMPLETED, and an error String for FAILED.
 */
package com.pelbetra.base.rx

import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.pelbetra.base.models.Progress
import io.reactivex.Observable
import java.io.File

class AWSMediaUpload(
        var bucket: String,
        var transferUtility: TransferUtility) {

    enum class State {
        COMPLETED, PROGRESS, FAILED
    }

    data class Upload<T>(val state: State, val value: T)

    /**
     * Cancels each transfer of the given type whose key contains any of the ids as a substring, so
     * id "ab" also matches key "xabc". Returns true if at least one cancel was issued, and false
     * for an empty id list.
     */
    fun cancel(uploadIds: List<String>, transferType: TransferType = TransferType.UPLOAD): Boolean {
        var canceled = false
        val observers = transferUtility.getTransfersWithType(transferType)
        observers
                .forEach { observer ->
                    uploadIds.forEach { id ->
                        if (observer.key.contains(id)) {
                            transferUtility.cancel(observer.id)
                            canceled = true
                        }
                    }
                }
        return canceled
    }

    fun upload(name: String, data: File?): Observable<Upload<Any>> {
        // The transfer starts only on subscription, and each new subscription starts a separate
        // upload.
        return io.reactivex.Observable.create<Upload<Any>> { emitter ->
            transferUtility.upload(bucket, name, data)
                    .setTransferListener(object : TransferListener {
                        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                            emitter.onNext(Upload<Any>(State.PROGRESS, Progress(bytesTotal.toInt(), bytesCurrent.toInt())))
                        }

                        // Only COMPLETED and FAILED end the stream, and other transfer states emit
                        // nothing.
                        override fun onStateChanged(id: Int, state: TransferState) {
                            if (state == TransferState.COMPLETED) {
                                try {
                                    val mediaUri = Uri.Builder().scheme("s3").authority(bucket).appendEncodedPath(name).build()
                                    emitter.onNext(Upload<Any>(State.COMPLETED, mediaUri))
                                    emitter.onComplete()
                                } catch (e: Exception) {
                                    emitter.onError(e)
                                }
                            } else if (state == TransferState.FAILED) {
                                // Failure is sent as a normal value followed by onComplete, so
                                // subscribers see it in onNext rather than in onError.
                                val error = "Upload Failed. State=" + state.name
                                emitter.onNext(Upload<Any>(State.FAILED, error))
                                emitter.onComplete()
                                return
                            }
                        }

                        override fun onError(id: Int, ex: Exception) {
                            emitter.onError(ex)
                        }
                    })
        }
    }
}
