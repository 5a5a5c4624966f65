/*
 * Loads blocked users page by page and lets the view unblock them. loadMore fetches block records
 * after maxId and reduces each page to its follower users before passing them to the view.
 * setMaxId moves the cursor forward and decides whether another page is fetched. Attaching a view
 * resets paging to the first page.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.BlocksContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserFollow;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.utils.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlocksPresenter extends BasePresenter<BlocksContract.View> implements BlocksContract.Presenter {

    private FollowsService followsService;
    private CommunitiesService communitiesService;

    /**
     * An empty string asks for the first page; after each page, setMaxId sets it to the id of the
     * last record.
     */
    private String maxId;
    private boolean canLoadMore;

    @Inject
    public BlocksPresenter(FollowsService followsService, CommunitiesService communitiesService, AnalyticsService analyticsService) {
        this.followsService = followsService;
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(BlocksContract.View view) {
        super.onViewAttached(view);
        maxId = "";
        canLoadMore = true;
    }

    @Override
    public void loadMore(boolean clear) {
        // The same clear flag tells the view to replace its list rather than append to it.
        if (clear) {
            maxId = "";
            canLoadMore = true;
        }
        if (canLoadMore) {
            addDisposable(followsService.blocks(maxId, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::setMaxId)
                    .map(user_follows -> {
                        List<User> users = new ArrayList<>();
                        for (UserFollow userFollow: user_follows) {
                            // Records without a follower are skipped, so the view can get a short
                            // or empty list while paging goes on.
                            if (userFollow.getFollower() != null) {
                                users.add(userFollow.getFollower());
                            }
                        }
                        return users;
                    })
                    .subscribe(users -> view.onLoaded(users, clear), e -> view.onError(e)));
        }
    }

    @Override
    public void unblock(User user) {
        addDisposable(followsService.unblock(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.onUnblocked(user), e -> view.onError(e)));
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCachedCommunity();
    }

    private void setMaxId(List<UserFollow> userFollows) {
        canLoadMore = ListUtils.notEmpty(userFollows);
        if (canLoadMore) {
            UserFollow lastFollow = ListUtils.last(userFollows);
            // Stops paging when a page ends on the record the cursor already holds. Example: maxId
            // is "a9" and the page's last id is "a9", so canLoadMore becomes false and the page is
            // not requested again.
            if (lastFollow.id.equals(maxId)) {
                canLoadMore = false;
            } else {
                maxId = lastFollow.id;
            }
        } else {
            maxId = null;
        }
    }
}
