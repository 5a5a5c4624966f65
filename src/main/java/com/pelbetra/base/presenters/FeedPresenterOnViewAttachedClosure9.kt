/*
 * Builds a ChatIndicatorUpdated event from the chats field of NotificationCounts. None of the
 * other counts are carried into the event.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.NotificationCounts
import com.pelbetra.base.presenters.FeedPresenter.Event.ChatIndicatorUpdated
import io.reactivex.functions.Function

internal object FeedPresenterOnViewAttachedClosure9 : Function<NotificationCounts, ChatIndicatorUpdated> {
    override fun apply(it: NotificationCounts) =
            ChatIndicatorUpdated(it.chats)
}
