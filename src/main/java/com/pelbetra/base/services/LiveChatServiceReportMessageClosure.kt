/*
 * Turns each ReportMessage effect into a reportChat call with the message's chat id and the
 * message itself, observed on the Android main thread. No event is emitted: success and error both
 * just complete the inner observable.
 */
package com.pelbetra.base.services

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveChatServiceReportMessageClosure(private val service: LiveChatService) :
        ObservableTransformer<LiveChatService.Effect.ReportMessage, LiveChatService.Event> {

    override fun apply(effects: Observable<LiveChatService.Effect.ReportMessage>): Observable<LiveChatService.Event> {
        // Each report runs in its own inner observable, so several can be pending at once.
        return effects.flatMap { effect ->
            Observable.create<LiveChatService.Event> { emitter ->
                service.chatService
                        .reportChat(effect.message.chatId, effect.message)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ message ->
                            emitter.onComplete()

                        }, { throwable ->
                            emitter.onComplete()
                        })
            }
        }
    }
}
