/*
 * Turns each LoadMessages effect into a loadChatsForGroup request for the effect's chat id and
 * pagination id, with the last two arguments null. The result comes back on the Android main
 * thread as exactly one event, MessagePaginationLoaded with the messages or
 * MessagePaginationFailed on error, and then the inner observable completes.
 */
package com.pelbetra.base.services

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveChatServiceLoadMessagesClosure(private val service: LiveChatService) :
        ObservableTransformer<LiveChatService.Effect.LoadMessages, LiveChatService.Event> {

    override fun apply(effects: Observable<LiveChatService.Effect.LoadMessages>): Observable<LiveChatService.Event> {
        // flatMap lets page loads overlap, and the update function's canPaginate flag is what
        // gates new requests.
        return effects.flatMap { effect ->
            Observable.create<LiveChatService.Event> { emitter ->
                emitter.setDisposable(service.chatService
                        .loadChatsForGroup(effect.chat.id, effect.paginationId, null, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ messages ->
                            emitter.onNext(LiveChatService.Event.MessagePaginationLoaded(messages))
                            emitter.onComplete()
                        }, { error ->
                            emitter.onNext(LiveChatService.Event.MessagePaginationFailed)
                            emitter.onComplete()
                        }))
            }
        }
    }
}
