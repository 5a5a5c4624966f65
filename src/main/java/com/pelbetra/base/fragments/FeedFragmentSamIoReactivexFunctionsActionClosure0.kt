/*
 * Wraps a no-argument Kotlin lambda as an RxJava Action, calling it on each run.
 */
package com.pelbetra.base.fragments

import io.reactivex.functions.Action

internal class FeedFragmentSamIoReactivexFunctionsActionClosure0(private val function: () -> Unit): Action {

    override fun run() {
        this.function()
    }
}
