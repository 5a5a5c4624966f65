/*
 * Runs a live-stream viewing screen as a Mobius loop. The Model holds screen state, Events come in
 * through eventSource, and router() sends each Effect to a handler that either emits Events back
 * into the loop or only calls the view or a service. When the view is attached, the presenter
 * registers itself as the chat and reaction listener. It also subscribes to
 * PotatoApplication.stream, fetching the post and pushing PostLoaded. init() seeds the model with
 * the current user and a LoadPost effect. Service callbacks either go straight to the view or are
 * turned into Events so update() can change the model.
 */
package com.pelbetra.base.presenters

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.activities.LiveConsumerViewContract
import com.pelbetra.base.app.PotatoApplication
import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.models.User
import com.pelbetra.base.rx.Action
import com.pelbetra.base.services.CommunitiesService
import com.pelbetra.base.services.LiveChatService
import com.pelbetra.base.services.PostsService
import com.pelbetra.base.services.ReactionService
import com.pelbetra.base.services.UsersService
import com.pelbetra.base.utils.realtime.AblyClient
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LiveConsumerPresenter @Inject constructor(
    val postsService: PostsService,
    val usersService: UsersService,
    val communitiesService: CommunitiesService,
    val chatService: LiveChatService,
    val reactionService: ReactionService,
    val ablyClient: AblyClient
) :
    BasePresenter<LiveConsumerViewContract>(),
    LiveConsumerPresenterContract,
    LiveChatService.Listener,
    ReactionService.Listener {

    /**
     * All fields are var, so the model can be changed in place, as init() does with currentUser.
     * viewers starts at 1 before any presence count arrives.
     */
    data class Model(
        var viewState: ViewState? = null,
        var post: Post? = null,
        var currentUser: User? = null,
        var isLoaded: Boolean = false,
        var isKeyboardShowing: Boolean = false,
        var isChatConnected: Boolean = false,
        var isChatExpanded: Boolean = false,
        var viewers: Int = 1,
    )

    sealed class ViewState {
        object Loading : ViewState()
        object Watching : ViewState()
        object Ended : ViewState()
        object NoAccess : ViewState()
        /**
         * Carries both chat flags together, so the view gets the expanded and keyboard state in
         * one render.
         */
        data class ChatChanged(val isExpanded: Boolean, val isKeyboardShowing: Boolean) : ViewState()
    }

    /**
     * Inputs to the update function, coming from the view, the effect handlers and the chat
     * service listener callbacks.
     */
    sealed class Event {
        data class PostLoaded(val post: Post, val canAccess: Boolean) : Event()
        object PaywallShown : Event()
        object StreamLoaded : Event()
        object StreamWatching : Event()
        object StreamEnded : Event()
        object StreamFinished : Event()
        object StreamCloseRequested : Event()
        data class ChatInputChanged(val isKeyboardShowing: Boolean) : Event()
        object ChatExpandedStateToggled : Event()
        data class ChatCreateRequested(val body: String) : Event()
        data class ChatReportRequested(val message: ChatMessage) : Event()
        data class ChatPaginationRequested(val paginationId: String?) : Event()
        data class ChatPresenceUpdated(val count: Int) : Event()
        data class ChatConnectionUpdated(val connected: Boolean) : Event()
        data class ReactionCreateRequested(val iconId: String) : Event()
    }

    /**
     * Outputs of update, each handled by exactly one entry registered in router().
     */
    sealed class Effect {
        data class LoadPost(val postId: String) : Effect()
        data class ShowPaywall(val post: Post) : Effect()
        data class LoadStream(val post: Post) : Effect()
        data class WatchStream(val post: Post) : Effect()
        object EndStream : Effect()
        data class FinishStream(val post: Post) : Effect()
        object CloseStream : Effect()
        data class ConnectChat(val user: User, val post: Post) : Effect()
        data class CreateChat(val user: User, val message: String) : Effect()
        data class ReportChat(val message: ChatMessage) : Effect()
        data class PaginateChat(val paginationId: String?) : Effect()
        data class DisconnectChat(val user: User) : Effect()
        data class CreateReaction(val postId: String, val reactionIconId: String) : Effect()
        data class ChangePresence(val user: User, val post: Post, val entering: Boolean) : Effect()
        data class LogEvent(val event: String, val props: Map<String, String>?) : Effect()
        data class Log(val message: String) : Effect()
    }

    /**
     * Reading this before onViewAttached assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var postId: String

    override fun onViewAttached(view: LiveConsumerViewContract, postId: String) {
        super.onViewAttached(view)

        this.postId = postId

        // Both listeners are set before the post subscription starts, so presence and connection
        // callbacks can reach eventSource from then on.
        chatService.listener = this
        reactionService.listener = this

        addDisposable(
            PotatoApplication.stream
                .observeOn(AndroidSchedulers.mainThread())
                .filter(LiveConsumerPresenterOnViewAttachedClosure)
                .flatMap {
                    postsService.post(postId)
                }
                .subscribe({
                    // Access is decided once here, when the post arrives, and travels inside the
                    // event so update can choose between the stream and the paywall.
                    eventSource.accept(Event.PostLoaded(it, canAccess("access_paid", it.getHRN(), it)))
                }, { error ->
                    android.util.Log.w("LiveConsumerPresenter", "Post load failed", error)
                })
        )


    }

    /**
     * PublishRelay keeps no history, so events accepted before the loop subscribes are dropped. It
     * never terminates, so one bad event cannot close it.
     */
    override var eventSource: PublishRelay<Event> = PublishRelay.create()

    /**
     * The user is fetched synchronously on whichever thread Mobius calls init from. That happens
     * before LoadPost is issued as the loop's first effect.
     */
    override fun init(postId: String) = Init<Model, Effect> { model ->
        model.currentUser = usersService.getCurrentUserBlocking()
        First.first(model, setOf(Effect.LoadPost(postId)))
    }

    override fun update(): Update<Model, Event, Effect> {
        return LiveConsumerPresenterUpdateClosure
    }

    /**
     * addTransformer handlers return Events to the loop, while addConsumer handlers are
     * fire-and-forget side effects. Every Effect subclass declared above has exactly one
     * registration here.
     */
    override fun router(): ObservableTransformer<Effect, Event> {
        return RxMobius
            .subtypeEffectHandler<Effect, Event>()
            .addTransformer(Effect.LoadPost::class.java, loadPost())
            .addTransformer(Effect.LoadStream::class.java, loadStream())
            .addTransformer(Effect.WatchStream::class.java, watchStream())
            .addTransformer(Effect.EndStream::class.java, endStream())
            .addTransformer(Effect.FinishStream::class.java, finishStream())
            .addConsumer(Effect.CloseStream::class.java, closeStream())
            .addTransformer(Effect.ConnectChat::class.java, connectChat())
            .addConsumer(Effect.CreateReaction::class.java, createReaction())
            .addConsumer(Effect.CreateChat::class.java, createChat())
            .addConsumer(Effect.ReportChat::class.java, reportChat())
            .addConsumer(Effect.PaginateChat::class.java, paginateChat())
            .addConsumer(Effect.DisconnectChat::class.java, disconnectChat())
            .addConsumer(Effect.ShowPaywall::class.java, showPaywall())
            .addConsumer(Effect.ChangePresence::class.java, changePresence())
            .addConsumer(Effect.LogEvent::class.java, logEvent())
            .addConsumer(Effect.Log::class.java, log())
            .build()
    }

    // Effects

    fun loadPost(): ObservableTransformer<Effect.LoadPost, Event> {
        // The closure is given the presenter so it can reach its services and view. The LoadStream
        // and Log closures are passed without it.
        return LiveConsumerPresenterLoadPostClosure(this)
    }

    fun loadStream(): ObservableTransformer<Effect.LoadStream, Event> {
        return LiveConsumerPresenterLoadStreamClosure
    }

    fun watchStream(): ObservableTransformer<Effect.WatchStream, Event> {
        return LiveConsumerPresenterWatchStreamClosure(this)
    }

    fun endStream(): ObservableTransformer<Effect.EndStream, Event> {
        return LiveConsumerPresenterEndStreamClosure(this)
    }

    fun finishStream(): ObservableTransformer<Effect.FinishStream, Event> {
        return LiveConsumerPresenterFinishStreamClosure(this)
    }

    fun closeStream(): Consumer<Effect.CloseStream> {
        return Consumer {
            // The live counter is invalidated before the view closes, while the view is still
            // available.
            view.liveCounterInvalidate()
            view.closeView()
        }
    }

    fun connectChat(): ObservableTransformer<Effect.ConnectChat, Event> {
        return LiveConsumerPresenterConnectChatClosure(this)
    }

    fun createReaction(): Consumer<Effect.CreateReaction> {
        return Consumer {
            // The postId and icon come from the effect rather than the presenter's postId field.
            reactionService.createReaction(it.postId, it.reactionIconId)
        }
    }

    fun createChat(): Consumer<Effect.CreateChat> {
        return Consumer {
            chatService.createMessage(it.user, it.message)
        }
    }

    fun reportChat(): Consumer<Effect.ReportChat> {
        return Consumer {
            chatService.reportMessage(it.message)
        }
    }

    fun paginateChat(): Consumer<Effect.PaginateChat> {
        return Consumer {
            chatService.paginateMessages(it.paginationId)
        }
    }

    fun disconnectChat(): Consumer<Effect.DisconnectChat> {
        return Consumer {
            // presenceLeave is called before disconnect, so the leave is sent while the chat
            // connection is still open. The reaction connection is torn down in the same effect.
            chatService.presenceLeave(it.user)
            chatService.disconnect()
            reactionService.disconnect()
        }
    }

    fun showPaywall(): Consumer<Effect.ShowPaywall> {
        return Consumer {
            view.showPaywall(it.post)
        }
    }

    fun changePresence(): Consumer<Effect.ChangePresence> {
        return Consumer {
            if (it.entering) {
                // Both branches key on the post's channelName and pass false as the third
                // argument. Only the entering flag picks between enter and leave.
                ablyClient.enterChannel(it.post.channelName, it.user, false)
            } else {
                ablyClient.leaveChannel(it.post.channelName, it.user, false)
            }
        }
    }

    fun logEvent(): Consumer<Effect.LogEvent> {
        return Consumer {
            // A null props map becomes an empty map. This calls the two-argument logEvent
            // overload, not this method again.
            logEvent(it.event, it.props ?: mapOf())
        }
    }

    fun log(): Consumer<Effect.Log> {
        return LiveConsumerPresenterLogClosure
    }

    // Chat listener

    override fun messagePaginationLoaded(messages: List<ChatMessage>) {
        // Pagination results and incoming messages go straight to the view and never touch the
        // Model.
        view.chatPaginated(messages)
    }

    override fun messageReceived(action: Action<ChatMessage>) {
        view.chatReceived(action)
    }

    override fun presenceCountUpdated(count: Int) {
        // Presence and connection changes go through eventSource instead, so update can record
        // them in the Model.
        eventSource.accept(Event.ChatPresenceUpdated(count))
    }

    override fun connectionUpdated(connected: Boolean) {
        eventSource.accept(Event.ChatConnectionUpdated(connected))
    }

    // Reaction Listener

    override fun reactionSetLoaded(reactionSet: ReactionSet) {
        // Reaction callbacks also skip the loop and are passed directly to the view.
        view.reactionSetLoaded(reactionSet)
    }

    override fun reactionReceived(reaction: Reaction) {
        view.reactionReceived(reaction)
    }
}
