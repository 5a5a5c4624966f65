/*
 * Calling an instance with an Event pushes that Event into the wrapped PublishRelay, because
 * invoke delegates to relay.accept.
 */
package com.pelbetra.base.presenters

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.presenters.FeedPresenter.Event

internal class FeedPresenterOnViewAttachedClosure10(private val relay: PublishRelay<Event>):
    Function1<Event, Unit> by relay::accept
