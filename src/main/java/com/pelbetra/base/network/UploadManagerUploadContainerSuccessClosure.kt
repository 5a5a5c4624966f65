/*
 * Re-emits each container success effect on the external relay as a new UploadContainerSuccess
 * with the same model, for subscribers outside the loop.
 */
package com.pelbetra.base.network

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.network.UploadManager.Effect
import io.reactivex.functions.Consumer

internal class UploadManagerUploadContainerSuccessClosure(
    private val externalEffect: PublishRelay<Effect>
) : Consumer<Effect.UploadContainerSuccess> {
    override fun accept(effect: Effect.UploadContainerSuccess) {
        externalEffect.accept(Effect.UploadContainerSuccess(effect.model))
    }
}
