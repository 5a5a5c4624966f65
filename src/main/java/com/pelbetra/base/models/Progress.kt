/*
 * Holds a completed-out-of-total count and derives the finished fraction from it.
 */
package com.pelbetra.base.models

data class Progress(

    var total: Int = 0,
    var completed: Int = 0
) {

    val progress: Float
        get() =
            if (this.total == 0) {
                0F
            } else {
                this.completed.toFloat() / this.total
            }
}
