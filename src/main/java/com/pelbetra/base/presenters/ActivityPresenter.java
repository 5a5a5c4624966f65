package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.ActivityContract;
import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.ActivitiesService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.LikesService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ActivityPresenter
    extends BasePresenter<ActivityContract.View>
    implements ActivityContract.Presenter {

    private CommunitiesService communitiesService;
    private ActivitiesService activitiesService;
    private FollowsService followsService;
    private LikesService likeService;

    @Inject
    public ActivityPresenter(final CommunitiesService communitiesService,
                             final ActivitiesService activitiesService,
                             final FollowsService followsService,
                             final LikesService likeService,
                             final AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.activitiesService = activitiesService;
        this.followsService = followsService;
        this.likeService = likeService;
        this.analyticsService = analyticsService;
    }

    /**
     * Presenter interface implementation
     */

    @Override
    public void getActivity(final String communityId, final String cursor, final boolean append) {
        addDisposable(activitiesService.getActivities(communityId, cursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> view.onActivityLoaded(updated, append),
                           view::onActivityFailed));
    }

    @Override
    public void deleteActivities(final List<ActivityGroup> updated) {
        List<String> ids = new ArrayList<>();
        for (ActivityGroup item : updated) {
            ids.add(item.id);
        }
        batchAction(null, ids, null);
    }

    @Override
    public void readActivities(final List<ActivityGroup> updated, boolean read) {
        List<String> ids = new ArrayList<>();
        for (ActivityGroup item : updated) {
            ids.add(item.id);
        }
        if (read) {
            batchAction(ids, null, null);
        } else {
            batchAction(null, null, ids);
        }
    }

    @Override
    public void performLoadPost(final ActivityGroup updated, boolean isNewRelation) {
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityPost(updated, isNewRelation);
                }, view::onError));
    }

    @Override
    public void performLoadComment(final ActivityGroup updated, boolean isNewRelation) {
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityComment(updated, isNewRelation);
                }, view::onError));
    }

    @Override
    public void performLoadReply(final ActivityGroup updated, boolean isNewRelation) {
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityReply(updated, isNewRelation);
                }, view::onError));
    }

    @Override
    public void performLoadProfile(final ActivityGroup updated) {
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityProfile(updated);
                }, view::onError));
    }

    @Override
    public void performLike(final String updatedId, Post updated) {
        addDisposable((updated.hasUserLike() ? likeService.unlike(updated) : likeService.like(updated))
                .switchMap(like -> activitiesService.getActivity(updatedId))
                .map(Collections::singletonList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> view.onUpdatedActivity(refreshed, false),
                           view::onError));
    }

    @Override
    public void performFollow(String updatedId, User updated) {
        addDisposable((updated.isFollowing() ? followsService.unfollow(updated) : followsService.follow(updated))
                .andThen(activitiesService.getActivity(updatedId))
                .map(Collections::singletonList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> view.onUpdatedActivity(refreshed, false),
                           view::onError));
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    /**
     * Internal helpers
     */

    private void batchAction(List<String> read, List<String> delete, List<String> unread) {
        addDisposable(batchObservable(read, delete, unread)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> view.onUpdatedActivity(groups, delete != null), view::onError));
    }

    private Observable<List<ActivityGroup>> batchObservable(List<String> read, List<String> delete, List<String> unread) {
        return activitiesService.activitiesBatchAction(read, delete, unread);
    }

}
