/*
 * Runs one media upload per StartUpload effect and turns its state stream into manager events. It
 * first emits UploadStarted, then subscribes to awsMediaUpload.upload under the key uploads/<id>.
 * Each PROGRESS state emits UploadProgressed and leaves the stream open. COMPLETED or FAILED emits
 * a final event and completes, and errors from the upload observable also end in UploadFailed.
 */
package com.pelbetra.base.network

import android.net.Uri

import com.pelbetra.base.models.Progress
import com.pelbetra.base.rx.AWSMediaUpload

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer

class UploadManagerStartUploadClosure(
  private val manager: UploadManager) :
  ObservableTransformer<UploadManager.Effect.StartUpload, UploadManager.Event> {
  override fun apply(it: Observable<UploadManager.Effect.StartUpload>): Observable<UploadManager.Event> {
    return it.flatMap { effect ->
      Observable.create<UploadManager.Event> { subscriber ->

        subscriber.onNext(UploadManager.Event.UploadStarted(effect.upload.id))

        manager.awsMediaUpload
            .upload("uploads/${effect.upload.id}", effect.upload.data)
            .subscribe(Consumer { upload ->
              when (upload.state) {
                AWSMediaUpload.State.COMPLETED -> {
                  // A value that is not a Uri yields a null Uri instead of throwing a cast
                  // exception.
                  subscriber.onNext(
                      UploadManager.Event.UploadCompleted(
                          effect.upload.id,
                          upload.value as? Uri
                      ))
                  subscriber.onComplete()
                }
                AWSMediaUpload.State.PROGRESS -> {
                  // A missing value, or one that is not a Progress, falls back to a default
                  // Progress().
                  subscriber.onNext(
                      UploadManager.Event.UploadProgressed(
                          effect.upload.id,
                          (upload.value as? Progress) ?: Progress()))
                }
                // The failure text is the value if it is a String, otherwise "NA".
                AWSMediaUpload.State.FAILED -> {
                  subscriber.onNext(UploadManager.Event.UploadFailed(effect.upload.id,
                                                                     (upload.value as? String) ?: "NA"))
                  subscriber.onComplete()
                }
              }
            }, Consumer { e ->
              subscriber.onNext(UploadManager.Event.UploadFailed(effect.upload.id, e.localizedMessage ?: "NA"))
              // A stream error ends the inner observable the same way a FAILED state does.
              subscriber.onComplete()
            })
      }
    }
  }

}
