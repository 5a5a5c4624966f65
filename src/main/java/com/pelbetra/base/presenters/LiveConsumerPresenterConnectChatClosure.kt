/*
 * Connects a post's chat: for each ConnectChat effect it requests the chat, then on the main
 * thread either starts chat, presence and reaction listening or shows an error and closes the
 * view, emitting no Event.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.R
import com.pelbetra.base.presenters.LiveConsumerPresenter.Effect
import com.pelbetra.base.presenters.LiveConsumerPresenter.Event

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveConsumerPresenterConnectChatClosure(private val presenter: LiveConsumerPresenter) : ObservableTransformer<Effect.ConnectChat, Event> {

  override fun apply(upstream: Observable<Effect.ConnectChat>): Observable<Event> {
    return upstream.flatMap { effect ->
      Observable.create<Event> { subscriber ->
        subscriber.setDisposable(presenter.postsService
            .postChat(effect.post.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { chat ->
                  presenter.chatService.listenToChanges(chat)
                  presenter.chatService.createIntro()
                  presenter.chatService.presenceEnter(effect.user)
                  presenter.reactionService.listenToChanges(effect.post)
                  subscriber.onComplete()
                },
                {
                  // On failure it completes instead of calling onError, so the merged effect
                  // stream keeps running.
                  presenter.view.showToast(R.string.activity_live_consumer_could_not_load_chat)
                  presenter.view.closeView()
                  subscriber.onComplete()
                }
            ))
      }
    }
  }
}
