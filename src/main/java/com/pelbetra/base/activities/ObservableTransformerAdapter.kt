/*
 * Lets a Kotlin function from Observable to ObservableSource serve as an RxJava
 * ObservableTransformer; apply simply calls it.
 */
package com.pelbetra.base.activities

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class ObservableTransformerAdapter(private val function: ((Observable<Any>) -> ObservableSource<Any>)) :
  ObservableTransformer<Any, Any> {
  override fun apply(upstream: Observable<Any>) = function(upstream)
}
