/*
 * Drives a paged list of one user's activity groups for a view and passes like, delete, flag,
 * feature and post-subscription requests to the services. onViewAttached must run first: it stores
 * the user id, enables paging and subscribes to Post.stream, where a change to a non-root post
 * triggers a full reload. Pages are fetched through buildActivitySubscription using the shared
 * maxId cursor, which setMaxId advances after each delivered page and reload resets. Feature and
 * subscription changes are not sent to the view but republished on Post.stream as UPDATE actions,
 * and every asynchronous result is observed on the Android main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.UserActivityContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UserActivityService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class UserActivityPresenter extends BasePresenter<UserActivityContract.View>
                                   implements UserActivityContract.Presenter {

    private UsersService usersService;
    private UserActivityService userActivityService;
    private LikesService likesService;
    private FlagsService flagsService;
    private PostsService postsService;
    private CommunitiesService communitiesService;

    /**
     * Id of the user whose activity is paged; set in onViewAttached and sent with every page
     * request.
     */
    private String userId;
    /**
     * Paging cursor: the child-activity id of the last group in the most recent page, or null to
     * request the first page.
     */
    private String maxId;
    /**
     * Becomes false once a page comes back empty or null; loadMoreActivity then makes no request
     * until reload sets it back to true.
     */
    private boolean canLoadMore;
    /**
     * Holds only the page-loading subscriptions, so reload can cancel pending page requests
     * without touching the Post.stream listener or the like, delete and flag requests.
     */
    private final CompositeDisposable activityDisposables = new CompositeDisposable();

    /**
     * Assigns analyticsService, a field inherited from BasePresenter; the permissions service is
     * not a parameter here and is set afterwards by member injection in
     * UserActivityPresenter_Factory.get.
     */
    @Inject
    public UserActivityPresenter(UsersService usersService,
                                 UserActivityService userActivityService,
                                 LikesService likesService,
                                 FlagsService flagsService,
                                 PostsService postsService,
                                 CommunitiesService communitiesService,
                                 AnalyticsService analyticsService) {
        super();
        this.usersService = usersService;
        this.userActivityService = userActivityService;
        this.likesService = likesService;
        this.flagsService = flagsService;
        this.postsService = postsService;
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    /**
     * userId is stored and paging enabled before the listener subscribes, so a reload fired by
     * Post.stream already requests the right user's activity.
     */
    @Override
    public void onViewAttached(UserActivityContract.View view, String userId) {
        super.onViewAttached(view);
        this.userId = userId;
        this.canLoadMore = true;

        listenForChanges();
    }

    /**
     * Any action key counts, so creating, updating or deleting a non-root post all reload;
     * root-post actions are ignored here.
     */
    @Override
    public void listenForChanges() {
        // If non-root posts changed, reload
        addDisposable(Post.stream
                .filter((Action<Post> action) -> !action.getVal().isRoot())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action<Post> action) -> reload()));
    }

    @Override
    public void loadMoreActivity() {
        // A page that arrives after the view has detached is dropped, and the cursor is not
        // advanced either, because setMaxId sits inside the view check.
        if (canLoadMore) {
            addDisposable(buildActivitySubscription((List<UserActivityGroup> activities) -> {
                if (view != null) {
                    setMaxId(activities);
                    view.displayActivity(activities);
                }
            }));
        }
    }

    @Override
    public void reload() {
        // Resetting the cursor and the flag makes the next request fetch the first page again.
        maxId = null;
        canLoadMore = true;

        // Disposing the pending page requests first keeps a page fetched with the old cursor from
        // arriving after this reload and moving maxId or being shown.
        activityDisposables.clear();

        addDisposable(buildActivitySubscription((List<UserActivityGroup> activities) -> {
            if (view != null) {
                setMaxId(activities);
                // The cursor is updated from the fresh first page before onReloadComplete, and
                // onReloadComplete runs before displayActivity.
                view.onReloadComplete();
                view.displayActivity(activities);
            }
        }));
    }

    @Override
    public void likePost(Post post) {
        Observable<Post> postObservable;

        // A post the current user already likes is unliked; any other post is liked, so repeated
        // calls toggle the like.
        if (post.hasUserLike()) {
            postObservable = likesService.unlike(post);
        } else {
            postObservable = likesService.like(post);
        }

        addDisposable(postObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPostLiked, view::onError));
    }

    @Override
    public void deletePost(Post post) {
        addDisposable(postsService.delete(post.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPostDeleted, view::onError));
    }

    @Override
    public void flagPost(Post post) {
        addDisposable(flagsService.flag(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPostFlagged, view::onError));
    }

    @Override
    public void toggleFeature(Post post) {
        // Sends the negated featured flag, so a featured post becomes unfeatured and the reverse;
        // if the updated post is not a root post, publishing it makes the listener from
        // listenForChanges reload the list.
        addDisposable(postsService.updatePost(post.id, null, null, !post.featured)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Post updatedPost) ->
                        Post.stream.accept(new Action<>(Action.Key.UPDATE, updatedPost)),
                        view::onError));
    }

    @Override
    public void changePostSubscription(Post post, boolean subscribe) {
        // Same publishing path as toggleFeature: the post returned after the subscription change
        // goes out as an UPDATE rather than to the view.
        addDisposable(postsService.changePostSubscription(post.id, subscribe)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Post updatedPost) ->
                            Post.stream.accept(new Action<>(Action.Key.UPDATE, updatedPost)),
                            view::onError));
    }

    @Override
    public Community getCachedCommunity() {
        // Returns synchronously from the communities service rather than through an Observable.
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }

    /**
     * Requests one page for userId after the current maxId, both read at call time. The
     * subscription goes into activityDisposables so reload can cancel it, and is also returned so
     * the caller can register it with addDisposable.
     */
    private Disposable buildActivitySubscription(Consumer<List<UserActivityGroup>> onNext) {
        Disposable disposable = userActivityService.getLatestActivityForUser(userId, maxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, err -> {
                    // Errors reach the view only while one is attached.
                    if (view != null)
                        view.onError(err);
                });
        activityDisposables.add(disposable);
        return disposable;
    }

    /**
     * Example: a page whose last group has a child activity with id "x" sets maxId to "x" and
     * keeps paging on; an empty or null page sets canLoadMore to false and maxId to null, so
     * loadMoreActivity stops requesting.
     */
    private void setMaxId(List<UserActivityGroup> activities) {
        this.canLoadMore = activities != null && !activities.isEmpty();

        if (this.canLoadMore) {
            this.maxId = activities.get(activities.size() - 1).getChildActivity().id;
        } else {
            this.maxId = null;
        }
    }
}
