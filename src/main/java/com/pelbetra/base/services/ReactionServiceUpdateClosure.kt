/*
 * Mobius update function that turns request events into the matching load or create effects. It
 * filters received reactions through a ring buffer of recent ids held in the model, so a repeated
 * id produces neither a model change nor a notify effect.
 */
package com.pelbetra.base.services

import com.spotify.mobius.Next
import com.spotify.mobius.Update

object ReactionServiceUpdateClosure : Update<ReactionService.Model, ReactionService.Event, ReactionService.Effect> {
  override fun update(model: ReactionService.Model, event: ReactionService.Event): Next<ReactionService.Model, ReactionService.Effect> {
    val nextModel = model.copy()

    return when (event) {
      is ReactionService.Event.ReactionLoadRequested -> {
        // Request events only dispatch an effect and leave the model unchanged.
        Next.dispatch(setOf(ReactionService.Effect.LoadReactions(event.type)))
      }
      is ReactionService.Event.ReactionCreateRequested -> {
        Next.dispatch(setOf(ReactionService.Effect.CreateReaction(event.postId, event.reactionIconId)))
      }
      is ReactionService.Event.ReactionReceived -> {
        // The buffer is a ring of recently received reaction ids used to drop duplicates
        if (nextModel.buffer.contains(event.reaction.id)) {
          // A duplicate id leaves the model untouched and dispatches nothing.
          Next.noChange()
        } else {
          // The index wraps over the buffer: with size 10 and index 12 the id goes into slot 2,
          // replacing the oldest entry. The buffer must be non-empty, or the modulo throws.
          nextModel.buffer[nextModel.index % nextModel.buffer.size] = event.reaction.id
          nextModel.index++
          Next.next(
            nextModel,
            setOf(ReactionService.Effect.NotifyReactionReceived(event.reaction))
          )
        }
      }
    }
  }
}
