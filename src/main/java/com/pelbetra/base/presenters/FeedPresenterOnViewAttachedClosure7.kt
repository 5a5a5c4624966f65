/*
 * A predicate that passes a notification-count Action only when its isUpdate flag is true and
 * drops all others.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.NotificationCounts
import com.pelbetra.base.rx.Action
import io.reactivex.functions.Predicate

internal object FeedPresenterOnViewAttachedClosure7 : Predicate<Action<NotificationCounts>> {
    override fun test(it: Action<NotificationCounts>) = it.isUpdate
}
