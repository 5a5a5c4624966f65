/*
 * Backs a comment thread screen: one comment, identified by postId, plus a paged list of its
 * replies. Loading zips the comment with the first reply page, records the comment's childrenCount
 * and advances a paging cursor, maxId, from each page. loadMoreReplies() reuses that cursor until
 * totalLoaded reaches childCount or a page comes back empty. The presenter also listens on
 * Post.stream for created or updated posts within the thread and forwards them to the view. New
 * replies are queued through UploadManager. onViewAttached must run first, since it sets postId
 * and starts the listener.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.CommentViewContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.Composition;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class CommentViewPresenter extends BasePresenter<CommentViewContract.View> implements CommentViewContract.Presenter {
    /**
     * Shared error handler for most subscriptions here. It drops the error when no view is
     * attached, whereas loadGroup passes view::onError directly.
     */
    private Consumer<Throwable> errorAction = error -> {
        if (view != null) {
            view.onError(error);
        }
    };

    /**
     * Id of the thread root. Replies are fetched for it, and Post.stream events are matched
     * against it.
     */
    private String postId;
    /**
     * Paging cursor: the id of the last reply received, or null to request the first page.
     * setMaxId moves it after each page.
     */
    private String maxId;
    /**
     * Expected number of replies, copied from the root comment's childrenCount each time the
     * comment is fetched.
     */
    private int childCount;
    /**
     * Replies received across pages since the last reload(). It is compared against childCount to
     * decide when paging stops.
     */
    private int totalLoaded;
    private boolean canLoadMore;

    //network
    private UploadManager uploadManager;
    private UsersService usersService;
    private CommunitiesService communitiesService;
    private PostsService postsService;
    private LikesService likesService;
    private FlagsService flagsService;
    private GroupsService groupsService;

    @Inject
    public CommentViewPresenter(UploadManager uploadManager,
                                UsersService usersService,
                                CommunitiesService communitiesService,
                                PostsService postsService,
                                LikesService likesService,
                                FlagsService flagsService,
                                GroupsService groupsService,
                                AnalyticsService analyticsService) {
        this.uploadManager = uploadManager;
        this.usersService = usersService;
        this.communitiesService = communitiesService;
        this.postsService = postsService;
        this.likesService = likesService;
        this.flagsService = flagsService;
        this.groupsService = groupsService;
        // analyticsService is not declared in this class, so the assignment sets the field
        // inherited from BasePresenter.
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(CommentViewContract.View view, String postId) {
        super.onViewAttached(view);

        this.postId = postId;
        // Only canLoadMore is reset on attach. maxId, childCount and totalLoaded keep their values
        // until reload() clears them.
        this.canLoadMore = true;

        // A new Post.stream subscription is added, through addDisposable, on every attach.
        listenForChanges();
    }

    @Override
    public void loadCommentAndReplies() {

        addDisposable(
                buildPostCommentsObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                holder -> {
                                    // The parent is requested separately and reaches the view
                                    // through onCommentParentLoaded on its own schedule, possibly
                                    // after the comment and replies below.
                                    loadCommentParent(holder.comment.parentId);
                                    view.onCommentLoaded(holder.comment);
                                    // canLoadMore already reflects this first page, because
                                    // setMaxId runs in doOnNext before the value reaches this
                                    // subscriber.
                                    view.onRepliesLoaded(holder.replies, canLoadMore);
                                },
                                errorAction
                        )
        );
    }

    @Override
    public void loadMoreReplies() {
        // When paging has ended the call is ignored, and the view receives no callback.
        if (canLoadMore) {
            // No observeOn is needed here, because buildRepliesObservable already switches to the
            // main thread.
            addDisposable(
                    buildRepliesObservable()
                            .subscribe(
                                    posts -> view.onRepliesLoaded(posts, canLoadMore),
                                    errorAction
                            )
            );
        }
    }

    @Override
    public void listenForChanges() {
        addDisposable(
                Post.stream
                        .filter(action -> {
                            switch (action.getKey()) {
                                case CREATE:
                                case UPDATE:
                                    // Only creations and updates of the root post, or of a post
                                    // below it, pass the filter. Any other key falls through to
                                    // false.
                                    return action.getVal().isEqualOrDescendantOf(postId);
                            }

                            return false;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                action -> {
                                    switch (action.getKey()) {
                                        case CREATE:
                                            // A creation only notifies the view, without the post,
                                            // while an update carries the changed post.
                                            view.onPostCreated();
                                            break;
                                        case UPDATE:
                                            view.updatePost(action.getVal());
                                            break;
                                    }
                                },
                                errorAction

                        )
        );
    }

    @Override
    public void reload() {
        // Resets paging so the first reply page is fetched again and totalLoaded counts from zero.
        // Unlike loadCommentAndReplies, this path does not load the parent comment.
        this.maxId = null;
        this.canLoadMore = true;
        this.childCount = 0;
        this.totalLoaded = 0;

        addDisposable(
                buildPostCommentsObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(Composition.doOnNextAndError(() -> view.onReloadComplete()))
                        .subscribe(
                                holder -> {
                                    view.onCommentLoaded(holder.comment);
                                    view.onRepliesLoaded(holder.replies, canLoadMore);
                                },
                                errorAction
                        )
        );
    }


    @Override
    public void loadGroup(String groupId) {
        addDisposable(
                groupsService.getGroup(groupId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::onGroupLoaded,
                                view::onError
                        )
        );
    }

    @Override
    public void likePost(Post post) {
        // Toggles the like: a post the user already likes is unliked, and any other post is liked.
        // Either way the view gets the result through onPostLiked.
        addDisposable(
                (post.hasUserLike() ? likesService.unlike(post) : likesService.like(post))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                like -> {
                                    if (view != null) {
                                        view.onPostLiked(like);
                                    }
                                },
                                errorAction
                        )
        );
    }

    @Override
    public void flagPost(Post post) {
        addDisposable(
                flagsService.flag(post)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                flag -> {
                                    if (view != null) {
                                        view.onPostFlagged(flag);
                                    }
                                },
                                errorAction
                        )
        );
    }

    @Override
    public void deletePost(Post post) {
        addDisposable(
                postsService.delete(post.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                p -> {
                                    if (view != null) {
                                        view.onPostDeleted(p);
                                    }
                                },
                                errorAction
                        )
        );
    }

    @Override
    public void createPost(String parentId,
                           String body,
                           String directUploadUrl,
                           File file) {
        // At most one file is attached. With a null file the reply is queued with an empty upload
        // list.
        List<String> uploads = new ArrayList<>();

        if (file != null) {
            uploads.add(uploadManager.addUpload(file));
        }

        // The reply is queued in UploadManager under a random UUID, with the cached user's id as
        // author. A null parentId makes the reply a direct child of the thread root postId.
        uploadManager.addUploadContainer(
                new UploadManager.PostContainer(
                        UUID.randomUUID().toString(),
                        uploads,
                        directUploadUrl,
                        getCachedUser().getId(),
                        parentId == null ? postId : parentId,
                        null,
                        null,
                        body
                )
        );
    }

    @Override
    public User getCachedUser() {
        // Reads the current user synchronously from UsersService, blocking the calling thread.
        // createPost relies on it for the author id.
        return usersService.getCurrentUserBlocking();
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    private void loadCommentParent(String parentId) {
        addDisposable(
                postsService.post(parentId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::onCommentParentLoaded,
                                errorAction
                        )
        );
    }

    private Observable<CommentRepliesHolder> buildPostCommentsObservable() {
        // zip emits only after both the comment and the reply page arrive. By then the doOnNext in
        // buildCommentObservable has already set childCount, which setMaxId compares against.
        return Observable.zip(
                buildCommentObservable(),
                postsService.replies(postId, maxId),
                CommentRepliesHolder::new
        ).doOnNext(holder -> setMaxId(holder.replies));
    }

    private Observable<Post> buildCommentObservable() {
        return postsService.post(postId)
                .doOnNext(comment -> childCount = comment.childrenCount);
    }

    private Observable<List<Post>> buildRepliesObservable() {
        // setMaxId runs before observeOn, on whatever thread postsService emits on. Only the view
        // callback moves to the main thread.
        return postsService.replies(postId, maxId)
                .doOnNext(this::setMaxId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Example with childCount 25 and pages of 10: after two pages totalLoaded is 20, so maxId
     * becomes the id of the 20th reply. A third page of 5 makes totalLoaded 25, which stops paging
     * and sets maxId back to null.
     */
    private void setMaxId(List<Post> posts) {
        totalLoaded += posts.size();
        // An empty page means there is nothing further to page through
        canLoadMore = totalLoaded < childCount && !posts.isEmpty();

        if (canLoadMore) {
            // posts is non-empty whenever canLoadMore is true, so reading the last element cannot
            // go out of range.
            this.maxId = posts.get(posts.size() - 1).id;
        } else {
            this.maxId = null;
        }
    }

    /**
     * Pairs the root comment with one page of its replies so that zip can hand both to a single
     * subscriber.
     */
    private static class CommentRepliesHolder {
        final Post comment;
        final List<Post> replies;

        public CommentRepliesHolder(Post comment, List<Post> replies) {
            this.comment = comment;
            this.replies = replies;
        }
    }
}
