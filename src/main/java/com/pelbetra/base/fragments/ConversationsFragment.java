/*
 * Shows the user's chat conversations in a paged recycler inside a ZeroStateLayout and passes user
 * actions to the contract presenter. onCreateView binds views, injects dependencies and attaches
 * itself to the presenter. It then builds the adapter, recycler, swipe refresh and
 * swipe-to-archive helper, and finally requests the first page. The presenter answers through the
 * View callbacks: loaded pages are appended, updated conversations go to the adapter, and archived
 * ones are removed. Reaching the list end, pulling to refresh and swiping call back into the
 * presenter, and taps open a chat screen built by IntentFactory.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.ConversationsAdapter;
import com.pelbetra.base.adapters.delegates.AbstractConversationDelegate;
import com.pelbetra.base.contracts.ConversationsContract;
import com.pelbetra.base.listeners.DrawerListener;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.ZeroStateLayout;
import com.pelbetra.base.views.touchhelpers.SwipeTouchCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConversationsFragment extends InjectedFragment<ConversationsContract.Presenter> implements ConversationsContract.View,
  EndlessRecyclerView.OnLoadMoreListener, AbstractConversationDelegate.Listener, SwipeRefreshLayout.OnRefreshListener {
  protected ConversationsAdapter adapter;
  /**
   * Set only when the host activity implements DrawerListener; otherwise it stays null and onBack
   * does nothing.
   */
  protected DrawerListener drawerListener;

  @BindView(R.id.fragment_conversation_swipe_refresh) protected SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.fragment_conversations_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

  @Inject protected PresenceClient presence;

  public static ConversationsFragment newInstance() {
    return new ConversationsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_conversations, container, false);

    // Views are bound and the presenter injected before any presenter call below, because the
    // adapter and the touch helper both read the presenter's cached user and community.
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);
    presenter.onViewAttached(this);

    if (getActivity() instanceof DrawerListener) {
      drawerListener = (DrawerListener) getActivity();
    }

    // The adapter must exist before setUpRecycler hands it to the recycler, and setUpTouchHelper
    // reads rows through that same adapter.
    setUpAdapter();
    setUpRecycler();
    setUpSwipeRefresh();
    setUpTouchHelper();
    presenter.loadConversations();

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (adapter != null) {
      // Rebinds only the rows on screen when the fragment starts again, so they reflect changes
      // made while it was stopped; for example, first visible 3 and last visible 7 gives
      // notifyItemRangeChanged(3, 5).
      int from = zeroStateLayout.getRecyclerView().getEndlessLayoutManager().findFirstVisiblePosition();
      int to = zeroStateLayout.getRecyclerView().getEndlessLayoutManager().findLastVisiblePosition();

      adapter.notifyItemRangeChanged(from, to - from + 1);
    }
  }

  /**
   * Serves the first load, refreshes and later pages alike: it stops the refresh spinner, appends
   * the page, clears the loading-more flag so onLoadMore can fire again, and shows the empty state
   * if applicable.
   */
  @Override public void onConversationsLoaded(List<ChatUser> chatUsers) {
    if (swipeRefresh.isRefreshing()) {
      swipeRefresh.setRefreshing(false);
    }

    adapter.addAll(chatUsers);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
    zeroStateLayout.drawEmptyIfApplicable();
  }

  @Override public void onConversationUpdated(ChatUser chatUser) {
    adapter.actualizeListOn(chatUser);
  }

  @Override public void onConversationArchived(ChatUser chatUser) {
    adapter.remove(chatUser);
  }

  @OnClick(R.id.fragment_conversation_toolbar_btn_left)
  public void onBack() {
    if (drawerListener != null) {
      drawerListener.drawerVisibility(false, GravityCompat.END);
    }
  }

  @OnClick(R.id.fragment_conversation_toolbar_btn_right)
  public void onCreateChat() {
    if (getContext() != null) {
      // Starts a new chat with an empty list of user ids, passed through the same
      // IntentFactory.chat path as a selected conversation's ids.
      startActivity(IntentFactory.chat(getContext(), new ArrayList<>()));
    }
  }

  @Override public void onLoadMore() {
    // The loading-more flag blocks duplicate page requests while one is pending;
    // onConversationsLoaded resets it.
    if (!zeroStateLayout.getRecyclerView().isLoadingMore()) {
      zeroStateLayout.getRecyclerView().setLoadingMore(true);
      presenter.loadConversations();
    }
  }

  @Override public void onConversationSelected(ChatUser chatUser) {
    if (getContext() != null) {
      // The chat screen is opened from the conversation's participant user ids.
      getContext().startActivity(IntentFactory.chat(getContext(), chatUser.getChat().getUserIds()));
    }
  }

  @Override public void onRefresh() {
    swipeRefresh.setRefreshing(true);
    presenter.reload();
  }

  private void setUpAdapter() {
    // Without a context the adapter stays null, which is why onStart checks it before touching the
    // list.
    if (getContext() != null) {
      adapter = new ConversationsAdapter(getContext(), presenter.getCachedUser(), presenter.getCachedCommunity(), presence, this);
    }
  }

  private void setUpRecycler() {
    if (getContext() != null) {
      zeroStateLayout.getRecyclerView().setAdapter(adapter);
      zeroStateLayout.getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
      zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
    }
  }

  private void setUpSwipeRefresh() {
    swipeRefresh.setOnRefreshListener(this);
  }

  private void setUpTouchHelper() {
    if (getContext() != null) {
      // The swipe shows the community accent color with the archive icon and passes the swiped
      // adapter position. The conversation is only handed to the presenter here; the row leaves
      // the list when the presenter calls onConversationArchived.
      SwipeTouchCallback callback = new SwipeTouchCallback(getContext(), presenter.getCachedCommunity().getAccentColor(), R.drawable.ic_archive, position -> {
        presenter.archiveConversation(adapter.getItem(position));
        presenter.logEvent("direct_message_archived", null);
      });
      new ItemTouchHelper(callback).attachToRecyclerView(zeroStateLayout.getRecyclerView());
    }
  }
}
