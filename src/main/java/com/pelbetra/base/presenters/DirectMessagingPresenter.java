package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.DirectMessagingContract;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.ChatClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Presenter for managing direct messaging realtime chats via Ably.
 */
public class DirectMessagingPresenter
  extends BasePresenter<DirectMessagingContract.View>
  implements DirectMessagingContract.Presenter {

  private ChatClient chatClient;

  private ChatUser chatUser;

  private CommunitiesService communitiesService;

  private DirectMessagingService directMessagingService;

  private ChatService chatService;

  private UsersService usersService;

  private UploadManager uploadManager;

  private AblyClient ablyClient;

  @Inject
  public DirectMessagingPresenter(
    CommunitiesService communitiesService,
    DirectMessagingService directMessagingService,
    ChatService chatService,
    UsersService usersService,
    UploadManager uploadManager,
    AblyClient ablyClient,
    AnalyticsService analyticsService
  ) {
    this.communitiesService = communitiesService;
    this.directMessagingService = directMessagingService;
    this.chatService = chatService;
    this.usersService = usersService;
    this.uploadManager = uploadManager;
    this.ablyClient = ablyClient;
    this.analyticsService = analyticsService;
  }

  @Override
  public void onViewAttached(DirectMessagingContract.View view, List<String> userIds) {
    super.onViewAttached(view);
    initializer(view, directMessagingService.getDirectMessage(userIds));
  }

  @Override
  public void onViewAttached(DirectMessagingContract.View view, String messageId) {
    super.onViewAttached(view);
    initializer(view, directMessagingService.getDirectMessageById(messageId));
  }

  private void initializer(DirectMessagingContract.View view, Flowable<ChatUser> chatUserObservable) {
    super.onViewAttached(view);

    chatClient = new ChatClient(chatService, usersService, uploadManager, ablyClient, view);

    addDisposable(
      ChatUser.stream
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          action -> {
            switch (action.getKey()) {
              case UPDATE:
                chatUser = action.getVal();
                break;
              case DESTROY:
                chatUser = null;
                view.onChatUserArchived();
                break;
            }
          },
          view::onError
        )
    );

    addDisposable(
      chatUserObservable
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(chatUser -> {
          this.chatUser = chatUser;

          chatClient.setChatId(chatUser.getChat().getId());
          chatClient.setChannelName(chatUser.getChat().getChannelName());
          chatClient.loadMoreChats(true);
          chatClient.feedChats(true);
          resetCount();
        })
        .subscribe(
          view::onChatUserLoaded,
          view::onError
        )
    );
  }

  @Override
  public void resetCount() {
    if (chatUser != null) {
      Map<String, String> params = new HashMap<>();
      params.put("chat[unread_count]", "0");
      addDisposable(
        directMessagingService
          .updateDirectMessage(chatUser.getId(), params)
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap(
            user -> Flowable.just(new Action(Action.Key.UPDATE, user))
          )
          .subscribe(ChatUser.stream::onNext)
      );
    }
  }

  @Override
  public void onViewDestroyed() {

    if (chatClient != null) {
      chatClient.clearDisposables();
    }

    super.onViewDestroyed();
  }

  @Override
  public void listenForNewChats() {
    if (chatClient != null && chatUser != null && chatUser.allowMessaging()) {
      chatClient.listenForNewChats();
    }
  }

  @Override
  public void listenForPresence() {
    if (chatClient != null && chatUser != null && chatUser.allowMessaging()) {
      chatClient.listenForPresence();
    }
  }

  @Override
  public void loadMoreChats(boolean reset) {
    if (chatClient != null) {
      chatClient.loadMoreChats(reset);
    }
  }

  @Override
  public void loadHistory(String minId) {
    if (chatClient != null && !TextUtils.isEmpty(chatClient.getChatId())) {
      chatClient.loadHistory(minId);
    }
  }

  @Override
  public void enterChat(boolean wantsPresence) {
    if (chatClient != null) {
      chatClient.enterChat(wantsPresence);
    }
  }

  @Override
  public void leaveChat(boolean wantsPresence) {
    if (chatClient != null) {
      chatClient.leaveChat(wantsPresence);
    }
  }

  @Override
  public void sendChat(String body, String gifUrl, File file) {
    if (chatClient != null && chatUser != null && chatUser.allowMessaging()) {
      chatClient.sendChat(body, gifUrl, file);
      chatUser.getChat().setLastMessageAt(DateTime.now());
      ChatUser.stream.onNext(new Action<>(Action.Key.UPDATE, chatUser));
    } else {
      view.onError(new Throwable("Messaging not allowed. Update the chat settings to re-enable messaging."));
    }
  }

  @Override
  public void feedChats(boolean allowed) {
    if (chatClient != null) {
      chatClient.feedChats(allowed);
    }

  }

  @Override
  public void reportChat(ChatMessage chatMessage, int position) {
    // not implemented
  }

  @Override
  public UploadManager getUploadManager() {
    return uploadManager;
  }

  @Override
  public User getCachedUser() {
    return usersService.getCurrentUserBlocking(true);
  }

  @Override
  public Community getCachedCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }

  @Override
  public void logEvent(String name, Map<String, Object> params) {
    if (params != null) {
      if (chatUser != null) {
        params.put("chat_id", chatUser.getChatId());
      }
      params.put("chat_type", "direct_messaging");
      params.put("user_id", getCachedUser().getId());
    }
    super.logEvent(name, params);
  }
}
