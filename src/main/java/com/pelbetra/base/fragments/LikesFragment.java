/*
 * Shows a pageable, pull-to-refresh list of likes for one post and opens a user's screen when a
 * like is tapped. The fragment is the view side of a presenter. It passes the post id on attach,
 * asks for pages of likes, and appends what the presenter sends back through displayLikes. Refresh
 * clears the adapter and requests from the start. Scrolling to the end requests the next page,
 * starting from the adapter's smallest id.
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
import com.pelbetra.base.adapters.LikesAdapter;
import com.pelbetra.base.contracts.LikesContract;
import com.pelbetra.base.models.Like;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.List;

public class LikesFragment
    extends InjectedFragment<LikesContract.Presenter>
    implements LikesContract.View, LikesAdapter.Listener,
    SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerView.OnLoadMoreListener {

  private static final String TAG = "LikesFragment";
  /**
   * Argument key, prefixed with the tag so it does not collide with other fragments' keys.
   */
  private static final String EXTRA_POST_ID = TAG + ".post_id";

  @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.fragment_likes_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

  protected  LikesAdapter adapter;

  /**
   * Create the fragment through this method, because onCreateView reads the post id from its
   * arguments without a null check.
   */
  public static LikesFragment newInstance(String postId) {
    LikesFragment fragment = new LikesFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_POST_ID, postId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_likes, container, false);

    // Injection must come first because the adapter below needs the presenter's cached community.
    getViewComponent().inject(this);
    ButterKnife.bind(this, view);

    adapter = new LikesAdapter(getContext(), presenter.getCachedCommunity());
    adapter.setListener(this);
    zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
    zeroStateLayout.getRecyclerView().setAdapter(adapter);
    swipeRefresh.setOnRefreshListener(this);

    // The presenter gets the post id before the first listLikes call, and null asks for the first
    // page.
    presenter.onViewAttached(this, getArguments().getString(EXTRA_POST_ID));
    presenter.listLikes(null);
    return view;
  }

  // LikesContract.View implementation
  @Override
  public void displayLikes(List<Like> likes) {
    // Clears both the refresh spinner and the load-more state, whichever one started the request.
    swipeRefresh.setRefreshing(false);
    adapter.addAll(likes);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
    // Checked after adding, so the empty state shows only when the list is still empty.
    zeroStateLayout.drawEmptyIfApplicable();
  }
  // end LikesContract.View implementation

  // LikesAdapter.Listener implementation
  @Override
  public void user(User user) {
    startActivity(IntentFactory.user(getContext(), user.id));
  }
  // end LikesAdapter.Listener implementation

  // SwipeRefreshLayout.OnRefreshListener implementation
  @Override
  public void onRefresh() {
    // Cleared before the request so the reloaded first page does not append to stale rows.
    adapter.clear();
    swipeRefresh.setRefreshing(true);
    presenter.listLikes(null);
  }
  // end SwipeRefreshLayout.OnRefreshListener implementation

  // EndlessRecyclerView.OnLoadMoreListener implementation
  @Override
  public void onLoadMore() {
    zeroStateLayout.getRecyclerView().setLoadingMore(true);
    // The smallest loaded id tells the presenter where the next, older page begins.
    presenter.listLikes(adapter.getMinId());
  }
  // end EndlessRecyclerView.OnLoadMoreListener implementation
}
