/*
 * Shows the settings screen for one direct-message chat: the other members, a messaging-permission
 * toggle, a notifications toggle and a leave action. onCreate binds views, injects the presenter
 * and attaches it with the user IDs from the launching intent. The presenter then calls back into
 * the View methods here (onChatLoaded, toggle results, archive results). Toggle changes reach the
 * presenter through the toggles' subjects together with the toggle view, and the presenter hands
 * that view back in onToggleSuccess or onToggleError. Every way out goes through finish(), which
 * returns the incoming user IDs to the caller.
 */
package com.pelbetra.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.DirectMessagingSettingsContract;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.views.SettingToggleView;
import com.pelbetra.base.views.UserDirectMessagingSettingsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectMessagingSettingsActivity extends InjectedActivity<DirectMessagingSettingsContract.Presenter> implements
    ActivityTransitioner, UserDirectMessagingSettingsView.Listener, DirectMessagingSettingsContract.View {

    /**
     * Intent extra key used both for the incoming user IDs and for the result intent built in
     * finish().
     */
    public static final String USER_IDS = "DirectMessagingSettingsActivity.extra_user_ids";

    @BindView(R.id.activity_direct_messaging_settings_info)
    protected TextView textInfo;
    @BindView(R.id.activity_direct_messaging_settings_users)
    protected LinearLayout containerUsers;
    @BindView(R.id.activity_direct_messaging_settings_subtitle_messaging)
    protected TextView subtitleMessaging;
    @BindView(R.id.activity_direct_messaging_settings_toggle_messaging)
    protected SettingToggleView toggleMessaging;
    @BindView(R.id.activity_direct_messaging_settings_subtitle_notifications)
    protected TextView subtitleNotifications;
    @BindView(R.id.activity_direct_messaging_settings_toggle_notifications)
    protected SettingToggleView toggleNotifications;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and the presenter injected before onViewAttached, so the first presenter
        // call already has a presenter, and callbacks such as onChatLoaded find the bound fields
        // set.
        setContentView(R.layout.activity_direct_messaging_settings);
        ButterKnife.bind(this);
        getViewComponent().inject(this);
        presenter.onViewAttached(this, getUserIds());
        presenter.logEvent("direct_message_settings_viewed", null);
        // Subscriptions are made after the presenter is attached, so each toggle emission has a
        // presenter to forward to.
        setUpToggles();
    }

    @Override public ActivityTransitioner.CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override public ActivityTransitioner.CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }

    /**
     * Back, leave and system finish all end here, so the caller always gets RESULT_OK with the
     * same ID list that came in, or a null list if the extra was absent.
     */
    @Override public void finish() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(DirectMessagingSettingsActivity.USER_IDS, getUserIds());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }


    @OnClick(R.id.activity_direct_messaging_settings_back) public void clickExit() {
        finish();
    }

    @OnClick(R.id.activity_direct_messaging_settings_leave) public void clickArchive() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("origin", "settings");
        presenter.logEvent("direct_message_archived", properties);
        // The outcome arrives later through onArchived, which closes the screen, or
        // onArchivedFailed, which only shows a toast.
        presenter.archiveChat();
    }

    @Override public void onChatLoaded(ChatUser chatUser) {
        Community community = presenter.getCachedCommunity();
        List<User> users = chatUser.getChat().getUsers();
        // Drops the current user from the chat's user list, relying on User equality, so the
        // header and rows list only the other members; removal is done on the list the chat
        // returns.
        users.remove(presenter.getCachedUser());
        textInfo.setText(getString(R.string.activity_direct_messaging_settings_header_loaded, StringUtils.concatenateUsernames(users, ", ", " and ")));

        for (User user : users) {
            UserDirectMessagingSettingsView userDirectMessagingSettingsView = new UserDirectMessagingSettingsView(this);
            userDirectMessagingSettingsView.setUp(user, community.getAccentColor(), this);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; this activity is passed as each row's
            // listener, so tapping a row calls user(User).
            containerUsers.addView(userDirectMessagingSettingsView, new RelativeLayout.LayoutParams(-1, -2));
        }

        // The singular string is used only when exactly one other member remains; two or more, or
        // none, take the plural wording, with "member(s)" run through the community's translation
        // for the device locale.
        String subtitle = users.size() == 1 ?
            getString(R.string.activity_direct_messaging_settings_permission_description, community.getTranslation(getString(R.string.member), AndroidUtils.getLocale(this))) :
            getString(R.string.activity_direct_messaging_settings_permission_description_plural, community.getTranslation(getString(R.string.members), AndroidUtils.getLocale(this)));
        subtitleMessaging.setText(subtitle);

        subtitleNotifications.setText(getString(R.string.activity_direct_messaging_settings_notifications_description));

        toggleMessaging.setChecked(chatUser.allowMessaging());
        toggleNotifications.setChecked(chatUser.allowNotifications());
    }

    @Override public void onToggleSuccess(boolean checked, SettingToggleView settingToggleView) {
        settingToggleView.setChecked(checked);
    }

    @Override public void onToggleError(boolean checked, SettingToggleView settingToggleView) {
        // Sets the state the presenter passes back, then shows the toggle's own error text.
        settingToggleView.setChecked(checked);
        showToast(settingToggleView.getErrorText());
    }

    @Override public void onArchived() {
        finish();
    }
    
    @Override public void onArchivedFailed(Throwable t) {
        showToast(R.string.activity_direct_messaging_settings_archive_error);
    }

    @Override public void user(User user) {
        startActivity(IntentFactory.user(this, user.getId()));
    }


    private void setUpToggles() {
        // Each emission logs which setting changed and its new value, then forwards the toggle
        // itself so the presenter can report back on that view.
        addDisposable(toggleMessaging.subscribeToSubject(new BaseObserver<Boolean>() {
            @Override public void onNext(Boolean value) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("messaging", value);
                presenter.logEvent("direct_message_settings_changed", properties);

                presenter.toggleMessaging(value, toggleMessaging);
            }
        }));

        addDisposable(toggleNotifications.subscribeToSubject(new BaseObserver<Boolean>() {
            @Override public void onNext(Boolean value) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("notifications", value);
                presenter.logEvent("direct_message_settings_changed", properties);

                presenter.toggleNotifications(value, toggleNotifications);
            }
        }));
    }

    private ArrayList<String> getUserIds() {
        // Returns null when the launching intent carried no such extra.
        return getIntent().getStringArrayListExtra(DirectMessagingSettingsActivity.USER_IDS);
    }


    private static final String TAG = "DirectMessagingSettingsActivity";
}
