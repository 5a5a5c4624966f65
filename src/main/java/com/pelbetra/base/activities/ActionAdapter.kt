/*
 * Runs a Kotlin lambda as an RxJava Action, discarding its result.
 */
package com.pelbetra.base.activities

import io.reactivex.functions.Action

internal class ActionAdapter(private val function: () -> Any) : Action {
  override fun run() {
    function()
  }
}
