/*
 * Presenter for the list of direct-message conversations. It loads the list page by page through
 * DirectMessagingService.getChats using a cursor, and receives live updates from ChatUser.stream
 * while a view is attached. loadConversations and setMaxId share maxId and canLoadMore, and reload
 * resets both before loading again from the start.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.ConversationsContract;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ConversationsPresenter extends BasePresenter<ConversationsContract.View> implements ConversationsContract.Presenter {

  /**
   * Id of the last conversation in the latest page, passed to getChats as the cursor. It is null
   * before the first load, after reload and after an empty page.
   */
  private String maxId;
  /**
   * Turns false once a page comes back empty or null; after that, loadConversations does nothing
   * until reload.
   */
  private boolean canLoadMore = true;
  private final UsersService usersService;
  private final CommunitiesService communitiesService;
  private final DirectMessagingService directMessagingService;

  @Inject
  public ConversationsPresenter(UsersService usersService,
                                CommunitiesService communitiesService,
                                DirectMessagingService directMessagingService,
                                AnalyticsService analyticsService) {
    this.usersService = usersService;
    this.communitiesService = communitiesService;
    this.directMessagingService = directMessagingService;
    // Sets the inherited analytics field directly in the constructor.
    this.analyticsService = analyticsService;
  }

  @Override
  public void onViewAttached(ConversationsContract.View view) {
    super.onViewAttached(view);

    // Only UPDATE and CREATE actions reach the view; any other key is ignored. The subscription is
    // tracked through addDisposable, like the load requests.
    addDisposable(ChatUser.stream.observeOn(AndroidSchedulers.mainThread()).subscribe(action -> {
      switch (action.getKey()) {
        case UPDATE:
        case CREATE:
          view.onConversationUpdated(action.getVal());
          break;
      }
    }));
  }

  @Override
  public void loadConversations() {
    if (!canLoadMore) return;

    // The cursor is updated on the main thread before the view gets the page, so the next call
    // already uses the new maxId. Errors go to view.onError and leave both maxId and canLoadMore
    // unchanged.
    addDisposable(directMessagingService.getChats(maxId).
      observeOn(AndroidSchedulers.mainThread()).
      doOnNext(this::setMaxId).
      subscribe(list -> view.onConversationsLoaded(list), e -> view.onError(e)));
  }

  @Override
  public void archiveConversation(ChatUser chatUser) {
    addDisposable(directMessagingService.archiveDirectMessage(chatUser.getId()).
      observeOn(AndroidSchedulers.mainThread()).
      subscribe(archived -> view.onConversationArchived(archived), e -> view.onError(e)));
  }

  @Override
  public void reload() {
    maxId = null;
    canLoadMore = true;
    loadConversations();
  }

  @Override
  public User getCachedUser() {
    return usersService.getCurrentUserBlocking();
  }

  @Override
  public Community getCachedCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }

  private void setMaxId(List<ChatUser> conversations) {
    // For a page whose last entry has id c9, maxId becomes c9 and canLoadMore stays true. A null
    // or empty page clears maxId and stops further loads.
    canLoadMore = conversations != null && !conversations.isEmpty();
    maxId = canLoadMore ? conversations.get(conversations.size()-1).getId() : null;
  }
}
