/*
 * Feeds the discover screen. For a chosen section it requests posts, users and hashtags in
 * parallel, joins the three pages into one DiscoverData and hands it to the view. It also relays
 * follow toggles and post refreshes. Each request picks its source through a switch on the
 * section, and a section with no source for a kind yields an empty list so the zip still emits.
 * The caller's pagination map, keyed "post", "user" and "tag", is read to request the next page
 * and then advanced in place from the last item of each returned list.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.adapters.DiscoverFragmentAdapter;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.DiscoverContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DiscoverPresenter extends BasePresenter<DiscoverContract.View>
    implements DiscoverContract.Presenter {

    private FollowsService followsService;
    private HashtagsService hashtagsService;
    private PostsService postsServices;
    private UsersService usersService;
    private CommunitiesService communitiesService;

    /**
     * Constructor
     * @param followsService Follows service
     * @param hashtagsService Hashtags service
     * @param postsServices Posts service
     * @param usersService Users service
     * @param communitiesService Communities service
     */
    @Inject
    public DiscoverPresenter(
        FollowsService followsService,
        HashtagsService hashtagsService,
        PostsService postsServices,
        UsersService usersService,
        CommunitiesService communitiesService,
        AnalyticsService analyticsService
    ) {
        // The final assignment fills a field declared in the superclass, since this class declares
        // no analyticsService of its own.
        this.followsService = followsService;
        this.hashtagsService = hashtagsService;
        this.postsServices = postsServices;
        this.usersService = usersService;
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void listenToChanges() {
        // Only update actions for root posts reach the view; other actions and non-root posts are
        // dropped before the switch to the main thread.
        addDisposable(Post.stream
            .filter(action -> action.isUpdate() && action.getVal().isRoot())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action -> view.updatePost(action.getVal()), view::onError));

        // Here observeOn comes before filter, so every application event moves to the main thread
        // and only permission-set changes then reach the view.
        addDisposable(PotatoApplication.stream
            .observeOn(AndroidSchedulers.mainThread())
            .filter(event -> event.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET))
            .subscribe(event -> view.onPermissionSetChanged()));
    }

    @Override
    public void followUser(User user) {
        // The current isFollowing flag picks unfollow or follow. When that completes, the user is
        // fetched again so the view gets the server's state rather than a local toggle.
        addDisposable((user.isFollowing() ?
            followsService.unfollow(user) : followsService.follow(user))
            .andThen(usersService.user(user.id))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::updateUser, view::onError));
    }

    @Override
    public void getContent(DiscoverFragmentAdapter.Section section, Map<String, String> paginatedIds, boolean broadcast) {
        // A missing map key yields a null pagination id, which is passed to the section's source
        // as is.
        Observable<List<Post>> postsObservable = getPosts(section, paginatedIds.get("post"));
        Observable<List<User>> usersObservable = getUsers(section, paginatedIds.get("user"));
        Observable<List<Hashtag>> hashtagsObservable = getHashtags(section, paginatedIds.get("tag"));

        // zip emits only once each of the three sources has produced a list, which is why the
        // section helpers return Observable.just of an empty list for kinds they have no source
        // for.
        addDisposable(Observable
            .zip(postsObservable, usersObservable, hashtagsObservable,
                (posts, users, hashtags) -> {
                    // If checkIds reports a repeated page, all three lists are replaced by empty
                    // ones and the ids stay untouched. Otherwise each non-empty list moves its key
                    // to its last item's id, and an empty list keeps the old id. Example: posts
                    // ending in id p9 set "post" to p9 for the next call.
                    if (checkIds(posts, users, hashtags, paginatedIds)) {
                        if (posts.size() > 0)
                            paginatedIds.put("post", ListUtils.last(posts).id);
                        if (users.size() > 0)
                            paginatedIds.put("user", ListUtils.last(users).id);
                        if (hashtags.size() > 0)
                            paginatedIds.put("tag", ListUtils.last(hashtags).id);

                        // The map returned inside DiscoverData is the same object the caller
                        // passed in, already mutated.
                        return new DiscoverData(posts, users, hashtags, paginatedIds);
                    } else {
                        return new DiscoverData(new ArrayList<>(), new ArrayList<>(),
                            new ArrayList<>(), paginatedIds);
                    }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> view.displayData(data, broadcast), view::displayError));
    }

    /**
     * All posts are fetched in parallel and zipped, so nothing is published until every fetch
     * succeeds. Each post is then pushed onto Post.stream as an UPDATE, which listenToChanges
     * forwards to the view for root posts. An empty id list makes zip complete without emitting.
     */
    @Override
    public void getPosts(List<String> ids) {
        List<Observable<Post>> observables = new ArrayList<>();
        for (String id : ids)
            observables.add(postsServices.post(id));

        addDisposable(Observable.zip(observables, RxUtils::zipApply)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loadedPosts -> {
                for (Post post : loadedPosts)
                    Post.stream.accept(new Action<>(Action.Key.UPDATE, post));
            }, view::onError));
    }

    /**
     * Every listed section has a posts source; the second argument is null in each case.
     */
    private Observable<List<Post>> getPosts(DiscoverFragmentAdapter.Section section, String paginationId) {
        switch (section) {
            case VERIFIED:
                return postsServices.getVerifiedPosts(paginationId, null);
            case FEATURED:
                return postsServices.getFeaturedPosts(paginationId, null);
            case TRENDING:
                return postsServices.getTrendingPosts(paginationId, null);
            case NEW:
                return postsServices.getNewPosts(paginationId, null);
            case ALL_TIME:
                return postsServices.getAllTimePosts(paginationId, null);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Featured and new have no user source and emit an empty list; the other sections ask for five
     * users per page.
     */
    private Observable<List<User>> getUsers(DiscoverFragmentAdapter.Section section, String paginationId) {
        switch (section) {
            case VERIFIED:
                return usersService.getVerifiedUsers(paginationId, null, 5);
            case FEATURED:
                return Observable.just(new ArrayList<>());
            case TRENDING:
                return usersService.getTrendingUsers(paginationId, null, 5);
            case NEW:
                return Observable.just(new ArrayList<>());
            case ALL_TIME:
                return usersService.getAllTimeUsers(paginationId, null, 5);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Only trending, new and all-time have hashtag sources, each asking for five per page.
     */
    private Observable<List<Hashtag>> getHashtags(DiscoverFragmentAdapter.Section section, String paginationId) {
        switch (section) {
            case VERIFIED:
                return Observable.just(new ArrayList<>());
            case FEATURED:
                return Observable.just(new ArrayList<>());
            case TRENDING:
                return hashtagsService.getTrendingTags(paginationId, null, 5);
            case NEW:
                return hashtagsService.getNewTags(paginationId, null, 5);
            case ALL_TIME:
                return hashtagsService.getAllTimeTags(paginationId, null, 5);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns false when any kind's last id equals the id stored for that kind, meaning that list
     * repeats the page already shown; empty lists never count as repeated. Example: with "user"
     * stored as u5 and returned users ending in u5, it returns false even if the posts are new,
     * and getContent then drops all three lists.
     */
    boolean checkIds(List<Post> posts, List<User> users, List<Hashtag> tags,
                     Map<String, String> paginatedIds) {
        boolean samePosts = ListUtils.last(posts) != null &&
            ListUtils.last(posts).id.equals(paginatedIds.get("post"));
        boolean sameUsers = ListUtils.last(users) != null &&
            ListUtils.last(users).id.equals(paginatedIds.get("user"));
        boolean sameHashtags = ListUtils.last(tags) != null &&
            ListUtils.last(tags).id.equals(paginatedIds.get("tag"));

        return !(samePosts || sameUsers || sameHashtags);
    }

    @Override
    public User getCachedUser() {
        // Returns a value directly rather than through an observable, so the work runs on the
        // caller's thread.
        return usersService.getCurrentUserBlocking();
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    /**
     * Result of one getContent round; ids is the caller's own pagination map, already advanced for
     * the next page.
     */
    public static class DiscoverData {
        public final List<Post> posts;
        public final List<User> users;
        public final List<Hashtag> tags;
        public final Map<String, String> ids;

        public DiscoverData(List<Post> posts, List<User> users, List<Hashtag> tags,
                     Map<String, String> ids) {
            this.posts = posts;
            this.users = users;
            this.tags = tags;
            this.ids = ids;
        }
    }
}
