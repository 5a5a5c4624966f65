/*
 * Passes an application event only when its key is CHANGED_PERMISSION_SET; every other key tests
 * false.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.network.ApplicationEvent

import io.reactivex.functions.Predicate

internal object LiveConsumerPresenterOnViewAttachedClosure : Predicate<ApplicationEvent<Any>> {

  override fun test(action: ApplicationEvent<Any>): Boolean {
    return action.key == ApplicationEvent.Key.CHANGED_PERMISSION_SET
  }
}
