/*
 * Runs the screen where the user sets up and broadcasts a live camera stream over RTMP, with live
 * chat and reactions. A Mobius loop built from the injected presenter owns the screen state:
 * connectViews turns each model into view updates and merges taps and text edits into presenter
 * events. Other callbacks (back, resume, chat, keyboard, timer ticks) push events straight into
 * presenter.eventSource. The presenter calls back through the view contract to start or cancel the
 * timers, deliver chat and reactions, show toasts or close the screen. Injection must finish
 * before any lazy member that reads presenter is touched.
 */
package com.pelbetra.base.activities

import android.animation.LayoutTransition
import android.graphics.Point
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pelbetra.base.R
import com.pelbetra.base.adapters.LiveChatAdapter
import com.pelbetra.base.databinding.ActivityLiveStreamerBinding
import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.presenters.LiveStreamerPresenter
import com.pelbetra.base.presenters.LiveStreamerPresenterContract
import com.pelbetra.base.utils.IntentFactory
import com.pelbetra.base.utils.TimeUtils
import com.pelbetra.base.views.HoneyToast
import com.pelbetra.base.views.LiveChatInput
import com.pelbetra.base.views.LiveChatToggle
import com.pelbetra.base.views.LiveChatView
import com.spotify.mobius.android.AndroidLogger
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxConnectables
import com.spotify.mobius.rx2.RxEventSources
import com.spotify.mobius.rx2.RxMobius
import de.mrapp.android.bottomsheet.BottomSheet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * Implements the surface, chat adapter, chat view, chat input and chat toggle listener interfaces
 * so one object can be handed to each of those views.
 */
class LiveStreamerActivity : InjectedActivity<LiveStreamerPresenterContract>(),
    LiveStreamerViewContract,
    SurfaceHolder.Callback,
    LiveChatAdapter.Listener,
    LiveChatView.Listener,
    LiveChatInput.Listener,
    LiveChatToggle.Listener {
    
    /**
     * Null until prepareLiveChat assigns it, which is why every later use goes through a
     * null-checked call.
     */
    var adapter: LiveChatAdapter? = null
    /**
     * Holds the running countdown subscription so countdownInvalidate and onDestroy can cancel it;
     * null when no countdown is active.
     */
    var countdownDisposable: Disposable? = null
    /**
     * Holds the running live-duration ticker so liveCounterInvalidate and onDestroy can cancel it.
     */
    var liveCountDisposable: Disposable? = null
    
    val binding by lazy { ActivityLiveStreamerBinding.inflate(layoutInflater) }
    /**
     * Built on first access, which reads presenter and the intent extras, so it must not be
     * touched before viewComponent.inject runs in onCreate. The presenter supplies the update
     * function, the effect router and the initial effects from the post id, group id and camera
     * orientation.
     */
    val loop by lazy {
        MobiusAndroid.controller(
            RxMobius.loop(presenter.update(), presenter.router())
                .eventSource(RxEventSources.fromObservables(presenter.eventSource))
                .logger(AndroidLogger.tag(TAG)),
            LiveStreamerPresenter.Model.start(),
            presenter.init(
                intent.getStringExtra(POST_ID),
                intent.getStringExtra(GROUP_ID),
                CameraHelper.getCameraOrientation(this)))
    }
    /**
     * Created lazily with the presenter as its callback target. It is first forced by
     * onViewAttached, which therefore needs the injected presenter.
     */
    val camera by lazy { RtmpCamera2(binding.surfaceView, presenter) }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // Injection comes after setContentView but before every step that reaches presenter, loop
        // or camera; moving it later would make those lazy members use an uninitialized presenter.
        viewComponent.inject(this)
        prepareSurface()
        prepareInteractions()
        prepareKeyboard()
        prepareLiveChat()
        prepareView()
        
        presenter.onViewAttached(
            this,
            camera,
            intent.getStringExtra(POST_ID),
            intent.getStringExtra(GROUP_ID))
        // Mobius requires the controller to be connected before it starts. The isRunning check
        // keeps start from being called on a loop that is already running.
        loop.connect(RxConnectables.fromTransformer(LiveStreamerActivitySamIoReactivexObservableTransformerClosure0(::connectViews)))
        if (!loop.isRunning) loop.start()
    }
    
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // Method required by interface but not used, see `surfaceChanged`.
    }
    
    /**
     * Start the camera preview once the surface dimensions are known.
     */
    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Keeps whichever camera is currently active, so a surface change after a flip restarts
        // the preview on the same side.
        camera.startPreview(if (camera.isFrontCamera) CameraHelper.Facing.FRONT else CameraHelper.Facing.BACK)
    }
    
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        // An active broadcast is stopped before the preview, because the stream is fed by the
        // surface that is going away.
        if (camera.isStreaming) camera.stopStream()
        camera.stopPreview()
    }
    
    override fun onBackPressed() {
        // Does not call super, so the activity is not finished here. The presenter decides, and
        // closeView is the path that calls finish.
        presenter.eventSource.accept(com.pelbetra.base.presenters.LiveStreamerPresenter.Event.StreamClosed)
    }
    
    override fun onResume() {
        super.onResume()
        // Each resume reports a disconnection so the presenter can re-evaluate the stream state
        // after the activity was in the background.
        presenter.eventSource.accept(
            com.pelbetra.base.presenters.LiveStreamerPresenter.Event.StreamDisconnected("activity resumed"))
    }
    
    override fun onDestroy() {
        countdownDisposable?.dispose()
        liveCountDisposable?.dispose()
        // The loop is stopped before it is disconnected, because the Mobius controller refuses to
        // disconnect while running.
        if (loop.isRunning) {
            loop.stop()
            loop.disconnect()
        }
        super.onDestroy()
    }
    
    /**
     * Called by the controller on connect. Model emissions are consumed by the subscription stored
     * in disposeBag, and the returned stream carries every UI event back into the loop.
     */
    fun connectViews(models: Observable<LiveStreamerPresenter.Model>): Observable<LiveStreamerPresenter.Event> {
        val disposeBag = CompositeDisposable()
        disposeBag.add(models.subscribe(LiveStreamerActivityConnectViewsClosure(this)))
        
        val observable = Observable.mergeArray(
            RxTextView.textChangeEvents(binding.inptTitle).map {
                com.pelbetra.base.presenters.LiveStreamerPresenter.Event.PostInputsChanged(
                    binding.inptTitle.text.toString(),
                    binding.inptBody.text.toString(),
                    binding.toggleChat.hasChat,
                    true)
            },
            RxTextView.textChangeEvents(binding.inptBody).map {
                com.pelbetra.base.presenters.LiveStreamerPresenter.Event.PostInputsChanged(
                    binding.inptTitle.text.toString(),
                    binding.inptBody.text.toString(),
                    binding.toggleChat.hasChat,
                    true)
            },
            RxView.clicks(binding.btnClose).map(LiveStreamerActivityConnectViewsObservableClosure3),
            RxView.clicks(binding.btnEndLive).map(LiveStreamerActivityConnectViewsObservableClosure4),
            RxView.clicks(binding.btnFlip).map(LiveStreamerActivityConnectViewsObservableClosure5),
            RxView.clicks(binding.btnFlash).map(LiveStreamerActivityConnectViewsObservableClosure6),
            RxView.clicks(binding.btnStart).map {
                // The title and body are captured at tap time so the start event carries the
                // values shown on screen.
                com.pelbetra.base.presenters.LiveStreamerPresenter.Event.StreamStarted(
                    binding.inptTitle.text.toString(),
                    binding.inptBody.text.toString())
            },
            RxView.clicks(binding.btnCloseCancel).map(LiveStreamerActivityConnectViewsObservableClosure8),
            RxView.clicks(binding.btnCloseNow).map(LiveStreamerActivityConnectViewsObservableClosure9)
        )
        // When the loop disconnects and disposes this stream, an action built around disposeBag
        // runs, tying the model subscription's lifetime to the connection.
        return observable.doOnDispose(
            LiveStreamerActivitySamIoReactivexFunctionsActionClosure0(LiveStreamerActivityConnectViewsClosure2(disposeBag)))
    }
    
    override fun countdownStart() {
        // The interval emits its first tick immediately and then one per second. Ticks are mapped
        // and filtered by the given closures, and each surviving value is sent to the presenter on
        // the main thread as CountdownUpdated. Completion of the stream sends CountdownEnded.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map(LiveStreamerActivityCountdownStartClosure(3L))
            .takeWhile(LiveStreamerActivityCountdownStartClosure2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { presenter.eventSource.accept(
                    com.pelbetra.base.presenters.LiveStreamerPresenter.Event.CountdownUpdated(it.toInt())) },
                LiveStreamerActivityCountdownStartClosure4,
                { presenter.eventSource.accept(
                    com.pelbetra.base.presenters.LiveStreamerPresenter.Event.CountdownEnded) })
    }
    
    /**
     * Disposing the subscription before it completes means CountdownEnded is never sent for a
     * cancelled countdown.
     */
    override fun countdownInvalidate() {
        countdownDisposable?.dispose()
        countdownDisposable = null
    }
    
    override fun liveCounterStart(post: Post) {
        // Without a server connection time, the stream counts as starting now, giving an offset of
        // 0.
        val connectedAt = post.liveStream.connectedAt ?: DateTime.now()
        // Whole seconds since the stream connected, with integer division truncating. For example,
        // a connection 90,999 ms ago gives 90.
        val secondsPassedByStart = (DateTime.now().millis - connectedAt.millis) / 1000
        // Ticks every second from immediately, passing secondsPassedByStart to the map step so the
        // pill shows elapsed time in the format from TimeUtils.
        liveCountDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map(LiveStreamerActivityLiveCounterStartClosure(secondsPassedByStart))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.viewLivePill.text = TimeUtils.formatTimerStringFromSeconds(it) }
    }
    
    override fun liveCounterInvalidate() {
        liveCountDisposable?.dispose()
        liveCountDisposable = null
    }
    
    override fun chatReceived(action: com.pelbetra.base.rx.Action<ChatMessage>) {
        // Chat actions can arrive off the main thread, so adapter and RecyclerView changes are
        // posted to the UI thread. An action with a null key is ignored.
        runOnUiThread {
            action.key?.let { key ->
                when (key) {
                    com.pelbetra.base.rx.Action.Key.CREATE -> {
                        // Detect whether the user has scrolled back from viewing the newest messages or not, and
                        // control the presentation of the messages-sheen accordingly.
                        val atBottom = !binding.chatView.binding.recyclerView.canScrollVertically(1)
                        // A RecyclerView that cannot scroll further down is showing the newest
                        // message at index 0. For example, when the user has scrolled up, atBottom
                        // is false, so the bubble may show and no auto-scroll happens.
                        binding.chatView.canShowChatBubble = !atBottom
                        
                        // Insert the received message as the newest item.
                        adapter?.add(0, action.value)
                        
                        // If viewing most recent messages, also auto-scroll to the new most recent message that
                        // was just added.
                        if (atBottom) binding.chatView.binding.recyclerView.scrollToPosition(0)
                    }
                    com.pelbetra.base.rx.Action.Key.UPDATE -> adapter?.update(action.value)
                    com.pelbetra.base.rx.Action.Key.DESTROY -> adapter?.remove(action.value)
                }
            }
        }
    }
    
    override fun chatPaginated(messages: List<ChatMessage>) {
        // Adds the whole page in one call on the UI thread.
        runOnUiThread { adapter?.addAll(messages) }
    }
    
    override fun reactionSetLoaded(reactionSet: ReactionSet) {
        // Hands the loaded set to the input view, which draws the reaction choices from it.
        runOnUiThread { binding.chatInput.reactionSet = reactionSet }
    }
    
    override fun reactionReceived(reaction: Reaction) {
        runOnUiThread { binding.reactionView.reactionReceived(reaction) }
    }
    
    /**
     * The only place the screen finishes itself; it is reached through the presenter, for example
     * after back is pressed.
     */
    override fun closeView() = finish()
    
    override fun showToast(stringRes: Int) {
        HoneyToast.makeText(this, stringRes).show()
    }
    
    // =============================================================================================
    // UI Helpers
    // =============================================================================================
    
    /**
     * Size the camera surface and register for its callbacks.
     */
    private fun prepareSurface() {
        // Stretch the camera surface to the full display height.
        val size = Point().apply { windowManager.defaultDisplay.getSize(this) }
        // The height is set to the display height in pixels, read from the default display.
        binding.surfaceView.apply {
            (layoutParams as FrameLayout.LayoutParams).height = size.y
            // Reassigning the same params object makes the view apply the height that was changed
            // in place, since editing the object alone does not request a new layout.
            layoutParams = layoutParams
            forceLayout()
        }
        
        binding.surfaceView.holder.apply {
            // Removing the callback first keeps the activity registered once, even if this method
            // runs again on the same holder.
            removeCallback(this@LiveStreamerActivity)
            addCallback(this@LiveStreamerActivity)
        }
    }
    
    /**
     * Set up various views for interaction with the user.
     */
    private fun prepareInteractions() {
        binding.metadataTitle.setOnClickListener {
            // Does nothing until the model holds a post; otherwise it opens the post sheet for
            // that post's id.
            loop.model.post?.let { p -> startActivity(IntentFactory.postSheet(this, p.id)) }
        }
        binding.metadataViewers.setOnClickListener {
            loop.model.post?.let { p -> startActivity(IntentFactory.postSheet(this, p.id)) }
        }
        binding.toggleChat.listener = this
    }
    
    /**
     * Keyboard state management.
     */
    private fun prepareKeyboard() {
        // The listener receives whether the soft keyboard is visible. Both blocks below can run
        // for one change if both containers are visible.
        binding.root.setListener { visible ->
            if (binding.ctnrInput.visibility == View.VISIBLE) {
                // While the setup inputs are showing, the keyboard state travels with the current
                // form values, so the presenter never sees a keyboard change without the matching
                // text.
                presenter.eventSource.accept(
                    com.pelbetra.base.presenters.LiveStreamerPresenter.Event.PostInputsChanged(
                        binding.inptTitle.text.toString(),
                        binding.inptBody.text.toString(),
                        binding.toggleChat.hasChat,
                        visible))
                
                // Move the inputs below the metadata while the keyboard is shown, centre them otherwise.
                binding.ctnrInput.layoutTransition.apply {
                    // Enabling CHANGING animates the rule swap below over 200 ms instead of
                    // jumping.
                    setDuration(200)
                    enableTransitionType(LayoutTransition.CHANGING)
                }
                (binding.ctnrInput.layoutParams as RelativeLayout.LayoutParams).apply {
                    // The two rules are swapped as a pair so the container is never both centred
                    // and anchored below the metadata.
                    if (visible) {
                        removeRule(RelativeLayout.CENTER_IN_PARENT)
                        addRule(RelativeLayout.BELOW, binding.ctnrMetadata.id)
                    } else {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        removeRule(RelativeLayout.BELOW)
                    }
                }
            }
            
            if (binding.chatView.visibility == View.VISIBLE) {
                presenter.eventSource.accept(
                    com.pelbetra.base.presenters.LiveStreamerPresenter.Event.ChatInputChanged(visible))
            }
        }
    }
    
    /**
     * Prepare the RecyclerView for receiving messages and how to respond to user interactions.
     */
    private fun prepareLiveChat() {
        adapter = LiveChatAdapter(this, this)
        binding.chatView.adapter = adapter
        binding.chatView.showHeader = false
        // The viewer count starts at 0 and the header is hidden.
        binding.chatView.viewers = 0
        binding.chatView.listener = this
        binding.chatInput.listener = this
    }
    
    /**
     * Clear any touch handling on the scroll view.
     */
    private fun prepareView() {
        // Clearing the listener returns the scroll view to its default touch handling.
        binding.scrollView.setOnTouchListener(null)
    }
    
    // =============================================================================================
    // ChatListener
    // =============================================================================================
    
    override fun paginateChat(paginationId: String) {
        // Each chat-view callback becomes a presenter event; the activity makes no decision of its
        // own.
        presenter.eventSource.accept(
            com.pelbetra.base.presenters.LiveStreamerPresenter.Event.ChatPaginationRequested(paginationId))
    }
    
    override fun toggleExpandChat() {
        presenter.eventSource.accept(
            com.pelbetra.base.presenters.LiveStreamerPresenter.Event.ChatExpandedStateToggled)
    }
    
    override fun createChat(body: String) {
        presenter.eventSource.accept(com.pelbetra.base.presenters.LiveStreamerPresenter.Event.ChatCreateRequested(
            body))
    }
    
    override fun createReaction(iconId: String) {
        presenter.eventSource.accept(
            com.pelbetra.base.presenters.LiveStreamerPresenter.Event.ReactionCreateRequested(iconId))
    }
    
    /**
     * Unlike the text-change events, this reports the keyboard flag as false.
     */
    override fun toggledChat(hasChat: Boolean) {
        presenter.eventSource.accept(
            com.pelbetra.base.presenters.LiveStreamerPresenter.Event.PostInputsChanged(
                binding.inptTitle.text.toString(),
                binding.inptBody.text.toString(),
                hasChat,
                false))
    }
    
    override fun messageLongTapped(chat: ChatMessage) {
        // Nothing happens if the model has no user yet, or if the tapped message is the user's
        // own, so people cannot report or reply to themselves.
        loop.model.user?.let { user ->
            if (chat.user != user) {
                BottomSheet.Builder(this).apply {
                    setItemColor(ContextCompat.getColor(this@LiveStreamerActivity, R.color.colorText))
                    setDividerColor(ContextCompat.getColor(this@LiveStreamerActivity, R.color.divider_gray))
                    setDimAmount(0.5f)
                    // Item ids 0, 1 and 2 map to report, reply and close. The click handler below
                    // switches on these same numbers, so the two must change together.
                    addItem(0, getString(R.string.activity_live_streamer_menu_report, chat.user.usernameDisplay))
                    addDivider()
                    addItem(1, getString(R.string.activity_live_streamer_menu_reply, chat.user.usernameDisplay))
                    addDivider()
                    addItem(2, getString(R.string.activity_live_streamer_menu_close))
                    
                    setOnItemClickListener { _, _, _, id ->
                        when (id.toInt()) {
                            0 -> presenter.eventSource.accept(
                                com.pelbetra.base.presenters.LiveStreamerPresenter.Event.ChatReportRequested(chat))
                            // Reply prefills the chat input with the author's display name and a
                            // trailing space. Id 2 has no branch, so close does no extra work.
                            1 -> binding.chatInput.binding.viewLiveChatInput.setText("${chat.user.usernameDisplay} ")
                        }
                    }
                    
                    create().show()
                }
            }
        }
    }
    
    // *********************************************************************************************
    // Namespace
    // *********************************************************************************************
    
    companion object {
        /**
         * Intent extra keys for the group and post ids. They are read both when the loop is built
         * and when the presenter is attached.
         */
        const val GROUP_ID = "LiveStreamerActivity.group_id"
        const val POST_ID = "LiveStreamerActivity.post_id"
        
        /**
         * Used as the logger tag for the Mobius loop.
         */
        const val TAG = "LiveStreamerActivity"
    }
}
