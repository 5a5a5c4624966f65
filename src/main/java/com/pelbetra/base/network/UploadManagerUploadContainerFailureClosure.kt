/*
 * Re-emits each container failure effect on the external relay as a new UploadContainerFailure
 * with the same message, for subscribers outside the loop.
 */
package com.pelbetra.base.network

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.network.UploadManager.Effect
import io.reactivex.functions.Consumer

internal class UploadManagerUploadContainerFailureClosure(
    private val externalEffect: PublishRelay<Effect>
) : Consumer<Effect.UploadContainerFailure> {
    override fun accept(effect: Effect.UploadContainerFailure) {
        externalEffect.accept(Effect.UploadContainerFailure(effect.message))
    }
}
