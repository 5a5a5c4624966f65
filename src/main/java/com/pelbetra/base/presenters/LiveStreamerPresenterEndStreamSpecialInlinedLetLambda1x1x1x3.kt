/*
 * Error consumer: it ignores the error, stops the camera stream and emits StreamEnded with the
 * post held at construction, not a refreshed one, then completes. Post.stream receives no update
 * on this path.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.Post
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

internal class LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x3(
    private val post: Post,
    private val subscribe: EndStreamSubscribe,
    private val subscriber: ObservableEmitter<LiveStreamerPresenter.Event>
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        subscribe
            .mapper
            .transformer
            .presenter
            .camera
            .stopStream()
        subscriber.onNext(LiveStreamerPresenter.Event.StreamEnded(post))
        subscriber.onComplete()
    }
}
