package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class LiveStreamerPresenterEndStreamClosure(val presenter: LiveStreamerPresenter) : ObservableTransformer<LiveStreamerPresenter.Effect.EndStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.EndStream>): Observable<LiveStreamerPresenter.Event> {
        // Each effect becomes an Observable created by an EndStreamSubscribe, which the steps of
        // ending the stream (LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x1..3) use
        // to reach the presenter.
        return upstream.flatMap(EndStreamMapper(this))
    }
}
