/*
 * Drives application-wide startup and lifetime work. The application calls init once to set up
 * logging, stored-preference migrations, third-party SDKs, RxJava error handling, rollout flags,
 * the Ably connection and abilities. It calls listen to subscribe to application events, upload
 * failures and the current user's Ably channel, and sync to refresh the push token, abilities and
 * permissions. Activity start and stop callbacks keep a count of visible activities. Presence
 * listening and data loading start with the first activity, and saving, cleanup and analytics
 * flushing run when the last one stops outside a configuration change.
 */
package com.pelbetra.base.presenters;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.client.integrations.AdjustIntegration;
import com.pelbetra.base.client.integrations.AnalyticsIntegration;
import com.pelbetra.base.client.integrations.AppsFlyerIntegration;
import com.pelbetra.base.client.integrations.MixpanelIntegration;
import com.pelbetra.base.client.integrations.SentryIntegration;
import com.pelbetra.base.models.AbilityPayload;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.models.PermissionSet;
import com.pelbetra.base.models.ResponseError;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.Logger;
import com.pelbetra.base.utils.RolloutContainer;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.facebook.FacebookSdk;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * ApplicationPresenter is a logical view of the entire Application, responsible for initializing
 * all Components and related Functionality.
 */
public class ApplicationPresenter extends BasePresenter
    implements AblyClient.MeChannelListener {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; only those two methods
     * change it.
     */
    protected int stackedActivities = 0;
    /**
     * Holds the isChangingConfigurations result of the most recently stopped activity, and both
     * the next start and the next stop read it. This keeps a recreate from tearing down and
     * restarting presence and storage.
     */
    protected boolean configChange = false;
    /**
     * When true, the init steps that need a real PotatoApplication (logger, integrations, Twitter,
     * Facebook, rollout) are skipped; nothing in this class sets it, so it stays false unless
     * changed from outside.
     */
    protected boolean testing = false;

    protected final CommunitiesService communitiesService;
    protected final UsersService usersService;
    protected final PushTokensService pushTokensService;
    protected final TokenService tokenService;
    protected final AnalyticsService analyticsService;
    protected final Preferences preferences;
    protected final DataStore dataStore;
    protected final UploadManager uploadManager;
    protected final PresenceClient presenceClient;
    protected final AblyClient ablyClient;
    protected final Ability ability;
    protected final Config config;
    protected final Gson gson;

    @Inject
    public ApplicationPresenter(CommunitiesService communitiesService,
                                UsersService usersService,
                                PushTokensService pushTokensService,
                                TokenService tokenService,
                                AnalyticsService analyticsService,
                                Preferences preferences,
                                DataStore dataStore,
                                UploadManager uploadManager,
                                PresenceClient presenceClient,
                                PermissionsService permissionsService,
                                AblyClient ablyClient,
                                Ability ability,
                                Config config,
                                Gson gson) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.pushTokensService = pushTokensService;
        this.tokenService = tokenService;
        this.analyticsService = analyticsService;
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.uploadManager = uploadManager;
        this.presenceClient = presenceClient;
        // permissionsService is a BasePresenter field; when the factory builds the presenter, this
        // value is later replaced by member injection.
        this.permissionsService = permissionsService;
        this.ablyClient = ablyClient;
        this.ability = ability;
        this.config = config;
        this.gson = gson;
    }

    /**
     * Initialize the entire Application -- call only once per launch
     * @param application Potato Application reference
     */
    public void init(PotatoApplication application) {
        // Preference migrations run before initIntegrations, which reads the cached root community
        // and cached user through the same services that the migration check receives.
        initLogger(application);
        initPreferences();
        initIntegrations(application);
        initTwitter(application);
        initFacebook(application);
        initAppCompat();
        initRxJavaErrorHandling();
        initResponseError();
        initRollout(application);
        initAbly();
        initAbility();
    }

    /**
     * Listen to various Application events
     */
    public void listen() {
        listenToApplication();
        listenToUploadManager();
        listenToAbly();
    }

    /**
     * Sync data for entire Application
     */
    public void sync() {
        syncPushToken();
        syncAbilities();
        syncPermissions();
    }
    
    /**
     * Available as an opportunity to resume Sockets, etc for an Activity onStarted event.
     * @param activity Activity that received lifecycle event.
     */
    public void onActivityStarted(Activity activity) {
        // The pre-increment means the block runs only on the 0 to 1 transition. For example,
        // moving from activity A to B starts B before A stops, so the count goes 1, 2, 1 and
        // nothing restarts. After a rotation configChange is still true, so the recreated activity
        // does not call startListening a second time.
        if (++stackedActivities == 1 && !configChange) {
            presenceClient.startListening();
            dataStore.load();
        }
    }

    /**
     * Available as an opportunity to pause Sockets, etc for an Activity onStopped event.
     * @param activity Activity that received lifecycle event.
     */
    public void onActivityStopped(Activity activity) {
        // Stored before the decrement, so both this check and the next onActivityStarted know
        // whether the stop is part of a recreate. Teardown runs only when the count reaches 0
        // outside a configuration change, for example when the app moves to the background.
        // Presence listening then ends, the data store is collected and saved, analytics are
        // flushed and the upload manager's gc runs.
        configChange = activity.isChangingConfigurations();
        if (--stackedActivities == 0 && !configChange) {
            presenceClient.endListening();
            dataStore.gc();
            dataStore.save();
            analyticsService.flush();
            uploadManager.gc();
        }
    }

    protected void initLogger(PotatoApplication application) {
        if (application != null && !testing) {
            Logger.getInstance().initialize(application);
        }
    }

    protected void initPreferences() {
        // Hands the token, community, user and push-token services to the preferences migration
        // check before any later init step reads cached data through them.
        preferences.checkMigrations(tokenService, communitiesService, usersService, pushTokensService);
    }

    protected void initIntegrations(PotatoApplication application) {
        if (application != null && !testing) {
            IntegrationsManager.getInstance().initialize(
                    application,
                    new AppsFlyerIntegration(),
                    new AdjustIntegration(),
                    new SentryIntegration(),
                    new MixpanelIntegration(application, analyticsService),
                    new AnalyticsIntegration(analyticsService)
            );

            // The root community goes to the integrations only when its id is non-empty, and the
            // user only when a cached one exists, so with nothing cached neither is sent.
            String rootCommunityId = communitiesService.getRootCommunity().getId();
            if (!TextUtils.isEmpty(rootCommunityId)) {
                IntegrationsManager.getInstance().integrateCommunity(
                        communitiesService.getRootCommunity()
                );
            }

            if (usersService.getCachedUser() != null) {
                IntegrationsManager.getInstance().integrateUser(
                        usersService.getCachedUser()
                );
            }
        }
    }

    protected void initTwitter(PotatoApplication application) {
        if (application != null && !testing) {
            TwitterAuthConfig twitterAuthConfig =
                    new TwitterAuthConfig(config.getTwitterConsumerKey(), config.getTwitterSecretKey());
            Twitter.initialize(
                    new TwitterConfig.Builder(application).twitterAuthConfig(twitterAuthConfig).build()
            );
        }
    }

    protected void initFacebook(PotatoApplication application) {
        if (application != null && !testing) {
            // The app id and client token from Config are set before sdkInitialize, so the SDK
            // starts with them in place.
            FacebookSdk.setApplicationId(config.getFacebookAppId());
            FacebookSdk.setClientToken(config.getFacebookClientToken());
            FacebookSdk.sdkInitialize(application);
        }
    }

    protected void initAppCompat() {
        // Lets AppCompat use vector drawables that are referenced from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected void initRxJavaErrorHandling() {
        // Without a global handler, RxJava 2 passes errors that no subscriber can receive to the
        // thread's uncaught-exception handler, which usually crashes the app; with this handler
        // they are only printed.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    protected void initResponseError() {
        ResponseError.initialize(gson);
    }

    protected void initRollout(PotatoApplication application) {
        if (application != null && !testing) {
            RoxService.getInstance().register("android", new RolloutContainer());
            RoxService.getInstance().setup(application);
        }
    }

    protected void initAbility() {
        // Abilities load only when a current access token exists, so a launch with no signed-in
        // user leaves them untouched; syncAbilities repeats the same check.
        if (tokenService.getCurrentUserAccessToken() != null) {
            ability.loadConfig();
        }
    }

    protected void initAbly() {
        ablyClient.auth();
    }

    protected void syncPushToken() {
        // Passes false to the push-token sync; a CHANGED_PUSH_TOKENS event calls this method
        // again.
        pushTokensService.sync(false);
    }

    protected void syncAbilities() {
        if (tokenService.getCurrentUserAccessToken() != null) {
            ability.loadConfig();
        }
    }

    protected void syncPermissions() {
        // Permissions need both an access token and a cached user, because the user is the
        // argument of the permission sync.
        User currentUser = usersService.getCachedUser();
        if (tokenService.getCurrentUserAccessToken() != null && currentUser != null) {
            permissionsService.sync(currentUser);
        }
    }

    protected void listenToApplication() {
        // Subscribes to the global application event stream and keeps the subscription through
        // addDisposable, as the other listeners do. Events other than CHANGED_USER and
        // CHANGED_PUSH_TOKENS are ignored.
        addDisposable(
            PotatoApplication.stream.subscribeWith(
                new BaseObserver<ApplicationEvent>() {
                    @Override public void onNext(ApplicationEvent event) {
                        switch (event.getKey()) {
                            case CHANGED_USER:
                                // After a user change, abilities reload, and Ably re-authenticates
                                // before the channel is subscribed for the new cached user.
                                // Permissions then sync. If no user is cached, the Ably
                                // subscription and the permission sync are both skipped.
                                initAbility();
                                initAbly();
                                listenToAbly();
                                syncPermissions();
                                break;

                            case CHANGED_PUSH_TOKENS:
                                syncPushToken();
                                break;
                        }
                    }
                }
            )
        );
    }

    protected void listenToUploadManager() {
        addDisposable(
            uploadManager.getExternalEffects()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    uploadManagerEffect -> {
                        if (uploadManagerEffect instanceof UploadManager.Effect.UploadContainerFailure) {
                            UploadManager.Effect.UploadContainerFailure event =
                                    (UploadManager.Effect.UploadContainerFailure) uploadManagerEffect;
                            String message = event.getMessage();
                            PotatoApplication.stream.accept(
                                    new ApplicationEvent<>(ApplicationEvent.Key.UPLOAD_FAILED, message)
                            );
                        }
                    }
                )
        );
    }

    protected void listenToAbly() {
        // This presenter registers itself as the listener for the cached user's channel; with no
        // cached user, nothing is subscribed.
        User currentUser = usersService.getCachedUser();
        if (currentUser != null) {
            ablyClient.listenToMe(currentUser, this);
        }
    }

    /**
     * Each payload in data is JSON, and the shared Gson parses it into the model for its event
     * name. Unknown event names are ignored, and a null eventName makes the string switch throw
     * NullPointerException.
     */
    @Override public void ablyMeMessages(String eventName, String data) {
        switch (eventName) {
            case "chat-message":
                ChatUser chatUser = gson.fromJson(data, ChatUser.class);
                ChatUser.stream.onNext(new Action<>(Action.Key.UPDATE, chatUser));
                break;

            case "abilities_changed":
                AbilityPayload abilityPayload = gson.fromJson(data, AbilityPayload.class);
                // The user and the ability list are applied separately. A payload without a user
                // still updates abilities, and a list that ListUtils.notEmpty rejects, such as an
                // empty one, leaves the current ability config as it is.
                if (abilityPayload.getUser() != null) {
                    usersService.addMyUser(abilityPayload.getUser());
                }

                if (ListUtils.notEmpty(abilityPayload.getAbilities())) {
                    ability.setConfig(abilityPayload.getAbilities());
                }
                break;

            case "permissions_changed":
                // The data holds only the permission set, so the current user is fetched first,
                // taking one element on the io scheduler. That user is stored and the set is saved
                // under its id. A failure is printed and the update is dropped.
                addDisposable(
                    usersService.getMeFlowable(true)
                        .firstElement()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            myUser -> {
                                usersService.addMyUser(myUser);
                                PermissionSet permissionSet = gson.fromJson(data, PermissionSet.class);
                                permissionsService.updatePermissionSet(myUser.getId(), permissionSet);
                            },
                            Throwable::printStackTrace
                        )
                );
                break;

            case "notification_counts_update":
                // The counts are rebroadcast as an UPDATE action on NotificationCounts.stream, the
                // same pattern the chat-message case uses for ChatUser.
                NotificationCounts notificationCounts = gson.fromJson(data, NotificationCounts.class);
                NotificationCounts.stream.onNext(new Action<>(Action.Key.UPDATE, notificationCounts));
                break;
        }
    }
}
