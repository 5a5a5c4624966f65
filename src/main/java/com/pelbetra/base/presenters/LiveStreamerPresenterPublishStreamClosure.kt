/*
 * Starts publishing for each publish-stream effect. The presenter's camera prepares audio and
 * video from the presenter's constants plus the effect's orientation, then streams to the post's
 * ingest URL. Each effect yields exactly one event before completing.
 */
package com.pelbetra.base.presenters

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class LiveStreamerPresenterPublishStreamClosure(val presenter: LiveStreamerPresenter) : ObservableTransformer<LiveStreamerPresenter.Effect.PublishStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.PublishStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                // audio: bitrate, sample rate, stereo
                val audioPrepared = presenter.camera.prepareAudio(LiveStreamerPresenter.AUDIO_BITRATE, LiveStreamerPresenter.AUDIO_SAMPLE_RATE, LiveStreamerPresenter.AUDIO_STEREO)
                // video: width, height, fps, bitrate, rotation
                val videoPrepared = presenter.camera.prepareVideo(
                        LiveStreamerPresenter.VIDEO_WIDTH,
                        LiveStreamerPresenter.VIDEO_HEIGHT,
                        LiveStreamerPresenter.VIDEO_FPS,
                        LiveStreamerPresenter.VIDEO_MAX_BITRATE,
                        effect.orientation
                )

                // Both preparations run before this check, so video setup is still attempted after
                // audio fails. Streaming starts only when both return true.
                if (audioPrepared && videoPrepared) {
                    presenter.camera.startStream(effect.post.liveStream.ingestFullUrl)
                    subscriber.onNext(LiveStreamerPresenter.Event.StreamPublishing)
                } else {
                    // StreamConfigured(false) reports the failed setup as an event instead of an
                    // error, leaving the event stream alive.
                    subscriber.onNext(LiveStreamerPresenter.Event.StreamConfigured(false))
                }
                subscriber.onComplete()
            }
        }
    }
}
