/*
 * Maps every upstream item, whatever its value, to the single StreamCloseRequested event, turning
 * any signal stream into close requests.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.presenters.LiveConsumerPresenter
import io.reactivex.functions.Function

internal object StreamCloseRequestedMapper :
  Function<Any, LiveConsumerPresenter.Event.StreamCloseRequested> {
  override fun apply(it: Any): LiveConsumerPresenter.Event.StreamCloseRequested {
    return LiveConsumerPresenter.Event.StreamCloseRequested
  }
}
