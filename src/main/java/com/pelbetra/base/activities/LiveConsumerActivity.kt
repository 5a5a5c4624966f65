/*
 * Plays one live post for a viewer, with chat, reactions and end, no-access and paywall handling,
 * driven by a Mobius loop built from the injected presenter. View callbacks and player events push
 * events into presenter.eventSource, the loop turns them into a Model, and connectViews renders
 * each Model onto the binding. The presenter also calls the view contract methods directly to add
 * chat, reactions and the live timer. The order in onCreate matters: injection must run before the
 * lazy loop is first touched, and the loop is connected before it is started. onDestroy disposes
 * the timer, releases the player and stops the loop.
 */
package com.pelbetra.base.activities

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jakewharton.rxbinding2.view.RxView
import com.pelbetra.base.R
import com.pelbetra.base.adapters.LiveChatAdapter
import com.pelbetra.base.databinding.ActivityLiveConsumerBinding
import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.models.User
import com.pelbetra.base.presenters.LiveConsumerPresenter
import com.pelbetra.base.presenters.LiveConsumerPresenterContract
import com.pelbetra.base.rx.Action
import com.pelbetra.base.utils.AndroidUtils
import com.pelbetra.base.utils.IntentFactory
import com.pelbetra.base.utils.TextUtils
import com.pelbetra.base.utils.TimeUtils
import com.pelbetra.base.views.HoneyToast
import com.pelbetra.base.views.KeyboardRelativeLayout
import com.pelbetra.base.views.LiveChatInput
import com.pelbetra.base.views.LiveChatView
import com.pelbetra.base.views.LiveDialogView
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
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import androidx.core.content.ContextCompat

/**
 * Implements the dialog, player, chat adapter, chat view and chat input listeners itself, so one
 * instance is registered everywhere. Most of these callbacks only forward a matching event to
 * presenter.eventSource.
 */
class LiveConsumerActivity : InjectedActivity<LiveConsumerPresenterContract>(),
    LiveConsumerViewContract, LiveDialogView.Listener, Player.EventListener, LiveChatAdapter.Listener, LiveChatView.Listener, LiveChatInput.Listener {
    companion object {
        const val TAG = "LiveConsumerActivity"
        /**
         * Intent extra key for the post id. When the extra is missing, both the loop init and
         * onViewAttached receive an empty string.
         */
        const val POST_ID = "$TAG.post_id"
    }

    /**
     * Inflated on first access, which happens in setContentView inside onCreate.
     */
    val binding by lazy { ActivityLiveConsumerBinding.inflate(layoutInflater) }

    /**
     * Stays null until a Loading model with a playback URL arrives, and is replaced on every such
     * model, so each use goes through a null-safe call.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Held so the per-second timer from liveCounterStart can be stopped by liveCounterInvalidate
     * or onDestroy.
     */
    var liveCountDisposable: Disposable? = null
    var adapter: LiveChatAdapter? = null

    /**
     * Building the loop reads presenter, so it must not be touched before viewComponent.inject in
     * onCreate. It starts from an empty Model, with init given the post id from the intent.
     */
    val loop by lazy {
        RxMobius.loop(presenter.update(), presenter.router())
            .eventSource(RxEventSources.fromObservables(presenter.eventSource))
            .logger(AndroidLogger.tag(TAG)).let {
                MobiusAndroid.controller(it, LiveConsumerPresenter.Model(), presenter.init(intent.getStringExtra(POST_ID) ?: ""))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewComponent.inject(this)

        prepareInteractions()
        prepareKeyboard()
        prepareLiveChat()
        prepareView()

        presenter.onViewAttached(this, intent.getStringExtra(POST_ID) ?: "")
        // Registers connectViews as the UI connection. This has to happen before start, because a
        // Mobius controller runs only once a view is connected.
        loop.connect(RxConnectables.fromTransformer(this::connectViews))
        // Guards against calling start a second time on a loop that is already running.
        if (!loop.isRunning)
            loop.start()
    }

    /**
     * Does not finish directly. It sends StreamCloseRequested, and leaving depends on the
     * presenter calling closeView.
     */
    override fun onBackPressed() {
        presenter.eventSource.accept(LiveConsumerPresenter.Event.StreamCloseRequested)
    }

    override fun onDestroy() {
        // The timer is disposed before the player is released, so a tick cannot read
        // currentLiveOffset from a released player.
        liveCountDisposable?.dispose()

        player?.run {
            pause()
            clearVideoSurface()
            release()
        }

        // Stop must come before disconnect, because a Mobius controller refuses to disconnect
        // while it is running.
        if (loop.isRunning) {
            loop.stop()
            loop.disconnect()
        }

        super.onDestroy()
    }

    /**
     * Subscribes to every model to render it and returns close-button clicks as events.
     * doOnDispose ties the render subscription to the returned stream, so disconnecting the loop
     * also stops rendering.
     */
    fun connectViews(models: Observable<LiveConsumerPresenter.Model>): Observable<LiveConsumerPresenter.Event> {
        val disposable = CompositeDisposable()

        disposable.add(models.subscribe { model ->
            binding.viewLivePill.user = model.post?.user
            binding.metadataTitle.text = model.post?.title
            // The count picks the plural form and is also the format argument. For example, 1
            // gives the singular string and 5 gives the plural string showing 5.
            binding.metadataViewers.text = resources.getQuantityString(R.plurals.activity_live_consumer_viewers, model.viewers, model.viewers)
            binding.blurView.post = model.post
            binding.dialogView.post = model.post
            binding.chatView.viewers = model.viewers
            binding.chatInput.user = model.currentUser

            // The sponsor badge is hidden while chat is expanded or the keyboard is showing. The
            // logo URL is loaded when it is not empty, otherwise the bundled mipmap. The image is
            // reloaded on every model emission.
            if (model.post?.sponsored == true) {
                binding.imgSponsored.visibility = if (model.isChatExpanded || model.isKeyboardShowing) View.GONE else View.VISIBLE
                model.post?.run {
                    val standardResolution = this.sponsorLogo.standardResolution
                    if (!TextUtils.isEmpty(standardResolution)) {
                        Glide.with(this@LiveConsumerActivity)
                            .load(standardResolution)
                            .into(binding.imgSponsored)
                    } else {
                        Glide.with(this@LiveConsumerActivity)
                            .load(R.mipmap.ic_sponsored)
                            .into(binding.imgSponsored)
                    }
                }
            } else {
                binding.imgSponsored.visibility = View.GONE
            }

            when {
                model.viewState is LiveConsumerPresenter.ViewState.Loading -> {
                    model.post?.run {
                        if (liveStream != null) {
                            liveStream?.let {
                                if (it.playbackUrl != null) {
                                    // The old player is detached and released before a new one is
                                    // built, so two players never play at once and the old one
                                    // stops calling back into this activity.
                                    player?.removeListener(this@LiveConsumerActivity)
                                    player?.release()

                                    val newPlayer = SimpleExoPlayer.Builder(this@LiveConsumerActivity).build().apply {
                                        playWhenReady = true
                                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                                        addListener(this@LiveConsumerActivity)

                                        // The URL was checked for null just above. The player
                                        // starts as soon as it is prepared, because playWhenReady
                                        // was set first.
                                        val dataSource = MediaItem.fromUri(it.playbackUrl!!)
                                        setMediaItem(dataSource)
                                        prepare()
                                    }

                                    player = newPlayer
                                    binding.playerView.player = player
                                }
                            }
                        }

                        // Parses mediaDimensions as "WxH". For example, "1080x1920" gives width
                        // 1080 and height 1920, so height wins and the view uses FIXED_HEIGHT,
                        // while "1920x1080" or a square uses FIXED_WIDTH. This runs even when the
                        // post has no liveStream.
                        val dims = mediaDimensions
                            .split("x")
                            .map { it.toFloat() }

                        val width = dims[0]
                        val height = dims[1]

                        binding.playerView.resizeMode = if (width >= height) AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH else AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                    }

                    binding.viewLivePill.binding.pill.setBackgroundColor(Color.parseColor("#AAD0021B"))
                    binding.blurView.visibility = View.GONE
                    binding.dialogView.visibility = View.GONE
                }

                // The chat input is always shown once watching, but the chat list appears only
                // when the post has chat.
                model.viewState is LiveConsumerPresenter.ViewState.Watching -> {
                    binding.viewLivePill.binding.pill.setBackgroundColor(Color.parseColor("#AAD0021B"))

                    model.post?.run {
                        binding.chatInput.hasChat = this.hasChat
                        binding.chatInput.visibility = View.VISIBLE

                        if (this.hasChat) {
                            binding.chatView.visibility = View.VISIBLE
                        } else {
                            binding.chatView.visibility = View.GONE
                        }
                    }
                }

                // Pauses playback, hides chat and the keyboard, and shows the blur and the dialog.
                // The dialog's user, post and close actions come back through the dialog*
                // callbacks below.
                model.viewState is LiveConsumerPresenter.ViewState.Ended -> {
                    player?.pause()

                    binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))
                    binding.viewLivePill.binding.pill.setBackgroundColor(Color.BLACK)
                    binding.viewLivePill.text = getString(R.string.activity_live_consumer_live_complete)
                    binding.chatView.visibility = View.GONE
                    binding.chatInput.visibility = View.GONE

                    AndroidUtils.hideKeyboard(binding.chatInput.binding.viewLiveChatInput)

                    binding.blurView.visibility = View.VISIBLE
                    binding.dialogView.visibility = View.VISIBLE
                }

                // Only pauses and blurs. Unlike Ended, the dialog is not shown.
                model.viewState is LiveConsumerPresenter.ViewState.NoAccess -> {
                    player?.pause()

                    binding.blurView.visibility = View.VISIBLE
                }

                model.viewState is LiveConsumerPresenter.ViewState.ChatChanged -> {
                    val viewState = model.viewState as LiveConsumerPresenter.ViewState.ChatChanged
                    binding.chatView.viewers = model.viewers
                    binding.chatView.showHeader = viewState.isExpanded
                    binding.chatInput.isTextFieldFocused = viewState.isKeyboardShowing
                    // The input style depends on whether the keyboard is showing and whether the
                    // text field currently holds any text.
                    binding.chatInput.updateInputStyle(viewState.isKeyboardShowing, !binding.chatInput.binding.viewLiveChatInput.text.isNullOrEmpty())

                    // When expanded, metadata and controls are hidden and the offset is 0. When
                    // collapsed, the offset is 50 with the keyboard showing and 300 without.
                    if (viewState.isExpanded) {
                        binding.overlay.setBackgroundColor(Color.parseColor("#80000000"))
                        binding.ctnrMetadata.visibility = View.GONE
                        binding.ctnrControls.visibility = View.GONE
                        binding.chatView.chatOffset = 0
                    } else {
                        binding.overlay.setBackgroundColor(Color.parseColor("#00000000"))
                        binding.ctnrMetadata.visibility = View.VISIBLE
                        binding.ctnrControls.visibility = View.VISIBLE

                        if (viewState.isKeyboardShowing) {
                            binding.chatView.chatOffset = 50
                        } else {
                            binding.chatView.chatOffset = 300
                        }
                    }
                }
            }
        })

        // Only close clicks flow back through this stream. Every other UI event is sent through
        // presenter.eventSource directly.
        return Observable.mergeArray(
            RxView.clicks(binding.btnClose).map<LiveConsumerPresenter.Event> { LiveConsumerPresenter.Event.StreamCloseRequested }
        ).doOnDispose(disposable::dispose)
    }

    /**
     * Ticks immediately and then every second on the main thread. Elapsed time is now minus
     * connectedAt minus the live offset. For example, connected 120000 ms ago with a 5000 ms
     * offset gives 115000 ms, which shows as 115 seconds.
     */
    override fun liveCounterStart(post: Post) {
        liveCountDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val sliderPosition: Long = player?.let {
                    // TIME_UNSET, or no player at all, counts as a zero offset.
                    if (C.TIME_UNSET != it.currentLiveOffset)
                        it.currentLiveOffset
                    else
                        0
                } ?: 0
                // A null connectedAt falls back to now, so the timer shows zero, or less than zero
                // once an offset is present.
                val connectedAt = (post.liveStream.connectedAt ?: DateTime.now()).millis
                val elapsedMillis = System.currentTimeMillis() - connectedAt - sliderPosition
                val seconds =  elapsedMillis / 1000

                binding.viewLivePill.text = TimeUtils.formatTimerStringFromSeconds(seconds)
            }
    }

    /**
     * Nulling the field makes the later dispose in onDestroy a no-op.
     */
    override fun liveCounterInvalidate() {
        liveCountDisposable?.dispose()
        liveCountDisposable = null
    }

    override fun showPaywall(post: Post) {
        startActivity(IntentFactory.paywall(this, post.getHRN(), "access_paid", false))
    }

    /**
     * Wrapped in runOnUiThread, so the adapter and views change only on the main thread whatever
     * thread the presenter calls from.
     */
    override fun chatReceived(action: Action<ChatMessage>) = runOnUiThread {
        when (action.key) {
            Action.Key.CREATE -> {
                // Prevent scroll if not at the bottom of the chat
                val shouldScroll = !binding.chatView.binding.recyclerView.canScrollVertically(1)

                // The new message goes to index 0. The list jumps there only when it could not
                // scroll further in the positive direction; otherwise the chat bubble is allowed
                // to show.
                binding.chatView.canShowChatBubble = !shouldScroll
                adapter?.add(0, action.value)

                if (shouldScroll) {
                    binding.chatView.binding.recyclerView.scrollToPosition(0)
                }
            }
            Action.Key.UPDATE -> {
                adapter?.update(action.value)
            }
            Action.Key.DESTROY -> {
                adapter?.remove(action.value)
            }
            // An action without a key is ignored.
            null -> {}
        }
    }
    
    /**
     * Older pages are appended through addAll, not inserted at index 0 like new messages.
     */
    override fun chatPaginated(messages: List<ChatMessage>) = runOnUiThread {
        adapter?.addAll(messages)
    }

    override fun reactionSetLoaded(reactionSet: ReactionSet) = runOnUiThread {
        binding.chatInput.reactionSet = reactionSet
    }

    override fun reactionReceived(reaction: Reaction) = runOnUiThread {
        binding.reactionView.reactionReceived(reaction)
    }

    override fun closeView() = finish()

    override fun showToast(@StringRes stringRes: Int) {
        HoneyToast.makeText(this, stringRes).show()
    }

    /**
     * Taps on the title or viewer count open the post sheet for the current model's post, and do
     * nothing while the post is still null.
     */
    private fun prepareInteractions() {
        val showPostSheet = View.OnClickListener {
            loop.model.post?.run {
                startActivity(IntentFactory.postSheet(this@LiveConsumerActivity, this.id))
            }
        }

        binding.metadataTitle.setOnClickListener(showPostSheet)
        binding.metadataViewers.setOnClickListener(showPostSheet)
    }

    /**
     * Every keyboard show or hide is forwarded to the loop as ChatInputChanged.
     */
    private fun prepareKeyboard() {
        binding.root.setListener(object: KeyboardRelativeLayout.Listener {
            override fun onKeyboardChanged(isShowing: Boolean) {
                presenter.eventSource.accept(LiveConsumerPresenter.Event.ChatInputChanged(isShowing))
            }
        })
    }

    /**
     * The adapter is created before the chat view references it. The header starts hidden and the
     * viewer count starts at 0 until the first model arrives.
     */
    private fun prepareLiveChat() {
        adapter = LiveChatAdapter(this, this)

        binding.chatView.adapter = adapter
        binding.chatView.showHeader = false
        binding.chatView.viewers = 0
        binding.chatView.listener = this
        binding.chatInput.listener = this
    }

    /**
     * Only STATE_ENDED is reported. Buffering and ready states are ignored.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (Player.STATE_ENDED == state) {
            presenter.eventSource.accept(LiveConsumerPresenter.Event.StreamFinished)
        }
    }

    /**
     * finish is called before startActivity, so this screen leaves the back stack while the
     * profile opens.
     */
    override fun dialogOpenUser(user: User) {
        finish()
        startActivity(IntentFactory.user(this, user.id))
    }

    override fun dialogOpenPost(post: Post) {
        finish()
        startActivity(IntentFactory.posts(this, post.id, false))
    }

    override fun dialogClose() {
        finish()
    }

    override fun paginateChat(paginationId: String) {
        presenter.eventSource.accept(LiveConsumerPresenter.Event.ChatPaginationRequested(paginationId))
    }

    override fun toggleExpandChat() {
        presenter.eventSource.accept(LiveConsumerPresenter.Event.ChatExpandedStateToggled)
    }

    override fun createChat(body: String) {
        presenter.eventSource.accept(LiveConsumerPresenter.Event.ChatCreateRequested(body))
    }

    override fun createReaction(iconId: String) {
        presenter.eventSource.accept(LiveConsumerPresenter.Event.ReactionCreateRequested(iconId))
    }

    /**
     * The menu appears only for a signed-in user long-tapping someone else's message. Item ids 0
     * to 3 are report, reply, profile and close, and id 3 has no branch below, so it triggers
     * nothing here.
     */
    override fun messageLongTapped(chat: ChatMessage) {
        if (loop.model.currentUser != null && chat.user != loop.model.currentUser) {
            val builder = BottomSheet.Builder(this)
            builder.setItemColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorText
                )
            )

            builder.setDividerColor(ContextCompat.getColor(this, R.color.divider_gray))
            builder.setDimAmount(0.5f)
            builder.addItem(
                0,
                getString(R.string.activity_live_consumer_menu_report, chat.user.usernameDisplay)
            )
            builder.addDivider()
            builder.addItem(
                1,
                getString(R.string.activity_live_consumer_menu_reply, chat.user.usernameDisplay)
            )
            builder.addDivider()
            builder.addItem(
                2,
                getString(R.string.activity_live_consumer_menu_profile, chat.user.usernameDisplay)
            )
            builder.addDivider()
            builder.addItem(3, getString(R.string.activity_live_consumer_menu_close))

            builder.setOnItemClickListener { _: AdapterView<*>?, _: View?, _: Int, id: Long ->
                when (id) {
                    0L -> {
                        presenter.eventSource.accept(LiveConsumerPresenter.Event.ChatReportRequested(chat))
                    }

                    1L -> {
                        // Reply prefills the input with the author's display name followed by a
                        // space.
                        binding.chatInput.binding.viewLiveChatInput.setText(chat.user.usernameDisplay + " ")
                    }

                    2L -> {
                        startActivity(IntentFactory.user(this, chat.user.id))
                    }
                }
            }

            builder.create().show()
        }
    }

    /**
     * Chat stays hidden until the Watching state. The scroll view's touch listener is cleared.
     */
    private fun prepareView() {
        binding.viewLivePill.text = getString(R.string.activity_live_consumer_live).uppercase(Locale.getDefault())
        binding.dialogView.listener = this
        binding.chatView.visibility = View.GONE
        binding.chatInput.visibility = View.GONE
        binding.scrollView.setOnTouchListener(null)

        val size = Point()
        // The player and blur view are both sized to the full display height read from the default
        // display, then laid out again.
        windowManager.defaultDisplay.getSize(size)

        val playerViewLayout = binding.playerView.layoutParams as FrameLayout.LayoutParams
        playerViewLayout.height = size.y
        binding.playerView.layoutParams = playerViewLayout
        binding.playerView.forceLayout()

        val blurViewLayout = binding.blurView.layoutParams as FrameLayout.LayoutParams
        blurViewLayout.height = size.y
        binding.blurView.layoutParams = blurViewLayout
        binding.blurView.forceLayout()
    }
}
