/*
 * A predicate that passes an application event only when its key is CHANGED_PERMISSION_SET and
 * drops every other key.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.network.ApplicationEvent
import io.reactivex.functions.Predicate

internal object FeedPresenterOnViewAttachedClosure4 : Predicate<ApplicationEvent<Any>> {
    override fun test(it: ApplicationEvent<Any>) =
            it.key == ApplicationEvent.Key.CHANGED_PERMISSION_SET
}
