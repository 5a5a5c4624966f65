/*
 * Runs one direct-message conversation. At creation it opens the chat from a list of user ids or
 * from a chat-user id; with neither, it launches a picker after a short delay and hands the choice
 * to the presenter. The presenter answers through the View callbacks to set the title, add older
 * or newer messages, and report connection and presence changes. The activity in turn forwards
 * lifecycle steps (enterChat on start, resetCount on resume, leaveChat on stop) and user actions
 * such as sending, paging and copying. Messages sit in a GroupChatAdapter on a reversed layout, so
 * index 0 is the newest message, drawn at the bottom.
 */
package com.pelbetra.base.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupChatAdapter;
import com.pelbetra.base.adapters.delegates.AbstractGroupChatDelegate;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.contracts.DirectMessagingContract;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.ResponseError;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.Camera;
import com.pelbetra.base.rx.Gallery;
import com.pelbetra.base.rx.ReadExternalStoragePermission;
import com.pelbetra.base.rx.Video;
import com.pelbetra.base.rx.VideoTrimmer;
import com.pelbetra.base.utils.DeepLinkUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.EndlessLinearLayoutManager;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.HoneyToast;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.ZeroStateLayout;
import com.pelbetra.base.views.touchhelpers.ChatTouchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DirectMessagingActivity extends InjectedActivity<DirectMessagingContract.Presenter> implements
    EndlessRecyclerView.OnPositionListener,
    CommentBarView.CommentBarActions,
    DirectMessagingContract.View,
    AbstractGroupChatDelegate.OnChatInteraction {

  /**
   * Request codes for the settings and picker screens; processRequestCode acts only on
   * REQUEST_PICKER.
   */
  public static final int REQUEST_SETTINGS = 10001;
  public static final int REQUEST_PICKER = 10002;
  /**
   * Intent extra keys, read lazily by getUserIds and getChatUserId when the matching field is
   * still unset.
   */
  public static final String USER_IDS = "DirectMessagingActivity.extra_user_ids";
  public static final String CHAT_USER_ID = "DirectMessagingActivity.extra_chat_user_id";

  private static final String TAG = "DirectMessagingActivity";

  private List<String> userIds;
  private String chatUserId;

  /**
   * Position whose options were shown last; null until showingOptionsFor first runs, then used to
   * redraw that row when another row's options open.
   */
  private Integer oldPosition;

  @BindView(R.id.activity_direct_messaging_progress_view)
  protected RelativeLayout progressView;
  private GroupChatAdapter adapter;
  @BindView(R.id.activity_direct_messaging_zero_state)
  protected ZeroStateLayout zeroStateLayout;
  @BindView(R.id.activity_direct_messaging_title)
  protected AppCompatTextView title;
  @BindView(R.id.activity_direct_messaging_appbar)
  protected AppBarLayout appBarLayout;
  @BindView(R.id.activity_direct_messaging_comment_bar)
  protected CommentBarView commentBar;
  @BindView(R.id.activity_direct_messaging_connection)
  protected ProgressBar connection;

  @Inject
  protected PresenceClient presence;
  @Inject
  protected Config config;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_direct_messaging);
    ButterKnife.bind(this);
    // Injection sets presenter, presence and config, so it must run before any presenter call
    // below and before setUpRecycler hands presence to the adapter.
    getViewComponent().inject(this);
    DeepLinkUtils.checkUserSwitch(this, getIntent());

    // User ids win over a chat-user id; with neither, the picker opens after 500 ms and its result
    // comes back through onActivityResult to processRequestCode.
    if(ListUtils.notEmpty(getUserIds())){
      presenter.onViewAttached(this, getUserIds());
    }else if(!TextUtils.isEmpty(getChatUserId())){
      presenter.onViewAttached(this, getChatUserId());
    }else{
      new Handler().postDelayed(() -> {
        startActivityForResult(IntentFactory.chatPicker(this), REQUEST_PICKER);
      }, 500);
    }
    Map<String, Object> logParams = new HashMap<>();
    // "new" is true only on the picker path, when neither user ids nor a chat-user id were
    // supplied.
    logParams.put("new", TextUtils.isEmpty(getChatUserId()) && !ListUtils.notEmpty(getUserIds()));
    presenter.logEvent("direct_message_viewed", logParams);
    setUpRecycler();
    setUpCommentBar();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled picker result finishes the activity; an OK result is routed by request code.
    switch (resultCode) {
      case Activity.RESULT_OK:
        processRequestCode(requestCode, data);
        break;
      case Activity.RESULT_CANCELED:
        if (requestCode == REQUEST_PICKER) {
          finish();
        }
        break;
    }

    // The camera, video, trimmer and gallery helpers receive every result, whatever its result
    // code.
    Camera.onActivityResult(requestCode, resultCode, data);
    Video.onActivityResult(requestCode, resultCode, data);
    VideoTrimmer.onActivityResult(requestCode, resultCode, data);
    Gallery.onActivityResult(requestCode, resultCode, data);

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    ReadExternalStoragePermission.onRequestPermissionsResult(requestCode);

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.enterChat(false);

    // On the first start the adapter is still empty, so this runs only on a restart, passing the
    // id of item 0, the newest message, to loadHistory.
    if(adapter != null && adapter.getItemCount() > 0){
      presenter.loadHistory(adapter.getItem(0).getId());
    }
  }

  @Override
  public void onResume(){
    presenter.resetCount();
    super.onResume();
  }

  @Override
  public void onStop() {
    // Pairs with enterChat in onStart, so the chat is left whenever the activity stops being
    // visible.
    presenter.leaveChat(false);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // The comment bar is released before the presenter, and both before super.onDestroy.
    commentBar.onViewDestroyed();
    presenter.onViewDestroyed();
    super.onDestroy();
  }

  @OnClick(R.id.activity_direct_messaging_settings)
  public void clickOpenSettings() {
    startActivityForResult(IntentFactory.chatSettings(this, getUserIds()), REQUEST_SETTINGS);
    presenter.logEvent("direct_message_settings_open", null);
  }

  @Override public void onConnectionChanged(boolean connected) {
    // The connection bar is visible only while disconnected.
    connection.setVisibility(connected ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onChatUserLoaded(ChatUser chatUser){
    // Replaces the cached ids with those of the loaded chat, so the settings screen and later
    // restarts use the chat's real members and id.
    setUserIdsByUsers(chatUser.getChat().getUsers());
    setChatUserId(chatUser.getId());

    // A copy is edited so the chat's own user list is untouched; remove drops the entry equal to
    // the cached current user, and the rest are joined with ", " and " and " for the title.
    List<User> nameUsers = new ArrayList<>(chatUser.getChat().getUsers());
    nameUsers.remove(presenter.getCachedUser());
    title.setText(StringUtils.concatenateUsernames(nameUsers, ", ", " and "));
    title.setTextColor(Color.BLACK);

    // enterChat also runs in onStart, so at first load it can be called from both places.
    presenter.listenForNewChats();
    presenter.listenForPresence();
    presenter.enterChat(false);

    appBarLayout.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.GONE);
  }

  @Override
  public void onChatUserArchived() {
    finish();
  }

  @Override
  public void onOldChatsLoaded(List<ChatMessage> chatMessages) {
    // Older messages go at the end of the adapter, which the reversed layout shows at the top;
    // this also clears the loading flag set in onScrolledToTop.
    adapter.addAll(chatMessages);
    zeroStateLayout.getRecyclerView().setLoadingMore(false);
    zeroStateLayout.drawEmptyIfApplicable();
  }

  @Override
  public void onNewChatsLoaded(Collection<ChatMessage> chatMessages) {
    // Each message is inserted at index 0 in iteration order, so the last message in the
    // collection ends up at index 0, the bottom row.
    for(ChatMessage chatMessage : chatMessages){
      adapter.add(0, chatMessage);
    }
    zeroStateLayout.drawEmptyIfApplicable();

  }

  @Override
  public void onNewChat(ChatMessage message) {
    // With the reversed layout, being unable to scroll further down (direction 1) means the newest
    // message is in view; only then does the list follow the new message.
    boolean toBottom = !zeroStateLayout.getRecyclerView().canScrollVertically(1);
    adapter.add(0, message);

    if (toBottom) {
      zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
    }
  }

  @Override
  public void onUpdatedChat(ChatMessage message) {
    adapter.update(message);
  }

  @Override
  public void onRemovedChat(ChatMessage message) {
    adapter.remove(message);
  }

  @Override
  public void onPresenceChanged() {
    adapter.setPresence(zeroStateLayout.getRecyclerView());
  }

  @Override
  public void logEvent(String key, Map<String, Object> infoMap) {
    presenter.logEvent(key, infoMap);
  }

  @Override
  public void onError(Throwable e) {
    // Only the first message of the parsed error is shown.
    ResponseError error = ResponseError.parse(e);
    HoneyToast.makeText(this, error.first()).show();
  }

  @Override
  public void onSelectMediaAnalytics(int selectMediaId) {
    // Only the GIF button logs an event; other media buttons are ignored here.
    if (selectMediaId == R.id.view_comment_bar_btn_gif) {
      presenter.logEvent("giphy_viewed", null);
    }
  }

  @Override
  public void onSubmitPost(String channelId, String body, String gifUrl, File file) {
    // channelId is not used; after sending, the list jumps to index 0 so the newest message is
    // visible.
    presenter.sendChat(body, gifUrl, file);
    commentBar.afterPost();
    zeroStateLayout.getRecyclerView().scrollToPosition(0);
  }

  @Override
  public void onChatMediaClicked(ChatMessage message) {
    // Only "image" and "video" types open a fullscreen viewer; any other type does nothing.
    switch(message.getType()){
      case "image":
        startActivity(IntentFactory.fullscreenImage(this, message.getMedia()));
        break;
      case "video":
        startActivity(IntentFactory.fullscreenVideo(this, message.getMedia()));
        break;
    }
  }

  @Override
  public void onChatUrlClicked(LinkedTextView.ClickableUrlSpan span, UrlMeta urlMeta) {
    UrlUtils.openUrl(this, span.getUrl());
  }

  @Override
  public void onChatUrlClicked(String url) {
    UrlUtils.openUrl(this, url);
  }

  @Override
  public void onChatReplyClicked(ChatMessage message, int position) {
    // A reply click opens the author's profile, just as a profile click does.
    startActivity(IntentFactory.user(this, message.getUser().getId()));
  }

  @Override
  public void onChatProfileClicked(ChatMessage message) {
    startActivity(IntentFactory.user(this, message.getUser().getId()));
  }

  @Override
  public void showingOptionsFor(int position) {
    // oldPosition is unboxed for the comparison; the previous row is redrawn only when options
    // move to a different position.
    if(oldPosition != null && oldPosition != position){
      adapter.notifyItemChanged(oldPosition);
    }
    oldPosition = position;

    // Refresh the item once the list scroll state changes, then stop listening
    zeroStateLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener(){
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState){
        super.onScrollStateChanged(recyclerView, newState);
        adapter.notifyItemChanged(position);
        zeroStateLayout.getRecyclerView().removeOnScrollListener(this);
      }
    });
  }

  @Override
  public void onCopyText(ChatMessage message, int position) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText(null, message.getBody());
    clipboard.setPrimaryClip(clip);
    Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    // The row is redrawn after copying, which refreshes how it is shown.
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onChatReportClicked(ChatMessage message, int position) {
  }

  @Override
  public void onChatReported(ChatMessage message, int position) {
  }

  @Override
  public void onScrolledToTop() {
    // The flag stops duplicate page requests while one is in flight; onOldChatsLoaded clears it.
    if(!zeroStateLayout.getRecyclerView().isLoadingMore()) {
      zeroStateLayout.getRecyclerView().setLoadingMore(true);
      presenter.loadMoreChats(false);
    }
  }

  private void setUpRecycler(){
    // Guards against rebuilding the adapter and re-attaching the touch helper if this is called
    // again.
    if(adapter != null) return;

    Community community = presenter.getCachedCommunity();
    User user = presenter.getCachedUser();

    adapter = new GroupChatAdapter(this, community, user, presence, this, 4);
    zeroStateLayout.getRecyclerView().setAdapter(adapter);
    zeroStateLayout.getRecyclerView().setOnPositionListener(this);

    EndlessLinearLayoutManager layoutManager = new EndlessLinearLayoutManager(this);
    // Reversing puts index 0 at the bottom, so new messages enter at the bottom and older pages
    // load as the user scrolls to the top.
    layoutManager.setReverseLayout(true);
    zeroStateLayout.getRecyclerView().setLayoutManager(layoutManager);
    new ItemTouchHelper(new ChatTouchCallback(adapter)).attachToRecyclerView(zeroStateLayout.getRecyclerView());
  }

  private void setUpCommentBar(){
    commentBar.setUpView(this, this.config, -1, ContextCompat.getColor(this, R.color.text_gray),
        CommentBarView.InputType.CHAT);
    // The system resources give the full device screen width in pixels, and that width drives the
    // comment bar animations.
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    int screenWidth = metrics.widthPixels;
    commentBar.setUpAnimations(screenWidth);

    // The comment bar shows progress from the presenter's upload manager.
    commentBar.subscribeProgress(presenter.getUploadManager());
    commentBar.setUpListener(this);
  }

  private void processRequestCode(int requestCode, Intent data) {
    if (requestCode == REQUEST_PICKER) {
      // The picker returns ids under its own extra key; a missing or empty list finishes the
      // activity instead of opening a chat.
      setUserIds(data.getStringArrayListExtra("UserPickerSheetActivity.extra_user_ids"));
      if(ListUtils.notEmpty(getUserIds())){
        presenter.onViewAttached(this, getUserIds());
      }else{
        finish();
      }
    }
  }

  private void setUserIdsByUsers(List<User> users){
    List<String> userIds = new ArrayList<>();
    for(User user : users){
      userIds.add(user.getId());
    }
    setUserIds(userIds);
  }

  private void setUserIds(List<String> users){
    userIds = users;
  }

  /**
   * Falls back to the intent extra while the field is null; if that extra is also absent it stays
   * null and is looked up again on every call.
   */
  private List<String> getUserIds(){
    if(userIds == null){
      userIds = getIntent().getStringArrayListExtra(USER_IDS);
    }
    return userIds;
  }

  private void setChatUserId(String users){
    chatUserId = users;
  }

  /**
   * Because an empty string also counts as unset, an empty field is replaced by the intent extra
   * on each call.
   */
  private String getChatUserId(){
    if(TextUtils.isEmpty(chatUserId)){
      chatUserId = getIntent().getStringExtra(CHAT_USER_ID);
    }
    return chatUserId;
  }
}
