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
                presenter.bitrateAdapter?.setMaxBitrate(2_048_000)
                val prepareAudio = presenter.camera.prepareAudio(
                    96 * 1024,     // bitRate
                    44100,         // sampleRate,
                    true           // isStereo
                )
                val prepareVideo = presenter.camera.prepareVideo(
                    1280,        // width
                    720,         // height
                    30,          // fps
                    2_048_000,   // bitRate
                    effect.orientation // rotation
                )
                subscriber.onNext(LiveStreamerPresenter.Event.StreamConfigured(prepareAudio && prepareVideo))
                subscriber.onComplete()
            }
        }
    }
}
