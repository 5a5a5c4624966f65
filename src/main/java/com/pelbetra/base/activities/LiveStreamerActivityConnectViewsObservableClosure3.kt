/*
 * Discards its input and always returns the StreamClosed event, turning any upstream emission into
 * that presenter event.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.presenters.LiveStreamerPresenter

import io.reactivex.functions.Function

internal object LiveStreamerActivityConnectViewsObservableClosure3 :
    Function<Any, LiveStreamerPresenter.Event.StreamClosed> {
    override fun apply(it: Any) = LiveStreamerPresenter.Event.StreamClosed
}
