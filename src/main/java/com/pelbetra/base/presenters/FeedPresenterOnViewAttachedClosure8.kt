/*
 * Unwraps a notification-count Action to its NotificationCounts value and discards the action's
 * key. Whatever the key, only the counts come out.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.NotificationCounts
import com.pelbetra.base.rx.Action
import io.reactivex.functions.Function

internal object FeedPresenterOnViewAttachedClosure8 : Function<Action<NotificationCounts>, NotificationCounts> {
    override fun apply(it: Action<NotificationCounts>) = it.value
}
