/*
 * Handles each WatchStream effect by starting the view's live counter for the effect's post, then
 * emitting StreamWatching and completing. Because of flatMap, every effect gets its own
 * single-event observable.
 */
package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class LiveConsumerPresenterWatchStreamClosure(private val presenter: LiveConsumerPresenter) : ObservableTransformer<LiveConsumerPresenter.Effect.WatchStream, LiveConsumerPresenter.Event> {
    override fun apply(it: Observable<LiveConsumerPresenter.Effect.WatchStream>): Observable<LiveConsumerPresenter.Event> {
        return it.flatMap { effect ->
            Observable.create<LiveConsumerPresenter.Event> { subscriber ->
                presenter.view.liveCounterStart(effect.post)

                subscriber.onNext(LiveConsumerPresenter.Event.StreamWatching)
                subscriber.onComplete()
            }
        }
    }
}
