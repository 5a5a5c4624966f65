/*
 * Writes each Log effect's message to Timber at debug level.
 */
package com.pelbetra.base.network

import io.reactivex.functions.Consumer

import timber.log.Timber

object UploadManagerLogClosure : Consumer<UploadManager.Effect.Log> {
  override fun accept(log: UploadManager.Effect.Log) {
    Timber.d(log.message)
  }

}
