/*
 * A function that refetches the stored post by its id from the posts service, which it reaches
 * through subscribe's mapper, transformer and presenter.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.LiveStream
import com.pelbetra.base.models.Post
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

internal class LiveStreamerPresenterEndStreamSpecialInlinedLetLambda1x1x1x1(
    private val post: Post,
    private val subscribe: EndStreamSubscribe,
    private val subscriber: ObservableEmitter<LiveStreamerPresenter.Event>
) : io.reactivex.functions.Function<LiveStream, Observable<Post>> {
    /**
     * The stream argument is ignored, so the result depends only on the stored post's id.
     */
    override fun apply(stream: LiveStream): Observable<Post> {
        return subscribe
            .mapper
            .transformer
            .presenter
            .postsService
            .post(post.id)
    }
}
