/*
 * Toggles a post's featured state by sending the opposite of its current featured value to the
 * posts service, with the other two update fields left null; the presenter's shared post update
 * observer handles the result.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class FeedPresenterFeaturePostClosure(
  private val presenter: FeedPresenter
) : ObservableTransformer<FeedPresenter.Effect.FeaturePost, FeedPresenter.Event> {

  override fun apply(
    it: Observable<FeedPresenter.Effect.FeaturePost>
  ): Observable<FeedPresenter.Event> {
    return it.flatMap { effect ->
      Observable.create<FeedPresenter.Event> { subscriber ->
        presenter.postsService
            .updatePost(effect.post.id, null, null, !effect.post.featured)
            .defaultThreadComposition()
            .subscribeWith(presenter.postUpdateObserver(subscriber))
      }
    }
  }

}
