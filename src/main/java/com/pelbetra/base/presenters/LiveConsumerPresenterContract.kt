/*
 * Declares the Mobius pieces a live-stream consumer presenter must provide: an Init built from a
 * post id, an Update over Model, Event and Effect, and a router that turns effects back into
 * events.
 */
package com.pelbetra.base.presenters

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.activities.LiveConsumerViewContract
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import io.reactivex.ObservableTransformer

interface LiveConsumerPresenterContract : LanteniaPresenter<LiveConsumerViewContract> {
    fun init(postId: String): Init<LiveConsumerPresenter.Model, LiveConsumerPresenter.Effect>
    fun onViewAttached(v: LiveConsumerViewContract, postId: String)
    fun router(): ObservableTransformer<LiveConsumerPresenter.Effect, LiveConsumerPresenter.Event>
    fun update(): Update<LiveConsumerPresenter.Model, LiveConsumerPresenter.Event, LiveConsumerPresenter.Effect>
    var eventSource: PublishRelay<LiveConsumerPresenter.Event>
}
