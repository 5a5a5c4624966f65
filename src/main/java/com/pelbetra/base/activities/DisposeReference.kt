/*
 * Wraps a CompositeDisposable as a zero-argument Kotlin function, so it can be passed wherever a
 * () -> Unit is expected. Invoking it disposes the composite held as receiver; name, owner and
 * signature describe that method for reflection.
 */
package com.pelbetra.base.activities

import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Callable reference to CompositeDisposable.dispose()
internal class DisposeReference(disposable: CompositeDisposable) : FunctionReference(0, disposable), () -> Unit {
  override fun invoke() {
    (this.receiver as CompositeDisposable).dispose()
  }

  override val name get() = "dispose"
  override val owner: KDeclarationContainer get() = Reflection.getOrCreateKotlinClass(CompositeDisposable::class.java)
  override val signature get() = "dispose()V"
}
