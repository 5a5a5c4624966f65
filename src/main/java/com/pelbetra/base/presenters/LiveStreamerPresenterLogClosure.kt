/*
 * Handles log effects by writing each effect's message to Timber at debug level, emitting no
 * events.
 */
package com.pelbetra.base.presenters

import io.reactivex.functions.Consumer
import timber.log.Timber

object LiveStreamerPresenterLogClosure : Consumer<LiveStreamerPresenter.Effect.Log> {
    override fun accept(log: LiveStreamerPresenter.Effect.Log) {
        Timber.d(log.message)
    }
}
