/*
 * Ends the live stream: for each EndStream effect it invalidates the view's live counter, then
 * synchronously emits a single StreamEnded and completes.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.LiveConsumerPresenter.Effect
import com.pelbetra.base.presenters.LiveConsumerPresenter.Event

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class LiveConsumerPresenterEndStreamClosure(private val presenter: LiveConsumerPresenter) : ObservableTransformer<Effect.EndStream, Event> {

  override fun apply(upstream: Observable<Effect.EndStream>): Observable<Event> {
    return upstream.flatMap { effect ->
      Observable.create<Event> { subscriber ->
        presenter.view.liveCounterInvalidate()
        // The counter is invalidated before StreamEnded is emitted.
        subscriber.onNext(Event.StreamEnded)
        subscriber.onComplete()
      }
    }
  }
}
