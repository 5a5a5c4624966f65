/*
 * Handles toggling the user's mobile notification settings. getSettingsValue reads a flag from the
 * cached user and returns its inverse. updateNotification sends that inverted value to the server
 * as a string inside a "settings" map, then tells the view the outcome through this.view, passing
 * along the toggle widget and setting key.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.MobileNotificationsContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.views.SettingToggleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MobileNotificationsPresenter extends BasePresenter<MobileNotificationsContract.View> implements MobileNotificationsContract.Presenter {
    private UsersService usersService;
    private CommunitiesService communitiesService;

    @Inject
    public MobileNotificationsPresenter(UsersService usersService,
                                        CommunitiesService communitiesService,
                                        AnalyticsService analyticsService) {
        this.usersService = usersService;
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void updateNotification(SettingToggleView view, String settingKey) {
        // Because getSettingsValue inverts the stored flag, a stored true gives enabled false and
        // the body carries "false"; a missing setting gives enabled true and "true". The success
        // callback receives !enabled and the error callback receives enabled.
        Boolean enabled = getSettingsValue(settingKey);
        Map setting = new HashMap();
        setting.put(settingKey, String.valueOf(enabled));
        Map<String, Object> body = new HashMap<>();
        body.put("settings", setting);
        // The parameter named view is the toggle widget and shadows the inherited field. The
        // callbacks therefore use this.view for the contract view and pass the widget through as
        // an argument.
        addDisposable(usersService.updateUser(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (User user) -> this.view.updateSuccess(view, settingKey, !enabled),
                        (e) -> this.view.updateError(view, settingKey, enabled)
                )
        );
    }

    @Override
    public boolean getSettingsValue(String settingKey) {
        Boolean setting = getCachedUser().getSetting(settingKey);
        // A null setting is treated as a stored false, so it returns true; otherwise the stored
        // value is flipped.
        return setting == null ? true : !setting;
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking(true);
    }
}
