/*
 * Success consumer: it stops the camera stream and publishes the received post as an UPDATE action
 * on Post.stream. It then emits StreamEnded with that post and completes the emitter.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.Post
import com.pelbetra.base.rx.Action
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

internal class LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x2(
    private val subscribe: EndStreamSubscribe,
    private val subscriber: ObservableEmitter<LiveStreamerPresenter.Event>
) : Consumer<Post> {
    override fun accept(post: Post?) {
        // The camera is stopped before anything is published or emitted.
        subscribe
            .mapper
            .transformer
            .presenter
            .camera
            .stopStream()
        Post.stream.accept(Action(Action.Key.UPDATE, post))
        subscriber.onNext(LiveStreamerPresenter.Event.StreamEnded(post!!))
        subscriber.onComplete()
    }
}
