/*
 * Runs a group's chat screen. When the view attaches, the presenter stores the group id, builds a
 * ChatClient around the chat, users and upload services, the realtime client and the view, and
 * shows the group read from the DataStore. connectToChatRoom fetches the group's chat record,
 * gives its id and channel name to the ChatClient, and starts loading and feeding messages before
 * telling the view the room is ready. Every other chat action is forwarded straight to the
 * ChatClient, so onViewAttached must run before any of them.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.GroupChatContract;
import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.Selectors;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.ChatClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class GroupChatPresenter extends BaseGroupPresenter<GroupChatContract.View>
        implements GroupChatContract.Presenter {

    /**
     * Built in onViewAttached rather than in the constructor because it needs the view. Until then
     * it is null, and every forwarding method would throw.
     */
    private ChatClient chatClient;

    private final AblyClient ablyClient;
    private final ChatService chatService;
    private final UploadManager uploadManager;
    private final DataStore dataStore;

    @Inject
    public GroupChatPresenter(CommunitiesService communitiesService, UsersService usersService,
            GroupsService groupsService, AblyClient ablyClient, ChatService chatService, UploadManager
                    uploadManager, DataStore dataStore, AnalyticsService analyticsService) {
        super(communitiesService, usersService, groupsService);

        this.ablyClient = ablyClient;
        this.chatService = chatService;
        this.uploadManager = uploadManager;
        this.dataStore = dataStore;
        // Sets the inherited analytics field directly. The factory afterwards also passes a second
        // analytics service to BasePresenter_MembersInjector for the same presenter.
        this.analyticsService = analyticsService;
    }

    @Override public void onViewAttached(GroupChatContract.View view, String groupId)
    {
        super.onViewAttached(view);

        this.groupId = groupId;
        // The view is passed for two separate ChatClient parameters. A new client is created on
        // every attach, replacing any earlier one.
        chatClient = new ChatClient(chatService, usersService, uploadManager, ablyClient, view, view);
        view.onGroupLoaded(Selectors.Companion.getGroup(dataStore, groupId));
    }

    @Override public void onViewDestroyed() {
        // Clears only the ChatClient's subscriptions. Because it dereferences chatClient, this
        // throws if the view is destroyed before onViewAttached has run.
        chatClient.clearDisposables();
    }

    @Override public void connectToChatRoom(String groupId) {
        addDisposable(groupsService
                .getGroupChat(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Chat chat) -> {

                    // The chat id and channel name are stored before the load and feed calls,
                    // which run on the same client right after. The view is told the room is
                    // loaded only once all four calls have returned.
                    chatClient.setChatId(chat.getId());
                    chatClient.setChannelName(chat.getChannelName());
                    chatClient.loadMoreChats(true);
                    chatClient.feedChats(true);

                    view.onChatRoomLoaded();

                }, errorConsumer));
    }

    @Override public void listenForNewChats() {
        chatClient.listenForNewChats();
    }

    @Override public void listenForPresence() {
        chatClient.listenForPresence();
    }

    @Override public void loadMoreChats(boolean reset) {
        chatClient.loadMoreChats(reset);
    }

    @Override public void loadHistory(String minId) {
        chatClient.loadHistory(minId);
    }

    @Override public void enterChat(boolean wantsPresence) {
        chatClient.enterChat(wantsPresence);
    }

    @Override public void leaveChat(boolean wantsPresence) {
        chatClient.leaveChat(wantsPresence);
    }

    @Override public void sendChat(String body, String gifUrl, File image) {
        chatClient.sendChat(body, gifUrl, image);
    }

    @Override public void reportChat(ChatMessage chatMessage, int position) {
        chatClient.reportChat(chatMessage, position);
    }

    @Override public void feedChats(boolean allowed) {
        chatClient.feedChats(allowed);
    }

    @Override public void logEvent(String eventName, Map<String, Object> eventProperties)
    {
        if (eventProperties != null) {
            // The three keys are written into the caller's map, so that map is changed in place.
            // With a null map nothing is added, and the event goes to the base logger without chat
            // details.
            eventProperties.put("chat_id", chatClient.getChatId());
            eventProperties.put("chat_type", "group_chat");
            eventProperties.put("group_id", groupId);
        }

        super.logEvent(eventName, eventProperties);
    }
}
