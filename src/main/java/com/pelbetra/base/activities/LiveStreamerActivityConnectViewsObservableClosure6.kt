/*
 * Drops its input and always returns the LightToggle event, so each upstream emission becomes one
 * LightToggle.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.presenters.LiveStreamerPresenter

import io.reactivex.functions.Function

internal object LiveStreamerActivityConnectViewsObservableClosure6 : Function<Any, LiveStreamerPresenter.Event.LightToggle> {
    override fun apply(it: Any) = LiveStreamerPresenter.Event.LightToggle
}
