/*
 * Reloads a post when the stream finishes: each FinishStream effect fetches the post by id on the
 * main thread and emits PostLoaded with an access flag, or StreamEnded if the fetch fails.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.LiveConsumerPresenter.Effect
import com.pelbetra.base.presenters.LiveConsumerPresenter.Event

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveConsumerPresenterFinishStreamClosure(private val presenter: LiveConsumerPresenter) : ObservableTransformer<Effect.FinishStream, Event> {

  override fun apply(upstream: Observable<Effect.FinishStream>): Observable<Event> {
    // flatMap merges the inner observables, so overlapping FinishStream effects each emit their
    // own events.
    return upstream.flatMap { effect ->
      Observable.create<Event> { subscriber ->
        subscriber.setDisposable(presenter.postsService
            .post(effect.post.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { post ->
                  // free posts are always allowed, paid ones need the paid access permission
                  subscriber.onNext(
                      Event.PostLoaded(
                          post, post.isFree || presenter.canAccess("access_paid", post.getHRN(), upstream)
                      )
                  )

                  subscriber.onComplete()
                },
                {
                  // A failed reload is reported as a normal StreamEnded event rather than an
                  // error, so the effect stream continues.
                  subscriber.onNext(Event.StreamEnded)
                  subscriber.onComplete()
                }
            ))
      }
    }
  }
}
