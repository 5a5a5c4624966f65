/*
 * Reports a CaptureToSentry effect to Sentry as one message, prefixed with a fixed failure label.
 */
package com.pelbetra.base.network

import io.reactivex.functions.Consumer
import io.sentry.Sentry

object UploadManagerCaptureToSentryClosure : Consumer<UploadManager.Effect.CaptureToSentry> {
  override fun accept(sentry: UploadManager.Effect.CaptureToSentry) {
    Sentry.captureMessage("UploadManager failed. message=${sentry.message}")
  }

}
