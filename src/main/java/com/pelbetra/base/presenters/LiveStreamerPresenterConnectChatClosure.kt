/*
 * For each connect-chat effect, fetches the chat of the effect's post and, on the main thread,
 * starts listening for chat and reaction changes. A failed fetch shows a toast and closes the
 * view. Either way the inner observable completes without emitting an event, so this effect works
 * only through side effects.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.R
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveStreamerPresenterConnectChatClosure(private val presenter: LiveStreamerPresenter)
    : ObservableTransformer<LiveStreamerPresenter.Effect.ConnectChat, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.ConnectChat>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                subscriber.setDisposable(presenter.postsService.postChat(effect.post.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { chat ->
                            presenter.chatService.listenToChanges(chat)
                            // Reactions are tracked by the effect's post, not by the chat that was
                            // returned.
                            presenter.reactionService.listenToChanges(effect.post)
                            subscriber.onComplete()
                        },
                        {
                            presenter.view.showToast(
                                R.string.activity_live_streamer_could_not_load_chat
                            )
                            presenter.view.closeView()
                            subscriber.onComplete()
                        }
                    ))
            }
        }
    }
}
