/*
 * Drives a hashtag's post feed: it loads the hashtag and pages through its posts with a maxId
 * cursor. It also runs post actions such as delete, flag, like, feature and subscription changes.
 * setMaxId updates the paging state in maxId and canLoadMore after each page, and reload resets
 * it. Several actions push the updated post onto Post.stream instead of calling the view.
 * listenToChanges turns root-post updates from that stream into onPostUpdated, so it must be
 * subscribed for those results to reach the screen.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.HashtagContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.HashtagsService;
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

public class HashtagPresenter extends BasePresenter<HashtagContract.View> implements HashtagContract.Presenter {
	
	private String tagId;
	/**
	 * Id of the last post of the previous page, which is passed to tagPosts to fetch the next
	 * page; null requests the first page.
	 */
	private String maxId;
	/**
	 * Becomes false once a page comes back null or empty, which makes loadMorePosts do nothing
	 * until reload.
	 */
	private boolean canLoadMore;
	
	private UsersService usersService;
	private CommunitiesService communitiesService;
	private PostsService postsService;
	private LikesService likesService;
	private FlagsService flagsService;
	private HashtagsService hashtagsService;
	
	@Inject
	public HashtagPresenter(UsersService usersService,
	                        CommunitiesService communitiesService,
	                        LikesService likesService,
	                        PostsService postsService,
	                        FlagsService flagsService,
	                        HashtagsService hashtagsService,
	                        PermissionsService permissionsService,
	                        AnalyticsService analyticsService) {
		this.usersService = usersService;
		this.communitiesService = communitiesService;
		this.likesService = likesService;
		this.postsService = postsService;
		this.flagsService = flagsService;
		this.hashtagsService = hashtagsService;
		this.permissionsService = permissionsService;
		this.analyticsService = analyticsService;
	}
	
	@Override
	public void onViewAttached(HashtagContract.View view, String tagId) {
		super.onViewAttached(view);
		this.tagId = tagId;
		// Re-enables paging on each attach; only reload resets the cursor.
		canLoadMore = true;
	}
	
	@Override
	public void listenToChanges() {
		// The filter runs on the emitting thread before the switch to the main thread, so only
		// updates to root posts reach the view.
		addDisposable(Post.stream
						  .filter(postAction -> postAction.isUpdate() && postAction.getVal().isRoot())
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(action -> view.onPostUpdated(action.getVal()), view::onError));
		addDisposable(PotatoApplication.stream.observeOn(AndroidSchedulers.mainThread())
						  .filter(event -> event.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET))
						  .subscribe(integerApplicationEvent -> view.onPermissionSetChanged()));
	}
	
	@Override
	public void getHashtag() {
		// On failure the view gets the requested tag id rather than the error.
		addDisposable(hashtagsService.getHashtag(tagId)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(view::onHashtagLoaded, throwable -> view.onHashtagError(tagId)));
	}
	
	@Override
	public void loadMorePosts() {
		if (canLoadMore) {
			addDisposable(buildPostsSubscription(posts -> {
				// The success consumer reads view when it runs, so a view that is null by then is
				// skipped. The error handler, in contrast, was bound to the view at subscribe
				// time.
				if (view != null) {
					setMaxId(posts);
					view.onPostsLoaded(posts);
				}
			}));
		}
	}
	
	@Override
	public void getPosts(List<String> ids) {
		// One request per id. With an empty list, zip completes without emitting, so nothing is
		// pushed.
		List<Observable<Post>> getPostObservables = new ArrayList<>();
		for (String id : ids) {
			getPostObservables.add(postsService.post(id));
		}
		
		// zip emits only once every request has produced a post, and a failure in any of them goes
		// to onError.
		addDisposable(Observable.zip(getPostObservables, RxUtils::zipApply)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(zipPosts -> {
							  for (Post post : zipPosts) {
								  // Results go out through Post.stream and reach the view through
								  // listenToChanges when the post is a root post.
								  Post.stream.accept(new Action<>(Action.Key.UPDATE, post));
							  }
						  }, view::onError));
	}
	
	@Override
	public void reload() {
		maxId = null;
		canLoadMore = true;
		// Clearing also removes the stream listeners, so listenToChanges is called again right
		// after.
		clearDisposables();
		listenToChanges();
		addDisposable(buildPostsSubscription(posts -> {
			if (view != null) {
				setMaxId(posts);
				// onReloadComplete is called before the posts are delivered.
				view.onReloadComplete();
				view.onPostsLoaded(posts);
			}
		}));
	}
	
	@Override
	public void delete(Post post) {
		addDisposable(postsService.delete(post.id)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe((val) -> {
							  view.onPostDeleted(val);
						  }, view::onError));
	}
	
	@Override
	public void flag(Post post) {
		addDisposable(flagsService.flag(post)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(response -> {
							  view.onPostFlagged(response);
						  }, view::onError));
	}
	
	@Override
	public void like(Post post) {
		// Calls unlike when the post already carries the user's like, and like otherwise.
		addDisposable((post.hasUserLike() ? likesService.unlike(post) : likesService.like(post))
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(result -> {
							  view.onPostLiked(result);
						  }, view::onError));
	}
	
	@Override
	public void toggleFeature(Post post) {
		// Sends the inverse of the current featured flag. The updated post is broadcast on
		// Post.stream rather than handed to the view.
		addDisposable(postsService.updatePost(post.id, null, null, !post.featured)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(val -> {
							  Post.stream.accept(new Action<>(Action.Key.UPDATE, val));
						  }, view::onError));
	}
	
	@Override
	public void changePostSubscription(Post post, boolean val) {
		addDisposable(postsService.changePostSubscription(post.id, val)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(newPost -> {
							  Post.stream.accept(new Action<>(Action.Key.UPDATE, newPost));
						  }, view::onError));
	}
	
	@Override
	public Community getCachedCommunity() {
		return communitiesService.getCurrentCommunityBlocking();
	}
	
	@Override
	public User getCachedUser() {
		return usersService.getCurrentUserBlocking();
	}
	
	private Disposable buildPostsSubscription(Consumer<List<Post>> onSuccess) {
		// Reads tagId and maxId at call time, so the page requested depends on the cursor left by
		// the previous setMaxId.
		return postsService.tagPosts(tagId, maxId, null)
					   .observeOn(AndroidSchedulers.mainThread())
					   .subscribe(onSuccess, view::onError);
	}
	
	private void setMaxId(List<Post> posts) {
		// A null or empty page ends paging and clears the cursor; otherwise the cursor moves to
		// the last post. For example, a page with posts p1, p2 and p3 sets maxId to p3's id, and
		// the next tagPosts call passes that id.
		canLoadMore = posts != null && !posts.isEmpty();
		if (canLoadMore) {
			maxId = posts.get(posts.size() - 1).id;
		} else {
			maxId = null;
		}
	}
}
