/*
 * Shows a group's post feed page by page and keeps it current. On attach, the presenter stores the
 * group id, subscribes to the post stream and the application event stream, and shows the group
 * read from the DataStore. loadMorePosts requests the page after maxId, and setMaxId records the
 * last post's id, or turns paging off when a page comes back empty. reload resets paging, drops
 * every subscription, resubscribes to both streams and fetches the first page again. getPosts
 * refetches posts by id and republishes them as updates on Post.stream, which the stream listener
 * forwards to the view when they belong to this group.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.GroupFeedContract;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.RxUtils;
import com.pelbetra.base.utils.Selectors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupFeedPresenter extends BaseGroupPresenter<GroupFeedContract.View>
        implements GroupFeedContract.Presenter {

    private final PostsService postsService;
    private final DataStore dataStore;

    /**
     * Cursor holding the id of the last post received. It is null at first and after reload, and
     * it is passed unchanged to listPostsForGroup for the next page.
     */
    private String maxId;
    /**
     * Becomes false once a page arrives null or empty. loadMorePosts then does nothing until
     * reload or a new attach sets it true again.
     */
    private boolean canLoadMore;

    @Inject
    public GroupFeedPresenter(CommunitiesService communitiesService, UsersService usersService,
            GroupsService groupsService, PostsService postsService, DataStore dataStore
            , AnalyticsService analyticsService) {
        super(communitiesService, usersService, groupsService);

        this.postsService = postsService;
        this.dataStore = dataStore;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(GroupFeedContract.View view, String groupId) {
        super.onViewAttached(view);

        this.groupId = groupId;
        canLoadMore = true;

        listenForChanges();

        view.onGroupLoaded(Selectors.Companion.getGroup(dataStore, groupId));
    }

    @Override
    public void listenForChanges() {
        addDisposable(Post.stream
                .filter(action -> {
                    switch (action.getKey()) {
                        case CREATE:
                        case UPDATE:
                            // Only created or updated root posts of this group reach the view. Any
                            // other action key falls through to the false below.
                            return action.getVal().belongsToGroup(groupId) && action.getVal().isRoot();
                    }
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> view.addOrUpdatePost(action.getVal()), errorConsumer));

        // Only the permission-set change event is passed on, and it triggers a view refresh hook.
        // No error consumer is given for this subscription.
        addDisposable(PotatoApplication.stream
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> event.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET))
                .subscribe(event -> view.onPermissionSetChanged()));
    }

    @Override
    public void loadMorePosts() {
        if (!canLoadMore) {
            return;
        }

        addDisposable(postsService
                .listPostsForGroup(groupId, maxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posts -> {
                    view.displayPosts(posts);
                    setMaxId(posts);
                }, errorConsumer));
    }

    @Override
    public void reload() {
        maxId = null;
        canLoadMore = true;
        // Clearing also removes the stream listeners, which is why listenForChanges is called
        // again straight after. Without that call, live post updates would stop once the feed had
        // been reloaded.
        clearDisposables();
        listenForChanges();
        addDisposable(postsService
                .listPostsForGroup(groupId, maxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posts -> {
                    // The cursor is updated before the view is told the reload finished, and only
                    // then are the posts displayed.
                    setMaxId(posts);
                    view.onReloadComplete();
                    view.displayPosts(posts);
                }, errorConsumer));
    }

    @Override
    public void getPosts(List<String> ids) {
        // One request is made per id. zip waits for every request and combines the results through
        // RxUtils::zipApply. With an empty id list, zip completes without emitting anything, so
        // nothing is published.
        List<Observable<Post>> observables = new ArrayList<>();
        for (String postId : ids) {
            observables.add(postsService.post(postId));
        }

        addDisposable(Observable
                .<Post, List<Post>>zip(observables, RxUtils::zipApply)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postList -> {
                    for (Post post : postList) {
                        // Each fetched post is republished on Post.stream rather than given to the
                        // view directly. The filter in listenForChanges then decides whether it
                        // belongs to this group's feed.
                        Post.stream.accept(new Action<>(Action.Key.UPDATE, post));
                    }
                }, errorConsumer));
    }

    private void setMaxId(List<Post> posts) {
        // Example: a page ending with a post whose id is p20 sets canLoadMore to true and maxId to
        // p20. An empty or null page sets canLoadMore to false and maxId to null.
        canLoadMore = posts != null && !posts.isEmpty();
        maxId = canLoadMore ? posts.get(posts.size() - 1).id : null;
    }
}
