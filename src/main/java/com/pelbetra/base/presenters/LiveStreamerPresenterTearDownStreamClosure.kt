/*
 * Handles each tear-down effect synchronously: the presenter's camera disables its lantern, then
 * one StreamTornDown event is emitted and the inner Observable completes.
 */
package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class LiveStreamerPresenterTearDownStreamClosure(val presenter: LiveStreamerPresenter) : ObservableTransformer<LiveStreamerPresenter.Effect.TearDownStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.TearDownStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                presenter.camera.disableLantern()
                // The event follows the camera call, so it is sent only after that call returns.
                subscriber.onNext(LiveStreamerPresenter.Event.StreamTornDown)
                subscriber.onComplete()
            }
        }
    }
}
