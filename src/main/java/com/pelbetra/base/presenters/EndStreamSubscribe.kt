package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Subscribe function of the Observable that ends one live stream (the EndStream effect of
 * [LiveStreamerPresenter]): stops the live post on the server, reloads it, stops the camera, then
 * publishes the updated post and emits StreamEnded. On error it stops the camera and emits
 * StreamEnded with the post it had. An effect without a post emits nothing.
 *
 * The steps reach the presenter through [mapper] → [EndStreamMapper.transformer] →
 * [LiveStreamerPresenterEndStreamClosure.presenter].
 */
class EndStreamSubscribe(
    val mapper: EndStreamMapper,
    val effect: LiveStreamerPresenter.Effect.EndStream
) : ObservableOnSubscribe<LiveStreamerPresenter.Event> {

    override fun subscribe(subscriber: ObservableEmitter<LiveStreamerPresenter.Event>) {
        effect.post?.let {
            mapper.transformer.presenter.postsService.stopLivePost(it.id)
                    .flatMap(LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x1(it, this, subscriber))
                    .subscribe(
                            LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x2(this, subscriber),
                            LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x3(it, this, subscriber)
                    )
        }
    }
}

/**
 * Maps each EndStream effect of [transformer] to the Observable of its [EndStreamSubscribe].
 */
class EndStreamMapper(
    val transformer: LiveStreamerPresenterEndStreamClosure
) : Function<LiveStreamerPresenter.Effect.EndStream, ObservableSource<LiveStreamerPresenter.Event>> {

    override fun apply(effect: LiveStreamerPresenter.Effect.EndStream): ObservableSource<LiveStreamerPresenter.Event> {
        return Observable.create(EndStreamSubscribe(this, effect))
    }
}
