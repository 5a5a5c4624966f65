/*
 * Implements the live streamer screen's Mobius update function: from the current model and an
 * event it returns a new model plus a set of effects to run, or Next.noChange() when the event
 * does not apply. StreamState records the stream's lifecycle, and most branches decide by it;
 * ViewState tells the view what to show. The start path runs: StreamStarted sets Started and asks
 * for CreateStream; PostLoaded moves to Created and starts a countdown; CountdownEnded in Created
 * asks for PublishStream; StreamPublishing sets Publishing. The close path runs: StreamClosed
 * while Publishing moves to Closed with a countdown; CountdownEnded in Closed asks for EndStream;
 * StreamEnded sets Ended and tears down; StreamTornDown closes the view.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.R
import com.spotify.mobius.Next
import com.spotify.mobius.Update

/**
 * Holds no fields of its own, so the same object can serve every loop; all state comes in through
 * the Model argument.
 */
internal object LiveStreamerPresenterUpdateClosure : Update<LiveStreamerPresenter.Model, LiveStreamerPresenter.Event,
        LiveStreamerPresenter.Effect> {

    /**
     * Chooses a branch by the event type, then usually by newModel.streamState, and returns the
     * Next for that case.
     */
    override fun update(
        model: LiveStreamerPresenter.Model,
        event: LiveStreamerPresenter.Event
    ): Next<LiveStreamerPresenter.Model, LiveStreamerPresenter.Effect> {

        // Every branch writes to newModel rather than model; branches that return Next.noChange()
        // or Next.dispatch drop newModel and keep the loop's current model.
        val newModel = model.copy()

        return when (event) {
            is LiveStreamerPresenter.Event.PostInputsChanged -> {

                newModel.title = event.title
                newModel.body = event.body
                newModel.hasChat = event.hasChat
                newModel.isKeyboardShowing = event.isKeyboardShowing

                // The Configuring flag follows isNotEmpty, so the title "" gives
                // Configuring(false), while "Live" and even "  " give Configuring(true).
                val hasTitle = event.title.isNotEmpty()

                newModel.viewState = LiveStreamerPresenter.ViewState.Configuring(hasTitle)

                Next.next(newModel)
            }
            is LiveStreamerPresenter.Event.StreamConfigured -> {
                // canStream false leaves the user in Configured and shows the not-compatible toast
                // together with CloseView.
                if (event.canStream) {

                    // Automatically take us back into a stream
                    val postId = newModel.postId
                    // A null or empty postId counts as a fresh session. A non-empty one sets
                    // Reconnecting, so that the PostLoaded caused by LoadPost publishes at once
                    // without a countdown.
                    if (postId?.isNotEmpty() == true) {
                        newModel.streamState = LiveStreamerPresenter.StreamState.Reconnecting
                        newModel.viewState = LiveStreamerPresenter.ViewState.Reconnecting
                        Next.next(newModel, setOf(
                            LiveStreamerPresenter.Effect.LoadPost(
                                postId
                            )
                        ))
                    } else {
                        newModel.streamState = LiveStreamerPresenter.StreamState.Configured
                        newModel.viewState = LiveStreamerPresenter.ViewState.Configuring(false)
                        Next.next(newModel)
                    }
                } else {
                    newModel.streamState = LiveStreamerPresenter.StreamState.Configured
                    newModel.viewState = LiveStreamerPresenter.ViewState.Configuring(false)
                    Next.next(
                        newModel,
                        setOf(
                            LiveStreamerPresenter.Effect.ShowToast(
                                R.string.activity_live_streamer_not_compatible
                            ),
                            LiveStreamerPresenter.Effect.CloseView
                        )
                    )
                }
            }
            is LiveStreamerPresenter.Event.StreamStarted -> {
                val title = event.title
                // A null, empty or whitespace-only title is ignored entirely: no state change and
                // no CreateStream.
                if (title.isNullOrBlank()) {
                    Next.noChange()
                } else {
                    newModel.title = event.title
                    newModel.body = event.body

                    // Start
                    newModel.streamState = LiveStreamerPresenter.StreamState.Started
                    newModel.viewState = LiveStreamerPresenter.ViewState.StartingStream(true, 3)

                    // Fire off effect
                    Next.next(
                        newModel,
                        setOf(
                            LiveStreamerPresenter.Effect.CreateStream(
                                event.title, event.body, newModel.groupId, newModel.hasChat
                            )
                        )
                    )
                }
            }
            is LiveStreamerPresenter.Event.StreamClosed -> {
                // Collects the effects for whichever stream state the close request arrives in; an
                // empty set is valid.
                val effects = mutableSetOf<LiveStreamerPresenter.Effect>()
                when (newModel.streamState) {
                    is LiveStreamerPresenter.StreamState.Configured -> {
                        // In Configured nothing was created yet, so only teardown and the
                        // analytics event are emitted and streamState is left as is.
                        effects.add(LiveStreamerPresenter.Effect.TearDownStream)
                        // Get analytics for closing before starting
                        effects.add(LiveStreamerPresenter.Effect.LogEvent("live_closed", null))
                    }
                    is LiveStreamerPresenter.StreamState.Started,
                    is LiveStreamerPresenter.StreamState.Created -> {
                        // End the stream
                        newModel.streamState = LiveStreamerPresenter.StreamState.Configured
                        val title = newModel.title
                        // Restores the configuring screen with the same title test as
                        // PostInputsChanged: null or "" gives false.
                        val hasTitle = title?.isNotEmpty() ?: false
                        newModel.viewState = LiveStreamerPresenter.ViewState.Configuring(hasTitle)

                        // Invalidate the countdown since no stream was running
                        effects.add(LiveStreamerPresenter.Effect.InvalidateCountdown)

                        // End the post if one exists
                        effects.add(LiveStreamerPresenter.Effect.EndStream(newModel.post))
                    }
                    is LiveStreamerPresenter.StreamState.Publishing,
                    is LiveStreamerPresenter.StreamState.Reconnecting,
                    is LiveStreamerPresenter.StreamState.Disconnected -> {
                        // End the stream through a countdown rather than abruptly
                        newModel.streamState = LiveStreamerPresenter.StreamState.Closed
                        // A live stream is not ended directly; it moves to Closed, and EndStream
                        // is only sent later when CountdownEnded arrives in Closed.
                        newModel.viewState = LiveStreamerPresenter.ViewState.EndingStream(false, 3)

                        // Start countdown
                        val post = newModel.post
                        // Without a post no countdown starts, so the state stays Closed until
                        // another StreamClosed forces the immediate path below.
                        if (post != null) {
                            effects.add(LiveStreamerPresenter.Effect.StartCountdown(post))
                        }
                    }
                    is LiveStreamerPresenter.StreamState.Closed -> {
                        // A second close while a close countdown is running ends at once: the
                        // countdown is invalidated and EndStream is sent without waiting.
                        newModel.streamState = LiveStreamerPresenter.StreamState.Closed
                        newModel.viewState = LiveStreamerPresenter.ViewState.EndingStream(true, 0)

                        // Invalidate the countdown to get out of gating
                        effects.add(LiveStreamerPresenter.Effect.InvalidateCountdown)

                        // Kill the post
                        effects.add(LiveStreamerPresenter.Effect.EndStream(newModel.post))

                        // Get analytics for closing
                        effects.add(LiveStreamerPresenter.Effect.LogEvent("live_closed", null))
                    }
                    else -> {
                    }
                }
                // Any other stream state still returns newModel, unchanged, with no effects.
                Next.next(newModel, effects)
            }
            is LiveStreamerPresenter.Event.StreamClosedCanceled -> {
                val effects = mutableSetOf<LiveStreamerPresenter.Effect>()
                // Cancelling a close moves every state except Disconnected back to Publishing,
                // Closed included, and stops the running countdown.
                when (newModel.streamState) {
                    is LiveStreamerPresenter.StreamState.Disconnected -> {
                        // While Disconnected only the view is restored; streamState stays
                        // Disconnected so a later StreamConnected can still move it to Publishing.
                        newModel.viewState = LiveStreamerPresenter.ViewState.Disconnected
                    }
                    else -> {
                        newModel.streamState = LiveStreamerPresenter.StreamState.Publishing
                        newModel.viewState = LiveStreamerPresenter.ViewState.Streaming

                        // Since we canceled an action, we should tell it to stop
                        effects.add(LiveStreamerPresenter.Effect.InvalidateCountdown)
                    }
                }
                Next.next(newModel, effects)
            }
            is LiveStreamerPresenter.Event.StreamEnded -> {
                // StreamEnded is only accepted after a close was confirmed (Closed); in any other
                // state it changes nothing.
                when (newModel.streamState) {
                    is LiveStreamerPresenter.StreamState.Closed -> {
                        // Set it
                        newModel.post = event.post
                        newModel.streamState = LiveStreamerPresenter.StreamState.Ended
                        newModel.viewState = LiveStreamerPresenter.ViewState.FinishedStream

                        // Fire effect
                        Next.next(
                            newModel, setOf(
                                LiveStreamerPresenter.Effect.InvalidateLiveCounter,
                                LiveStreamerPresenter.Effect.DisconnectChat,
                                LiveStreamerPresenter.Effect.TearDownStream
                            )
                        )
                    }
                    else -> Next.noChange()
                }
            }
            is LiveStreamerPresenter.Event.StreamTornDown -> {
                // Accepted in every stream state; this is the step that closes the view after
                // TearDownStream.
                newModel.streamState = LiveStreamerPresenter.StreamState.TornDown
                Next.next(newModel, setOf(LiveStreamerPresenter.Effect.CloseView))
            }
            is LiveStreamerPresenter.Event.PostLoaded -> {
                // The post is stored before branching, so both the reconnect and the fresh-start
                // paths can read newModel.post later.
                newModel.post = event.post

                val effects = mutableSetOf<LiveStreamerPresenter.Effect>()
                // Reconnecting came from StreamConfigured with an existing postId, so publishing
                // and chat start at once, with no countdown and no state change; StreamPublishing
                // later sets Publishing.
                if (newModel.streamState is LiveStreamerPresenter.StreamState.Reconnecting) {
                    effects.add(
                        LiveStreamerPresenter.Effect.PublishStream(
                            event.post,
                            newModel.surfaceOrientation
                        )
                    )
                    effects.add(LiveStreamerPresenter.Effect.ConnectChat(event.post))
                } else {
                    newModel.streamState = LiveStreamerPresenter.StreamState.Created
                    // Created is the state that CountdownUpdated and CountdownEnded look for to
                    // drive the start countdown.
                    newModel.viewState = LiveStreamerPresenter.ViewState.StartingStream(true, -1)

                    effects.add(LiveStreamerPresenter.Effect.StartCountdown(event.post))
                    effects.add(LiveStreamerPresenter.Effect.ConnectChat(event.post))
                    // Post id example: a post with id "42" logs "Connecting to stream. post_id:
                    // 42".
                    effects.add(LiveStreamerPresenter.Effect.Log("Connecting to stream. post_id: ${event.post.id}"))
                }

                Next.next(newModel, effects)
            }
            is LiveStreamerPresenter.Event.PostLoadErrored -> {
                // On failure the screen returns to configuring, where StreamStarted can be sent
                // again; the error is only logged and a toast is shown.
                newModel.streamState = LiveStreamerPresenter.StreamState.Configured
                val title = newModel.title
                val hasTitle = title?.isNotEmpty() ?: false
                newModel.viewState = LiveStreamerPresenter.ViewState.Configuring(hasTitle)
                val effects = setOf(
                    LiveStreamerPresenter.Effect.ShowToast(
                        R.string.activity_live_streamer_could_not_create_stream
                    ),
                    LiveStreamerPresenter.Effect.Log("Creating stream failed. reason: ${event.error}")
                )
                Next.next(newModel, effects)
            }
            is LiveStreamerPresenter.Event.StreamConnected -> {
                // StreamConnected only matters after a disconnect; in Publishing or any other
                // state it changes nothing.
                when (newModel.streamState) {
                    is LiveStreamerPresenter.StreamState.Disconnected -> {
                        newModel.streamState = LiveStreamerPresenter.StreamState.Publishing
                        newModel.viewState = LiveStreamerPresenter.ViewState.Streaming

                        Next.next(newModel)
                    }
                    else -> Next.noChange()
                }
            }
            is LiveStreamerPresenter.Event.StreamDisconnected -> {
                when {
                    // Repeated StreamDisconnected events while already Disconnected each emit
                    // another AttemptReconnectStream. Disconnects in Created, Closed or other
                    // states are ignored.
                    newModel.streamState is LiveStreamerPresenter.StreamState.Publishing
                            || newModel.streamState is LiveStreamerPresenter.StreamState.Disconnected -> {

                        val post = newModel.post
                        // Reconnecting needs the post; with no post the disconnect is ignored and
                        // the state is left unchanged.
                        if (post != null) {

                            newModel.streamState = LiveStreamerPresenter.StreamState.Disconnected
                            newModel.viewState = LiveStreamerPresenter.ViewState.Disconnected

                            Next.next(
                                newModel,
                                setOf(
                                    LiveStreamerPresenter.Effect.AttemptReconnectStream(
                                        post, event.reason, newModel.surfaceOrientation
                                    ),
                                    LiveStreamerPresenter.Effect.Log("Reconnecting to stream.")
                                )
                            )
                        } else {
                            Next.noChange()
                        }
                    }
                    else -> {
                        Next.noChange()
                    }
                }
            }
            is LiveStreamerPresenter.Event.StreamPublishing -> {
                // Sets Publishing from any current state. The live counter only starts when a post
                // is known.
                val effects = mutableSetOf<LiveStreamerPresenter.Effect>()
                val post = newModel.post
                if (post != null) {
                    effects.add(LiveStreamerPresenter.Effect.StartLiveCounter(post))
                }

                newModel.streamState = LiveStreamerPresenter.StreamState.Publishing
                newModel.viewState = LiveStreamerPresenter.ViewState.Streaming

                Next.next(newModel, effects)
            }
            is LiveStreamerPresenter.Event.CameraToggle -> {
                // Example: back camera with the light on, then toggle, gives front camera, light
                // off, ChangeCamera(true) and ChangeLight(false), and ControlsChanged(true, true).
                // Toggling from front to back gives only ChangeCamera(false) and
                // ControlsChanged(true, false).
                newModel.isCameraFront = !newModel.isCameraFront

                // If we have a light on, and are going to front - turn the light off
                var modeChanged = false
                if (newModel.isCameraFront && newModel.isLightOn) {
                    modeChanged = true
                    newModel.isLightOn = false
                }

                val effects = mutableSetOf<LiveStreamerPresenter.Effect>(
                    LiveStreamerPresenter.Effect.ChangeCamera(
                        newModel.isCameraFront
                    )
                )
                if (modeChanged) {
                    effects.add(
                        LiveStreamerPresenter.Effect.ChangeLight(
                            newModel.isLightOn
                        )
                    )
                }

                newModel.viewState =
                    LiveStreamerPresenter.ViewState.ControlsChanged(true, modeChanged)
                Next.next(newModel, effects)
            }
            is LiveStreamerPresenter.Event.LightToggle -> {
                // If we aren't on the front - have the light be on/off
                if (newModel.isCameraFront) {
                    // The light toggle is ignored on the front camera, so isLightOn only changes
                    // while the back camera is active.
                    Next.noChange()
                } else {
                    newModel.isLightOn = !newModel.isLightOn
                    newModel.viewState =
                        LiveStreamerPresenter.ViewState.ControlsChanged(false, true)
                    Next.next(newModel, setOf(LiveStreamerPresenter.Effect.ChangeLight(newModel.isLightOn)))
                }
            }
            is LiveStreamerPresenter.Event.CountdownUpdated -> {
                // The event's time reaches the view as the second ViewState argument, and only
                // during a start countdown (Created) or a close countdown (Closed).
                when (newModel.streamState) {
                    is LiveStreamerPresenter.StreamState.Created -> {
                        newModel.viewState =
                            LiveStreamerPresenter.ViewState.StartingStream(
                                false, event.time
                            )
                        Next.next(newModel)
                    }
                    is LiveStreamerPresenter.StreamState.Closed -> {
                        newModel.viewState =
                            LiveStreamerPresenter.ViewState.EndingStream(
                                false, event.time
                            )
                        Next.next(newModel)
                    }
                    else -> {
                        Next.noChange()
                    }
                }
            }
            is LiveStreamerPresenter.Event.CountdownEnded -> {
                // Both countdown outcomes need the post; without one the event is dropped.
                val post = newModel.post
                if (post != null) {
                    val effects = mutableSetOf<LiveStreamerPresenter.Effect>()
                    when (newModel.streamState) {
                        is LiveStreamerPresenter.StreamState.Created -> {
                            // The state stays Created here; it becomes Publishing only when
                            // StreamPublishing arrives.
                            effects.add(
                                LiveStreamerPresenter.Effect.PublishStream(
                                    post,
                                    newModel.surfaceOrientation
                                )
                            )
                            effects.add(
                                LiveStreamerPresenter.Effect.LogEvent(
                                    "live_started", mapOf("post_id" to post.id)
                                )
                            )
                            effects.add(LiveStreamerPresenter.Effect.Log("Publishing stream. post_id: ${post.id}"))
                        }
                        is LiveStreamerPresenter.StreamState.Closed -> {
                            // The state stays Closed; StreamEnded, which is only accepted in
                            // Closed, moves it on to Ended.
                            newModel.viewState =
                                LiveStreamerPresenter.ViewState.EndingStream(
                                    true, 0
                                )
                            effects.add(
                                LiveStreamerPresenter.Effect.EndStream(
                                    post
                                )
                            )
                            effects.add(
                                LiveStreamerPresenter.Effect.LogEvent(
                                    "live_ended", mapOf("post_id" to post.id)
                                )
                            )
                            effects.add(LiveStreamerPresenter.Effect.Log("Ending stream. post_id: ${post.id}"))
                        }
                        else -> {
                            // Returns from update at once, skipping the Next.next after the when,
                            // so stale countdowns in other states change nothing.
                            return Next.noChange()
                        }
                    }
                    Next.next(newModel, effects)
                } else {
                    Next.noChange()
                }
            }
            is LiveStreamerPresenter.Event.ChatInputChanged -> {
                // Only the keyboard flag changes; ChatChanged passes the current expanded state
                // with it so the view gets both values.
                newModel.isKeyboardShowing = event.isKeyboardShowing
                newModel.viewState = LiveStreamerPresenter.ViewState.ChatChanged(
                    newModel.isChatExpanded,
                    newModel.isKeyboardShowing
                )
                Next.next(newModel)
            }
            is LiveStreamerPresenter.Event.ChatExpandedStateToggled -> {
                // Flips isChatExpanded. Two toggles in a row bring it back to the starting value.
                newModel.isChatExpanded = !newModel.isChatExpanded
                newModel.viewState = LiveStreamerPresenter.ViewState.ChatChanged(
                    newModel.isChatExpanded,
                    newModel.isKeyboardShowing
                )
                Next.next(newModel)
            }
            is LiveStreamerPresenter.Event.ChatCreateRequested -> {
                // Null or "" bodies are dropped, but a whitespace-only body passes this check.
                if (event.body.isNullOrEmpty()) {
                    Next.noChange()
                } else {
                    val user = newModel.user
                    // Without a user in the model the message is dropped; with one, Next.dispatch
                    // sends CreateChat and leaves the model as it is.
                    if (user != null) {
                        Next.dispatch(
                            setOf(
                                LiveStreamerPresenter.Effect.CreateChat(
                                    user,
                                    event.body
                                )
                            )
                        )
                    } else {
                        Next.noChange()
                    }
                }
            }
            is LiveStreamerPresenter.Event.ChatReportRequested -> {
                // Report and pagination requests are passed straight on as effects, with no check
                // on state.
                Next.dispatch(setOf(LiveStreamerPresenter.Effect.ReportChat(event.message)))
            }
            is LiveStreamerPresenter.Event.ChatPaginationRequested -> {
                Next.dispatch(setOf(LiveStreamerPresenter.Effect.PaginateChat(event.paginationId)))
            }
            is LiveStreamerPresenter.Event.ChatPresenceUpdated -> {
                // Stores the presence count as given, with no range check.
                newModel.viewers = event.count
                Next.next(newModel)
            }
            is LiveStreamerPresenter.Event.ChatConnectionUpdated -> {
                newModel.isChatConnected = event.connected
                Next.next(newModel)
            }
            is LiveStreamerPresenter.Event.ReactionCreateRequested -> {
                // Reactions need a post id, so they are dropped until a post is loaded.
                val post = newModel.post
                if (post != null) {
                    Next.dispatch(setOf(LiveStreamerPresenter.Effect.CreateReaction(post.id, event.iconId)))
                } else {
                    Next.noChange()
                }
            }
        }
    }
}
