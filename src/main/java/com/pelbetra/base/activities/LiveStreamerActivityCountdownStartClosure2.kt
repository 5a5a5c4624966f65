/*
 * Passes only values above zero; 0 and negative numbers are rejected.
 */
package com.pelbetra.base.activities

import io.reactivex.functions.Predicate

internal object LiveStreamerActivityCountdownStartClosure2 : Predicate<Long> {
    override fun test(it: Long): Boolean {
        return it > 0
    }
}
