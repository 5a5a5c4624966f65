/*
 * The feed tab of a group page. It lists the group's posts page by page with pull to refresh and
 * endless scrolling, keeps them current through the presenter's post stream, and refetches paid
 * posts when the user's permission set changes. Post interactions (open, comments, likes list,
 * links, paywall) are the shared ones of InjectedInteractionFragment.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupFeedAdapter;
import com.pelbetra.base.contracts.GroupFeedContract;
import com.pelbetra.base.databinding.FragmentGroupFeedBinding;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupFeedFragment extends InjectedInteractionFragment<GroupFeedContract.Presenter>
    implements GroupFeedContract.View,
    EndlessRecyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
  private static final String TAG = GroupFeedFragment.class.getSimpleName();

  /**
   * Argument key for the group id: newInstance writes it, and onCreateView reads it back for the
   * presenter, passing null when there are no arguments.
   */
  private static final String EXTRA_GROUP_ID = "GroupFeedFragment.extra_group_id";

  /**
   * Set in onCreateView and cleared in onDestroyView; presenter callbacks return early while it is
   * null, since they can arrive after the view is gone.
   */
  private FragmentGroupFeedBinding binding;
  private GroupFeedAdapter adapter;

  public GroupFeedFragment() { }

  public static GroupFeedFragment newInstance(String groupId) {
    GroupFeedFragment fragment = new GroupFeedFragment();
    Bundle args = new Bundle();

    args.putString(EXTRA_GROUP_ID, groupId);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Order matters here: injection fills the presenter, the adapter needs it for the cached
   * community, and the presenter is attached before the first page is requested.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_group_feed, container, false);
    binding = FragmentGroupFeedBinding.bind(view);

    // Setup dependencies
    getViewComponent().inject(this);

    // Setup the adapter
    ZeroStateLayout zeroStateLayout = binding.fragmentGroupFeedZeroStateLayout;
    adapter = new GroupFeedAdapter(getContext(), presenter.getCachedCommunity(), this);
    zeroStateLayout.getRecyclerView().setAdapter(adapter);
    zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
    // Change animations are turned off so a row replaced in place by addOrUpdatePost is redrawn
    // without a cross-fade; the instanceof check covers an animator that is absent or of another
    // type.
    if (zeroStateLayout.getRecyclerView().getItemAnimator() instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) zeroStateLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }
    zeroStateLayout.setEmptyMessage(getString(R.string.fragment_feed_content_empty));

    // Setup swipe refresh
    binding.fragmentGroupFeedSwipeRefresh.setOnRefreshListener(this);

    // Subscribe and load posts
    presenter.onViewAttached(this, getArguments() != null ? getArguments().getString(EXTRA_GROUP_ID) : null);
    // Requests the first page; later pages are requested by onLoadMore, and every page arrives
    // through displayPosts.
    presenter.loadMorePosts();

    return view;
  }

  @Override public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

  @Override public void onGroupLoaded(Group group) {
    if (binding != null && group != null && presenter.getCachedCommunity() != null) {
      binding.fragmentGroupFeedSwipeRefresh.setColorSchemeColors(presenter.getCachedCommunity().getAccentColor());
    }
  }

  /**
   * Appends the page after the posts already shown and ends the load-more spinner, then lets the
   * zero state layout decide whether to show the empty message.
   */
  @Override public void displayPosts(List<Post> posts) {
    if (binding == null) return;

    adapter.addAll(posts);
    binding.fragmentGroupFeedZeroStateLayout.getRecyclerView().setLoadingMore(false);
    binding.fragmentGroupFeedZeroStateLayout.drawEmptyIfApplicable();
  }

  /**
   * A post the adapter already holds is updated where it is; otherwise update returns false, the
   * post goes to the top, and the list scrolls there so it is seen.
   */
  @Override public void addOrUpdatePost(Post post) {
    if (binding == null) return;

    if (!adapter.update(post)) {
      adapter.add(0, post);
      binding.fragmentGroupFeedZeroStateLayout.getRecyclerView().scrollToPosition(0);
    }
    binding.fragmentGroupFeedZeroStateLayout.drawEmptyIfApplicable();
  }

  /**
   * Clears the list so that posts arriving afterwards are appended to an empty adapter, and stops
   * both the pull spinner and the load-more spinner.
   */
  @Override public void onReloadComplete() {
    if (binding == null) return;

    adapter.clear();
    binding.fragmentGroupFeedSwipeRefresh.setRefreshing(false);
    binding.fragmentGroupFeedZeroStateLayout.getRecyclerView().setLoadingMore(false);
  }

  /**
   * Collects the ids of paid posts only and skips other item types; with a free post a, a paid
   * post b and a non-post row, the presenter is asked for [b], and an empty list is still passed
   * when nothing is paid.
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
    presenter.getPosts(ids);
  }

  /**
   * The base handling runs first even when the view is gone; then both spinners stop and the
   * layout may show its error state.
   */
  @Override public void onError(Throwable e) {
    super.onError(e);

    if (binding == null) return;

    binding.fragmentGroupFeedSwipeRefresh.setRefreshing(false);
    binding.fragmentGroupFeedZeroStateLayout.getRecyclerView().setLoadingMore(false);
    binding.fragmentGroupFeedZeroStateLayout.drawErrorIfApplicable();
  }

  @Override public void onLoadMore() {
    binding.fragmentGroupFeedZeroStateLayout.getRecyclerView().setLoadingMore(true);
    presenter.loadMorePosts();
  }

  /**
   * Registers this as the load-more listener again before reloading, then shows the pull spinner
   * until onReloadComplete or onError stops it.
   */
  @Override public void onRefresh() {
    binding.fragmentGroupFeedZeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
    binding.fragmentGroupFeedSwipeRefresh.setRefreshing(true);
    presenter.reload();
  }
}
