/*
 * Turns each load-post effect into a one-shot Observable that subscribes to the posts service for
 * the effect's post id and emits one event: PostLoaded with the result or PostLoadErrored with the
 * error's localized message. Failures become events, so the merged event stream never errors from
 * here.
 */
package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class LiveStreamerPresenterLoadPostClosure(val presenter: LiveStreamerPresenter) : ObservableTransformer<LiveStreamerPresenter.Effect.LoadPost, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.LoadPost>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                presenter.postsService.post(effect.postId).subscribe(
                        {
                            subscriber.onNext(LiveStreamerPresenter.Event.PostLoaded(it))
                            // Completing right after the single event ends this effect's inner
                            // Observable inside flatMap.
                            subscriber.onComplete()
                        },
                        {
                            subscriber.onNext(LiveStreamerPresenter.Event.PostLoadErrored(it.localizedMessage))
                            subscriber.onComplete()
                        }
                )
            }
        }
    }
}
