/*
 * Turns each CreateIntroduction effect into a sendIntroduction request for the effect's chat id,
 * observed on the Android main thread. The stream never emits an event, because success and error
 * both just complete the inner observable.
 */
package com.pelbetra.base.services

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveChatServiceCreateIntroductionClosure(private val service: LiveChatService) :
        ObservableTransformer<LiveChatService.Effect.CreateIntroduction, LiveChatService.Event> {

    override fun apply(effects: Observable<LiveChatService.Effect.CreateIntroduction>): Observable<LiveChatService.Event> {
        // flatMap runs one request per effect, and setDisposable links the request to the inner
        // observable so that disposing it also disposes the request.
        return effects.flatMap { effect ->
            Observable.create<LiveChatService.Event> { emitter ->
                emitter.setDisposable(service.chatsApi.sendIntroduction(effect.chat.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            emitter.onComplete()

                        }, { error ->
                            emitter.onComplete()
                        }))
            }
        }
    }
}
