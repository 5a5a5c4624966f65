/*
 * Drives one chat screen over a realtime channel: incoming "create" events are held in a priority
 * queue ordered by message id and released to the view one per tick while feedChats allows it,
 * while "update" and "destroy" events either rewrite the queue or go straight to the view. Older
 * pages are fetched through chatService using maxId as the cursor, and loadHistory pulls newer
 * messages into the same queue. Every subscription goes into one CompositeDisposable, so
 * clearDisposables stops all of them at once. setChannelName and setChatId need to be called
 * before the listen, enter and load methods that read them.
 */
package com.pelbetra.base.utils.realtime;

import com.pelbetra.base.contracts.ChatClientContract;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChatClient implements ChatClientContract.Client {
    private String channelName;
    private String chatId;
    /**
     * Id of the last message in the most recently loaded page, used as the paging cursor; null
     * when nothing is loaded yet or the last page came back empty.
     */
    private String maxId;
    private boolean canLoadMore;

    private ChatService chatService;
    private UsersService usersService;
    private UploadManager uploadManager;
    private AblyClient ablyClient;
    private ChatClientContract.View viewListener;
    private ChatClientContract.ViewPill pillListener;

    /**
     * Gate read by the one-second release timer; it starts false, so queued messages build up
     * without reaching the view until feedChats(true).
     */
    private AtomicBoolean chatsAllowed;
    private PriorityQueue<ChatMessage> chatsQueue;
    private CompositeDisposable disposables;

    public ChatClient(ChatService chatService, UsersService usersService, UploadManager uploadManager, AblyClient ablyClient, ChatClientContract.View viewListener) {
        this(chatService, usersService, uploadManager, ablyClient, viewListener, null);
    }

    public ChatClient(ChatService chatService, UsersService usersService, UploadManager uploadManager, AblyClient ablyClient, ChatClientContract.View viewListener, ChatClientContract.ViewPill pillListener) {
        this.chatService = chatService;
        this.usersService = usersService;
        this.uploadManager = uploadManager;
        this.ablyClient = ablyClient;
        this.viewListener = viewListener;
        this.pillListener = pillListener;

        chatsAllowed = new AtomicBoolean(false);
        // Orders by the message id field, so poll returns the lowest id first; the initial
        // capacity of 1 only sizes the backing array.
        chatsQueue = new PriorityQueue<>(1, (a, b) -> a.id.compareTo(b.id));
        disposables = new CompositeDisposable();
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * A null or empty page ends paging: a page of 20 messages sets maxId to the 20th message's id,
     * while an empty page sets canLoadMore false and maxId null.
     */
    public void setMaxId(List<ChatMessage> chats) {
        canLoadMore = chats != null && !chats.isEmpty();
        if (isCanLoadMore()) {
            this.maxId = ListUtils.last(chats).getId();
        } else {
            this.maxId = null;
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMaxId() {
        return maxId;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    // Client

    @Override
    public void listenForNewChats() {
        listenForNewChats(Schedulers.computation());
    }

    /**
     * The scheduler only drives the one-second timer; every result is observed on the Android main
     * thread, so the queue is only read and written there.
     */
    public void listenForNewChats(Scheduler scheduler) {
        addDisposable(ablyClient.listenToChannel(getChannelName(), ChatMessage.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pair -> {
                // Event names other than these three are ignored, but the pill count is still
                // refreshed.
                switch (pair.first) {
                    case "create":
                        chatsQueue.add(pair.second);
                        break;
                    case "update":
                        updateChatMessage(pair.second);
                        break;
                    case "destroy":
                        destroyChatMessage(pair.second);
                        break;
                }

                if (pillListener != null) {
                    pillListener.onPillChangedMessages(chatsQueue.size());
                }
            }, viewListener::onError)
        );

        // Messages created locally for this chatId skip the queue and reach the view immediately.
        addDisposable(ChatMessage.stream.observeOn(AndroidSchedulers.mainThread())
            .filter(action -> action.isCreate() && chatId != null && chatId.equals(action.getVal().getChatId()))
            .subscribe(action -> viewListener.onNewChat(action.getVal()), viewListener::onError)
        );

        // Releases at most one queued message per tick, so five queued messages reach the view
        // over about five seconds, and nothing is released while chatsAllowed is false.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS, scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(interval -> chatsAllowed.get())
            .filter(interval -> !chatsQueue.isEmpty())
            .subscribe(interval -> {
                viewListener.onNewChat(chatsQueue.poll());
                if (pillListener != null) {
                    pillListener.onPillChangedMessages(chatsQueue.size());
                }
            })
        );

        addDisposable(ablyClient.listenToConnection()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewListener::onConnectionChanged)
        );
    }

    @Override
    public void listenForPresence() {
        // The pill shows the member count reported for chatId; without a pill listener the counts
        // are dropped.
        addDisposable(ablyClient.listenToPresence(chatId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(count -> {
                if (pillListener != null) {
                    pillListener.onPillChangedMembers(count);
                }
            }, viewListener::onError)
        );
        // Any presence cache write in PresenceClient, for any user, makes the view refresh.
        addDisposable(PresenceClient.stream.observeOn(AndroidSchedulers.mainThread())
            .subscribe(userId -> viewListener.onPresenceChanged())
        );
    }

    @Override
    public void loadMoreChats(boolean reset) {
        // setMaxId(null) sets canLoadMore to false, so setCanLoadMore(true) must come after it for
        // the reset load to run.
        if (reset) {
            setMaxId(null);
            setCanLoadMore(true);
        }

        if (canLoadMore) {
            // maxId is advanced before observeOn hands the page to the view, so the next call
            // pages on from the new last message.
            addDisposable(chatService.loadChatsForGroup(getChatId(), getMaxId(), null, null)
                .doOnNext(this::setMaxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewListener::onOldChatsLoaded, viewListener::onError)
            );
        }
    }

    @Override
    public void loadHistory(String minId) {
        // Fetches ascending pages starting at minId and recurses with the last id of each page; an
        // empty page is filtered out, which ends the chain.
        addDisposable(chatService.loadChatsForGroup(chatId, null, minId, "asc")
            .observeOn(AndroidSchedulers.mainThread())
            .filter(ListUtils::notEmpty)
            .subscribe(chats -> {
                for (ChatMessage chat : chats) {
                    // contains relies on ChatMessage equality, so a message already queued from
                    // the channel is not added twice.
                    if (!chatsQueue.contains(chat)) {
                        chatsQueue.add(chat);
                    }
                }
                loadHistory(ListUtils.last(chats).getId());
            }, viewListener::onError)
        );
    }

    @Override
    public void enterChat(boolean wantsPresence) {
        if (!TextUtils.isEmpty(getChannelName())) {
            ablyClient.enterChannel(getChannelName(), getCachedUser(), wantsPresence);
            viewListener.logEvent("chat_enter", new HashMap<>());
        }
    }

    @Override
    public void leaveChat(boolean wantsPresence) {
        if (!TextUtils.isEmpty(getChannelName())) {
            ablyClient.leaveChannel(getChannelName(), getCachedUser(), wantsPresence);
            viewListener.logEvent("chat_leave", new HashMap<>());
        }
    }

    @Override
    public void sendChat(String chatText, String gifUrl, File imageFile) {
        // Queued messages are handed to the view and the queue is emptied before the new message
        // is submitted.
        if (!chatsQueue.isEmpty()) {
            viewListener.onNewChatsLoaded(chatsQueue);
            chatsQueue.clear();
        }

        List<String> uploadIds = new ArrayList<>();

        if (imageFile != null) {
            // The image becomes its own upload, and the id returned for it is attached to the
            // message container.
            uploadIds.add(uploadManager.addUpload(imageFile));
        }

        // The container gets a random UUID as its own id, and the sender id comes from
        // getCachedUser.
        uploadManager.addUploadContainer(new UploadManager.ChatMessageContainer(UUID.randomUUID().toString(), uploadIds, gifUrl, getCachedUser().id, getChatId(), chatText));
        viewListener.logEvent("create_chat_message", new HashMap<>());
    }

    @Override
    public void reportChat(ChatMessage chatMessage, int position) {
        addDisposable(chatService.reportChat(getChatId(), chatMessage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> viewListener.onChatReported(data, position), viewListener::onError));

        viewListener.logEvent("report_chat_message", new HashMap<>());
    }

    @Override
    public void feedChats(boolean allowed) {
        chatsAllowed.set(allowed);
    }

    // private

    private User getCachedUser() {
        return usersService.getCurrentUserBlocking(true);
    }

    private void updateChatMessage(ChatMessage message) {
        // Removing and re-adding puts the updated message back in id order; a message that is not
        // queued has already reached the view, so the view updates it instead.
        if (chatsQueue.remove(message)) {
            chatsQueue.add(message);
        }
        else {
            viewListener.onUpdatedChat(message);
        }
    }

    private void destroyChatMessage(ChatMessage message) {
        // A queued message is dropped from the queue without notifying the view; otherwise the
        // view removes it.
        if (!chatsQueue.remove(message)) {
            viewListener.onRemovedChat(message);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * clear disposes every subscription but keeps the container usable, so the listen methods can
     * be called again afterwards.
     */
    public void clearDisposables() {
        disposables.clear();
    }
}
