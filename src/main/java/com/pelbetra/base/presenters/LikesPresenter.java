/*
 * Presenter that pages through the likes of one post. onViewAttached records the post id, and each
 * listLikes call fetches the page named by its token and passes the result to the view on the main
 * thread. It also reads the current user and community synchronously from their services.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.LikesContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class LikesPresenter extends BasePresenter<LikesContract.View> implements LikesContract.Presenter {

    private UsersService usersService;
    private CommunitiesService communitiesService;
    private LikesService likesService;

    /**
     * Set only in onViewAttached, so a listLikes call made before attach passes a null post id to
     * the likes service.
     */
    private String postId;

    @Inject
    public LikesPresenter(UsersService usersService, CommunitiesService communitiesService, LikesService likesService) {
        super();

        this.usersService = usersService;
        this.communitiesService = communitiesService;
        this.likesService = likesService;
    }

    @Override
    public void onViewAttached(LikesContract.View view, String postId) {
        super.onViewAttached(view);

        this.postId = postId;
    }

    @Override
    public void listLikes(String nextPage) {
        // The middle argument is always null here, so only the post id and page token vary between
        // calls.
        addDisposable(likesService.likes(this.postId, null, nextPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::displayLikes, view::onError));
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }
}
