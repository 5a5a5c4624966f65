/*
 * Publishes an uploaded container to the server and reports the outcome as an event. For each
 * PublishUploadContainer effect, flatMap creates an observable that calls createPost or createChat
 * with the container and its urls. On success it emits UploadContainerPublished with the returned
 * model, and on error it emits UploadContainerFailed. In both cases it then completes, and a
 * shared errorHandler builds the failure event for both branches.
 */
package com.pelbetra.base.network

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer

import retrofit2.HttpException

class UploadManagerPublishUploadContainerClosure(
  private val manager: UploadManager) :
  ObservableTransformer<UploadManager.Effect.PublishUploadContainer, UploadManager.Event> {
  override fun apply(it: Observable<UploadManager.Effect.PublishUploadContainer>): Observable<UploadManager.Event> {
    return it.flatMap { effect ->
      Observable.create<UploadManager.Event> { subscriber ->

        // A 400 response is not retryable; every other failure is.
        val errorHandler = Consumer<Throwable> { e ->
          if (e is HttpException) {
            // The third argument is false only for code 400, so a 404 or a 500 still yields true.
            subscriber.onNext(UploadManager.Event.UploadContainerFailed(
                effect.container.id,
                e.message(),
                e.code() != 400))
            subscriber.onComplete()
          } else {
            // Errors that are not HTTP errors always yield true, and a null message becomes an
            // empty string.
            subscriber.onNext(UploadManager.Event.UploadContainerFailed(
                effect.container.id, e.localizedMessage ?: "", true))
            subscriber.onComplete()
          }
        }
        // A container that is neither a PostContainer nor a ChatMessageContainer matches no
        // branch, so nothing is emitted and this inner observable never completes.
        when (effect.container) {

          is UploadManager.PostContainer -> {
            // On success an analytics event is fired and its result ignored; the published event
            // is emitted right after.
            manager.uploadService.createPost(effect.container, effect.urls).subscribe(
                Consumer { post ->
                  manager.analyticsService.logEventForPost("post_created", post).subscribe()

                  subscriber.onNext(UploadManager.Event.UploadContainerPublished(effect.container.id, post))
                  subscriber.onComplete()
                },
                Consumer { e -> errorHandler.accept(e) }
                                                                            )
          }
          is UploadManager.ChatMessageContainer -> {
            manager.uploadService.createChat(effect.container,
                                             effect.urls).subscribe(
                Consumer { message ->

                  subscriber.onNext(UploadManager.Event.UploadContainerPublished(effect.container.id, message))
                  subscriber.onComplete()
                },
                Consumer { e -> errorHandler.accept(e) }
                                                                   )
          }
        }
      }
    }
  }

}
