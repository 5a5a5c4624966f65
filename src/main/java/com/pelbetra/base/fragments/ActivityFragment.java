/*
 * Shows the activity feed as a paged, pull-to-refresh list and turns taps and swipes on its rows
 * into presenter calls. Results come back through the ActivityContract.View callbacks.
 * onActivityLoaded and onActivityFailed handle each page request, onUpdatedActivity handles
 * in-place changes, and the onUpdatedActivity* navigation callbacks open a profile, post or
 * comment screen and log an activity_viewed event. Pages are requested with getContent, which
 * takes null to start from the top or the adapter's minimum id to continue below the loaded rows.
 * Views, presenter and adapter are all set up in onCreateView, which the other methods depend on.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.ActivityAdapter;
import com.pelbetra.base.adapters.delegates.AbstractActivityDelegate;
import com.pelbetra.base.contracts.ActivityContract;
import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.ZeroStateLayout;
import com.pelbetra.base.views.touchhelpers.SwipeTouchCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityFragment extends InjectedFragment<ActivityContract.Presenter> implements ActivityContract.View,
        EndlessRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        AbstractActivityDelegate.OnActivityInteractionListener {
    @BindView(R.id.fragment_activity_swipe_refresh)
    protected SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fragment_activity_zero_state_layout)
    protected ZeroStateLayout zeroStateLayout;

    /**
     * Created in setUpAdapter from the presenter's cached community. It is null until onCreateView
     * has run.
     */
    protected ActivityAdapter activityAdapter;

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_activity, container, false);
        ButterKnife.bind(this, root);
        // Injection must come before onViewAttached and setUpAdapter, because both use presenter.
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        // The adapter is created first because setUpRecycler attaches it and the swipe callback
        // reads rows from it.
        setUpAdapter();
        setUpRecycler();
        setUpTouchHelper();

        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, so the null checks skip the reload until
        // presenter and adapter exist. Once the fragment is visible, the feed is fetched again
        // from the top as a refresh.
        if (isVisibleToUser && presenter != null && activityAdapter != null) {
            presenter.getActivity(null, null, true);
        }
    }

    /**
     * A null maxId loads the newest page, and a non-null id asks for rows below it. isRefreshing
     * also drives the spinner, so a load-more call with false turns the spinner off.
     */
    public void getContent(String maxId, boolean isRefreshing) {
        swipeRefresh.setRefreshing(isRefreshing);
        presenter.getActivity(maxId, null, isRefreshing);
    }

    @Override
    public void onActivityLoaded(List<ActivityGroup> activities, boolean clearExistingData) {
        // A cleared list is a fresh first page, so the list scrolls back to the top and the
        // pull-to-refresh spinner stops. Appended pages keep the current scroll position.
        if (clearExistingData) {
            zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
            swipeRefresh.setRefreshing(false);
        }

        activityAdapter.setData(activities, clearExistingData);
        // The paging indicator is cleared for both kinds of result before the layout checks
        // whether to draw its empty state.
        zeroStateLayout.getRecyclerView().setLoadingMore(false);
        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override
    public void onActivityFailed(Throwable error) {
        swipeRefresh.setRefreshing(false);
        zeroStateLayout.getRecyclerView().setLoadingMore(false);

        // When the layout does not take the failure and returns false, the error goes to onError
        // instead.
        if (!zeroStateLayout.drawErrorIfApplicable()) {
            onError(error);
        }
    }

    @Override
    public void onUpdatedActivity(List<ActivityGroup> activities, boolean clearExistingData) {
        activityAdapter.updateData(activities, clearExistingData);
    }

    @Override
    public void onUpdatedActivityProfile(ActivityGroup activity) {
        // Expects latestActivities to hold at least one entry, because get(0) throws otherwise.
        // Only that first entry decides where to navigate.
        if (getContext() != null && activity.latestActivities.get(0).owner instanceof User) {
            User user = (User) activity.latestActivities.get(0).owner;
            startActivity(IntentFactory.user(getContext(), user.getId()));
        }
        // The view is logged even when no screen was opened, for example when the context is gone
        // or the owner is not a User.
        logActivity(activity.key);
    }

    @Override
    public void onUpdatedActivityPost(ActivityGroup activity, boolean fromFeed) {
        if (getContext() != null && activity.latestActivities.get(0).recipient instanceof Post) {
            Post recipient = (Post) activity.latestActivities.get(0).recipient;
            // ancestry is split on slashes and its first segment is used as the id. For example,
            // "a1/b2" opens post "a1", while an empty ancestry opens the recipient itself.
            String id = TextUtils.isEmpty(recipient.ancestry) ? recipient.id : recipient.ancestry.split("/")[0];
            startActivity(IntentFactory.posts(getContext(), id, fromFeed));
        }
        logActivity(activity.key);
    }

    @Override
    public void onUpdatedActivityComment(ActivityGroup activity, boolean fromLog) {
        if (getContext() != null) {
            // The trackable post is preferred, and the recipient is used only when trackable is
            // not a Post. In both branches a reply opens the comments of its parent rather than
            // its own.
            if (activity.latestActivities.get(0).trackable instanceof Post) {
                Post trackable = (Post) activity.latestActivities.get(0).trackable;
                String id = trackable.isReply() ? trackable.parentId : trackable.id;
                startActivity(IntentFactory.comments(getContext(), id, fromLog));
            } else if (activity.latestActivities.get(0).recipient instanceof Post) {
                Post recipient = (Post) activity.latestActivities.get(0).recipient;
                String id = recipient.isReply() ? recipient.parentId : recipient.id;
                startActivity(IntentFactory.comments(getContext(), id, fromLog));
            }
        }
        logActivity(activity.key);
    }

    @Override
    public void onUpdatedActivityReply(ActivityGroup activity, boolean fromLog) {
        if (getContext() != null && activity.latestActivities.get(0).recipient instanceof Post) {
            Post recipient = (Post) activity.latestActivities.get(0).recipient;
            // Unlike onUpdatedActivityPost, this passes the whole recipient post rather than an
            // id.
            startActivity(IntentFactory.posts(getContext(), recipient, fromLog));
        }
        logActivity(activity.key);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // The refresh spinner also stops here, because the request has ended in an error.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getContent(null, true);
    }

    @Override
    public void onLoadMore() {
        // The adapter's minimum id serves as the paging cursor, so the next page starts below the
        // oldest loaded row. The paging indicator is raised after the request is sent.
        getContent(activityAdapter.getMinId(), false);
        zeroStateLayout.getRecyclerView().setLoadingMore(true);
    }

    @Override
    public void actionActivityFollow(ActivityGroup activity) {
        // Follow and like act only when the first entry holds the right type, a User owner or a
        // Post trackable. Otherwise the tap is ignored.
        if (activity.latestActivities.get(0).owner instanceof User) {
            presenter.performFollow(activity.getId(), (User) activity.latestActivities.get(0).owner);
        }
    }

    @Override
    public void actionActivityDelete(ActivityGroup activity) {
        // The single-item actions wrap the group in a one-element list for the presenter's
        // list-based methods.
        presenter.deleteActivities(Collections.singletonList(activity));
    }

    @Override
    public void actionActivityRead(ActivityGroup activity, boolean read) {
        presenter.readActivities(Collections.singletonList(activity), read);
    }

    @Override
    public void actionActivityProfile(ActivityGroup activity) {
        presenter.performLoadProfile(activity);
    }

    @Override
    public void actionActivityLike(ActivityGroup activity) {
        if (activity.latestActivities.get(0).trackable instanceof Post) {
            presenter.performLike(activity.getId(), (Post) activity.latestActivities.get(0).trackable);
        }
    }

    @Override
    public void actionActivityPost(ActivityGroup activity, boolean fromFeed) {
        presenter.performLoadPost(activity, fromFeed);
    }

    @Override
    public void actionActivityComment(ActivityGroup activity, boolean fromLog) {
        presenter.performLoadComment(activity, fromLog);
    }

    @Override
    public void actionActivityReply(ActivityGroup activity, boolean fromLog) {
        presenter.performLoadReply(activity, fromLog);
    }

    private void setUpAdapter() {
        activityAdapter = new ActivityAdapter(getContext(), presenter.getCachedCommunity(), this);
    }

    private void setUpRecycler() {
        // Without a context the whole setup is skipped, leaving the list with no adapter or
        // listeners.
        if (getContext() != null) {
            swipeRefresh.setOnRefreshListener(this);
            zeroStateLayout.getRecyclerView().setAdapter(activityAdapter);
            zeroStateLayout.getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);

            zeroStateLayout.setShimmerConfigurations(1, 8, 2, 0, 100, 150);
            // The list starts in INITIAL_LOADING before any page has arrived.
            zeroStateLayout.setState(ZeroStateLayout.State.INITIAL_LOADING);
        }
    }

    private void setUpTouchHelper() {
        if (getContext() != null) {
            // Swiping a row deletes the group at the swiped adapter position. The swipe background
            // uses the community accent color and a trash icon.
            SwipeTouchCallback swipeTouchCallback =
                    new SwipeTouchCallback(
                            getContext(),
                            presenter.getCachedCommunity().getAccentColor(),
                            R.drawable.ic_trash,
                            (position) -> presenter.deleteActivities(Collections.singletonList(activityAdapter.getItem(position)))
                    );
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeTouchCallback);
            itemTouchHelper.attachToRecyclerView(zeroStateLayout.getRecyclerView());
        }
    }

    /**
     * Each view is logged as activity_viewed, with the group's key as its type.
     */
    private void logActivity(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", key);
        presenter.logEvent("activity_viewed", params);
    }
}
