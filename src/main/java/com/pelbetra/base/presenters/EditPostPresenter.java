/*
 * Drives the edit-post screen: it remembers which post is being edited, loads it, buffers title
 * and body edits, and sends them in one update. onViewAttached must run first, because loadPost
 * and savePost both read the stored post id. Results and errors reach the view on the main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.EditPostContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PostsService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class EditPostPresenter extends BasePresenter<EditPostContract.View>
    implements EditPostContract.Presenter {

    /**
     * Set in onViewAttached and null until then.
     */
    private String postId;
    /**
     * Title and body hold the latest values from setTitle and setBody; a value never set is sent
     * as null by savePost.
     */
    private String title;
    private String body;

    private PostsService postsService;
    private CommunitiesService communitiesService;

    @Inject
    public EditPostPresenter(
        PostsService postsService,
        CommunitiesService communitiesService
    ) {
        this.postsService = postsService;
        this.communitiesService = communitiesService;
    }

    @Override
    public void onViewAttached(EditPostContract.View view, String postId) {
        super.onViewAttached(view);
        this.postId = postId;
    }

    @Override
    public void loadPost() {
        addDisposable(postsService.post(postId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::onPostLoaded, view::onError));
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public void savePost() {
        // Sends only the buffered title and body, with the fourth argument null. On success the
        // view is told the save finished, and the returned post is not passed on.
        addDisposable(postsService.updatePost(
            postId, title, body, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(post -> view.onPostSaved(), view::onError));
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }
}
