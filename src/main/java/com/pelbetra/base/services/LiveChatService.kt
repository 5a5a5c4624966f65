/*
 * Connects one chat's realtime feed to a Mobius loop and forwards results to a single listener.
 * Message, presence and connection streams from the Ably client, plus upload successes from the
 * upload manager, become Events dispatched into the loop. The public request methods push Events
 * through a relay that the loop uses as its event source. The loop's update turns Events into
 * Effects, and the router sends each Effect to a handler that calls the upload manager, Ably
 * presence, the listener, analytics or the debug log. listenToChanges must run first so the loop
 * is built and receives the chat, and disconnect ends both the subscriptions and the loop.
 */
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

    /**
     * Callbacks run from the notify effect handlers. Every update from the realtime subscriptions
     * is observed on the Android main thread before it reaches the loop.
     */
    interface Listener {

        fun messageReceived(action: Action<ChatMessage>)

        fun messagePaginationLoaded(messages: List<ChatMessage>)

        fun presenceCountUpdated(count: Int)

        fun connectionUpdated(connected: Boolean)

    }

    /**
     * Inputs to the loop. Some come from the public request methods, and others come from realtime
     * or upload callbacks.
     */
    sealed class Event {

        data class ChatLoaded(val chat: Chat): Event()

        data class MessagePaginationRequested(val paginationId: String?): Event()

        data class MessagePaginationLoaded(val messages: List<ChatMessage>): Event()

        object MessagePaginationFailed: Event()

        data class MessageCreateRequested(val user: User, val body: String?, val url: String?): Event()

        data class MessageReportRequested(val message: ChatMessage): Event()

        data class MessageReceived(val action: Action<ChatMessage>): Event()

        object IntroductionCreateRequested: Event()

        data class PresenceChangeRequested(val isEntering: Boolean, val user: User): Event()

        data class PresenceCountUpdated(val presence: Int): Event()

        data class ConnectionUpdated(val isConnected: Boolean): Event()

    }

    /**
     * Work requested by the update function. The router gives each subtype exactly one handler.
     */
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

    /**
     * State held by the loop. A linked set keeps messages in insertion order and drops entries
     * that are equal under the data class equals.
     */
    data class Model(
            var chat: Chat? = null,
            var isConnected: Boolean = false,
            var canPaginate: Boolean = true,
            var paginationId: String? = null,
            var messagesSet: MutableSet<ChatMessage> = linkedSetOf(),
            var presence: Int = 0
    )

    /**
     * A PublishRelay keeps no events, so anything accepted before the loop has been built and
     * subscribed reaches no one and is dropped.
     */
    val eventSource = PublishRelay.create<Event>()

    val disposables = CompositeDisposable()

    /**
     * Built on first access, which in practice is the ChatLoaded dispatch in listenToChanges. It
     * starts from an empty Model. After disconnect the same disposed loop instance remains, so the
     * service is single-use.
     */
    val loop: MobiusLoop<Model, Event, Effect> by lazy {
        RxMobius
                .loop(update(), router())
                .eventSource(RxEventSources.fromObservables(eventSource))
                .startFrom(Model())
    }

    /**
     * When this is null, the notify handlers do nothing and those results are discarded.
     */
    var listener: LiveChatService.Listener? = null

    var messageObservable: Observable<Pair<String?, ChatMessage>>? = null

    var presenceObservable: Observable<Int>? = null

    var connectionObservable: Observable<Boolean>? = null

    var uploadRelay: PublishRelay<UploadManager.Effect>? = null

    fun listenToChanges(chat: Chat) {

        // Dispatched before any subscription is made, so the Model already holds the chat when
        // realtime events arrive.
        loop.dispatchEvent(Event.ChatLoaded(chat))

        messageObservable = ablyClient.listenToChannel(chat.channelName, ChatMessage::class.java)
        // Maps the channel's action name to an Action key. Any name other than create, update or
        // destroy is ignored.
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

        uploadRelay = uploadManager.externalEffects
        // Only successful upload containers are kept. Messages sent through createMessage come
        // back this way once uploaded, and are surfaced as CREATE actions.
        uploadRelay?.filter { effect ->
            return@filter effect is UploadManager.Effect.UploadContainerSuccess
        }?.map { effect ->
            return@map effect as UploadManager.Effect.UploadContainerSuccess
        }?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { effect ->

                    val model = effect.model

                    // The upload manager serves all chats, so messages for other chats are
                    // skipped.
                    if (model is ChatMessage && model.chatId == chat.id) {
                        loop.dispatchEvent(Event.MessageReceived(Action(Action.Key.CREATE, model)))
                    }

                }?.let {
                    disposables.add(it)
                }

    }

    /**
     * A null id is passed through unchanged inside the event.
     */
    fun paginateMessages(id: String?) = eventSource.accept(Event.MessagePaginationRequested(id))

    fun createIntro() = eventSource.accept(Event.IntroductionCreateRequested)

    fun createMessage(user: User, body: String?, url: String? = null) =
            eventSource.accept(Event.MessageCreateRequested(user, body, url))

    fun reportMessage(message: ChatMessage) = eventSource.accept(Event.MessageReportRequested(message))

    fun presenceEnter(user: User) = eventSource.accept(Event.PresenceChangeRequested(true,user))

    fun presenceLeave(user: User) = eventSource.accept(Event.PresenceChangeRequested(false,user))

    fun disconnect() {
        // Subscriptions are disposed first so nothing dispatches into the loop after it is
        // disposed. A disposed CompositeDisposable also disposes anything added later, so calling
        // listenToChanges after this leaves its subscriptions inactive.
        disposables.dispose()
        loop.dispose()
    }

    fun update(): Update<Model, Event, Effect> = LiveChatServiceUpdateClosure

    /**
     * Transformer handlers emit Events back into the loop, while consumer handlers emit none.
     */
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

    fun loadMessages(): ObservableTransformer<Effect.LoadMessages, Event> = LiveChatServiceLoadMessagesClosure(this)

    /**
     * Sending goes through the upload queue rather than the API directly. Each container gets a
     * fresh random UUID and an empty upload list. The finished message re-enters the loop through
     * the uploadRelay subscription in listenToChanges.
     */
    fun createMessage() = Consumer<Effect.CreateMessage> { effect ->

        val message = UploadManager.ChatMessageContainer(
                id = UUID.randomUUID().toString(),
                uploads = emptyList(),
                directUploadUrl = effect.url,
                userId = effect.user.id, chatId = effect.chat.id,
                body = effect.body
        )

        // No event is returned here, so the loop learns of the message only through the upload
        // manager's success effect.
        uploadManager.addUploadContainer(message)

    }

    fun createIntroduction(): ObservableTransformer<Effect.CreateIntroduction, Event> = LiveChatServiceCreateIntroductionClosure(this)

    fun reportMessage(): ObservableTransformer<Effect.ReportMessage, Event> = LiveChatServiceReportMessageClosure(this)

    fun changePresence() = Consumer<Effect.ChangePresence> { effect ->
        if (effect.isEntering) {
            // Presence is entered on the chat's channel name, whereas listenToChanges listens to
            // presence by chat id.
            ablyClient.enterChannel(effect.chat.channelName, effect.user, false)
        } else {
            ablyClient.leaveChannel(effect.chat.channelName, effect.user, false)
        }
    }


    /**
     * Notify handlers only forward to the listener and never change the Model.
     */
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

    /**
     * A null props map is sent to analytics as an empty map.
     */
    fun logEvent() = Consumer<Effect.LogEvent> { effect ->
        analyticsService.logEvent(effect.event,effect.props ?: emptyMap<String, String>())
    }

    /**
     * Writes to the Android debug log under the tag LiveChatService.
     */
    fun log() = Consumer<Effect.Log> { effect ->
        android.util.Log.d("LiveChatService", effect.message)
    }


}
