/*
 * Turns each reconnect-stream effect into a delayed restart of the camera stream. A running stream
 * is stopped at once and any pending handler work is cleared. After 5000 ms, audio and video are
 * prepared again and the stream is started at the post's ingest URL. The inner observable only
 * completes and never emits, so flatMap adds no event for this effect.
 */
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
                // Passing null drops every pending callback and message on the handler, so several
                // reconnect effects in a row leave only the latest delayed attempt queued.
                presenter.reconnectionHandler.removeCallbacksAndMessages(null)
                presenter.reconnectionHandler.postDelayed({
                    val prepareAudio = presenter.camera.prepareAudio(
                        LiveStreamerPresenter.AUDIO_BITRATE,     // bitRate
                        LiveStreamerPresenter.AUDIO_SAMPLE_RATE, // sampleRate,
                        LiveStreamerPresenter.AUDIO_STEREO       // isStereo
                    )
                    // Video uses the bitrate the camera reports now, not VIDEO_MAX_BITRATE as in
                    // the configure step.
                    val prepareVideo = presenter.camera.prepareVideo(
                        LiveStreamerPresenter.VIDEO_WIDTH,       // width
                        LiveStreamerPresenter.VIDEO_HEIGHT,      // height
                        LiveStreamerPresenter.VIDEO_FPS,         // fps
                        presenter.camera.bitrate, // bitRate
                        effect.orientation // rotation
                    )
                    // The stream starts only if both preparations succeeded and nothing started
                    // streaming during the delay. A failure is not retried here.
                    if (prepareAudio && prepareVideo && !presenter.camera.isStreaming) {
                        presenter.camera.startStream(effect.post.liveStream.ingestFullUrl)
                    }
                    // Completion is signalled whether or not the stream was started.
                    subscriber.onComplete()
                }, 5000)
            }
        }
    }
}
