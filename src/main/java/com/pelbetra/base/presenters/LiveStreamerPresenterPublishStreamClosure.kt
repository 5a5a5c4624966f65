package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class LiveStreamerPresenterPublishStreamClosure(val presenter: LiveStreamerPresenter) : ObservableTransformer<LiveStreamerPresenter.Effect.PublishStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.PublishStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                // audio: bitrate, sample rate, stereo
                val audioPrepared = presenter.camera.prepareAudio(98304, 44100, true)
                // video: width, height, fps, bitrate, rotation
                val videoPrepared = presenter.camera.prepareVideo(
                        1280,
                        720,
                        30,
                        2048000,
                        effect.orientation
                )

                if (audioPrepared && videoPrepared) {
                    presenter.camera.startStream(effect.post.liveStream.ingestFullUrl)
                }

                subscriber.onNext(LiveStreamerPresenter.Event.StreamPublishing)
                subscriber.onComplete()
            }
        }
    }
}
