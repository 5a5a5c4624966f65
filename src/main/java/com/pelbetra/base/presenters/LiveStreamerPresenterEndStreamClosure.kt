package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableTransformer

class LiveStreamerPresenterEndStreamClosure(val presenter: LiveStreamerPresenter) : ObservableTransformer<LiveStreamerPresenter.Effect.EndStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.EndStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create(object : ObservableOnSubscribe<LiveStreamerPresenter.Event> {
                override fun subscribe(subscriber: ObservableEmitter<LiveStreamerPresenter.Event>) {
                    effect.post?.let {
                        presenter.postsService.stopLivePost(it.id)
                                .flatMap(LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x1(it, this, subscriber))
                                .subscribe(
                                        LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x2(this, subscriber),
                                        LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x3(it, this, subscriber)
                                )
                    }
                }
            })
        }
    }
}
