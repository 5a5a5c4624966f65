/*
 * Lists a user's activity, grouped into UserActivityGroup rows, in an endless recycler inside a
 * zero-state layout with pull-to-refresh. onCreateView attaches the presenter with the user id
 * from the arguments and asks for the first page at once. Scrolling for more and pulling to
 * refresh both go to the presenter, which answers with displayActivity, onReloadComplete or
 * onError, and these clear the progress indicators. Post card taps and post menu choices either go
 * to the presenter or start another activity.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.UserActivityAdapter;
import com.pelbetra.base.contracts.UserActivityContract;
import com.pelbetra.base.extensions.PostMenuExtension;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.PostUtils;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.LikeIconView;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.List;
import java.util.Map;

public class UserActivityFragment extends InjectedInteractionFragment<UserActivityContract.Presenter> implements UserActivityContract.View,
                                                                                 PostCardView.OnInteractionListener,
                                                                                 EndlessRecyclerView.OnLoadMoreListener,
                                                                                 SwipeRefreshLayout.OnRefreshListener,
                                                                                 PostMenuExtension.OnMenuClickListener
{
    private static final String TAG = "UserActivityFragment";
    /**
     * Argument key written by newInstance and read back in onCreateView; the fragment must be
     * created through newInstance for the id to be present.
     */
    private static final String EXTRA_USER_ID = "UserActivityFragment.extra_user_id";

    public static UserActivityFragment newInstance(String userId) {

        UserActivityFragment fragment = new UserActivityFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.fragment_user_activity_zero_state_layout) protected ZeroStateLayout zeroStateLayout;
    @BindView(R.id.fragment_user_activity_swipe_refresh) protected SwipeRefreshLayout swipeRefresh;

    private UserActivityAdapter adapter;

    public UserActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_activity, container, false);
        ButterKnife.bind(this, view);
        getViewComponent().inject(this);

        // Setup Adapter
        adapter = new UserActivityAdapter(getActivity(), presenter.getCachedCommunity(), this);
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        zeroStateLayout.getRecyclerView().setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);

        // Start business logic
        presenter.onViewAttached(this, getArguments().getString(EXTRA_USER_ID));
        // The first page is requested right away; later pages come from onLoadMore.
        presenter.loadMoreActivity();

        return view;
    }

    /**
     * Business Logic callbacks
     */

    @Override
    public void displayActivity(List<UserActivityGroup> activity) {

        // New groups are appended after the existing rows, then the loading-more flag set in
        // onLoadMore is cleared and the empty state is rechecked against the new contents.
        adapter.addAll(activity);
        zeroStateLayout.getRecyclerView().setLoadingMore(false);
        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override
    public void onReloadComplete() {
        // This only empties the list and stops the indicators; rows appear again only through
        // later displayActivity calls.
        adapter.clear();
        swipeRefresh.setRefreshing(false);
        zeroStateLayout.getRecyclerView().setLoadingMore(false);
    }

    @Override
    public void onError(Throwable error) {
        // The base class handles the error first; both indicators are then cleared, whichever
        // request failed.
        super.onError(error);
        swipeRefresh.setRefreshing(false);
        zeroStateLayout.getRecyclerView().setLoadingMore(false);
    }

    /**
     * Endless Recycler View (Load More) callback
     */

    @Override
    public void onLoadMore() {
        // The flag stays set until displayActivity, onReloadComplete or onError clears it.
        zeroStateLayout.getRecyclerView().setLoadingMore(true);
        presenter.loadMoreActivity();
    }

    /**
     * SwipeRefreshLayout (Pull to Refresh) callback
     */

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        presenter.reload();
    }

    /**
     * PostCardView Interactions
     */

    @Override
    public void onLiked(Post post, View view) {

        // The tapped view is updated at once along with the presenter call, and the icon is
        // toggled only when the view is a LikeIconView.
        PostUtils.like(view);
        presenter.likePost(post);
        if(view instanceof LikeIconView) {
            ((LikeIconView) view).toggleLike();
        }
    }

    @Override
    public void onMenuClicked(Post post) {
        // The menu is built from the cached user and community with this fragment as its listener,
        // so the chosen action comes back to the onDeletePost to onChangePostSubscription methods
        // below.
        PostMenuExtension.showPostMenu(getActivity(), post, presenter.getCachedUser(), presenter.getCachedCommunity(), this).show();
    }

    @Override
    public void onDeletePost(Post post) {
        presenter.deletePost(post);
    }

    @Override
    public void onEditPost(Post post) {
        startActivity(IntentFactory.editPost(getActivity(), post));
    }

    @Override
    public void onSharePost(Post post) {
        // A share chosen from the menu takes the same path as the share button on a card.
        onShareClicked(post);
    }

    @Override
    public void onFlagPost(Post post) {
        presenter.flagPost(post);
    }

    @Override
    public void onReconnectLive(Post post) {
        startActivity(IntentFactory.liveStreamer(getActivity(), post.getId(), ""));
    }

    @Override
    public void onToggleFeaturePost(Post post) {
        presenter.toggleFeature(post);
    }

    @Override
    public void onChangePostSubscription(Post post, boolean subscribed) {
        presenter.changePostSubscription(post, subscribed);
    }

    @Override
    public void onPostLiked(Post post) {
    }

    @Override
    public void onPostDeleted(Post post) {
    }

    @Override
    public void onPostFlagged(Post post) {
    }

    @Override
    public void logEvent(String eventName, Map<String, Object> properties) {
        ((UserActivityContract.Presenter)presenter).logEvent(eventName, properties);
    }
}
