/*
 * Declares what a feed presenter supplies to a Mobius loop: a relay that feeds events in, the
 * update and init functions, and a router that turns effects back into events.
 */
package com.pelbetra.base.presenters

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.fragments.FeedFragmentContract
import com.pelbetra.base.presenters.FeedPresenter.Effect
import com.pelbetra.base.presenters.FeedPresenter.Event
import com.pelbetra.base.presenters.FeedPresenter.Model
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import io.reactivex.ObservableTransformer

interface FeedPresenterContract: LanteniaPresenter<FeedFragmentContract> {
    var eventSource: PublishRelay<Event>
    fun update(): Update<Model, Event, Effect>
    fun init(): Init<Model, Effect>
    fun router(): ObservableTransformer<Effect, Event>
}
