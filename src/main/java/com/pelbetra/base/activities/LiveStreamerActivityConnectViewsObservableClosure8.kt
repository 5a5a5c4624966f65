/*
 * Ignores the incoming value and always returns the StreamClosedCanceled event, mapping every
 * upstream emission to that event.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.presenters.LiveStreamerPresenter

import io.reactivex.functions.Function

internal object LiveStreamerActivityConnectViewsObservableClosure8 :
    Function<Any, LiveStreamerPresenter.Event.StreamClosedCanceled> {
    override fun apply(it: Any) = LiveStreamerPresenter.Event.StreamClosedCanceled
}
