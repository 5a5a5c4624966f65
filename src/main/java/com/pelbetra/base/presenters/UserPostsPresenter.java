/*
 * Drives a paged list of one user's posts and passes like, delete, flag, feature,
 * post-subscription and bulk-refresh requests to the services. onViewAttached stores the user id
 * and subscribes to Post.stream, which passes CREATE and UPDATE actions for this user's root posts
 * to the view. It also subscribes to the application event stream for permission-set changes.
 * Pages come from postsService.userPosts with the maxId cursor that setMaxId advances and reload
 * resets. Feature, subscription and getPosts results go out as UPDATE actions on Post.stream, so
 * they reach the view through that listener when they concern this user's root posts.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.UserPostsContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserPostsPresenter extends BasePresenter<UserPostsContract.View> implements UserPostsContract.Presenter {

    private UsersService usersService;
    private PostsService postsService;
    private LikesService likesService;
    private FlagsService flagsService;
    private CommunitiesService communitiesService;

    /**
     * Author id to page over and to match in the Post.stream filter; set in onViewAttached.
     */
    private String userId;
    /**
     * Id of the last post in the latest page, or null to request the first page.
     */
    private String maxId;
    private boolean canLoadMore;

    /**
     * Unlike UserActivityPresenter, this constructor also assigns the inherited
     * permissionsService.
     */
    @Inject
    public UserPostsPresenter(UsersService usersService,
                              PostsService postsService,
                              LikesService likesService,
                              FlagsService flagsService,
                              CommunitiesService communitiesService,
                              PermissionsService permissionsService,
                              AnalyticsService analyticsService) {
        super();
        this.usersService = usersService;
        this.postsService = postsService;
        this.likesService = likesService;
        this.flagsService = flagsService;
        this.communitiesService = communitiesService;
        this.permissionsService = permissionsService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(UserPostsContract.View view, String userId) {
        super.onViewAttached(view);
        this.userId = userId;
        this.canLoadMore = true;

        listenForChanges();
    }

    @Override
    public void listenForChanges() {
        addDisposable(Post.stream
                .filter((Action<Post> action) -> {
                    switch (action.getKey()) {
                        case CREATE:
                        case UPDATE:
                            return action.getVal().isRoot() &&
                                    action.getVal().userId.equals(userId);
                        default:
                            return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> view.addOrUpdatePost(action.getVal()),
                        e -> view.onError(e)));

        // Here observeOn comes before filter, so the key check itself already runs on the main
        // thread.
        addDisposable(PotatoApplication.stream
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> event.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET))
                .subscribe(event -> view.onPermissionSetChanged()));
    }

    @Override
    public void loadMorePosts() {
        // No request is made while canLoadMore is false; a page that arrives after the view is
        // gone neither moves the cursor nor is shown.
        if (canLoadMore) {
            addDisposable(buildPostsSubscription((List<Post> posts) -> {
                if (view != null) {
                    setMaxId(posts);
                    view.displayPosts(posts);
                }
            }));
        }
    }

    @Override
    public void reload() {
        // Resetting the cursor and the flag makes the next request fetch the first page again.
        maxId = null;
        canLoadMore = true;

        clearDisposables();

        // The listeners are registered again right after clearDisposables so that post and
        // permission events still reach the view after the clear; the first page request is added
        // after them.
        listenForChanges();

        addDisposable(buildPostsSubscription((List<Post> posts) -> {
            if (view != null) {
                setMaxId(posts);
                // The cursor moves to the new first page before onReloadComplete, and
                // onReloadComplete runs before displayPosts.
                view.onReloadComplete();
                view.displayPosts(posts);
            }
        }));
    }

    @Override
    public void likePost(Post post) {
        Observable<Post> postObservable;

        if (post.hasUserLike()) {
            postObservable = likesService.unlike(post);
        } else {
            postObservable = likesService.like(post);
        }

        // Both callbacks check for an attached view, since the result may arrive after it has
        // detached.
        addDisposable(postObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(post1 -> {
                    if (view != null)
                        view.onPostLiked(post1);
                }, err -> {
                    if (view != null)
                        view.onError(err);
                }));
    }

    @Override
    public void deletePost(Post post) {
        addDisposable(postsService.delete(post.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Post post1) -> {
                    if (view != null)
                        view.onPostDeleted(post1);
                }, err -> {
                    if (view != null)
                        view.onError(err);
                }));
    }

    @Override
    public void flagPost(Post post) {
        addDisposable(flagsService.flag(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Post post1) -> {
                    if (view != null)
                        view.onPostFlagged(post1);
                }, err -> {
                    if (view != null)
                        view.onError(err);
                }));
    }

    @Override
    public void toggleFeature(Post post) {
        // Sends the negated featured flag; the updated post is broadcast as an UPDATE and, if it
        // is one of this user's root posts, comes back to the view through listenForChanges.
        addDisposable(postsService.updatePost(post.id, null, null, !post.featured)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Post updatedPost) ->
                                Post.stream.accept(new Action<>(Action.Key.UPDATE, updatedPost)),
                        view::onError));
    }

    @Override
    public void changePostSubscription(Post post, boolean subscribe) {
        addDisposable(postsService.changePostSubscription(post.id, subscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Post updatedPost) ->
                        Post.stream.accept(new Action<>(Action.Key.UPDATE, updatedPost)),
                        view::onError));
    }

    @Override
    public void getPosts(List<String> postIds) {
        // One post request per id; zip waits until each has emitted, then combines the results
        // into a single list through RxUtils.zipApply.
        List<Observable<Post>> postObservableList = new ArrayList<>();
        for (String id : postIds) {
            postObservableList.add(postsService.post(id));
        }
        addDisposable(Observable.zip(postObservableList, RxUtils::zipApply)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Post> posts) -> {
                    // Each post is published as an UPDATE rather than passed to the view, so only
                    // this user's root posts reach the view. A failure in any request ends the zip
                    // with an error and nothing is published.
                    for (Post post: posts) {
                        Post.stream.accept(new Action<>(Action.Key.UPDATE, post));
                    }
                }, err -> {
                    if (view != null)
                        view.onError(err);
                }));
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }

    private Disposable buildPostsSubscription(Consumer<List<Post>> onNext) {
        // userId and maxId are read at call time, so each request continues from the last
        // delivered page.
        return postsService.userPosts(userId, maxId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, err -> {
                    if (view != null)
                        view.onError(err);
                });
    }

    /**
     * Example: a page whose last post has id "p7" sets maxId to "p7" for the next request; an
     * empty or null page sets canLoadMore to false and maxId to null, so loadMorePosts stops
     * requesting.
     */
    private void setMaxId(List<Post> posts) {
        this.canLoadMore = posts != null && !posts.isEmpty();

        if (this.canLoadMore) {
            this.maxId = posts.get(posts.size() - 1).id;
        } else {
            this.maxId = null;
        }
    }
}
