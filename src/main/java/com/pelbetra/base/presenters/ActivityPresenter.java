/*
 * Presenter for the activity feed. It loads pages of activity groups and sends read, unread and
 * delete requests for groups through one batch call to the activities service. The open actions
 * mark a single group read before the view shows its post, comment, reply or profile. The like and
 * follow toggles change state on their target and then refetch that one activity, so each result
 * reaches the view as a list through onUpdatedActivity, on the main thread.
 */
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
    public void getActivity(final String maxId, final String minId, final boolean clearExistingData) {
        // maxId and minId go to the service as they are. clearExistingData is never sent and is
        // only handed back to the view with the result. The success lambda reads the view field
        // when the page arrives, while view::onActivityFailed binds the view at subscription time.
        addDisposable(activitiesService.getActivities(maxId, minId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> view.onActivityLoaded(updated, clearExistingData),
                           view::onActivityFailed));
    }

    @Override
    public void deleteActivities(final List<ActivityGroup> updated) {
        List<String> ids = new ArrayList<>();
        for (ActivityGroup item : updated) {
            ids.add(item.id);
        }
        // The ids fill the delete slot of the batch, so batchAction reports the result with the
        // delete flag set. An empty selection still sends an empty list, not null.
        batchAction(null, ids, null);
    }

    @Override
    public void readActivities(final List<ActivityGroup> updated, boolean read) {
        List<String> ids = new ArrayList<>();
        for (ActivityGroup item : updated) {
            ids.add(item.id);
        }
        // read picks the slot: true puts the ids in the read list and false puts them in the
        // unread list. Either way the view is told the groups were not deleted.
        if (read) {
            batchAction(ids, null, null);
        } else {
            batchAction(null, null, ids);
        }
    }

    @Override
    public void performLoadPost(final ActivityGroup updated, boolean showKeyboard) {
        // Opening a group first marks it read through the batch call. Only after that succeeds
        // does the view refresh the row and then open the post, using the group as it was passed
        // in rather than the refreshed copy. On failure onError runs and nothing opens.
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityPost(updated, showKeyboard);
                }, view::onError));
    }

    @Override
    public void performLoadComment(final ActivityGroup updated, boolean showKeyboard) {
        // Same mark-read-then-open sequence as performLoadPost, ending in the comment screen.
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityComment(updated, showKeyboard);
                }, view::onError));
    }

    @Override
    public void performLoadReply(final ActivityGroup updated, boolean showKeyboard) {
        // Same sequence again, ending in the reply screen.
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityReply(updated, showKeyboard);
                }, view::onError));
    }

    @Override
    public void performLoadProfile(final ActivityGroup updated) {
        // Same sequence again, ending in the profile, without a keyboard flag.
        addDisposable(batchObservable(Collections.singletonList(updated.getId()), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> {
                    view.onUpdatedActivity(refreshed, false);
                    view.onUpdatedActivityProfile(updated);
                }, view::onError));
    }

    @Override
    public void performLike(final String activityId, Post post) {
        // The current like state picks the call: a liked post is unliked, and any other post is
        // liked. The activity is then refetched and wrapped in a one-item list, so the view can
        // use its usual list update.
        addDisposable((post.hasUserLike() ? likeService.unlike(post) : likeService.like(post))
                .switchMap(like -> activitiesService.getActivity(activityId))
                .map(Collections::singletonList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> view.onUpdatedActivity(refreshed, false),
                           view::onError));
    }

    @Override
    public void performFollow(String activityId, User user) {
        // andThen waits for the follow or unfollow to complete before fetching the activity. If
        // the toggle fails, the fetch is skipped and onError runs.
        addDisposable((user.isFollowing() ? followsService.unfollow(user) : followsService.follow(user))
                .andThen(activitiesService.getActivity(activityId))
                .map(Collections::singletonList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshed -> view.onUpdatedActivity(refreshed, false),
                           view::onError));
    }

    @Override
    public Community getCachedCommunity() {
        // Returns on the caller's thread without a subscription, unlike the other calls in this
        // presenter.
        return communitiesService.getCurrentCommunityBlocking();
    }

    /**
     * Internal helpers
     */

    private void batchAction(List<String> read, List<String> delete, List<String> unread) {
        // Only a non-null delete list tells the view the groups were removed, so callers pass
        // null, not an empty list, for the slots they do not use.
        addDisposable(batchObservable(read, delete, unread)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> view.onUpdatedActivity(groups, delete != null), view::onError));
    }

    private Observable<List<ActivityGroup>> batchObservable(List<String> read, List<String> delete, List<String> unread) {
        // The three lists are passed in the order read, delete, unread, matching
        // activitiesBatchAction.
        return activitiesService.activitiesBatchAction(read, delete, unread);
    }

}
