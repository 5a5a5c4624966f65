/*
 * Mobius update step for the live chat loop: from the current Model and an incoming Event it
 * returns a Next holding an optional new model and a set of effects for the closures to run.
 * Connection, presence, chat-loaded and message events update a field or messagesSet and emit
 * notify, load or log effects. Presence, introduction and message-creation requests only dispatch
 * effects, and only once a chat is loaded; reports do not need a chat. Pagination is gated by
 * canPaginate, which is cleared when a page request starts and set again when a non-empty page
 * arrives or the load fails.
 */
package com.pelbetra.base.services

import com.pelbetra.base.rx.Action
import com.pelbetra.base.services.LiveChatService.Effect
import com.pelbetra.base.services.LiveChatService.Effect.*
import com.pelbetra.base.services.LiveChatService.Event
import com.pelbetra.base.services.LiveChatService.Model
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

/**
 * Updates model from events based on app logic + create new effect to process.
 */
internal object LiveChatServiceUpdateClosure : Update<Model, Event, Effect> {

    override fun update(
            model: Model,
            event: Event
    ): Next<Model, Effect> {
        // All changes go to this copy, and each branch either returns it through next or drops it
        // through dispatch or noChange.
        val newModel = model.copy()

        // This when is an expression with no else branch, so the compiler needs a branch for every
        // Event subtype.
        return when (event) {
            is Event.ConnectionUpdated -> {
                newModel.isConnected = event.isConnected

                next(newModel,
                        setOf(
                                NotifyConnectionUpdated(event.isConnected),
                                Log("Connection updated. connection: " + event.isConnected)
                        ))
            }
            is Event.PresenceCountUpdated -> {
                newModel.presence = event.presence

                next(
                        newModel,
                        setOf(
                                NotifyPresenceCountUpdated(event.presence)
                        )
                )
            }
            is Event.PresenceChangeRequested -> {
                // Without a loaded chat the request is dropped; dispatch sends the effects but
                // leaves the model as it was.
                newModel.chat?.let { chat ->
                    dispatch(
                            setOf(
                                    // Perform operation
                                    ChangePresence(event.isEntering, event.user, chat),

                                    // Analytics
                                    LogEvent(
                                            if (event.isEntering) "chat_enter" else "chat_leave",
                                            mapOf("chat_id" to chat.id)
                                    ),

                                    // Logging
                                    Log("Change presence. entering: " + event.isEntering)
                            )
                    )
                }
                        ?: noChange()
            }
            is Event.IntroductionCreateRequested -> {
                // Same chat guard as for presence, but it only dispatches the effect, with no
                // analytics or log.
                newModel.chat?.let { chat ->
                    dispatch(
                            setOf(
                                    // Create chat introduction
                                    CreateIntroduction(chat)
                            )
                    )
                }
                        ?: noChange()
            }
            is Event.ChatLoaded -> {
                newModel.chat = event.chat

                // Loading a chat at once requests the first page, with a null pagination id;
                // canPaginate is not changed here.
                next(
                        newModel,
                        setOf(
                                LoadMessages(event.chat, null),
                                Log("Chat loaded. chat_id: " + event.chat.id)
                        )
                )
            }
            is Event.MessageReceived -> {
                // Mutable because which notify effect goes in depends on the action key; the log
                // effect is always added.
                val effects: MutableSet<Effect> = mutableSetOf()

                // Any other key changes nothing and leads only to the log effect below.
                when (event.action.key) {
                    Action.Key.CREATE -> {
                        newModel.messagesSet.add(event.action.value)

                        effects.add(NotifyMessageReceived(event.action))
                    }
                    // UPDATE notifies only for a value messagesSet already contains, and it does
                    // not replace the stored entry.
                    Action.Key.UPDATE -> {
                        if (newModel.messagesSet.contains(event.action.value)) {
                            effects.add(NotifyMessageReceived(event.action))
                        }
                    }
                    // DESTROY removes and notifies only when the value is present; otherwise only
                    // the log effect is emitted.
                    Action.Key.DESTROY -> {
                        if (newModel.messagesSet.contains(event.action.value)) {
                            newModel.messagesSet.remove(event.action.value)

                            effects.add(NotifyMessageReceived(event.action))
                        }
                    }
                    else -> {

                    }
                }

                // Log
                effects.add(Log("Received chat message. action: " + event.action))

                // Return
                next(newModel, effects)
            }
            is Event.MessageCreateRequested -> {
                // Ignore blank messages
                when {
                    // This is true only when body and url are both null or blank: body "  " with
                    // url null gives noChange, while body "" with url "x" creates a message.
                    when {
                        event.body.isNullOrBlank() -> event.url.isNullOrBlank()
                        else -> false
                    } -> {
                        noChange()
                    }

                    else -> {
                        newModel.chat?.let { chat ->
                            dispatch(
                                    setOf(
                                            // Create chat message
                                            CreateMessage(
                                                    chat,
                                                    event.user,
                                                    event.body,
                                                    event.url
                                            ),

                                            // Analytics
                                            LogEvent(
                                                    "create_chat_message",
                                                    mapOf("chat_id" to chat.id)
                                            ),

                                            // Logging
                                            Log("Create chat message.")
                                    )
                            )
                        }
                                ?: noChange()
                    }
                }
            }
            is Event.MessagePaginationRequested -> {
                if (newModel.canPaginate) {
                    // The flag is cleared and the id stored only when a chat exists; without one,
                    // noChange leaves canPaginate true.
                    newModel.chat?.let { chat ->
                        newModel.canPaginate = false
                        newModel.paginationId = event.paginationId

                        next(
                                newModel,
                                setOf(
                                        // Perform operation
                                        LoadMessages(chat, newModel.paginationId),

                                        // Logging
                                        Log("Pagination started. pagination_id: " + event.paginationId)
                                )
                        )
                    }
                            ?: noChange()
                } else {
                    // A request made while a page load is pending is ignored.
                    noChange<Model, Effect>()
                }
            }
            is Event.MessagePaginationLoaded -> {
                when {
                    event.messages.isEmpty() -> {
                        // An empty page ends pagination, and it stays off until a
                        // MessagePaginationFailed event sets it back.
                        newModel.canPaginate = false

                        // No messages to notify
                        next<Model, Effect>(newModel)
                    }

                    else -> {
                        // Append messages in the order received; the sorted copy is discarded
                        event.messages.sortedBy { it.id }
                        event.messages.forEach {
                            newModel.messagesSet.add(it)
                        }

                        newModel.canPaginate = true
                        // Takes the id of the last message in arrival order, not the largest id:
                        // ids [7, 3, 5] give paginationId 5.
                        newModel.paginationId = event.messages.last().id

                        next(
                                newModel,
                                setOf(
                                        // Notify new messages have been loaded
                                        NotifyMessagePaginationLoaded(event.messages),

                                        // Logging
                                        Log("Pagination finished. pagination_id: " + newModel.paginationId)
                                )
                        )
                    }
                }
            }
            is Event.MessagePaginationFailed -> {
                // A failed load re-enables pagination and keeps the earlier paginationId, so the
                // same page can be requested again.
                newModel.canPaginate = true

                next<Model, Effect>(newModel)
            }
            is Event.MessageReportRequested -> {
                // This does not depend on the model's chat, since the message's own chatId is used
                // for the effect and analytics.
                dispatch(
                        setOf(
                                // Report chat message
                                ReportMessage(event.message),

                                // Analytics
                                LogEvent(
                                        "chat_reported",
                                        mapOf(
                                                "chat_id" to event.message.chatId,
                                                "message_id" to event.message.id
                                        )
                                ),

                                // Logging
                                Log("Chat reported. message_id: " + event.message.id)
                        )
                )
            }
        }
    }
}
