/*
 * Sends each like or unlike request, given as a post id and the wanted like state, to the likes
 * service; the presenter's post update observer turns the result into events.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class FeedPresenterLikePostClosure(
  private val presenter: FeedPresenter
) : ObservableTransformer<FeedPresenter.Effect.LikePost, FeedPresenter.Event> {

  override fun apply(
    it: Observable<FeedPresenter.Effect.LikePost>
  ): Observable<FeedPresenter.Event> {
    return it.flatMap { effect ->
      Observable.create<FeedPresenter.Event> { subscriber ->
        presenter.likesService.toggleLike(effect.postId, effect.like)
            .defaultThreadComposition()
            .subscribeWith(presenter.postUpdateObserver(subscriber))
      }
    }
  }

}
