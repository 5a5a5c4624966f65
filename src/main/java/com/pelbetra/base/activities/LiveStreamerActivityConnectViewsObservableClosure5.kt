/*
 * Drops its input and always returns the CameraToggle event, so each upstream emission becomes one
 * CameraToggle.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.presenters.LiveStreamerPresenter

import io.reactivex.functions.Function

internal object LiveStreamerActivityConnectViewsObservableClosure5 : Function<Any, LiveStreamerPresenter.Event.CameraToggle> {
    override fun apply(it: Any) = LiveStreamerPresenter.Event.CameraToggle
}
