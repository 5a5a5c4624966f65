/*
 * Drives a screen that shows one post and its comment thread. It fetches the post and pages of
 * comments from PostsService and sends results and errors to the view on the Android main thread.
 * It also handles like, flag, delete, follow, feature and subscription actions. onViewAttached
 * must run first, because it stores the post id that every other call reads and starts listening
 * on the shared Post.stream. Paging state lives in canLoadMore and maxId: loadPost and reload
 * reset it, and setMaxId advances it after each comment page. Feature and subscription changes are
 * republished on Post.stream as UPDATE actions, so the listener turns them into view updates.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.PostViewContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.pelbetra.base.rx.Composition.doOnNextAndError;
import static com.pelbetra.base.utils.ListUtils.last;
import static com.pelbetra.base.utils.ListUtils.notEmpty;
import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static java.util.UUID.randomUUID;

public class PostViewPresenter extends BasePresenter<PostViewContract.View> implements PostViewContract.Presenter {
  private final UsersService usersService;
  private final CommunitiesService communitiesService;
  private final UploadManager uploadManager;
  private final PostsService postsService;
  private final LikesService likesService;
  private final FlagsService flagsService;
  private final GroupsService groupsService;
  private final FollowsService followsService;

  /**
   * Becomes false once a comment page comes back empty or ends on the same id as the page before
   * it; loadComments does nothing while it is false.
   */
  private boolean canLoadMore;
  /**
   * Id of the last comment in the latest page, passed as the paging cursor; null means start from
   * the first page.
   */
  private String maxId;
  /**
   * Id of the post this screen shows, set in onViewAttached; createPost also uses it as the parent
   * when no other parent is given.
   */
  private String postId;

  @Inject
  public PostViewPresenter(UsersService usersService, CommunitiesService communitiesService, UploadManager uploadManager, PostsService postsService,
                           LikesService likesService, FlagsService flagsService, GroupsService groupsService, FollowsService followsService,
                           PermissionsService permissionsService, AnalyticsService analyticsService) {
    this.usersService = usersService;
    this.communitiesService = communitiesService;
    this.uploadManager = uploadManager;
    this.postsService = postsService;
    this.likesService = likesService;
    this.flagsService = flagsService;
    this.groupsService = groupsService;
    this.followsService = followsService;
    // permissionsService and analyticsService are not declared in this class, so these lines set
    // fields inherited from BasePresenter.
    this.permissionsService = permissionsService;
    this.analyticsService = analyticsService;
  }

  @Override
  public void onViewAttached(PostViewContract.View view, String postId) {
    super.onViewAttached(view);
    this.postId = postId;
    // Paging starts open so the first loadComments call fetches.
    this.canLoadMore = true;
    listenForChanges();
  }

  @Override
  public void listenForChanges() {
    // Only CREATE and UPDATE actions for this post or one of its descendants pass the filter;
    // every other action key is dropped.
    addDisposable(Post.stream.filter(action -> {
      boolean result = false;
      switch (action.getKey()) {
        case CREATE:
        case UPDATE:
          result = action.getVal().isEqualOrDescendantOf(postId);
          break;

        default:
          break;
      }

      return result;
    }).observeOn(mainThread()).subscribe(action -> {
      switch (action.getKey()) {
        case CREATE:
          view.onPostCreated(action.getVal());
          break;

        case UPDATE:
          view.updatePost(action.getVal());
          break;

        default:
          break;
      }
    }, view::onError));
  }

  @Override
  public void loadPost() {
    // Resets paging so the comment fetch started below begins at the first page again.
    this.maxId = null;
    this.canLoadMore = true;
    addDisposable(postsService.post(postId).observeOn(mainThread())
                              .doOnNext(post -> {
                                logPostViewed(post);
                                loadComments();
                              })
                              .subscribe(view::onPostLoaded, view::onErrorFinish));
  }

  @Override
  public void loadComments() {
    // Guards against fetching past the end; setMaxId explains how the flag gets cleared.
    if (canLoadMore) {
      // setMaxId runs before observeOn, so the paging state is updated on the thread the service
      // emits on, before the page reaches the view.
      addDisposable(postsService.comments(postId, false, maxId, null)
                                .doOnNext(this::setMaxId)
                                .observeOn(mainThread())
                                .subscribe(view::onCommentsLoaded, view::onError));
    }
  }

  @Override
  public void reload() {
    // maxId is cleared before the comments call below is built, so that call requests the first
    // page.
    this.maxId = null;
    this.canLoadMore = true;
    // zip waits for both the post and the first comment page and emits them together as a Pair;
    // view.onReloadComplete is handed to doOnNextAndError so the view can end its refresh.
    addDisposable(
        Observable.zip(postsService.post(postId), postsService.comments(postId, false, maxId, null), Pair::new)
                  .observeOn(mainThread())
                  .compose(doOnNextAndError(() -> view.onReloadComplete()))
                  .doOnNext(pair -> setMaxId(pair.second))
                  .subscribe(result -> {
                                view.onPostLoaded(result.first);
                                view.onCommentsLoaded(result.second);
                              },
                             view::onError
                  ));
  }

  @Override
  public void loadGroup(String groupId) {
    addDisposable(groupsService.getGroup(groupId).observeOn(mainThread()).subscribe(view::onGroupLoaded, view::onError));
  }

  @Override
  public void changeFollow(User user) {
    // Picks the call from the user's current state: unfollow when already following, follow
    // otherwise.
    Completable followToggle = user.isFollowing() ? followsService.unfollow(user) : followsService.follow(user);
    // After the toggle completes, this logs a follow event with the post id and whatever
    // user.isFollowing() returns at that moment, then reloads the post and comments.
    addDisposable(followToggle.observeOn(mainThread()).doOnComplete(()-> {
      Map<String, Object> props = new HashMap<>();
      props.put("post_id", postId);
      props.put("following", user.isFollowing());
      logEvent("post_owner_follow", props);
    }).subscribe(this::reload, view::onError));
  }


  @Override
  public void likePost(Post post) {
    // Uses the same toggle pattern: unlike if the current user already likes the post, like
    // otherwise; the returned post goes to view.onPostLiked.
    Observable<Post> likeToggle = post.hasUserLike() ? likesService.unlike(post) : likesService.like(post);
    addDisposable(likeToggle.observeOn(mainThread()).subscribe(view::onPostLiked, view::onError));
  }

  @Override
  public void flagPost(Post post) {
    addDisposable(flagsService.flag(post).observeOn(mainThread()).subscribe(view::onPostFlagged, view::onError));
  }

  @Override
  public void deletePost(Post post) {
    addDisposable(postsService.delete(post.id).observeOn(mainThread()).subscribe(view::onPostDeleted, view::onError));
  }

  @Override
  public void createPost(String parentId, String body, String directUploadUrl, File image) {
    // Holds the upload ids for the post container; stays empty when no image is attached.
    List<String> uploadIds = new ArrayList<>();
    if (null != image) {
      // The image is queued with the upload manager and referred to by the id it returns.
      String uploadId = uploadManager.addUpload(image);
      uploadIds.add(uploadId);
    }

    // A random UUID keys the container, and getCachedUser supplies the author id; a null parentId
    // makes the new post a reply to the post on screen. Nothing is subscribed here, so the view
    // gets no direct callback.
    UploadManager.PostContainer postContainer = new UploadManager.PostContainer(randomUUID().toString(), uploadIds, directUploadUrl, getCachedUser().getId(),
                                                                                parentId == null ? postId : parentId, null, null, body);
    uploadManager.addUploadContainer(postContainer);
  }

  @Override
  public void toggleFeature(Post post) {
    // Sends the inverse of the post's featured flag and republishes the returned post as an UPDATE
    // on Post.stream; listenForChanges turns that into view.updatePost when the post is this one
    // or a descendant of it.
    addDisposable(postsService.updatePost(post.id, null, null, !post.featured)
                              .observeOn(mainThread())
                              .subscribe(post1 -> Post.stream.accept(new Action<>(Action.Key.UPDATE, post1)), view::onError));
  }

  @Override
  public void changePostSubscription(Post post, boolean subscription) {
    // Follows the same republish path as toggleFeature, carrying the updated subscription state.
    addDisposable(postsService.changePostSubscription(post.id, subscription)
                              .observeOn(mainThread())
                              .subscribe(post1 -> Post.stream.accept(new Action<>(Action.Key.UPDATE, post1)), view::onError));
  }

  @Override
  public Community getCachedCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }

  @Override
  public User getCachedUser() {
    return usersService.getCurrentUserBlocking();
  }

  @Override
  public void logLanteniaEvent(String eventId, String eventType, Map<String, Object> properties) {
    // Subscribed with no handlers and only tracked for disposal, so a failure is not passed to the
    // view.
    addDisposable(analyticsService.logLanteniaEvent(eventId, eventType, properties).subscribe());
  }

  /**
   * Advances the paging cursor from a fetched comment page. Example: with maxId null, page [a, b,
   * c] gives canLoadMore true and maxId c. A next page that ends in c again gives canLoadMore
   * false and leaves maxId at c. An empty page gives canLoadMore false and maxId null.
   */
  private void setMaxId(List<Post> posts) {
    this.canLoadMore = false;
    if (notEmpty(posts)) {
      Post item = last(posts);
      canLoadMore = !item.id.equals(maxId);
      if (canLoadMore) {
        this.maxId = item.id;
      }
    } else {
      maxId = null;
    }
  }

  /**
   * Builds one property map and sends it both to the base event logger and to logLanteniaEvent,
   * keyed by the post id.
   */
  private void logPostViewed(Post post) {
    Map<String, Object> props = new HashMap<>();
    props.put("post_id", post.id);
    props.put("post_type", post.postType);
    props.put("ancestry_depth", post.ancestryDepth);
    props.put("sponsored", post.sponsored);
    props.put("featured", post.featured);
    super.logEvent("post_viewed", props);
    logLanteniaEvent(post.id, "post_viewed", props);

  }
}
