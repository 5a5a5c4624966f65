/*
 * Adapts a Kotlin function into RxJava's ObservableTransformer so it can be used with compose;
 * apply hands the upstream to that function and returns its result.
 */
package com.pelbetra.base.activities

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class LiveStreamerActivitySamIoReactivexObservableTransformerClosure0<Upstream, Downstream>(
    private val function: (Observable<Upstream>) -> ObservableSource<Downstream>
) : ObservableTransformer<Upstream, Downstream> {
    override fun apply(upstream: Observable<Upstream>): ObservableSource<Downstream> {
        return function(upstream)
    }
}
