/*
 * Writes each Log effect's message to Timber at debug level; nothing is fed back as an event.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.LiveConsumerPresenter.Effect

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object LiveConsumerPresenterLogClosure : Consumer<Effect.Log> {

  override fun accept(effect: Effect.Log) {
    Timber.d(effect.message)
  }
}
