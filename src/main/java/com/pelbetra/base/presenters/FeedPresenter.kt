/*
 * Drives a post feed screen as a Mobius loop, with a PublishRelay of Events as its input. When a
 * view attaches, three app-wide streams are observed on the main thread, filtered, mapped into
 * Events and pushed into that relay. The update function from update() turns Events into Effects.
 * router() then sends each Effect subtype to exactly one handler. Consumer handlers rewrite the
 * feed's ordered post-id list and the post records in DataStore, then call the attached view.
 * Transformer handlers return Event streams that feed back into the loop, and postUpdateObserver
 * helps them write results to the store first.
 */
package com.pelbetra.base.presenters

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.app.PotatoApplication
import com.pelbetra.base.fragments.FeedFragmentContract
import com.pelbetra.base.models.FeedBanner
import com.pelbetra.base.models.NotificationCounts
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.User
import com.pelbetra.base.rx.BaseObserver
import com.pelbetra.base.services.FeedBannersService
import com.pelbetra.base.services.FlagsService
import com.pelbetra.base.services.LikesService
import com.pelbetra.base.services.PostsService
import com.pelbetra.base.utils.DataStore
import com.pelbetra.base.utils.Inserters
import com.pelbetra.base.utils.Selectors
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import com.spotify.mobius.rx2.RxMobius

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * The injected services and the DataStore are shared by every effect handler. Consumer handlers
 * call `view` directly, so they assume a view is attached when an Effect is handled.
 */
class FeedPresenter @Inject constructor(
        val postsService: PostsService,
        val feedBannersService: FeedBannersService,
        val likesService: LikesService,
        val flagsService: FlagsService,
        val dataStore: DataStore
) : BasePresenter<FeedFragmentContract>(), FeedPresenterContract {

    /**
     * Holds the loop's state. Fields are mutable vars, and a fresh Model starts with no user, no
     * page id, a zero chat count and canLoadMore set to true.
     */
    data class Model(
            var currentUser: User? = null,
            var isRefreshing: Boolean = false,
            var isErrored: Boolean = false,
            var isLoadingMore: Boolean = false,
            var canLoadMore: Boolean = true,
            var pageId: String? = null,
            var chatIndicatorCount: Int = 0
    )

    /**
     * Each subtype here is registered exactly once in router(). A new Effect needs a matching
     * addConsumer or addTransformer call there, or it has no handler.
     */
    sealed class Effect {
        data class LoadFeedBanner(var userId: String) : Effect()
        data class DismissFeedBanner(var userId: String, var banner: FeedBanner) : Effect()
        data class LoadCachedPosts(var userId: String) : Effect()
        data class LoadAPIPosts(var pageId: String) : Effect()
        data class RefreshFeed(var userId: String) : Effect()
        data class InsertPost(var post: Post, var userId: String) : Effect()
        data class InsertPosts(var posts: List<Post>, var isRefresh: Boolean, var userId: String) : Effect()
        data class UpdatePost(var post: Post) : Effect()
        data class RemovePost(var post: Post, var userId: String) : Effect()
        data class LikePost(var postId: String, var like: Boolean) : Effect()
        data class FlagPost(var post: Post) : Effect()
        data class FeaturePost(var post: Post) : Effect()
        data class DeletePost(var post: Post) : Effect()
        data class ChangePostSubscription(var post: Post, var subscribe: Boolean) : Effect()
    }

    /**
     * These never enter the loop alone. They travel wrapped in Event.PostInteractionRequested.
     */
    sealed class Interaction {
        data class Like(var postId: String, var like: Boolean) : Interaction()
        data class Flag(var post: Post) : Interaction()
        data class Feature(var post: Post) : Interaction()
        data class Delete(var post: Post) : Interaction()
        data class Subscription(var post: Post, var subscribed: Boolean) : Interaction()
    }

    /**
     * These are the loop's inputs, from both the eventSource relay and the Event streams returned
     * by the transformer handlers.
     */
    sealed class Event {
        data class FeedBannerDismissed(var feedBanner: FeedBanner) : Event()
        data class APIPostsRequested(var refresh: Boolean) : Event()
        data class APIPostsLoaded(var posts: ArrayList<Post>, var isRefresh: Boolean) : Event()
        object APIPostsErrored : Event()
        object CachedPostsLoaded : Event()
        data class PostCreated(var post: Post) : Event()
        data class PostUpdated(var post: Post) : Event()
        data class PostDestroyed(var post: Post) : Event()
        data class PostInteractionRequested(var interaction: Interaction) : Event()
        object PermissionSetChanged : Event()
        data class ChatIndicatorUpdated(var count: Int) : Event()
    }

    // MARK: Mobius
    override var eventSource = PublishRelay.create<Event>()

    /**
     * Each subscription goes to addDisposable, and the view-attach work of the superclass runs
     * first. All three pipelines hop to the main thread before filtering, so events reach
     * eventSource on that thread.
     */
    override fun onViewAttached(v: FeedFragmentContract) {
        super.onViewAttached(v)

        addDisposable(Post.stream.observeOn(AndroidSchedulers.mainThread())
                .filter(FeedPresenterOnViewAttachedClosure)
                .map(FeedPresenterOnViewAttachedClosure2)
                .subscribe(FeedPresenterSamIoReactivexFunctionsConsumerClosure0(FeedPresenterOnViewAttachedClosure3(eventSource))))

        addDisposable(PotatoApplication.stream.observeOn(AndroidSchedulers.mainThread())
                .filter(FeedPresenterOnViewAttachedClosure4)
                .map(FeedPresenterOnViewAttachedClosure5)
                .subscribe(FeedPresenterSamIoReactivexFunctionsConsumerClosure0(FeedPresenterOnViewAttachedClosure6(eventSource))))

        // Unlike the other two pipelines, this one applies two map steps before the value is
        // pushed into eventSource.
        addDisposable(NotificationCounts.stream.observeOn(AndroidSchedulers.mainThread())
                .filter(FeedPresenterOnViewAttachedClosure7)
                .map(FeedPresenterOnViewAttachedClosure8)
                .map(FeedPresenterOnViewAttachedClosure9)
                .subscribe(FeedPresenterSamIoReactivexFunctionsConsumerClosure0(FeedPresenterOnViewAttachedClosure10(eventSource))))
    }

    override fun init(): Init<Model, Effect> = FeedPresenterInitClosure

    /**
     * In the RxMobius subtype handler, addConsumer handlers run a side effect and emit no Event.
     * addTransformer handlers turn the stream of that Effect into a stream of Events that is
     * merged back into the loop.
     */
    override fun router() = RxMobius
            .subtypeEffectHandler<Effect, Event>()
            .addConsumer(Effect.LoadFeedBanner::class.java, loadFeedBanner())
            .addConsumer(Effect.DismissFeedBanner::class.java, dismissFeedBanner())
            .addTransformer(Effect.LoadCachedPosts::class.java, loadCachedPosts())
            .addTransformer(Effect.LoadAPIPosts::class.java, loadAPIPosts())
            .addTransformer(Effect.RefreshFeed::class.java, refreshFeed())
            .addConsumer(Effect.InsertPost::class.java, insertPost())
            .addConsumer(Effect.InsertPosts::class.java, insertPosts())
            .addConsumer(Effect.UpdatePost::class.java, updatePost())
            .addConsumer(Effect.RemovePost::class.java, removePost())
            .addTransformer(Effect.LikePost::class.java, likePost())
            .addTransformer(Effect.FlagPost::class.java, flagPost())
            .addTransformer(Effect.FeaturePost::class.java, featurePost())
            .addTransformer(Effect.DeletePost::class.java, deletePost())
            .addTransformer(Effect.ChangePostSubscription::class.java, changePostSubscription())
            .build()

    override fun update(): Update<Model, Event, Effect> = FeedPresenterUpdateClosure

    // MARK: Effect Handlers
    fun loadFeedBanner(): Consumer<Effect.LoadFeedBanner> = FeedPresenterLoadFeedBannerClosure(this)

    /**
     * This is a read-modify-write of the user's dismissed-banner id list. The new id is appended
     * after the ids already stored, and the whole list is then written back before the view is
     * told.
     */
    fun dismissFeedBanner() = Consumer<Effect.DismissFeedBanner> {
        val dismissedBanners = Selectors.getDismissedBanners(dataStore, it.userId).toMutableList()
        dismissedBanners.add(it.banner.id)
        Inserters.setDismissedBanners(dataStore, it.userId, dismissedBanners)

        view.bannerDismissed()
    }

    fun loadCachedPosts(): ObservableTransformer<Effect.LoadCachedPosts, Event> = FeedPresenterLoadCachedPostsClosure(this)

    fun loadAPIPosts(): ObservableTransformer<Effect.LoadAPIPosts, Event> = FeedPresenterLoadAPIPostsClosure(this)

    fun refreshFeed(): ObservableTransformer<Effect.RefreshFeed, Event> = FeedPresenterRefreshFeedClosure(this)

    /**
     * The index found over `posts` is also used on `feed`, which relies on getPosts returning one
     * entry per feed id in the same order. A null entry never matches the rule. For example, take
     * feed [a, b, c] where a is featured and b is a non-featured root. The rule gives index 1, so
     * the feed becomes [a, new, b, c].
     */
    fun insertPost() = Consumer<Effect.InsertPost> {
        val feed = Selectors.getFeed(dataStore, it.userId).toMutableList()
        val posts = Selectors.getPosts(dataStore, feed).toMutableList()

        // Place the new post before the first non-featured root post, or at the end when there is none
        val index = posts.indexOfFirst { post -> post != null && !post.featured && post.isRoot }.takeIf { i -> i >= 0 } ?: feed.size

        // The same index goes to the view below, so the on-screen list matches the stored order.
        feed.add(index, it.post.id)

        Inserters.setFeed(dataStore, it.userId, feed)
        // The feed list holds only ids, so the post itself must also be stored for later lookups
        // by id.
        Inserters.setPost(dataStore, it.post)

        view.insertPost(it.post, index)
    }

    /**
     * For a refresh, the stored feed is replaced by the new ids. Otherwise the new ids are
     * appended. For example, with stored [a, b] and incoming [c, d], the result is [c, d] on
     * refresh and [a, b, c, d] otherwise.
     */
    fun insertPosts() = Consumer<Effect.InsertPosts> {
        val postIds = it.posts.map { post -> post.id }.toMutableList()

        var feed = Selectors.getFeed(dataStore, it.userId).toMutableList()

        if (!it.isRefresh) {
            feed.addAll(postIds)
        } else {
            feed = postIds
        }

        Inserters.setFeed(dataStore, it.userId, feed)
        Inserters.setPosts(dataStore, it.posts)

        view.insertPosts(it.posts, it.isRefresh)
    }

    /**
     * Only the stored post record changes here. The feed order is left as it is.
     */
    fun updatePost() = Consumer<Effect.UpdatePost> {
        Inserters.setPost(dataStore, it.post)
        view.updatePost(it.post)
    }

    /**
     * The stored post record is not written here. Only the feed's id list changes.
     */
    fun removePost() = Consumer<Effect.RemovePost> {
        val feed = Selectors.getFeed(dataStore, it.userId).toMutableList()

        // MutableList.remove drops only the first matching id and does nothing if the id is
        // absent.
        feed.remove(it.post.id)

        Inserters.setFeed(dataStore, it.userId, feed)

        view.removePost(it.post)
    }

    fun likePost(): ObservableTransformer<Effect.LikePost, Event> = FeedPresenterLikePostClosure(this)

    fun flagPost(): ObservableTransformer<Effect.FlagPost, Event> = FeedPresenterFlagPostClosure(this)

    fun featurePost(): ObservableTransformer<Effect.FeaturePost, Event> = FeedPresenterFeaturePostClosure(this)

    fun deletePost(): ObservableTransformer<Effect.DeletePost, Event> = FeedPresenterDeletePostClosure(this)

    fun changePostSubscription(): ObservableTransformer<Effect.ChangePostSubscription, Event> =
            FeedPresenterChangePostSubscriptionClosure(this)

    /**
     * Connects a Post stream to an Event emitter. Each post is stored before the matching
     * PostUpdated event is emitted, so a handler reading the store on that event sees the new
     * data.
     */
    internal fun postUpdateObserver(subscriber: ObservableEmitter<FeedPresenter.Event>): BaseObserver<Post> =
            object : BaseObserver<Post>() {
                override fun onNext(post: Post) {
                    Inserters.setPost(dataStore, post)

                    subscriber.onNext(Event.PostUpdated(post))
                }

                override fun onComplete() {
                    subscriber.onComplete()
                }

                // The error goes to the view and the emitter is completed, not errored. This keeps
                // a failed request from ending the Event stream with an error.
                override fun onError(tr: Throwable) {
                    view.onError(tr)
                    subscriber.onComplete()
                }
            }
}
