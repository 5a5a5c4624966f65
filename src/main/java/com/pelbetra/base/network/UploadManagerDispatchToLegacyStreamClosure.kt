/*
 * Republishes a DispatchToLegacyStream effect's model as a CREATE Action on the matching static
 * stream, Post or ChatMessage. A model of any other type matches no branch and is ignored.
 */
package com.pelbetra.base.network

import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.rx.Action

import io.reactivex.functions.Consumer

object UploadManagerDispatchToLegacyStreamClosure : Consumer<UploadManager.Effect.DispatchToLegacyStream> {
  override fun accept(stream: UploadManager.Effect.DispatchToLegacyStream) {
    when (stream.model) {
      is Post -> Post.stream.accept(Action(Action.Key.CREATE, stream.model))
      is ChatMessage -> ChatMessage.stream.accept(Action(Action.Key.CREATE, stream.model))
    }

  }

}
