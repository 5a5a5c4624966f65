/*
 * Shows the community feed of posts with an optional banner and runs it as a Mobius loop built
 * from the injected presenter's update, router, init and event source. onViewCreated injects,
 * attaches itself to the presenter, sets up the list and toolbar, then connects and starts the
 * loop; onDestroy stops and disconnects it. Each model emitted by the loop goes through
 * connectViews to the refresh and load-more indicators, the message badge and the zero-state
 * layout. The presenter changes the list through the contract methods, and user actions are sent
 * as events into presenter.eventSource, which feeds the loop.
 */
package com.pelbetra.base.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.pelbetra.base.R
import com.pelbetra.base.adapters.PostBannerAdapter
import com.pelbetra.base.adapters.delegates.FeedBannerDelegate
import com.pelbetra.base.databinding.FragmentFeedBinding
import com.pelbetra.base.extensions.PostMenuExtension
import com.pelbetra.base.listeners.DrawerListener
import com.pelbetra.base.models.FeedBanner
import com.pelbetra.base.models.Post
import com.pelbetra.base.presenters.FeedPresenter
import com.pelbetra.base.presenters.FeedPresenterContract
import com.pelbetra.base.utils.AndroidUtils
import com.pelbetra.base.utils.IntentFactory
import com.pelbetra.base.utils.UrlUtils
import com.pelbetra.base.views.EndlessRecyclerView
import com.pelbetra.base.views.ZeroStateLayout
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.android.AndroidLogger
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.rx2.RxConnectables
import com.spotify.mobius.rx2.RxEventSources
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.CompositeDisposable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FeedFragment : InjectedInteractionFragment<FeedPresenterContract>(),
    FeedFragmentContract,
    FeedBannerDelegate.BannerInteractionsListener,
    EndlessRecyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    PostMenuExtension.OnMenuClickListener {

    companion object {

        const val TAG = "FeedFragment"

        fun newInstance(): FeedFragment {
            return FeedFragment()
        }
    }

    var binding: FragmentFeedBinding? = null
    var adapter: PostBannerAdapter? = null
    /**
     * Lazy safe cast, so it is null when the hosting activity does not implement DrawerListener,
     * and the toolbar buttons then do nothing.
     */
    val drawerListener: DrawerListener? by lazy { activity as? DrawerListener }

    /**
     * Built on first read, which happens in onViewCreated after viewComponent.inject, so presenter
     * and currentUser are set by then; the initial model starts from currentUser.
     */
    val loop: MobiusLoop.Controller<FeedPresenter.Model, FeedPresenter.Event> by lazy {
        val initModel = FeedPresenter.Model(currentUser)
        MobiusAndroid.controller(
            RxMobius.loop(
                presenter.update(),
                presenter.router()
            )
                .eventSource(RxEventSources.fromObservables(presenter.eventSource))
                .logger(AndroidLogger.tag(TAG)),
            initModel,
            presenter.init()
        )
    }

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentFeedBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before any use of presenter, including building the lazy loop
        // further down.
        viewComponent.inject(this)
        presenter.onViewAttached(this)
        setUpFeed()
        setUpNav()

        // The fragment instance can outlive its view, leaving the loop still running and connected
        // to old views; it is stopped before disconnecting and then reconnected to the new
        // binding, because the controller only accepts connect while disconnected and stopped.
        with(loop) {
            if (isRunning) {
                stop()
                disconnect()
            }
            connect(RxConnectables.fromTransformer(
                ObservableTransformer<FeedPresenter.Model, FeedPresenter.Event> { connectViews(it) }))
            if (!isRunning) {
                start()
            }
        }
    }

    override fun onDestroy() {
        // Stop and disconnect run only while the loop is running, in that order, which the
        // controller requires.
        with(loop.takeIf { it.isRunning }) {
            this?.stop()
            this?.disconnect()
        }

        super.onDestroy()
    }

    /**
     * Renders each model and returns an observable that emits no events, since UI events go
     * through presenter.eventSource instead; the rendering subscription is tied to the disposal of
     * that returned observable.
     */
    fun connectViews(models: Observable<FeedPresenter.Model>): Observable<FeedPresenter.Event> {

        CompositeDisposable().run {
            add(models.subscribe { model ->

                binding?.let {
                    it.fragmentFeedSwipeRefresh.isRefreshing = model.isRefreshing
                    it.fragmentFeedZeroStateLayout.recyclerView.setLoadingMore(model.isLoadingMore)
                    // The chat badge is redrawn on every model, not only when the count changes.
                    it.fragmentFeedToolbarBtnRight.drawMessagesCount(model.chatIndicatorCount)

                    // With an empty adapter the zero state is ERROR if model.isErrored and EMPTY
                    // otherwise; with any items it is set to LOADING.
                    adapter?.items?.let { items ->
                        when {
                            items.isEmpty() -> it.fragmentFeedZeroStateLayout.setState(
                                if (model.isErrored) {
                                    ZeroStateLayout.State.ERROR
                                } else {
                                    ZeroStateLayout.State.EMPTY
                                }
                            )
                            else -> it.fragmentFeedZeroStateLayout.setState(ZeroStateLayout.State.LOADING)
                        }
                    }
                }
            })

            return Observable.empty<FeedPresenter.Event>()
                .doOnDispose { this.dispose() }
        }
    }

    // endregion

    // region FeedFragmentContract

    fun scrollToTop() {
        binding?.fragmentFeedZeroStateLayout?.recyclerView?.smoothToTop()
    }

    /**
     * Runs on the UI thread so that the adapter changes there whatever thread the presenter calls
     * from; if the fragment has no activity, the update is dropped.
     */
    override fun bannerLoaded(banner: FeedBanner) {
        activity?.runOnUiThread {
            adapter?.setBanner(banner)
            binding?.fragmentFeedZeroStateLayout?.recyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun bannerDismissed() {
        activity?.runOnUiThread { adapter?.setBanner(null) }
    }

    override fun insertPost(post: Post, index: Int) {
        activity?.runOnUiThread {
            // The post goes in before the first unsponsored item; a negative result appends it
            // instead, e.g. -1 with 5 items inserts at position 5.
            adapter?.let { it.add(it.findFirstUnsponsoredIndex().takeIf { i -> i >= 0 } ?: it.itemCount, post) }
            binding?.fragmentFeedZeroStateLayout?.drawEmptyIfApplicable()
        }
    }

    /**
     * A refresh clears the list and replaces it with the new posts, while a later page is appended
     * to the end.
     */
    override fun insertPosts(posts: List<Post>, isRefresh: Boolean) {
        activity?.runOnUiThread {
            when {
                isRefresh -> {
                    adapter?.let {
                        it.clear()
                        it.addAll(posts)
                    }
                }
                else -> adapter?.addAll(posts)
            }
            binding?.fragmentFeedZeroStateLayout?.drawEmptyIfApplicable()
        }
    }

    override fun updatePost(post: Post) {
        activity?.runOnUiThread { adapter?.update(post) }
    }

    override fun removePost(post: Post) {
        activity?.runOnUiThread { adapter?.remove(post) }
    }

    // endregion

    // region BannerInteractionsListener

    override fun onBannerClick(banner: FeedBanner?) {
        // The null check on banner comes before the forced unwrap, so a null banner opens nothing.
        context?.takeIf { banner != null }?.let { UrlUtils.openUrl(it, banner!!.url) }
    }

    override fun onBannerDismiss(v: View?, banner: FeedBanner?) {
        banner?.let { presenter.eventSource.accept(FeedPresenter.Event.FeedBannerDismissed(it)) }
    }

    // endregion

    // region EndlessRecyclerView.OnLoadMoreListener

    override fun onLoadMore() {
        // Shows the footer spinner at once; false marks this as a next-page request rather than a
        // refresh, and the model's isLoadingMore takes over on the next render.
        binding?.fragmentFeedZeroStateLayout?.recyclerView?.setLoadingMore(true)
        presenter.eventSource.accept(FeedPresenter.Event.APIPostsRequested(false))
    }

    // endregion

    // region OnRefreshListener

    override fun onRefresh() {
        // Same pattern as onLoadMore with true, so the presenter treats it as a refresh, which
        // later reaches insertPosts with isRefresh set.
        binding?.fragmentFeedSwipeRefresh?.isRefreshing = true
        presenter.eventSource.accept(FeedPresenter.Event.APIPostsRequested(true))
    }

    // endregion

    // region OnMenuClickListener

    override fun onLiked(post: Post?, cardView: View?) {
        // Requests the opposite of the current like state, a like when the user has none and an
        // unlike otherwise, before passing on to the base handler.
        post?.let {
            presenter.eventSource.accept(FeedPresenter.Event.PostInteractionRequested(
                    FeedPresenter.Interaction.Like(it.id, !it.hasUserLike())))
        }
        super.onLiked(post, cardView)
    }

    override fun onMenuClicked(post: Post?) {
        context?.takeIf { post != null }?.let {
            // The fragment is passed as the menu's click listener, so choices come back to
            // onDeletePost, onEditPost and the other handlers below.
            PostMenuExtension.showPostMenu(it, post!!, currentUser, currentCommunity, this).show()
        }
    }

    override fun onDeletePost(post: Post?) {
        post?.let {
            presenter.eventSource.accept(FeedPresenter.Event.PostInteractionRequested(
                    FeedPresenter.Interaction.Delete(it)))
        }
    }

    override fun onEditPost(post: Post?) {
        // The post is forwarded even when null.
        startActivity(IntentFactory.editPost(context, post))
    }

    override fun onSharePost(post: Post?) {
        onShareClicked(post)
    }

    override fun onFlagPost(post: Post?) {
        post?.let {
            presenter.eventSource.accept(FeedPresenter.Event.PostInteractionRequested(
                    FeedPresenter.Interaction.Flag(it)))
        }
    }

    override fun onReconnectLive(post: Post?) {
        context?.takeIf { post != null }?.let {
            startActivity(IntentFactory.liveStreamer(it, post!!.id, ""))
        }
    }

    override fun onToggleFeaturePost(post: Post?) {
        post?.let {
            presenter.eventSource.accept(FeedPresenter.Event.PostInteractionRequested(
                    FeedPresenter.Interaction.Feature(it)))
        }
    }

    override fun onChangePostSubscription(post: Post?, subscribed: Boolean) {
        post?.let {
            presenter.eventSource.accept(FeedPresenter.Event.PostInteractionRequested(
                    FeedPresenter.Interaction.Subscription(it, subscribed)))
        }
    }

    // endregion

    private fun setUpFeed() {
        // Created here rather than in the constructor because it needs context and
        // currentCommunity; the fragment fills both listener parameters.
        adapter = PostBannerAdapter(context, currentCommunity, this, this)

        // binding was set in onCreateView, so these blocks run on the inflated views.
        with(binding) {
            this?.fragmentFeedSwipeRefresh?.let {
                it.setOnRefreshListener(this@FeedFragment)
                it.isRefreshing = false
            }

            this?.fragmentFeedZeroStateLayout?.let {
                it.recyclerView.adapter = adapter
                it.recyclerView.setOnLoadMoreListener(this@FeedFragment)
                (it.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                it.setShimmerConfigurations(1, 4, 16,
                        10, 300, 600)
                // INITIAL_LOADING stays until the first rendered model replaces it with EMPTY,
                // ERROR or LOADING.
                it.setState(ZeroStateLayout.State.INITIAL_LOADING)
                // The community's translated "group" label fills both placeholders of the
                // empty-feed message, in the device locale.
                it.setEmptyMessage(getString(R.string.fragment_feed_content_empty,
                        currentCommunity.getTranslation("group", AndroidUtils.getLocale(context)),
                        currentCommunity.getTranslation("group", AndroidUtils.getLocale(context))))
            }
        }
    }

    private fun setUpNav() {
        binding?.run {
            // A missing asset or resolution becomes an empty string, which falls back to the
            // launcher icon; otherwise Glide loads the image into the logo, scoped to this
            // fragment.
            val url = currentCommunity.getAsset("navigation_bar_image")?.standardResolution
                ?: ""
            when {
                url.isEmpty() -> fragmentFeedToolbarLogo.setImageResource(R.mipmap.ic_launcher)
                else -> Glide.with(this@FeedFragment)
                    .load(url)
                    .into(fragmentFeedToolbarLogo)
            }

            with(fragmentFeedToolbarBtnLeft) {
                setImageResource(R.drawable.ic_burger_staggered)
                // The left button opens the start-side drawer and the right one the end-side
                // drawer, both through drawerListener.
                setOnClickListener { drawerListener?.drawerVisibility(true, Gravity.START) }
            }

            with(fragmentFeedToolbarBtnRight) {
                setImage(R.drawable.ic_dm_clear)
                setOnClickListener { drawerListener?.drawerVisibility(true, Gravity.END) }
            }
        }
    }
}
