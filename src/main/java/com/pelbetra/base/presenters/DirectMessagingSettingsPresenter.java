/*
 * Drives the settings screen of one direct-message chat: it loads the chat for a list of users,
 * remembers it, and sends messaging, notification and archive changes for it to
 * DirectMessagingService. The remembered chat comes only from the shared static ChatUser.stream.
 * onViewAttached subscribes to that stream and then publishes the loaded chat onto it, which is
 * how chatUser gets its value. Because of this, onViewAttached must run before the toggle and
 * archive methods, and those methods do nothing while no chat has arrived. All results are
 * observed on the Android main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.DirectMessagingSettingsContract;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.views.SettingToggleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DirectMessagingSettingsPresenter extends BasePresenter<DirectMessagingSettingsContract.View> implements DirectMessagingSettingsContract.Presenter {

    /**
     * Last ChatUser seen on ChatUser.stream; null until the first emission reaches this presenter.
     */
    private ChatUser chatUser;

    private DirectMessagingService directMessagingService;
    private CommunitiesService communitiesService;
    private UsersService usersService;

    @Inject
    public DirectMessagingSettingsPresenter(DirectMessagingService directMessagingService, CommunitiesService communitiesService, UsersService usersService, AnalyticsService analyticsService) {
        this.directMessagingService = directMessagingService;
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(DirectMessagingSettingsContract.View view, List<String> users) {
        // Called first so the inherited view field is set before any lambda below calls view.
        super.onViewAttached(view);
        // Subscribes before the load starts so the UPDATE published at the next step is not
        // missed; the stream also carries actions from other screens, and each of them replaces
        // chatUser.
        addDisposable(ChatUser.stream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::setChatUser)
                .subscribe());
        addDisposable(directMessagingService.getDirectMessage(users)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(chatUser -> ChatUser.stream.onNext(new Action<>(Action.Key.UPDATE, chatUser)))
                .subscribe(view::onChatLoaded, view::onError));
    }

    @Override
    public void toggleMessaging(boolean toggle, SettingToggleView settingToggleView) {
        Map<String, String> params = new HashMap<>();
        // Form-style key with the flag as text; for example toggle=false sends
        // chat[settings][messaging]=false.
        params.put("chat[settings][messaging]", String.valueOf(toggle));

        if (getChatUser() != null) {
            addDisposable(directMessagingService.updateDirectMessage(getChatUser().getId(), params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(chatUser -> ChatUser.stream.onNext(new Action<>(Action.Key.UPDATE, chatUser)))
                    .subscribe(chatUser -> view.onToggleSuccess(toggle, settingToggleView), throwable -> view.onToggleError(!toggle, settingToggleView)));
        }
    }

    @Override
    public void toggleNotifications(boolean toggle, SettingToggleView settingToggleView) {
        Map<String, String> params = new HashMap<>();
        params.put("chat[settings][notifications]", String.valueOf(toggle));

        if (getChatUser() != null) {
            // Unlike toggleMessaging, the updated chat is not published on ChatUser.stream here,
            // so chatUser keeps the object it held before this change.
            addDisposable(directMessagingService.updateDirectMessage(getChatUser().getId(), params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(chatUser -> view.onToggleSuccess(toggle, settingToggleView), throwable -> view.onToggleError(!toggle, settingToggleView)));
        }
    }

    @Override
    public void archiveChat() {
        if (getChatUser() != null) {
            addDisposable(directMessagingService.archiveDirectMessage(getChatUser().getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(chatUser -> ChatUser.stream.onNext(new Action<>(Action.Key.DESTROY, chatUser)))
                    .subscribe(chatUser -> view.onArchived(), throwable -> view.onArchivedFailed(throwable)));
        }
    }

    @Override
    public Community getCachedCommunity() {
        // Blocks the calling thread until the service returns the current community.
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }

    private void setChatUser(Action<ChatUser> chatUserAction) {
        // Keeps the action's value whatever its key is, so UPDATE and DESTROY both overwrite the
        // field.
        chatUser = chatUserAction.getVal();
    }

    private ChatUser getChatUser() {
        return chatUser;
    }

}
