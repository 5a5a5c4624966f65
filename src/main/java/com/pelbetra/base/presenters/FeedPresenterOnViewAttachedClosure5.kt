/*
 * Maps any application event to the PermissionSetChanged event and ignores the key and payload.
 * Every input therefore yields the same PermissionSetChanged value.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.network.ApplicationEvent
import com.pelbetra.base.presenters.FeedPresenter.Event.PermissionSetChanged
import io.reactivex.functions.Function

internal object FeedPresenterOnViewAttachedClosure5 : Function<ApplicationEvent<Any>, PermissionSetChanged> {
    override fun apply(it: ApplicationEvent<Any>) =
            PermissionSetChanged
}
