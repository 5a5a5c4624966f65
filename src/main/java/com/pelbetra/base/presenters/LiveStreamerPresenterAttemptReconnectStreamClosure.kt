package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class LiveStreamerPresenterAttemptReconnectStreamClosure(
    private val presenter: LiveStreamerPresenter
) : ObservableTransformer<LiveStreamerPresenter.Effect.AttemptReconnectStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.AttemptReconnectStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                if (presenter.camera.isStreaming) {
                    presenter.camera.stopStream()
                }
                presenter.reconnectionHandler.removeCallbacksAndMessages(null)
                presenter.reconnectionHandler.postDelayed({
                    val prepareAudio = presenter.camera.prepareAudio(
                        96 * 1024,     // bitRate
                        44100,         // sampleRate,
                        true           // isStereo
                    )
                    val prepareVideo = presenter.camera.prepareVideo(
                        1280,        // width
                        720,         // height
                        30,          // fps
                        presenter.camera.bitrate, // bitRate
                        90           // rotation
                    )
                    if (prepareAudio && prepareVideo && !presenter.camera.isStreaming) {
                        presenter.camera.startStream(effect.post.liveStream.ingestFullUrl)
                    }
                    subscriber.onComplete()
                }, 5000)
            }
        }
    }
}
