/*
 * Mobius update function for the live consumer screen that maps each event and the current model
 * to a new model, a set of effects, or both. Each branch changes nextModel, a copy of model. It
 * returns next(...) when state changes, dispatch(...) when only effects are emitted, and
 * noChange() when required data is missing. PostLoaded may request LoadStream. StreamLoaded then
 * requests watching, chat connection and presence. StreamEnded and StreamCloseRequested emit the
 * teardown effects.
 */
package com.pelbetra.base.presenters

import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update
import kotlin.math.max

internal object LiveConsumerPresenterUpdateClosure : Update<LiveConsumerPresenter.Model, LiveConsumerPresenter.Event, LiveConsumerPresenter.Effect> {
    override fun update(model: LiveConsumerPresenter.Model, event: LiveConsumerPresenter.Event): Next<LiveConsumerPresenter.Model, LiveConsumerPresenter.Effect> {
        // Later assignments go to this copy and not to the incoming model.
        val nextModel = model.copy()

        return when (event) {
            is LiveConsumerPresenter.Event.PostLoaded -> {
                nextModel.post = event.post
                val effects = mutableSetOf<LiveConsumerPresenter.Effect>()

                // The order of these cases decides priority. For example, a paid post the user
                // can't access that has also finished only gets ShowPaywall. A live post that is
                // already loaded gets no effects, and only the post is stored.
                when {
                    !event.post.isFree && !event.canAccess -> effects.add(LiveConsumerPresenter.Effect.ShowPaywall(event.post))
                    event.post.liveStream?.isFinished == true || !event.post.isLive -> effects.add(LiveConsumerPresenter.Effect.EndStream)
                    // isLoaded is set only by StreamLoaded, so a repeated PostLoaded after loading
                    // does not reload the stream or log the view again.
                    !nextModel.isLoaded -> {
                        effects.add(LiveConsumerPresenter.Effect.LoadStream(event.post))
                        effects.add(LiveConsumerPresenter.Effect.LogEvent("post_viewed", mapOf("post_id" to event.post.id)))
                        effects.add(LiveConsumerPresenter.Effect.Log("Post loaded. post_id: ${event.post.id}"))
                    }
                }

                next(nextModel, effects)
            }
            is LiveConsumerPresenter.Event.PaywallShown -> {
                nextModel.viewState = LiveConsumerPresenter.ViewState.NoAccess
                next(nextModel)
            }
            is LiveConsumerPresenter.Event.StreamLoaded -> {
                nextModel.isLoaded = true
                nextModel.viewState = LiveConsumerPresenter.ViewState.Loading

                val effects = mutableSetOf<LiveConsumerPresenter.Effect>()
                // Both values are read from nextModel here, so they must already have been set by
                // earlier events.
                val (post, currentUser) = nextModel.post to nextModel.currentUser

                // If the post or the user is missing, the view state still moves to Loading but no
                // watch, chat or presence effect is emitted.
                if (post != null && currentUser != null) {
                    effects.add(LiveConsumerPresenter.Effect.WatchStream(post))
                    effects.add(LiveConsumerPresenter.Effect.ConnectChat(currentUser, post))
                    effects.add(LiveConsumerPresenter.Effect.ChangePresence(currentUser, post, true))
                }

                next(nextModel, effects)
            }
            is LiveConsumerPresenter.Event.StreamWatching -> {
                nextModel.viewState = LiveConsumerPresenter.ViewState.Watching
                next(nextModel)
            }
            is LiveConsumerPresenter.Event.StreamEnded -> {
                nextModel.viewState = LiveConsumerPresenter.ViewState.Ended

                // The log effects are emitted even when there is no user or post.
                val effects = mutableSetOf<LiveConsumerPresenter.Effect>(
                    LiveConsumerPresenter.Effect.LogEvent("live_ended", null),
                    LiveConsumerPresenter.Effect.Log("Live ended.")
                )
                // DisconnectChat needs only the user. Presence can be cleared only when both the
                // user and the post are known.
                nextModel.currentUser?.let { currentUser ->
                    effects.add(LiveConsumerPresenter.Effect.DisconnectChat(currentUser))
                    nextModel.post?.let { post ->
                        effects.add(LiveConsumerPresenter.Effect.ChangePresence(currentUser, post, false))
                    }
                }
                next(nextModel, effects)
            }
            is LiveConsumerPresenter.Event.StreamFinished -> {
                val post = nextModel.post
                // The model is left unchanged; only FinishStream is emitted, and only when a post
                // has been loaded.
                if (post != null) dispatch(setOf(LiveConsumerPresenter.Effect.FinishStream(post))) else noChange()
            }
            is LiveConsumerPresenter.Event.StreamCloseRequested -> {
                // Without a current user the whole close is ignored, including CloseStream itself.
                nextModel.currentUser?.let { currentUser ->
                    dispatch<LiveConsumerPresenter.Model, LiveConsumerPresenter.Effect>(setOf(
                        LiveConsumerPresenter.Effect.CloseStream,
                        LiveConsumerPresenter.Effect.DisconnectChat(currentUser),
                        LiveConsumerPresenter.Effect.Log("Live closed."),
                        LiveConsumerPresenter.Effect.LogEvent("live_closed", null)
                    ))
                } ?: noChange()
            }
            is LiveConsumerPresenter.Event.ChatInputChanged -> {
                nextModel.isKeyboardShowing = event.isKeyboardShowing
                // ChatChanged carries both chat flags, so the view gets the expanded state
                // together with the new keyboard state.
                nextModel.viewState = LiveConsumerPresenter.ViewState.ChatChanged(nextModel.isChatExpanded, nextModel.isKeyboardShowing)
                next(nextModel)
            }
            is LiveConsumerPresenter.Event.ChatExpandedStateToggled -> {
                nextModel.isChatExpanded = !nextModel.isChatExpanded
                nextModel.viewState = LiveConsumerPresenter.ViewState.ChatChanged(nextModel.isChatExpanded, nextModel.isKeyboardShowing)
                next(nextModel)
            }
            is LiveConsumerPresenter.Event.ChatCreateRequested -> {
                // Only null or empty bodies are rejected, so a body of spaces still creates a
                // chat.
                if (event.body.isNullOrEmpty()) {
                    noChange()
                } else {
                    nextModel.currentUser?.let { user ->
                        dispatch<LiveConsumerPresenter.Model, LiveConsumerPresenter.Effect>(setOf(LiveConsumerPresenter.Effect.CreateChat(user, event.body)))
                    } ?: noChange()
                }
            }
            is LiveConsumerPresenter.Event.ChatReportRequested -> {
                // Report and pagination requests are forwarded without checking the model.
                dispatch(setOf(LiveConsumerPresenter.Effect.ReportChat(event.message)))
            }
            is LiveConsumerPresenter.Event.ChatPaginationRequested -> {
                dispatch(setOf(LiveConsumerPresenter.Effect.PaginateChat(event.paginationId)))
            }
            is LiveConsumerPresenter.Event.ChatPresenceUpdated -> {
                // The count is floored at 1. For example, 0 becomes 1, -3 becomes 1 and 5 stays 5.
                nextModel.viewers = max(event.count, 1)
                next(nextModel)
            }
            is LiveConsumerPresenter.Event.ChatConnectionUpdated -> {
                nextModel.isChatConnected = event.connected
                next(nextModel)
            }
            is LiveConsumerPresenter.Event.ReactionCreateRequested -> {
                // A reaction needs a loaded post id; until then it is dropped.
                nextModel.post?.let { post ->
                    dispatch<LiveConsumerPresenter.Model, LiveConsumerPresenter.Effect>(setOf(LiveConsumerPresenter.Effect.CreateReaction(post.id, event.iconId)))
                } ?: noChange()
            }
        }
    }
}
