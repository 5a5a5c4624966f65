/*
 * The members tab of a group page: a search row followed by the group's members, page by page.
 * Typing in the search row searches the members by name (debounced); the star in the search row
 * limits the list to verified members. Tapping a member opens their profile, the follow button
 * follows or unfollows them and redraws their row. startSearch scrolls up and focuses the search
 * field.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupMemberSearchAdapter;
import com.pelbetra.base.contracts.GroupMemberContract;
import com.pelbetra.base.databinding.FragmentGroupMemberBinding;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.ZeroStateLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupMemberFragment extends InjectedFragment<GroupMemberContract.Presenter>
    implements GroupMemberContract.View,
    GroupMemberSearchAdapter.OnSearchInteraction,
    GroupMemberSearchAdapter.OnRowClickListener,
    EndlessRecyclerView.OnLoadMoreListener {
  private static final String TAG = GroupMemberFragment.class.getSimpleName();

  private static final String EXTRA_GROUP_ID = "GroupMemberFragment.extra_group_id";
  /**
   * Argument key for the color that serves as the accent when no community is cached; it is also
   * passed to the adapter as the group color.
   */
  private static final String EXTRA_GROUP_COLOR = "GroupMemberFragment.extra_group_color";

  /**
   * Milliseconds the typed text must stay unchanged before a search runs.
   */
  private static final long SEARCH_DEBOUNCE = 300L;
  /**
   * How many posts to the list listenForSearch makes while waiting for the search field before it
   * gives up.
   */
  private static final int SEARCH_LISTEN_ATTEMPTS = 10;

  private FragmentGroupMemberBinding binding;
  private GroupMemberSearchAdapter adapter;
  /**
   * Subscription to the search text; it is disposed in onDestroyView and also handed to
   * addDisposable.
   */
  private Disposable searchDisposable;

  private int groupColor;
  /**
   * Trimmed text of the search field, empty until the user types; every search call sends it.
   */
  private String query = "";
  private boolean verifiedOnly;

  public GroupMemberFragment() { }

  public static GroupMemberFragment newInstance(String groupId, int groupColor) {
    GroupMemberFragment fragment = new GroupMemberFragment();
    Bundle args = new Bundle();

    args.putString(EXTRA_GROUP_ID, groupId);
    args.putInt(EXTRA_GROUP_COLOR, groupColor);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * The color is read before setUpRecycler because the adapter needs it; no members are requested
   * here, since the first search runs from onGroupLoaded.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_group_member, container, false);
    binding = FragmentGroupMemberBinding.bind(view);

    getViewComponent().inject(this);

    Bundle args = getArguments();
    groupColor = args != null ? args.getInt(EXTRA_GROUP_COLOR) : 0;

    setUpRecycler();

    presenter.onViewAttached(this, args != null ? args.getString(EXTRA_GROUP_ID) : null);

    return view;
  }

  @Override public void onDestroyView() {
    if (searchDisposable != null) {
      searchDisposable.dispose();
      searchDisposable = null;
    }
    binding = null;
    super.onDestroyView();
  }

  /**
   * Brings the search row into view and opens the keyboard on it.
   */
  public void startSearch() {
    if (binding == null) return;

    // Scrolls to the top first and posts the keyboard request, so it runs after the search row is
    // bound again.
    binding.fragmentGroupMemberZeroStateLayout.getRecyclerView().scrollToPosition(0);
    binding.fragmentGroupMemberZeroStateLayout.getRecyclerView().post(() -> {
      if (adapter != null) {
        adapter.drawKeyboard();
      }
    });
  }

  //region View

  @Override public void onGroupLoaded(Group group) {
    // The verified filter is shown only when the community allows verified users; the change is
    // posted so it runs after the list has laid out, and then the first page is fetched.
    Community community = presenter.getCachedCommunity();
    final boolean allowVerified = community != null && community.getAllowVerifiedUsers();

    if (binding != null) {
      binding.fragmentGroupMemberZeroStateLayout.getRecyclerView().post(() -> {
        if (adapter != null) {
          adapter.setVerifiedVisibility(allowVerified ? View.VISIBLE : View.GONE);
        }
      });
    }

    search(false);
  }

  @Override public void drawSearch(List<GroupUser> groupUsers, boolean append) {
    if (binding == null) return;

    ZeroStateLayout zeroStateLayout = binding.fragmentGroupMemberZeroStateLayout;

    // A fresh search replaces the rows, while an appended page follows the rows already shown.
    if (!append) {
      adapter.clear();
    }
    adapter.addAll(groupUsers);

    zeroStateLayout.getRecyclerView().setLoadingMore(false);
    // Leaves the layout in the same state after appends and fresh searches alike; an empty result
    // is shown by the adapter's own row below.
    zeroStateLayout.setState(ZeroStateLayout.State.LOADING);

    // Only the search row is left when nothing matched.
    adapter.drawEmptyState(adapter.getItemCount() <= 1, "");
  }

  @Override public void drawUserChange(User user) {
    if (adapter != null) {
      adapter.update(user);
    }
  }

  /**
   * Stops the load-more spinner and puts the layout in the same state that drawSearch leaves it
   * in.
   */
  @Override public void onError(Throwable e) {
    super.onError(e);

    if (binding == null) return;

    binding.fragmentGroupMemberZeroStateLayout.getRecyclerView().setLoadingMore(false);
    binding.fragmentGroupMemberZeroStateLayout.setState(ZeroStateLayout.State.LOADING);
  }

  //endregion

  //region Interactions

  @Override public void onTouchVerifiedFilter() {
    // Flipping the filter restarts from the first page, so the rows shown match the new setting.
    verifiedOnly = !verifiedOnly;

    Community community = presenter.getCachedCommunity();
    String verifieds = community != null
        ? community.getTranslation("verifieds", getResources().getConfiguration().locale)
        : "";
    adapter.toggleVerifiedFilter(verifiedOnly, verifieds);

    search(false);
  }

  /**
   * Opens the profile only when there is an activity and a user.
   */
  @Override public void onTouchUser(User user) {
    if (getActivity() != null && user != null) {
      startActivity(IntentFactory.user(getActivity(), user.id));
    }
  }

  @Override public void onTouchFollow(User user) {
    if (user != null) {
      presenter.follow(user);
    }
  }

  /**
   * A missing max id means there is no further page, so nothing is requested and no spinner is
   * shown; otherwise the next page is requested with the adapter's max id.
   */
  @Override public void onLoadMore() {
    if (binding == null || TextUtils.isEmpty(adapter.getMaxId())) return;

    binding.fragmentGroupMemberZeroStateLayout.getRecyclerView().setLoadingMore(true);
    presenter.search(query, true, verifiedOnly, adapter.getMaxId());
  }

  //endregion

  //region Setup

  private void setUpRecycler() {
    Community community = presenter.getCachedCommunity();
    // The community accent takes precedence; the argument color is used only when no community is
    // cached.
    int accentColor = community != null ? community.getAccentColor() : groupColor;

    adapter = new GroupMemberSearchAdapter(getContext(), presenter.getCachedUser(), accentColor, groupColor, this, this);

    EndlessRecyclerView recyclerView = binding.fragmentGroupMemberZeroStateLayout.getRecyclerView();
    recyclerView.setAdapter(adapter);
    recyclerView.setOnLoadMoreListener(this);

    listenForSearch(SEARCH_LISTEN_ATTEMPTS);
  }

  /**
   * The search field exists only once the search row is bound, so the text stream is picked up
   * after the list has laid out.
   */
  private void listenForSearch(int attempts) {
    // Each attempt posts to the list and, if the adapter has no text stream yet, tries again on
    // the next post; starting from 10, that is at most 10 tries, after which typing in the search
    // field triggers no search.
    if (binding == null || attempts <= 0) return;

    binding.fragmentGroupMemberZeroStateLayout.getRecyclerView().post(() -> {
      Observable<CharSequence> textObservable = adapter != null ? adapter.getTextObservable() : null;

      if (textObservable == null) {
        listenForSearch(attempts - 1);
        return;
      }

      // The first value is dropped, the text must settle for 300 ms (typing ann quickly gives one
      // search for ann), repeats of the same text are ignored, and results return to the main
      // thread because debounce emits on another scheduler; stream errors go to onError.
      searchDisposable = textObservable
          .skip(1)
          .map(CharSequence::toString)
          .debounce(SEARCH_DEBOUNCE, TimeUnit.MILLISECONDS)
          .distinctUntilChanged()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(text -> {
            query = text.trim();
            search(false);
          }, this::onError);
      addDisposable(searchDisposable);
    });
  }

  /**
   * A fresh search sends no max id, while an appended one continues from the adapter's max id.
   */
  private void search(boolean append) {
    presenter.search(query, append, verifiedOnly, append ? adapter.getMaxId() : null);
  }

  //endregion
}
