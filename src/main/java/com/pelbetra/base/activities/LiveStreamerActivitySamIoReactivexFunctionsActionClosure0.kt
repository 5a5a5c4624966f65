/*
 * Adapts a Kotlin no-argument lambda to RxJava's Action; run simply calls the lambda.
 */
package com.pelbetra.base.activities

import io.reactivex.functions.Action

internal class LiveStreamerActivitySamIoReactivexFunctionsActionClosure0(private val function: () -> Unit) : Action {
    override fun run() {
        function()
    }
}
