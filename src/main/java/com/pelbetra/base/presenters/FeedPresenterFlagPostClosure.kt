/*
 * Flags each effect's post through the presenter's flags service, runs the call with the shared
 * thread composition, and hands the result to the post update observer built around this inner
 * stream's emitter.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class FeedPresenterFlagPostClosure(
  private val presenter: FeedPresenter
) : ObservableTransformer<FeedPresenter.Effect.FlagPost, FeedPresenter.Event> {

  override fun apply(
    it: Observable<FeedPresenter.Effect.FlagPost>
  ): Observable<FeedPresenter.Event> {
    return it.flatMap { effect ->
      Observable.create<FeedPresenter.Event> { subscriber ->
        presenter.flagsService.flag(effect.post)
            .defaultThreadComposition()
            .subscribeWith(presenter.postUpdateObserver(subscriber))
      }
    }
  }

}
