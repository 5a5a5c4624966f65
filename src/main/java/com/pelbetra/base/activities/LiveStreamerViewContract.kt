/*
 * Declares the callbacks a live streamer view implements on top of BaseView: starting and
 * invalidating a countdown and a live counter, receiving the reaction set, single reactions, chat
 * actions and chat pages, closing, and showing a toast from a string resource id.
 */
package com.pelbetra.base.activities

import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.rx.Action
import com.pelbetra.base.views.BaseView

interface LiveStreamerViewContract : BaseView {
    fun countdownStart()
    fun countdownInvalidate()
    fun liveCounterStart(post: Post)
    fun liveCounterInvalidate()
    fun reactionSetLoaded(reactionSet: ReactionSet)
    fun chatReceived(action: Action<ChatMessage>)
    fun chatPaginated(messages: List<ChatMessage>)
    fun reactionReceived(reaction: Reaction)
    fun closeView()
    fun showToast(stringRes: Int)
}
