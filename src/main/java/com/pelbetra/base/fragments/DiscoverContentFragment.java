/*
 * Displays one Discover section as a two-column staggered grid mixing posts, users and hashtags,
 * with paging and pull to refresh. The section comes from the arguments written by newInstance.
 * The ids map is sent with each request and replaced by the presenter's returned ids, and refresh
 * resets it. Content loads when the page becomes visible, when scrolling reaches the end, or on
 * refresh. Results arrive through displayData or displayError, both of which clear the loading
 * flag that gates scroll-triggered loads, while presenter change notifications update single users
 * and posts in place.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.DiscoverCardAdapter;
import com.pelbetra.base.adapters.DiscoverFragmentAdapter;
import com.pelbetra.base.contracts.DiscoverContract;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.DiscoverPresenter;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.SpacesItemDecoration;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverContentFragment extends InjectedInteractionFragment<DiscoverContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, DiscoverCardAdapter.FollowListener, DiscoverContract.View{

  private static final String TAG = "DiscoverContentFragment";
  private static final String EXTRA_TYPE = "DiscoverContentFragment.extra_type";

  @BindView(R.id.fragment_discover_content_swipe_refresh) protected SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.fragment_discover_content_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

  /**
   * Starts true, so scrolling triggers no load before the first result arrives; it is set true
   * before each scroll load and false in displayData and displayError.
   */
  private boolean loading = true;
  protected DiscoverCardAdapter discoverAdapter;
  /**
   * Sent with every getContent call and replaced by data.ids after each page; clearIds rebuilds it
   * with the keys post, user and tag.
   */
  protected Map<String, String> ids;

  public static DiscoverContentFragment newInstance(DiscoverFragmentAdapter.Section section) {
    Bundle arguments = new Bundle();
    arguments.putString(EXTRA_TYPE, section.toString());

    DiscoverContentFragment contentFragment = new DiscoverContentFragment();
    contentFragment.setArguments(arguments);

    return contentFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_discover_content, container, false);
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);
    presenter.onViewAttached(this);
    presenter.listenToChanges();
    // The ids map is filled before the recycler is set up, so any later visibility or scroll load
    // has a map to send.
    clearIds();
    setupRecyclerView();
    return view;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // This can run before onCreateView, while presenter or adapter is still null, and then no load
    // happens. Each time the page becomes visible again, another non-refresh load is requested.
    if (isVisibleToUser && presenter != null && discoverAdapter != null) {
      getContent(false);
    }
  }

  @Override
  public void displayData(DiscoverPresenter.DiscoverData data, boolean refresh) {
    // On refresh the adapter is emptied first, so the new page replaces the list instead of
    // extending it.
    if (refresh) {
      discoverAdapter.clear();
    }
    prepareData(data.posts, data.users, data.tags);
    ids = data.ids;
    loading = false;
    swipeRefresh.setRefreshing(false);
    zeroStateLayout.drawEmptyIfApplicable();
  }

  @Override
  public void displayError(Throwable throwable) {
    loading = false;
    swipeRefresh.setRefreshing(false);
    // If the zero state layout does not show the error itself, the throwable goes to the inherited
    // onError.
    if (!zeroStateLayout.drawErrorIfApplicable()) {
      onError(throwable);
    }
  }

  @Override
  public void updateUser(User user) {
    discoverAdapter.findAndUpdateModel(user);
  }

  @Override
  public void updatePost(Post post) {
    discoverAdapter.findAndUpdateModel(post);
  }

  @Override
  public void onPermissionSetChanged() {
    // Collects the id of every paid post currently in the adapter and asks the presenter to fetch
    // those posts again after the permission set changes.
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < discoverAdapter.getItemCount(); i++) {
      Model model = discoverAdapter.getItem(i);
      if (model instanceof Post && ((Post) model).isPaid()) {
        ids.add(model.id);
      }
    }

    presenter.getPosts(ids);
  }

  public void getContent(boolean toRefresh) {
    swipeRefresh.setRefreshing(toRefresh);
    presenter.getContent(getType(), ids, toRefresh);
  }

  public DiscoverFragmentAdapter.Section getType() {
    // Reads the section string that newInstance stored and maps it back with fromString.
    return DiscoverFragmentAdapter.Section.fromString(getArguments().getString(EXTRA_TYPE));
  }

  @Override
  public void onRefresh() {
    clearIds();
    getContent(true);
  }

  @Override public void onContentClicked(Post post, View view) {
    startActivity(IntentFactory.posts(getContext(), post.id, false, true));
  }

  @Override public void onFollowClicked(View view, User user) {
    presenter.followUser(user);
  }

  @Override public void logEvent(String event, Map<String, Object> params) {
    presenter.logEvent(event, params);
  }

  private void setupRecyclerView() {
    discoverAdapter = new DiscoverCardAdapter(getContext(), presenter.getCachedCommunity(), presenter.getCachedUser(), this, this);
    final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    zeroStateLayout.getRecyclerView().setLayoutManager(layoutManager);
    zeroStateLayout.getRecyclerView().addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.cardview_half_item_spaces)));
    zeroStateLayout.getRecyclerView().setItemAnimator(null);
    zeroStateLayout.getRecyclerView().setAdapter(discoverAdapter);
    zeroStateLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (loading) return;

        // Loads more once the first span's first visible position plus the attached child count
        // reaches the item total; for example, with 40 items, first visible 30 and 10 children, 30
        // + 10 >= 40 triggers a load.
        if ((layoutManager.findFirstVisibleItemPositions(null)[0] + layoutManager.getChildCount()) >= layoutManager.getItemCount()) {
          loading = true;
          getContent(false);
        }
      }
    });

    zeroStateLayout.setShimmerConfigurations(2, 10, 18, 8, 150, 300);
    zeroStateLayout.setState(ZeroStateLayout.State.INITIAL_LOADING);

    swipeRefresh.setOnRefreshListener(this);
  }

  // Interleaves posts, users and hashtags one of each per round.
  private void prepareData(List<Post> posts, List<User> users, List<Hashtag> hashtags) {
    List<Model> models = new ArrayList<>();
    // max is the longest list's size, so shorter lists simply stop contributing. For example, 3
    // posts, 1 user and 2 hashtags give P0 U0 H0 P1 H1 P2, and three empty lists add nothing.
    int max = Math.max(posts.size(), users.size());
    max = Math.max(hashtags.size(), max);
    for (int i = 0; i < max; i++) {
      if (i < posts.size()) {
        models.add(posts.get(i));
      }
      if (i < users.size()) {
        models.add(users.get(i));
      }
      if (i < hashtags.size()) {
        models.add(hashtags.get(i));
      }
    }
    discoverAdapter.addAll(models);
  }

  private void clearIds() {
    // A fresh map holding all three keys is created; onRefresh calls this before requesting the
    // first page again.
    this.ids = new HashMap<>();
    this.ids.put("post", "");
    this.ids.put("user", "");
    this.ids.put("tag", "");
  }
}
