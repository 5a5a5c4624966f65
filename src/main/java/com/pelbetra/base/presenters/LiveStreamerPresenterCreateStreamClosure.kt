/*
 * For each create-stream effect, asks the posts service to create a live post from the effect's
 * title, body, group id and chat flag, and maps the outcome to one event. Success emits PostLoaded
 * with the new post, and failure emits PostLoadErrored with the error's localized message. Results
 * arrive on the main thread, and the inner observable completes after its event.
 */
package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveStreamerPresenterCreateStreamClosure(
    private val presenter: LiveStreamerPresenter
) : ObservableTransformer<LiveStreamerPresenter.Effect.CreateStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.CreateStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                presenter.postsService
                    .createLivePost(effect.title, effect.body, effect.groupId, effect.hasChat)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { post -> subscriber.onNext(LiveStreamerPresenter.Event.PostLoaded(post)); subscriber.onComplete() },
                        { error -> subscriber.onNext(LiveStreamerPresenter.Event.PostLoadErrored(error.localizedMessage)); subscriber.onComplete() }
                    )
            }
        }
    }
}
