/*
 * Writes each Log effect's message to Timber at debug level and produces no events.
 */
package com.pelbetra.base.services

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LiveChatServiceLogClosure : Consumer<LiveChatService.Effect.Log> {

    override fun accept(effect: LiveChatService.Effect.Log) {
        Timber.d(effect.message)
    }
}
