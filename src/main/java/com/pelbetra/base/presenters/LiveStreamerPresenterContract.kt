/*
 * Declares the presenter for the live streamer screen. It also takes RTMP connection callbacks and
 * bitrate-adapter callbacks, and it supplies the Mobius init, update and effect-router pieces,
 * with events fed in through the eventSource relay.
 */
package com.pelbetra.base.presenters

import com.jakewharton.rxrelay2.PublishRelay
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pedro.rtplibrary.util.BitrateAdapter
import com.pelbetra.base.activities.LiveStreamerViewContract
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import io.reactivex.ObservableTransformer
import net.ossrs.rtmp.ConnectCheckerRtmp

interface LiveStreamerPresenterContract : LanteniaPresenter<LiveStreamerViewContract>,
    ConnectCheckerRtmp, BitrateAdapter.Listener {
    var eventSource: PublishRelay<LiveStreamerPresenter.Event>
    fun init(
        postId: String?,
        groupId: String?,
        orientation: Int
    ): Init<LiveStreamerPresenter.Model, LiveStreamerPresenter.Effect>

    fun update(): Update<LiveStreamerPresenter.Model, LiveStreamerPresenter.Event, LiveStreamerPresenter.Effect>
    fun router(): ObservableTransformer<LiveStreamerPresenter.Effect, LiveStreamerPresenter.Event>
    /**
     * Receives the view and the RtmpCamera2, along with the same postId and groupId arguments that
     * init takes.
     */
    fun onViewAttached(
        v: LiveStreamerViewContract,
        camera: RtmpCamera2,
        postId: String?,
        groupId: String?
    )
}
