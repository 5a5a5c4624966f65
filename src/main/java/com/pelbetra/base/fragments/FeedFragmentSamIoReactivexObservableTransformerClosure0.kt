/*
 * Wraps a Kotlin function as an RxJava ObservableTransformer over Any, so apply just hands the
 * upstream Observable to that function and returns whatever source it builds.
 */
package com.pelbetra.base.fragments

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class FeedFragmentSamIoReactivexObservableTransformerClosure0(private val function: (Observable<Any>) -> ObservableSource<Any>): ObservableTransformer<Any, Any> {

    override fun apply(p0: Observable<Any>): ObservableSource<Any> {
        return this.function(p0)
    }
}
