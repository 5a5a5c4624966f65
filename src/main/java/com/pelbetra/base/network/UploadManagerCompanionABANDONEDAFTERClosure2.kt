/*
 * Returns six hours in milliseconds as an Int: 21,600,000.
 */
package com.pelbetra.base.network

import java.util.concurrent.TimeUnit

object UploadManagerCompanionABANDONEDAFTERClosure2 : () -> Int {
  override fun invoke(): Int {
    return TimeUnit.HOURS.toMillis(6).toInt()
  }
}
