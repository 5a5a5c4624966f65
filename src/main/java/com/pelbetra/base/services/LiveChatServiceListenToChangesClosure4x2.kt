package com.pelbetra.base.services

import com.pelbetra.base.network.UploadManager
import io.reactivex.functions.Function

internal object LiveChatServiceListenToChangesClosure4x2 :
        Function<UploadManager.Effect, UploadManager.Effect.UploadContainerSuccess> {

    override fun apply(e: UploadManager.Effect): UploadManager.Effect.UploadContainerSuccess {
        return e as UploadManager.Effect.UploadContainerSuccess
    }
}
