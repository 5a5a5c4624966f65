/*
 * Lists what a live-consumer view must support: closing, toasts, a live counter, a paywall, and
 * updates for reactions and chat.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.rx.Action
import com.pelbetra.base.views.BaseView

interface LiveConsumerViewContract : BaseView {
  fun closeView()

  fun showToast(stringRes: Int)

  fun liveCounterStart(post: Post)

  fun liveCounterInvalidate()

  fun showPaywall(post: Post)

  fun reactionSetLoaded(reactionSet: ReactionSet)

  fun reactionReceived(reaction: Reaction)

  /**
   * Chat arrives two ways: a page of earlier messages as a list here, and single messages wrapped
   * in an Action through chatReceived.
   */
  fun chatPaginated(messages: List<ChatMessage>)

  fun chatReceived(action: Action<ChatMessage>)
}
