/*
 * Measures how many wall-clock milliseconds one run of a lambda takes.
 */
package com.pelbetra.base.utils

class Benchmark {

    companion object {

        fun benchmark(lambda: () -> Unit): Long {
            val startTime = System.currentTimeMillis()
            // If this throws, no elapsed time is returned.
            lambda.invoke()
            return System.currentTimeMillis() - startTime
        }
    }
}
