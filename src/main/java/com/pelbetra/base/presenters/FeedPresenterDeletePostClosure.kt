/*
 * Deletes each effect's post through the posts service and emits one PostDestroyed event with the
 * returned post; on failure the view gets the error and no event is emitted.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class FeedPresenterDeletePostClosure(
  private val presenter: FeedPresenter
) : ObservableTransformer<FeedPresenter.Effect.DeletePost, FeedPresenter.Event> {

  override fun apply(
    it: Observable<FeedPresenter.Effect.DeletePost>
  ): Observable<FeedPresenter.Event> {
    return it.flatMap { effect ->
      Observable.create<FeedPresenter.Event> { subscriber ->
        presenter.postsService.delete(effect.post.id)
            .defaultThreadComposition()
            .subscribe(
                { post ->
                  subscriber.onNext(FeedPresenter.Event.PostDestroyed(post))
                  // Completing ends this single-event inner stream.
                  subscriber.onComplete()
                },
                { e ->
                  presenter.view.onError(e)
                  // Completing instead of signalling onError keeps flatMap's outer effect stream
                  // alive for later deletions.
                  subscriber.onComplete()
                }
            )
      }
    }
  }

}
