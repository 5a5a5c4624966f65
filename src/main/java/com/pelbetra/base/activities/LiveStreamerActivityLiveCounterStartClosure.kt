/*
 * Offsets a tick count by a fixed start: with secondsSinceCreation 40, tick 5 yields 45.
 */
package com.pelbetra.base.activities

import io.reactivex.functions.Function

internal class LiveStreamerActivityLiveCounterStartClosure(private val secondsSinceCreation: Long) : Function<Long, Long> {
    override fun apply(it: Long): Long {
        return secondsSinceCreation + it
    }
}
