/*
 * Shows a group's chat as a list with the newest message at position 0, driven by a presenter that
 * reports back through the GroupChatContract.View callbacks. onCreateView binds views, injects
 * fields, attaches the presenter with the group id, then builds the adapter and the connection
 * indicator. The presenter calls onGroupLoaded, which connects and enters the room when the user
 * has access; onChatRoomLoaded then starts the live listeners, and messages arrive through the
 * new, old, updated and removed callbacks. Header and page visibility plus connection state feed
 * two ReplaySubjects that decide whether the activity's connection banner shows. onStop leaves the
 * chat and lets the screen sleep again.
 */
package com.pelbetra.base.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.adapters.GroupChatAdapter;
import com.pelbetra.base.adapters.delegates.AbstractGroupChatDelegate;
import com.pelbetra.base.contracts.GroupChatContract;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.HoneyToast;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.ZeroStateLayout;
import com.pelbetra.base.views.touchhelpers.ChatTouchCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GroupChatFragment extends InjectedFragment<GroupChatContract.Presenter> implements
    AbstractGroupChatDelegate.OnChatInteraction, EndlessRecyclerView.OnLoadMoreListener, GroupChatContract.View {
  private static final String TAG = GroupChatFragment.class.getSimpleName();

  private static final String EXTRA_GROUP_ID = "GroupChatFragment.extra_group_id";

  @BindView(R.id.fragment_group_chat_gradient) protected View viewGradient;
  @BindView(R.id.fragment_group_chat_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

  @Inject protected PresenceClient presence;

  private GroupChatAdapter adapter;
  /**
   * ReplaySubjects keep all values, so the subscription made in setUpConnectionIndicator still
   * sees states emitted before it existed, and values emitted before the view is built are not
   * lost.
   */
  protected ReplaySubject<Boolean> connectionSubject = ReplaySubject.create();
  protected ReplaySubject<Boolean> visibilitySubject = ReplaySubject.create();
  private Disposable connectionDisposable;

  public GroupChatFragment() { }

  /**
   * Position whose options row was last opened, used to redraw it when another row opens; null
   * until the first one.
   */
  private Integer oldPosition;


  public static GroupChatFragment newInstance(String groupId) {
    GroupChatFragment fragment = new GroupChatFragment();
    Bundle args = new Bundle();

    args.putString(EXTRA_GROUP_ID, groupId);
    fragment.setArguments(args);

    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_group_chat, container, false);
    ButterKnife.bind(this, view);

    // Injection comes after binding so the views exist if the presenter calls back during
    // onViewAttached.
    getViewComponent().inject(this);
    presenter.onViewAttached(this, getArguments().getString(EXTRA_GROUP_ID));

    setUpRecycler();
    setUpConnectionIndicator();

    return view;
  }

  @Override
  public void onStop() {
    // Runs on every stop, and clearing FLAG_KEEP_SCREEN_ON undoes the flag set in onGroupLoaded.
    presenter.leaveChat(true);
    if (getActivity() != null) { getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); }

    super.onStop();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A hidden page emits false, which hides the connection banner whatever the connection state.
    visibilitySubject.onNext(isVisibleToUser);

    if (isVisibleToUser && getActivity() instanceof GroupViewActivity) {
      ((GroupViewActivity) getActivity()).getChatPill().setDetailed(true);
    }
  }

  public void onHeaderVisibilityChanged(boolean isAppBarHidden) {
    // A hidden app bar counts as the chat being out of view, so the banner hides too.
    visibilitySubject.onNext(!isAppBarHidden);
  }

  public void onHeaderCollapsed(boolean collapsed) {
    viewGradient.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    // An expanded header shows the gradient and calls feedChats(true); a collapsed one hides it
    // and calls feedChats(false).
    presenter.feedChats(!collapsed);
  }

  public void onSubmitChat(String type, String body, String in_reply_to_id, File media) {
    presenter.sendChat(body, in_reply_to_id, media);
  }

  public void onExpandTop() {
    // Scrolls toward the newest message first, then 100 ms later jumps fully to the top and
    // expands the header.
    zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
    zeroStateLayout.postDelayed(() -> {
      zeroStateLayout.getRecyclerView().smoothToTop();
      if (getActivity() instanceof GroupViewActivity) {
        ((GroupViewActivity) getActivity()).expandHeader(1);
      }
    }, 100);
  }

  @Override
  public void onGroupLoaded(Group group) {
    // Access is granted to members, or to anyone for OPEN and GATED groups; a non-member of any
    // other type gets the EMPTY state with the no-access message naming the group.
    boolean hasAccess = group.isMember() || group.getGroupType() == Group.Type.OPEN || group.getGroupType() == Group.Type.GATED;

    if (hasAccess) {
      presenter.connectToChatRoom(group.id);
      presenter.enterChat(false);

      // When the adapter already holds messages, such as after the view is recreated, the id of
      // item 0, the newest, is passed to loadHistory.
      if (adapter != null && adapter.getItemCount() > 0) {
        presenter.loadHistory(adapter.getItem(0).getId());
      }

      if (getActivity() != null) { getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); }
    }

    zeroStateLayout.setEmptyMessage(hasAccess ? getString(R.string.fragment_group_chat_no_chats) : getString(R.string.fragment_group_chat_no_access, group.getName()));
    zeroStateLayout.setState(hasAccess ? ZeroStateLayout.State.INITIAL_LOADING : ZeroStateLayout.State.EMPTY);
  }

  @Override
  public void onConnectionChanged(boolean connected) {
    connectionSubject.onNext(connected);
  }

  @Override
  public void onChatRoomLoaded() {
    // Live listeners start only once the room is loaded, then enterChat(true) and the LOADING
    // state follow.
    presenter.listenForNewChats();
    presenter.listenForPresence();
    presenter.enterChat(true);

    zeroStateLayout.setState(ZeroStateLayout.State.LOADING);
  }

  @Override
  public void onOldChatsLoaded(List<ChatMessage> oldChats) {
    // Older chats go at the end of the list, and clearing the loading-more flag lets the list ask
    // for the next page again.
    adapter.addAll(oldChats);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
  }

  @Override
  public void onNewChatsLoaded(Collection<ChatMessage> newChats) {
    // Each message is inserted at 0, so a batch [a, b, c] ends up shown as c, b, a above the
    // existing ones.
    for (ChatMessage newChat : newChats) {
      adapter.add(0, newChat);
    }

    onExpandTop();
  }

  @Override
  public void onNewChat(ChatMessage chatMessage) {
    adapter.add(0, chatMessage);
    onExpandTop();
  }

  @Override
  public void onUpdatedChat(ChatMessage chatMessage) {
    adapter.update(chatMessage);
  }

  @Override
  public void onRemovedChat(ChatMessage chatMessage) {
    adapter.remove(chatMessage);
  }

  @Override
  public void onChatReported(ChatMessage chatMessage, int position) {
    HoneyToast.makeText(this, R.string.fragment_group_chat_reported)
        .withGravity(Gravity.CENTER)
        .withBackgroundColor(presenter.getCachedCommunity().getAccentColor())
        .withShadow(true)
        .show();

    // Replaces the row at the reported position with the message passed back by the presenter.
    adapter.set(position, chatMessage);
  }

  @Override
  public void onPresenceChanged() {
    adapter.setPresence(zeroStateLayout.getRecyclerView());
  }

  @Override
  public void onPillChangedMessages(int messages) {
    if (getActivity() instanceof GroupViewActivity) {
      ((GroupViewActivity) getActivity()).getChatPill().setMessages(messages != 0);
    }
  }

  @Override
  public void onPillChangedMembers(int membersChatting) {
    if (getActivity() instanceof GroupViewActivity) {
      ((GroupViewActivity) getActivity()).getChatPill().setMembers(membersChatting);
    }
  }

  @Override
  public void logEvent(String event, Map<String, Object> properties) {
    presenter.logEvent(event, properties);
  }

  @Override
  public void onChatMediaClicked(ChatMessage chatMessage) {
    // Only "image" and "video" messages open a fullscreen screen; other types do nothing here.
    switch (chatMessage.getType()) {
      case "image": {
        startActivity(IntentFactory.fullscreenImage(getContext(), chatMessage.getMedia()));
        break;
      }

      case "video": {
        startActivity(IntentFactory.fullscreenVideo(getContext(), chatMessage.getMedia()));
        break;
      }
    }
  }

  @Override
  public void onChatUrlClicked(LinkedTextView.ClickableUrlSpan span, UrlMeta urlMeta) {
    UrlUtils.openUrl(getContext(), span.getUrl());
  }

  @Override
  public void onChatUrlClicked(String url) {
    UrlUtils.openUrl(getContext(), url);
  }

  @Override
  public void onChatReplyClicked(ChatMessage chatMessage, int position) {
    adapter.notifyItemChanged(position);
    if (getActivity() instanceof GroupViewActivity) {
      ((GroupViewActivity) getActivity()).fillCommentBar(chatMessage.getUser());
    }

    Map<String, Object> props = new HashMap<>();
    props.put("chat_message_id", chatMessage.getId());
    presenter.logEvent("reply_chat_message", props);
  }

  @Override
  public void onChatReportClicked(ChatMessage chatMessage, int position) {
    presenter.reportChat(chatMessage, position);
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onChatProfileClicked(ChatMessage chatMessage) {
    startActivity(IntentFactory.user(getContext(), chatMessage.getUser().getId()));
  }

  @Override
  public void showingOptionsFor(int position) {
    // Redraws the previously opened row when a different one opens; e.g. options at 3 then at 5
    // makes row 3 rebind, while opening 3 twice does not.
    if (oldPosition != null && oldPosition != position) {
      adapter.notifyItemChanged(oldPosition);
    }

    oldPosition = position;

    // One-shot listener: the first scroll state change rebinds this row and then removes itself;
    // each call adds its own listener.
    zeroStateLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        adapter.notifyItemChanged(position);
        zeroStateLayout.getRecyclerView().removeOnScrollListener(this);
      }
    });
  }

  @Override
  public void onCopyText(ChatMessage chatMessage, int position) {
    if (getContext() != null) {
      ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
      // The clip is stored with a null label and the message body as text.
      ClipData clipData = ClipData.newPlainText(null, chatMessage.getBody());
      clipboardManager.setPrimaryClip(clipData);
      Toast.makeText(getContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    // The row is rebound even when there is no context and nothing was copied.
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onLoadMore() {
    // The loading flag is set before the request and cleared in onOldChatsLoaded.
    zeroStateLayout.getRecyclerView().setLoadingMore(true);
    presenter.loadMoreChats(false);
  }

  private void setUpRecycler() {
    // The adapter is created once per fragment and needs a context; a recreated view reuses the
    // existing adapter and its messages.
    if (adapter == null && getContext() != null) {
      adapter = new GroupChatAdapter(getContext(), presenter.getCachedCommunity(), presenter.getCachedUser(), presence, this, 7);
      zeroStateLayout.getRecyclerView().setAdapter(adapter);
      zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
      // Attaches ChatTouchCallback to the list for swipe gestures on chat rows.
      new ItemTouchHelper(new ChatTouchCallback(adapter)).attachToRecyclerView(zeroStateLayout.getRecyclerView());
    }
  }

  private void setUpConnectionIndicator() {
    // Disposing the previous subscription keeps a recreated view from leaving two subscribers
    // driving the banner.
    if (connectionDisposable != null) { connectionDisposable.dispose(); }
    // combineLatest waits for a value from both subjects; the banner shows only when visible and
    // not connected, e.g. visible true and connected false gives true.
    connectionDisposable = Observable.combineLatest(visibilitySubject, connectionSubject, (a, b) -> a && !b)
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext(Observable.just(false))
        .subscribe(connection -> {
          if (getActivity() instanceof GroupViewActivity) {
            ((GroupViewActivity) getActivity()).getConnection().setVisibility(connection ? View.VISIBLE : View.GONE);
          }
        });
  }
}
