/*
 * Wraps a CompositeDisposable as a Kotlin function; invoking it disposes all held subscriptions.
 */
package com.pelbetra.base.activities

import io.reactivex.disposables.CompositeDisposable

internal class LiveStreamerActivityConnectViewsClosure2(private val disposable: CompositeDisposable) : () -> Unit {
    override fun invoke() {
        disposable.dispose()
    }
}
