/*
 * Error handler whose empty body swallows every Throwable; nothing is logged or rethrown.
 */
package com.pelbetra.base.activities

import io.reactivex.functions.Consumer

internal object LiveStreamerActivityCountdownStartClosure4 : Consumer<Throwable> {
    // Countdown errors are ignored.
    override fun accept(e: Throwable) {
    }
}
