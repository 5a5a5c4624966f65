/*
 * Sends each request to change a post's subscription to the posts service, and the presenter's
 * shared post update observer turns the result into events.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class FeedPresenterChangePostSubscriptionClosure(
  private val presenter: FeedPresenter
) : ObservableTransformer<FeedPresenter.Effect.ChangePostSubscription, FeedPresenter.Event> {

  override fun apply(
    it: Observable<FeedPresenter.Effect.ChangePostSubscription>
  ): Observable<FeedPresenter.Event> {
    // flatMap gives each request its own inner stream, so overlapping requests run side by side
    // rather than waiting in a queue.
    return it.flatMap { effect ->
      Observable.create<FeedPresenter.Event> { subscriber ->
        presenter.postsService.changePostSubscription(effect.post.id, effect.subscribe)
            .defaultThreadComposition()
            .subscribeWith(presenter.postUpdateObserver(subscriber))
      }
    }
  }

}
