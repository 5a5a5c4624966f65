/*
 * Runs the live-streaming screen as a Mobius loop. init fills the model with the post and group
 * ids, the current user and the surface orientation, then asks for ConfigureStream. router sends
 * each Effect subtype to one handler: transformers emit Events back into the loop, and consumers
 * only act on the camera, the view or the chat and reaction services. RTMP callbacks and the chat
 * listener callbacks either push Events into eventSource or go straight to the view.
 * onViewAttached must run before any effect that touches camera or view, because camera is
 * lateinit and the consumers call view directly.
 */
package com.pelbetra.base.presenters

import android.os.Handler
import android.os.Looper
import com.jakewharton.rxrelay2.PublishRelay
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pedro.rtplibrary.util.BitrateAdapter
import com.pelbetra.base.activities.LiveStreamerViewContract
import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.models.User
import com.pelbetra.base.rx.Action
import com.pelbetra.base.services.LiveChatService
import com.pelbetra.base.services.PostsService
import com.pelbetra.base.services.ReactionService
import com.pelbetra.base.services.UsersService
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LiveStreamerPresenter
@Inject constructor(
        val postsService: PostsService,
        val usersService: UsersService,
        val chatService: LiveChatService,
        val reactionService: ReactionService)
    : BasePresenter<LiveStreamerViewContract>(),
        LiveStreamerPresenterContract,
        LiveChatService.Listener,
        ReactionService.Listener {

    // Listener callbacks push Events here. A PublishRelay keeps no past values, so an event
    // accepted before the loop subscribes is lost, and the relay never ends the stream on error.
    override var eventSource: PublishRelay<Event> = PublishRelay.create()
    // Set only in onViewAttached. Reading it earlier, for example from onNewBitrateRtmp or a
    // camera effect, throws UninitializedPropertyAccessException.
    lateinit var camera: RtmpCamera2

    // Bound to the main looper, so any Runnable posted to it runs on the UI thread, whatever
    // thread posts it.
    lateinit var reconnectionHandler: Handler
    // Nullable on purpose. While it is null, onNewBitrateRtmp skips adaptation and the stream
    // keeps its current bitrate.
    var bitrateAdapter: BitrateAdapter? = null

    // Copies of the ids given at attach time. They are kept apart from Model.postId and
    // Model.groupId, which init fills from its own parameters.
    var postId: String? = null
    var groupId: String? = null

    // super.onViewAttached runs first so the view is in place before this presenter registers as
    // the chat and reaction listener. Otherwise an early callback such as messageReceived could
    // reach view before it is set.
    override fun onViewAttached(v: LiveStreamerViewContract, camera: RtmpCamera2, postId: String?, groupId: String?) {
        super.onViewAttached(v)
        this.camera = camera
        reconnectionHandler = Handler(Looper.getMainLooper())
        this.postId = postId
        this.groupId = groupId
        chatService.listener = this
        reactionService.listener = this
    }

    // Mutates the model Mobius passes in instead of copying it. getCurrentUserBlocking runs on
    // whatever thread starts the loop, and it blocks that thread until the user is returned.
    override fun init(postId: String?, groupId: String?, orientation: Int): Init<Model, Effect> {
        return Init { model ->
            model.postId = postId
            model.groupId = groupId
            model.user = usersService.getCurrentUserBlocking()
            model.surfaceOrientation = orientation

            // The orientation goes into the model and also into the first effect, so stream
            // configuration starts together with the loop and needs no Event to trigger it.
            return@Init First.first(model, setOf(Effect.ConfigureStream(orientation)))
        }
    }

    override fun update(): Update<Model, Event, Effect> {
        return LiveStreamerPresenterUpdateClosure
    }

    // Transformers return an Observable of Events that is fed back into update. Consumers return
    // nothing, so effects such as CreateChat report results only through the listener callbacks
    // further down. Each Effect subtype is registered exactly once.
    override fun router(): ObservableTransformer<Effect, Event> {
        return RxMobius.subtypeEffectHandler<Effect, Event>()

                .addTransformer(Effect.ConfigureStream::class.java, configureStream())
                .addTransformer(Effect.CreateStream::class.java, createStream())
                .addTransformer(Effect.LoadPost::class.java, loadPost())
                .addConsumer(Effect.StartCountdown::class.java, startCountdown())
                .addConsumer(Effect.InvalidateCountdown::class.java, invalidateCountdown())
                .addConsumer(Effect.StartLiveCounter::class.java, startLiveCounter())
                .addConsumer(Effect.InvalidateLiveCounter::class.java, invalidateLiveCounter())
                .addTransformer(Effect.PublishStream::class.java, publishStream())
                .addTransformer(Effect.AttemptReconnectStream::class.java, attemptReconnectStream())
                .addTransformer(Effect.EndStream::class.java, endStream())
                .addTransformer(Effect.TearDownStream::class.java, tearDownStream())
                .addTransformer(Effect.ConnectChat::class.java, connectChat())
                .addConsumer(Effect.CreateReaction::class.java, createReaction())
                .addConsumer(Effect.CreateChat::class.java, createChat())
                .addConsumer(Effect.ReportChat::class.java, reportChat())
                .addConsumer(Effect.PaginateChat::class.java, paginateChat())
                .addConsumer(Effect.DisconnectChat::class.java, disconnectChat())
                .addConsumer(Effect.ChangeCamera::class.java, changeCamera())
                .addConsumer(Effect.ChangeLight::class.java, changeLight())
                .addConsumer(Effect.CloseView::class.java, closeView())
                .addConsumer(Effect.ShowToast::class.java, showToast())
                .addConsumer(Effect.LogEvent::class.java, logEvent())
                .addConsumer(Effect.Log::class.java, log())

                .build()
    }

    // START EFFECTS AREA

    // Lifecycle callbacks for bitrate and connection

    override fun onConnectionSuccessRtmp() {
        // The loop learns that the RTMP connection is up only through this event.
        eventSource.accept(Event.StreamConnected)
    }

    override fun onConnectionFailedRtmp(reason: String) {
        // The failure reason travels in the event, so the update function can carry it into
        // AttemptReconnectStream.
        eventSource.accept(Event.StreamDisconnected(reason))
    }

    override fun onNewBitrateRtmp(bitrate: Long) {
        // Passes the bitrate the library measured together with the camera's congestion flag. An
        // adjusted value reaches the encoder through onBitrateAdapted.
        bitrateAdapter?.adaptBitrate(bitrate, camera.hasCongestion())
    }

    // An auth error produces no event, so the loop is not told about it here.
    override fun onAuthErrorRtmp() {

    }

    // A disconnect reported here produces no event. The loop hears of connection loss only through
    // onConnectionFailedRtmp.
    override fun onDisconnectRtmp() {

    }

    override fun onAuthSuccessRtmp() {

    }

    // Changes the video bitrate while the stream keeps running, so the connection does not have to
    // be restarted.
    override fun onBitrateAdapted(bitrate: Int) {
        camera.setVideoBitrateOnFly(bitrate)
    }

    fun configureStream(): ObservableTransformer<Effect.ConfigureStream, Event> {
        // Each stream handler is built per call with this presenter passed in, so it can reach the
        // camera, the services and eventSource.
        return LiveStreamerPresenterConfigureStreamClosure(this)
    }

    fun createStream(): ObservableTransformer<Effect.CreateStream, Event> {
        return LiveStreamerPresenterCreateStreamClosure(this)
    }

    fun loadPost(): ObservableTransformer<Effect.LoadPost, Event> {
        return LiveStreamerPresenterLoadPostClosure(this)
    }

    // Countdown effects

    fun startCountdown(): Consumer<Effect.StartCountdown> {
        // This and the other view consumers call view directly, so they depend on the view
        // attached in onViewAttached.
        return Consumer { view.countdownStart() }
    }

    fun invalidateCountdown(): Consumer<Effect.InvalidateCountdown> {
        return Consumer { view.countdownInvalidate() }
    }

    // Live counter effects

    fun startLiveCounter(): Consumer<Effect.StartLiveCounter> {
        // The post is handed to the view so the counter can be based on that post.
        return Consumer { view.liveCounterStart(it.post) }
    }

    fun invalidateLiveCounter(): Consumer<Effect.InvalidateLiveCounter> {
        return Consumer { view.liveCounterInvalidate() }
    }

    // Publish, reconnect, end and tear down stream

    fun publishStream(): ObservableTransformer<Effect.PublishStream, Event> {
        return LiveStreamerPresenterPublishStreamClosure(this)
    }

    fun attemptReconnectStream(): ObservableTransformer<Effect.AttemptReconnectStream, Event> {
        return LiveStreamerPresenterAttemptReconnectStreamClosure(this)
    }

    fun endStream(): ObservableTransformer<Effect.EndStream, Event> {
        return LiveStreamerPresenterEndStreamClosure(this)
    }

    fun tearDownStream(): ObservableTransformer<Effect.TearDownStream, Event> {
        return LiveStreamerPresenterTearDownStreamClosure(this)
    }

    // Chat effects

    fun connectChat(): ObservableTransformer<Effect.ConnectChat, Event> {
        return LiveStreamerPresenterConnectChatClosure(this)
    }

    fun createReaction(): Consumer<Effect.CreateReaction> {
        // Fire-and-forget: nothing is emitted back into the loop from here.
        return Consumer { reactionService.createReaction(it.postId, it.reactionIconId) }
    }

    fun createChat(): Consumer<Effect.CreateChat> {
        // The user comes from the effect rather than the model. The update function must therefore
        // already hold a non-null user to build CreateChat.
        return Consumer { chatService.createMessage(it.user, it.message) }
    }

    fun reportChat(): Consumer<Effect.ReportChat> {
        return Consumer { chatService.reportMessage(it.message) }
    }

    fun paginateChat(): Consumer<Effect.PaginateChat> {
        return Consumer { chatService.paginateMessages(it.paginationId) }
    }

    fun disconnectChat(): Consumer<Effect.DisconnectChat> {
        // Disconnects both services in one effect, so the chat and the reaction stream always stop
        // together.
        return Consumer {
            chatService.disconnect()
            reactionService.disconnect()
        }
    }

    // Toggle helpers for device focused actions

    fun changeCamera(): Consumer<Effect.ChangeCamera> {
        // switchCamera ignores the effect's isCameraFront value and simply swaps the active
        // camera.
        return Consumer { camera.switchCamera() }
    }

    fun changeLight(): Consumer<Effect.ChangeLight> {
        return Consumer {
            // On devices without a lantern the effect does nothing, so the model's isLightOn may
            // not match the hardware.
            if (camera.isLanternSupported) {
                if (it.isLightOn) camera.enableLantern() else camera.disableLantern()
            }
        }
    }

    fun closeView(): Consumer<Effect.CloseView> {
        return Consumer { view.closeView() }
    }

    fun showToast(): Consumer<Effect.ShowToast> {
        return Consumer { view.showToast(it.stringRes) }
    }

    fun logEvent(): Consumer<Effect.LogEvent> {
        // A null props map becomes an empty map. The lambda calls the two-argument logEvent
        // overload, not this zero-argument factory, so it does not recurse.
        return Consumer { logEvent(it.event, it.props ?: mapOf()) }
    }

    fun log(): Consumer<Effect.Log> {
        // Returns a shared object rather than a new instance, so every loop uses the same logging
        // consumer.
        return LiveStreamerPresenterLogClosure
    }

    // END EFFECTS AREA

    override fun messagePaginationLoaded(messages: List<ChatMessage>) {
        // Message pages and single messages skip the loop and go straight to the view, so the
        // Model holds no chat history.
        view.chatPaginated(messages)
    }

    override fun messageReceived(action: Action<ChatMessage>) {
        view.chatReceived(action)
    }

    override fun presenceCountUpdated(count: Int) {
        // Presence and connection changes are sent as Events, unlike messages and reactions, so
        // the update function can fold them into state such as viewers and isChatConnected.
        eventSource.accept(Event.ChatPresenceUpdated(count))
    }

    override fun connectionUpdated(connected: Boolean) {
        eventSource.accept(Event.ChatConnectionUpdated(connected))
    }

    override fun reactionSetLoaded(reactionSet: ReactionSet) {
        view.reactionSetLoaded(reactionSet)
    }

    override fun reactionReceived(reaction: Reaction) {
        view.reactionReceived(reaction)
    }

    // All fields are var, and init mutates an instance in place. Any copy made with copy() still
    // shares the same Post and User references.
    data class Model(var postId: String?,
                     var groupId: String?,
                     var title: String?,
                     var body: String?,
                     var post: Post?,
                     var user: User?,
                     var isCameraFront: Boolean = false,
                     var isLightOn: Boolean = false,
                     var viewers: Int = 0,
                     var viewState: ViewState?,
                     var streamState: StreamState?,
                     var surfaceOrientation: Int,
                     var hasChat: Boolean = true,
                     var isKeyboardShowing: Boolean = false,
                     var isChatConnected: Boolean = false,
                     var isChatExpanded: Boolean = false
    ) {
        companion object {
            /**
             * surfaceOrientation -1 marks the value as unset until init replaces it. hasChat
             * starts false here, even though the constructor default is true.
             */
            fun start(): Model {
                return Model(postId = null,
                        groupId = null,
                        title = null,
                        body = null,
                        post = null,
                        user = null,
                        isCameraFront = false,
                        isLightOn = false,
                        viewers = 0,
                        viewState = null,
                        streamState = null,
                        surfaceOrientation = -1,
                        hasChat = false,
                        isKeyboardShowing = false,
                        isChatConnected = false,
                        isChatExpanded = false)
            }
        }
    }

    // Describes what the screen should show. Countdown phases carry the remaining time and whether
    // they are waiting on the network, while ControlsChanged and ChatChanged report toggles rather
    // than stream phases.
    sealed class ViewState {

        data class Configuring(val canStart: Boolean) : ViewState()
        data class StartingStream(val isWaitingNetwork: Boolean, val time: Int) : ViewState()
        object Streaming : ViewState()
        object Reconnecting : ViewState()
        object Disconnected : ViewState()
        data class EndingStream(val isWaitingNetwork: Boolean, val time: Int) : ViewState()
        object FinishedStream : ViewState()
        data class ControlsChanged(val cameraChanged: Boolean, val lightChanged: Boolean) : ViewState()
        data class ChatChanged(val isExpanded: Boolean, val isKeyboardShowing: Boolean) : ViewState()

    }

    // Tracks the RTMP stream's lifecycle apart from ViewState, so the stream and the screen can be
    // in different phases, for example while reconnecting.
    sealed class StreamState {

        object Configured : StreamState()
        object Started : StreamState()
        object Created : StreamState()
        object Publishing : StreamState()
        object Disconnected : StreamState()
        object Reconnecting : StreamState()
        object Closed : StreamState()
        object Ended : StreamState()
        object TornDown : StreamState()

    }

    // Inputs to the update function, raised by the view, by the effect transformers and by the
    // RTMP, chat and reaction callbacks in this class.
    sealed class Event {

        data class PostInputsChanged(val title: String, val body: String, val hasChat: Boolean, val isKeyboardShowing: Boolean) : Event()
        data class StreamConfigured(val canStream: Boolean) : Event()
        data class StreamStarted(val title: String, val body: String) : Event()
        object StreamConnected : Event()
        data class StreamDisconnected(val reason: String) : Event()
        object StreamPublishing : Event()
        object StreamClosed : Event()
        object StreamClosedCanceled : Event()
        data class StreamEnded(val post: Post) : Event()
        object StreamTornDown : Event()
        data class PostLoaded(val post: Post) : Event()
        data class PostLoadErrored(val error: String?) : Event()
        object LightToggle : Event()
        object CameraToggle : Event()
        data class CountdownUpdated(val time: Int) : Event()
        object CountdownEnded : Event()
        data class ChatInputChanged(val isKeyboardShowing: Boolean) : Event()
        object ChatExpandedStateToggled : Event()
        data class ChatCreateRequested(val body: String) : Event()
        data class ChatReportRequested(val message: ChatMessage) : Event()
        data class ChatPaginationRequested(val paginationId: String?) : Event()
        data class ChatPresenceUpdated(val count: Int) : Event()
        data class ChatConnectionUpdated(val connected: Boolean) : Event()
        data class ReactionCreateRequested(val iconId: String) : Event()

    }

    // Outputs of the update function. Every subtype listed here has a matching handler in router.
    sealed class Effect {

        data class ConfigureStream(val orientation: Int) : Effect()
        data class CreateStream(val title: String?, val body: String?, val groupId: String?, val hasChat: Boolean) : Effect()
        data class LoadPost(val postId: String) : Effect()
        data class StartCountdown(val post: Post) : Effect()
        object InvalidateCountdown : Effect()
        data class StartLiveCounter(val post: Post) : Effect()
        object InvalidateLiveCounter : Effect()
        data class PublishStream(val post: Post, val orientation: Int) : Effect()
        data class AttemptReconnectStream(val post: Post, val reason: String, val orientation: Int) : Effect()
        data class EndStream(val post: Post?) : Effect()
        object TearDownStream : Effect()
        data class ConnectChat(val post: Post) : Effect()
        data class CreateChat(val user: User, val message: String) : Effect()
        data class ReportChat(val message: ChatMessage) : Effect()
        data class PaginateChat(val paginationId: String?) : Effect()
        object DisconnectChat : Effect()
        data class CreateReaction(val postId: String, val reactionIconId: String) : Effect()
        data class ChangeCamera(val isCameraFront: Boolean) : Effect()
        data class ChangeLight(val isLightOn: Boolean) : Effect()
        object CloseView : Effect()
        data class ShowToast(val stringRes: Int) : Effect()
        data class LogEvent(val event: String, val props: Map<String, String>?) : Effect()
        data class Log(val message: String) : Effect()

    }

    // Stream settings: 1280x720 video at 30 fps. The top video bitrate is 2048 * 1000 = 2,048,000
    // bps, and stereo audio runs at 96 * 1024 = 98,304 bps with 44,100 samples per second.
    companion object {
        const val VIDEO_WIDTH = 1280
        const val VIDEO_HEIGHT = 720
        const val VIDEO_MAX_BITRATE = 2048 * 1000
        const val VIDEO_FPS = 30
        const val AUDIO_BITRATE = 96 * 1024
        const val AUDIO_SAMPLE_RATE = 44100
        const val AUDIO_STEREO = true
    }

}
