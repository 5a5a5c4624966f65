/*
 * Turns each CancelUploads effect into exactly one UploadsCancelled event. It asks the manager's
 * awsMediaUpload to cancel the container's uploads, then emits the event and completes, so flatMap
 * merges one event per effect.
 */
package com.pelbetra.base.network

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class UploadManagerCancelUploadsClosure(
  private val manager: UploadManager) :
  ObservableTransformer<UploadManager.Effect.CancelUploads, UploadManager.Event> {
  override fun apply(it: Observable<UploadManager.Effect.CancelUploads>): Observable<UploadManager.Event> {
    return it.flatMap { effect ->
      Observable.create<UploadManager.Event> { subscriber ->

        manager.awsMediaUpload.cancel(effect.container.uploads)

        subscriber.onNext(UploadManager.Event.UploadsCancelled(effect.container))
        subscriber.onComplete()
      }
    }
  }

}
