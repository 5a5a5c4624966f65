/*
 * Presenter for a settings screen. Once a view is attached, it pushes the social-login visibility
 * flags and the current user to that view, then fetches the user again whenever the application
 * event stream reports a changed user. Each action method starts one Rx chain, moves results onto
 * the Android main thread and gives the subscription to addDisposable, so the base presenter owns
 * its lifetime. Action callbacks reach the view through the inherited view field, so they assume
 * onViewAttached has already run. getDebugInfo and getCommunity instead make blocking service
 * calls on the caller's thread.
 */
package com.pelbetra.base.presenters;

import android.os.Build;

import com.pelbetra.base.R;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.SettingsContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.ProviderAccountsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Presenter {

    private CommunitiesService communitiesService;
    private UsersService usersService;
    private ProviderAccountsService providerAccountsService;
    private ShortLivedTokensService shortLivedTokensService;

    private Preferences preferences;
    private Config config;


    // CONSTRUCTORS

    @Inject
    public SettingsPresenter(CommunitiesService communitiesService, UsersService usersService, ProviderAccountsService providerAccountsService, ShortLivedTokensService shortLivedTokensService, Preferences preferences, Config config, AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.providerAccountsService = providerAccountsService;
        this.shortLivedTokensService = shortLivedTokensService;
        this.preferences = preferences;
        this.config = config;
        // analyticsService is not declared here, so it is a BasePresenter field; the generated
        // factory later writes it again through BasePresenter_MembersInjector.
        this.analyticsService = analyticsService;
    }


    // LIFECYCLE

    @Override
    public void onViewAttached(SettingsContract.View view) {
        // Inside this method view is the parameter, so the method references below bind to this
        // exact view instance rather than to the inherited field.
        super.onViewAttached(view);

        // handle social connections visibility
        view.onSocialVisibilityLoaded(config.useFacebookLogin(), config.isTwitterConfigured());

        // One-shot load of the current user; an error goes to view::onError and ends this
        // subscription.
        addDisposable(usersService
                .getMe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));

        // Long-lived subscription on the shared application stream: only CHANGED_USER events pass,
        // and each one triggers a fresh getMe call. Because flatMap merges inner streams,
        // overlapping events may deliver users out of order, and an error from any getMe call
        // terminates the whole subscription.
        addDisposable(PotatoApplication.stream
                .filter(event -> event.getKey() == ApplicationEvent.Key.CHANGED_USER)
                .flatMap(o -> usersService.getMe())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));
    }


    // ACTIONS

    @Override
    public void createProviderAccount(String provider, String id, String token, String secret) {
        // create takes id before provider, the reverse of this method's parameter order; whatever
        // it emits is shown through onUserLoaded.
        addDisposable(providerAccountsService
                .create(id, provider, token, secret)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));
    }

    @Override
    public void deleteProviderAccount(String id) {
        // Unlinking mirrors linking: the emitted value refreshes the view as the loaded user.
        addDisposable(providerAccountsService
                .delete(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));
    }

    @Override
    public void resetPassword(String email) {
        // The reset result itself is discarded, because flatMap replaces it with the success
        // string resource id, so view.onSuccess receives an int resource.
        addDisposable(usersService
                .resetPassword(email)
                .flatMap(success -> Observable.just(R.string.reset_password_success))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSuccess, view::onError));
    }

    @Override
    public void updateEmail(String email) {
        // A one-entry map makes updateUser carry only the email key; other fields would need more
        // keys in this same map.
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        addDisposable(usersService
                .updateUser(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));
    }

    @Override
    public void exportData() {
        // Both outcomes map to fixed string resources, so the emitted value and the exception are
        // ignored and the view never sees the error detail.
        addDisposable(usersService
                .exportData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> view.onSuccess(R.string.fragment_settings_data_export_success), e -> view.onError(R.string.fragment_settings_data_export_failure)));
    }

    @Override
    public void getTokenForURL(String endpoint) {
        // The token is fetched first, and the route for endpoint on the current community is built
        // only when the token arrives, on the main thread, through a blocking getCommunity call.
        addDisposable(shortLivedTokensService
                .getToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        token -> view.openExternalURL(
                                getCommunity().getRoute(endpoint),
                                token.getToken()),
                        view::onError));
    }

    @Override
    public String getDebugInfo() {
        // Builds key: value lines separated by ---. The user and community lookups block the
        // caller's thread, and the app version is a fixed literal rather than a value read from
        // the build.
        return "user_id: " + usersService.getCurrentUserBlocking().getId() + "\n---\n" +
                "community_id: " + getCommunity().getId() + "\n---\n" +
                "device_id: " + preferences.getDeviceId() + "\n---\n" +
                "firebase_token: " + preferences.getFirebaseToken() + "\n---\n" +
                "app_version: 1.50.11\n---\n" +
                "os_version: Android " + Build.VERSION.RELEASE + "\n---\n";
    }


    // GETTERS

    @Override
    public Community getCommunity() {
        // Blocking lookup shared by getTokenForURL and getDebugInfo.
        return communitiesService.getCurrentCommunityBlocking();
    }
}
