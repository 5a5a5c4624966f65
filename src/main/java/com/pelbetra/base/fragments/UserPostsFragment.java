/*
 * Lists a user's posts in a paging recycler view with pull-to-refresh. onCreateView builds the
 * adapter, hands the user id to the presenter and requests the first page. The presenter then
 * pushes pages through displayPosts, single changes through addOrUpdatePost and onPostDeleted, and
 * resets through onReloadComplete. Post card taps and menu choices go to the presenter or open
 * other screens, and the loading indicators are cleared when data or an error arrives.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.PostsAdapter;
import com.pelbetra.base.contracts.UserPostsContract;
import com.pelbetra.base.extensions.PostMenuExtension;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.PostUtils;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.LikeIconView;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserPostsFragment extends InjectedInteractionFragment<UserPostsContract.Presenter>
    implements UserPostsContract.View,
    PostCardView.OnInteractionListener,
    EndlessRecyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    PostMenuExtension.OnMenuClickListener {
  private static final String EXTRA_USER_ID = "extra_user_id";
  private static final String EXTRA_CURRENT_USER = "extra_is_current_user";

  /**
   * Bind Views
   */
  @BindView(R.id.fragment_user_posts_swipe_refresh) protected SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.fragment_user_posts_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

  /**
   * Adapters
   */
  private PostsAdapter adapter;

  public static UserPostsFragment newInstance(String userSlug, boolean current) {
    UserPostsFragment fragment = new UserPostsFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_USER_ID, userSlug);
    bundle.putBoolean(EXTRA_CURRENT_USER, current);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The adapter must exist before loadMorePosts, because results arrive in displayPosts, which
   * appends to it. Change animations are turned off so in-place updates redraw without a
   * crossfade. The cast assumes the recycler's item animator is a SimpleItemAnimator.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_user_posts, container, false);
    ButterKnife.bind(this, layout);

    // Setup dependencies
    getViewComponent().inject(this);

    // Setup the adapter
    adapter = new PostsAdapter(getContext(), presenter.getCachedCommunity(), this);
    zeroStateLayout.getRecyclerView().setAdapter(adapter);
    zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
    ((SimpleItemAnimator) zeroStateLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

    // Setup swipe refresh
    swipeRefresh.setOnRefreshListener(this);

    // Subscribe and load posts
    presenter.onViewAttached(this, getArguments().getString(EXTRA_USER_ID));
    presenter.loadMorePosts();

    return layout;
  }

  /**
   * Appends a page, ends the load-more state and lets the zero-state layout decide whether to show
   * its empty view.
   */
  @Override public void displayPosts(List<Post> posts) {
    adapter.addAll(posts);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
    zeroStateLayout.drawEmptyIfApplicable();
  }

  /**
   * Replaces a post already in the list. If the adapter does not find the post, it is inserted at
   * the top and scrolled into view.
   */
  @Override public void addOrUpdatePost(Post post) {
    if (!adapter.update(post)) {
      adapter.add(0, post);
      zeroStateLayout.getRecyclerView().scrollToPosition(0);
    }
  }

  @Override public void onPostLiked(Post post) {
    /* no-op */
  }

  @Override public void onPostFlagged(Post post) {
    /* no-op */
  }

  /**
   * Empties the list and stops both indicators; posts displayed after this start from an empty
   * list.
   */
  @Override public void onReloadComplete() {
    adapter.clear();
    swipeRefresh.setRefreshing(false);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
  }

  /**
   * Base error handling runs first. Both indicators are then stopped, so a failed load or refresh
   * leaves no spinner running.
   */
  @Override public void onError(Throwable e) {
    super.onError(e);

    swipeRefresh.setRefreshing(false);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
  }

  @Override public void onPostDeleted(Post post) {
    adapter.remove(post);
  }

  /**
   * Collects the ids of paid posts only and asks the presenter for them. With items [paid A, free
   * B, paid C] it requests A and C; with no paid posts it still passes an empty list.
   */
  @Override public void onPermissionSetChanged() {
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      Model model = adapter.getItem(i);
      if (model instanceof Post) {
        // Only refresh paid content
        if (((Post) model).isPaid()) {
          ids.add(model.id);
        }
      }
    }
    ((UserPostsContract.Presenter) presenter).getPosts(ids);
  }

  /**
   * Marks the list as loading before requesting the next page; displayPosts, onReloadComplete or
   * onError clears the flag.
   */
  @Override public void onLoadMore() {
    zeroStateLayout.getRecyclerView().setLoadingMore(true);
    presenter.loadMorePosts();
  }

  /**
   * Re-registers the load-more listener and shows the refresh spinner, which onReloadComplete or
   * onError turns off.
   */
  @Override public void onRefresh() {
    zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
    swipeRefresh.setRefreshing(true);
    presenter.reload();
  }

  /**
   * PostUtils.like runs for any anchor, but only a LikeIconView anchor also has its like animation
   * toggled.
   */
  @Override public void onLiked(Post post, View anchor) {
    PostUtils.like(anchor);
    presenter.likePost(post);

    // Animate the view
    if (anchor instanceof LikeIconView) {
      ((LikeIconView) anchor).toggleLike();
    }
  }

  /**
   * The menu is built from the presenter's cached user and community, and it reports choices back
   * through the handlers below.
   */
  @Override public void onMenuClicked(Post post) {
    PostMenuExtension.showPostMenu(
        getActivity(),
        post,
        presenter.getCachedUser(),
        presenter.getCachedCommunity(),
        this).show();
  }

  @Override public void onDeletePost(Post post) {
    presenter.deletePost(post);
  }

  @Override public void onEditPost(Post post) {
    startActivity(IntentFactory.editPost(getActivity(), post));
  }

  @Override public void onSharePost(Post post) {
    // Share the post
    onShareClicked(post);
  }

  @Override public void onFlagPost(Post post) {
    presenter.flagPost(post);
  }

  @Override public void onReconnectLive(Post post) {
    startActivity(IntentFactory.liveStreamer(getActivity(), post.getId(), ""));
  }

  @Override public void onToggleFeaturePost(Post post) {
    presenter.toggleFeature(post);
  }

  /**
   * API Posts
   */

  @Override public void onChangePostSubscription(Post post, boolean subscribe) {
    presenter.changePostSubscription(post, subscribe);
  }

  /**
   * API Extension
   */

  @Override public void logEvent(String eventName, Map<String, Object> map) {
    ((UserPostsContract.Presenter) presenter).logEvent(eventName, map);
  }
}
