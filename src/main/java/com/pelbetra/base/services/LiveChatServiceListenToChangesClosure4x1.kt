package com.pelbetra.base.services

import com.pelbetra.base.network.UploadManager
import io.reactivex.functions.Predicate

internal object LiveChatServiceListenToChangesClosure4x1 : Predicate<UploadManager.Effect> {

    override fun test(e: UploadManager.Effect): Boolean {
        return e is UploadManager.Effect.UploadContainerSuccess
    }
}
