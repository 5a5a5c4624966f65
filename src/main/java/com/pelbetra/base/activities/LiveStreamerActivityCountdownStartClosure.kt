/*
 * Turns a tick index into the remaining count: with countdown 3, tick 1 yields 2.
 */
package com.pelbetra.base.activities

import io.reactivex.functions.Function

internal class LiveStreamerActivityCountdownStartClosure(private val countdown: Long) : Function<Long, Long> {
    override fun apply(it: Long): Long {
        return countdown - it
    }
}
