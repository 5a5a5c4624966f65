package com.pelbetra.base.services

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.models.Chat
import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.User
import com.pelbetra.base.network.UploadManager
import com.pelbetra.base.network.apis.ChatsApi
import com.pelbetra.base.rx.Action
import com.pelbetra.base.utils.Pair
import com.pelbetra.base.utils.realtime.AblyClient
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update
import com.spotify.mobius.rx2.RxEventSources
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.UUID

class LiveChatService(
        val ablyClient: AblyClient,
        val uploadManager: UploadManager,
        val chatService: ChatService,
        val analyticsService: AnalyticsService,
        val chatsApi: ChatsApi
) {

    interface Listener {

        fun messageReceived(action: Action<ChatMessage>)

        fun messagePaginationLoaded(messages: List<ChatMessage>)

        fun presenceCountUpdated(count: Int)

        fun connectionUpdated(connected: Boolean)

    }

    sealed class Event {

        data class ChatLoaded(val chat: Chat): Event()

        data class MessagePaginationRequested(val paginationId: String?): Event()

        data class MessagePaginationLoaded(val messages: List<ChatMessage>): Event()

        data class MessageCreateRequested(val user: User, val body: String?, val url: String?): Event()

        data class MessageReportRequested(val message: ChatMessage): Event()

        data class MessageReceived(val action: Action<ChatMessage>): Event()

        object IntroductionCreateRequested: Event()

        data class PresenceChangeRequested(val isEntering: Boolean, val user: User): Event()

        data class PresenceCountUpdated(val presence: Int): Event()

        data class ConnectionUpdated(val isConnected: Boolean): Event()

    }

    sealed class Effect {

        data class LoadMessages(val chat: Chat, val paginationId: String?): Effect()

        data class CreateMessage(val chat: Chat, val user: User, val body: String?, val url: String?): Effect()

        data class CreateIntroduction(val chat : Chat): Effect()

        data class ReportMessage(val message: ChatMessage): Effect()

        data class ChangePresence(val isEntering: Boolean, val user: User, val chat: Chat): Effect()

        data class NotifyMessageReceived(val action: Action<ChatMessage>): Effect()

        data class NotifyMessagePaginationLoaded(val messages: List<ChatMessage>): Effect()

        data class NotifyPresenceCountUpdated(val presence: Int): Effect()

        data class NotifyConnectionUpdated(val isConnected: Boolean): Effect()

        data class LogEvent(val event : String, val props : Map<String, String>?): Effect()

        data class Log(val message: String): Effect()

    }

    data class Model(
            var chat: Chat? = null,
            var isConnected: Boolean = false,
            var canPaginate: Boolean = true,
            var paginationId: String? = null,
            var messagesSet: MutableSet<ChatMessage> = linkedSetOf(),
            var presence: Int = 0
    )

    val eventSource = PublishRelay.create<Event>()

    val disposables = CompositeDisposable()

    val loop: MobiusLoop<Model, Event, Effect> by lazy {
        RxMobius
                .loop(update(), router())
                .eventSource(RxEventSources.fromObservables(eventSource))
                .startFrom(Model())
    }

    var listener: LiveChatService.Listener? = null

    var messageObservable: Observable<Pair<String?, ChatMessage>>? = null

    var presenceObservable: Observable<Int>? = null

    var connectionObservable: Observable<Boolean>? = null

    var uploadRelay: PublishRelay<UploadManager.Effect>? = null

    fun listenToChanges(chat: Chat) {

        loop.dispatchEvent(Event.ChatLoaded(chat))

        messageObservable = ablyClient.listenToChannel(chat.channelName, ChatMessage::class.java)
        messageObservable?.observeOn(AndroidSchedulers.mainThread())?.subscribe { msgPair ->

            when (msgPair.first) {
                "create" -> {
                    loop.dispatchEvent(Event.MessageReceived(Action(Action.Key.CREATE, msgPair.second)))
                }
                "update" -> {
                    loop.dispatchEvent(Event.MessageReceived(Action(Action.Key.UPDATE, msgPair.second)))
                }
                "destroy" -> {
                    loop.dispatchEvent(Event.MessageReceived(Action(Action.Key.DESTROY, msgPair.second)))
                }
            }

        }?.let{ disposables.add(it)}

        presenceObservable = ablyClient.listenToPresence(chat.id)
        presenceObservable?.observeOn(AndroidSchedulers.mainThread())?.subscribe { presence ->
            loop.dispatchEvent(Event.PresenceCountUpdated(presence))
        }?.let { disposables.add(it) }

        connectionObservable = ablyClient.listenToConnection()
        connectionObservable?.observeOn(AndroidSchedulers.mainThread())?.subscribe {isConnected ->
            loop.dispatchEvent(Event.ConnectionUpdated(isConnected))
        }?.let { disposables.add(it) }

        // Listen for new Messages

        uploadRelay = uploadManager.getExternalEffects()
        uploadRelay?.filter { effect ->
            return@filter effect is UploadManager.Effect.UploadContainerSuccess
        }?.map { effect ->
            return@map effect as UploadManager.Effect.UploadContainerSuccess
        }?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { effect ->

                    val model = effect.model

                    if (model is ChatMessage && model.chatId == chat.id) {
                        loop.dispatchEvent(Event.MessageReceived(Action(Action.Key.CREATE, model)))
                    }

                }?.let {
                    disposables.add(it)
                }

    }

    fun paginateMessages(id: String?) = eventSource.accept(Event.MessagePaginationRequested(id))

    fun createIntro() = eventSource.accept(Event.IntroductionCreateRequested)

    fun createMessage(user: User, body: String?, url: String? = null) =
            eventSource.accept(Event.MessageCreateRequested(user, body, url))

    fun reportMessage(message: ChatMessage) = eventSource.accept(Event.MessageReportRequested(message))

    fun presenceEnter(user: User) = eventSource.accept(Event.PresenceChangeRequested(true,user))

    fun presenceLeave(user: User) = eventSource.accept(Event.PresenceChangeRequested(false,user))

    fun disconnect() {
        disposables.dispose()
        loop.dispose()
    }

    fun update() = Update<Model, Event, Effect> { model, event ->

        when (event) {
            is Event.ChatLoaded -> next(model.copy(chat = event.chat))
            is Event.MessagePaginationRequested -> {
                if (model.canPaginate) {
                    dispatch(setOf(Effect.LoadMessages(model.chat!!, event.paginationId)))
                } else {
                    noChange()
                }
            }
            is Event.MessagePaginationLoaded -> {

                model.messagesSet.addAll(event.messages)
                val sorted = model.messagesSet.toList().sortedWith(compareBy { it.insertedAt })
                model.messagesSet = sorted.toLinkedSet()

                dispatch(setOf(Effect.NotifyMessagePaginationLoaded(model.messagesSet.toList())))

            }
            is Event.IntroductionCreateRequested -> dispatch(setOf(Effect.CreateIntroduction(model.chat!!)))
            is Event.MessageCreateRequested -> {

                dispatch(setOf(Effect.CreateMessage(model.chat!!,event.user, event.body, event.url),
                        Effect.LogEvent("message_created", mapOf(
                                "insession" to "true",
                                "chat_id" to model.chat!!.id,
                                "chat_type" to model.chat!!.chatType.toString(),
                                "has_attachment" to (event.url != null).toString()
                        ))
                ))

            }
            is Event.MessageReportRequested -> {
                dispatch(setOf(Effect.ReportMessage(event.message)))
            }
            is Event.MessageReceived -> {

                val action = event.action

                when (action.key) {
                    Action.Key.UPDATE -> {
                        if (model.messagesSet.contains(action.value)) {
                            val message = model.messagesSet.find { it == action.value } as ChatMessage
                            message.deleted = action.value.deleted

                            val sorted = model.messagesSet.toList().sortedWith(compareBy { it.insertedAt })
                            model.messagesSet = sorted.toLinkedSet()

                            val replies = sorted.filter { it.parentMessageId == action.value.id }
                            replies.forEach { it.deleted = action.value.deleted }


                            dispatch(setOf(Effect.NotifyMessageReceived(action)))

                        } else {
                            dispatch(setOf(Effect.Log("Message was updated, but no original was found.")))
                        }
                    }
                    Action.Key.DESTROY -> {
                        val message = event.action.value

                        when {
                            model.messagesSet.contains(message) -> {
                                model.messagesSet.remove(message)
                                val parents = model.messagesSet.filter { it.parentMessageId == message.id }
                                parents.forEach { it.parentRemoved = true }

                                dispatch(setOf(Effect.NotifyMessageReceived(event.action)))
                            }
                            message.parentMessageId != null -> {
                                model.messagesSet.remove(message)
                                val parents = model.messagesSet.filter { it.id == message.parentMessageId }
                                parents.forEach { it.replyMessage = null; it.parentRemoved = true}
                                dispatch(setOf(Effect.NotifyMessageReceived(event.action)))
                            }
                            else -> {
                                dispatch(setOf(Effect.Log("Failed to remove message")))
                            }
                        }
                    }
                    Action.Key.CREATE -> {
                        model.messagesSet.add(action.value)
                        val sorted = model.messagesSet.toList().sortedWith(compareBy { it.insertedAt })
                        model.messagesSet = sorted.toLinkedSet()
                        dispatch(setOf(Effect.NotifyMessageReceived(action)))
                    }
                }

            }
            is Event.PresenceChangeRequested -> {
                dispatch(setOf(Effect.ChangePresence(event.isEntering, event.user,model.chat!!)))
            }
            is Event.PresenceCountUpdated -> {
                next(model.copy(presence = event.presence), setOf(Effect.NotifyPresenceCountUpdated(event.presence)))
            }
            is Event.ConnectionUpdated -> {
                next(model.copy(isConnected = event.isConnected), setOf(Effect.NotifyConnectionUpdated(event.isConnected)))
            }
        }

    }

    fun router() = RxMobius.subtypeEffectHandler<Effect, Event>()
            .addTransformer(Effect.LoadMessages::class.java, loadMessages())
            .addConsumer(Effect.CreateMessage::class.java, createMessage())
            .addTransformer(Effect.CreateIntroduction::class.java, createIntroduction())
            .addTransformer(Effect.ReportMessage::class.java, reportMessage())
            .addConsumer(Effect.ChangePresence::class.java, changePresence())
            .addConsumer(Effect.NotifyMessagePaginationLoaded::class.java, notifyMessagePaginationLoaded())
            .addConsumer(Effect.NotifyMessageReceived::class.java, notifyMessageReceived())
            .addConsumer(Effect.NotifyPresenceCountUpdated::class.java, notifyPresenceCountUpdated())
            .addConsumer(Effect.NotifyConnectionUpdated::class.java, notifyConnectionUpdated())
            .addConsumer(Effect.LogEvent::class.java, logEvent())
            .addConsumer(Effect.Log::class.java, log())
            .build()

    fun loadMessages() = ObservableTransformer<Effect.LoadMessages,Event> { t ->
        t.flatMapSingle { paginate ->
            chatService.paginateMessages(paginate.chat, pagination = paginate.paginationId)
                    .map { msgs -> Event.MessagePaginationLoaded(msgs) }
        }
    }

    fun createMessage() = Consumer<Effect.CreateMessage> { effect ->

        val message = UploadManager.ChatMessageContainer(
                containerId = UUID.randomUUID().toString(),
                closet = emptyList(),
                uri = effect.url,
                senderId = effect.user.id, chatId = effect.chat.id,
                body = effect.body
        )

        uploadManager.addUploadContainer(message)

    }

    fun createIntroduction() = ObservableTransformer<Effect.CreateIntroduction, Event> { t ->
        t.flatMapSingle { effect ->
            Single.just(Event.MessageCreateRequested(User.currentUser!!, null, null))
        }
    }

    fun reportMessage() = ObservableTransformer<Effect.ReportMessage, Event> { t ->
        t.flatMapSingle { effect ->
            Single.just(Event.MessageReportRequested(effect.message))
        }
    }

    fun changePresence() = Consumer<Effect.ChangePresence> { effect ->
        if (effect.isEntering) {
            ablyClient.enterChannel(effect.chat.channelName, effect.user, false)
        } else {
            ablyClient.leaveChannel(effect.chat.channelName, effect.user, false)
        }
    }


    fun notifyMessagePaginationLoaded() = Consumer<Effect.NotifyMessagePaginationLoaded> { effect ->
        listener?.messagePaginationLoaded(effect.messages)
    }
    fun notifyMessageReceived() = Consumer<Effect.NotifyMessageReceived> { effect ->
        listener?.messageReceived(effect.action)
    }

    fun notifyPresenceCountUpdated() = Consumer<Effect.NotifyPresenceCountUpdated> { effect ->
        listener?.presenceCountUpdated(effect.presence)
    }

    fun notifyConnectionUpdated() = Consumer<Effect.NotifyConnectionUpdated> { effect ->
        listener?.connectionUpdated(effect.isConnected)
    }

    fun logEvent() = Consumer<Effect.LogEvent> { effect ->
        analyticsService.logEvent(effect.event,effect.props ?: emptyMap())
    }

    fun log() = Consumer<Effect.Log> { effect ->
        android.util.Log.d("LiveChatService", effect.message)
    }


}
