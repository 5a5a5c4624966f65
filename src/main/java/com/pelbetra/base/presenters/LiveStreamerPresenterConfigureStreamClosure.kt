/*
 * Turns each configure-stream effect into one StreamConfigured event that tells whether the camera
 * accepted the audio and video settings. A fresh BitrateAdapter bound to the presenter is created
 * first and capped at VIDEO_MAX_BITRATE. Audio and video are then prepared, and the combined
 * result is emitted before the inner observable completes.
 */
package com.pelbetra.base.presenters

import com.pedro.rtplibrary.util.BitrateAdapter
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class LiveStreamerPresenterConfigureStreamClosure(
    private val presenter: LiveStreamerPresenter
) : ObservableTransformer<LiveStreamerPresenter.Effect.ConfigureStream, LiveStreamerPresenter.Event> {
    override fun apply(upstream: Observable<LiveStreamerPresenter.Effect.ConfigureStream>): Observable<LiveStreamerPresenter.Event> {
        return upstream.flatMap { effect ->
            Observable.create<LiveStreamerPresenter.Event> { subscriber ->
                presenter.bitrateAdapter = BitrateAdapter(presenter)
                presenter.bitrateAdapter?.setMaxBitrate(LiveStreamerPresenter.VIDEO_MAX_BITRATE)
                val prepareAudio = presenter.camera.prepareAudio(
                    LiveStreamerPresenter.AUDIO_BITRATE,     // bitRate
                    LiveStreamerPresenter.AUDIO_SAMPLE_RATE, // sampleRate,
                    LiveStreamerPresenter.AUDIO_STEREO       // isStereo
                )
                // Video starts at the same maximum bitrate the adapter is capped at.
                val prepareVideo = presenter.camera.prepareVideo(
                    LiveStreamerPresenter.VIDEO_WIDTH,       // width
                    LiveStreamerPresenter.VIDEO_HEIGHT,      // height
                    LiveStreamerPresenter.VIDEO_FPS,         // fps
                    LiveStreamerPresenter.VIDEO_MAX_BITRATE, // bitRate
                    effect.orientation // rotation
                )
                // Both prepare calls have already run before the && is evaluated, so audio failing
                // does not skip video. The event carries true only when both returned true.
                subscriber.onNext(LiveStreamerPresenter.Event.StreamConfigured(prepareAudio && prepareVideo))
                subscriber.onComplete()
            }
        }
    }
}
