/*
 * Marks the stream as loaded: a stateless singleton that answers each LoadStream effect by
 * synchronously emitting one StreamLoaded event and completing, with no I/O.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.LiveConsumerPresenter.Effect
import com.pelbetra.base.presenters.LiveConsumerPresenter.Event

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal object LiveConsumerPresenterLoadStreamClosure : ObservableTransformer<Effect.LoadStream, Event> {

  override fun apply(upstream: Observable<Effect.LoadStream>): Observable<Event> {
    return upstream.flatMap { effect ->
      Observable.create<Event> { subscriber ->
        subscriber.onNext(Event.StreamLoaded)
        subscriber.onComplete()
      }
    }
  }
}
