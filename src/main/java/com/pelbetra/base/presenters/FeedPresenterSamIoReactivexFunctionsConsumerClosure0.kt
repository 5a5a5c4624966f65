/*
 * Wraps a Kotlin function as an Rx Consumer that calls the function with each accepted value.
 */
package com.pelbetra.base.presenters

import io.reactivex.functions.Consumer

internal class FeedPresenterSamIoReactivexFunctionsConsumerClosure0<T : Any>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }

}
