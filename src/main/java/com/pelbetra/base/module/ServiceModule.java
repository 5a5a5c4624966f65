/*
 * Declares, as a Dagger module, how the app's service objects are built from network API
 * interfaces, the local database, preferences, configuration, analytics clients and other
 * services. Dagger reads each @Provides method's parameters as dependencies and builds those
 * first, so AccountsService exists only after TokenService, PushTokensService, CommunitiesService
 * and UsersService do. Most providers are @Singleton, so one instance is shared by all injection
 * points of the component. The two realtime providers at the end carry no scope and build a new
 * object per request. Every method body is a single constructor call, and the module keeps no
 * state.
 */
package com.pelbetra.base.module;

import com.lantenia.analytics.Analytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.network.apis.AbilitiesApi;
import com.pelbetra.base.network.apis.ActivitiesApi;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.network.apis.BillingApi;
import com.pelbetra.base.network.apis.ChatsApi;
import com.pelbetra.base.network.apis.ClientApi;
import com.pelbetra.base.network.apis.CommunityApi;
import com.pelbetra.base.network.apis.DirectMessagesApi;
import com.pelbetra.base.network.apis.FeedBannersApi;
import com.pelbetra.base.network.apis.FollowsApi;
import com.pelbetra.base.network.apis.GroupsApi;
import com.pelbetra.base.network.apis.HashtagsApi;
import com.pelbetra.base.network.apis.NotificationCountsApi;
import com.pelbetra.base.network.apis.PaywallApi;
import com.pelbetra.base.network.apis.PermissionSetsApi;
import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.network.apis.PrecommunitiesApi;
import com.pelbetra.base.network.apis.PreusersApi;
import com.pelbetra.base.network.apis.ProviderAccountsApi;
import com.pelbetra.base.network.apis.ReactionApi;
import com.pelbetra.base.network.apis.ShortLivedTokensApi;
import com.pelbetra.base.network.apis.UserActivityApi;
import com.pelbetra.base.network.apis.UsersApi;
import com.pelbetra.base.services.AbilitiesService;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.ActivitiesService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.BillingService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.FeedBannersService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.LiveChatService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.PaywallService;
import com.pelbetra.base.services.PermissionSetsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.ProviderAccountsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.ReactionService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.TwitterService;
import com.pelbetra.base.services.UploadService;
import com.pelbetra.base.services.UserActivityService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The module has no fields, so its instance only serves as the receiver for these non-static
 * methods. The order of methods in this class has no effect on build order, which Dagger derives
 * from the parameter lists alone.
 */
@Module
public class ServiceModule {
    @Provides
    @Singleton
    public ActivitiesService provideActivitiesService(ActivitiesApi api) {
        return new ActivitiesService(api);
    }

    /**
     * The method name says Activity, but it supplies UserActivityService from UserActivityApi. It
     * is separate from the ActivitiesService binding above.
     */
    @Provides
    @Singleton
    public UserActivityService provideActivityService(UserActivityApi api) {
        return new UserActivityService(api);
    }

    /**
     * AuthService depends on AccountsService, which in turn pulls in TokenService,
     * PushTokensService, CommunitiesService and UsersService. Requesting AuthService therefore
     * builds most of this module's graph. None of those services may ask for AuthService in its
     * own provider, or Dagger reports a dependency cycle.
     */
    @Provides
    @Singleton
    public AuthService provideAuthService(AuthApi api, AccountsService accountsService, TokenService tokenService) {
        return new AuthService(api, accountsService, tokenService);
    }

    @Provides
    @Singleton
    public ClientService provideClientService(ClientApi api, TokenService tokenService) {
        return new ClientService(api, tokenService);
    }

    /**
     * CommunitiesService and UsersService are the only services here that receive
     * LanteniaDatabase. Both also take Preferences and AnalyticsService, so they share that
     * storage and analytics wiring.
     */
    @Provides
    @Singleton
    public CommunitiesService provideCommunitiesService(
            Preferences preferences,
            CommunityApi api,
            TokenService tokenService,
            LanteniaDatabase lanteniaDatabase,
            AnalyticsService analyticsService) {
        return new CommunitiesService(preferences, api, tokenService, lanteniaDatabase, analyticsService);
    }

    @Provides
    @Singleton
    public FeedBannersService provideFeedBannerService(FeedBannersApi api) {
        return new FeedBannersService(api);
    }

    /**
     * FlagsService has no API type of its own and is built on PostsApi. PostsApi is also passed to
     * LikesService, PostsService and UploadService, so changes to that binding reach all four.
     */
    @Provides
    @Singleton
    public FlagsService provideFlagsService(PostsApi api, AnalyticsService analyticsService) {
        return new FlagsService(api, analyticsService);
    }

    /**
     * FollowsService needs UsersService, which is built first with its database and preferences
     * dependencies.
     */
    @Provides
    @Singleton
    public FollowsService provideFollowsService(FollowsApi api, UsersService usersService, AnalyticsService analyticsService) {
        return new FollowsService(api, usersService, analyticsService);
    }

    @Provides
    @Singleton
    public GroupsService provideGroupsService(GroupsApi api) {
        return new GroupsService(api);
    }

    /**
     * GroupUsersService and GroupsService are separate singletons over the same GroupsApi type.
     * SearchService receives that type too.
     */
    @Provides
    @Singleton
    public GroupUsersService provideGroupUsersService(GroupsApi api) {
        return new GroupUsersService(api);
    }

    @Provides
    @Singleton
    public HashtagsService provideHashtagService(HashtagsApi api) {
        return new HashtagsService(api);
    }

    @Provides
    @Singleton
    public LikesService provideLikesService(PostsApi api, AnalyticsService analyticsService) {
        return new LikesService(api, analyticsService);
    }

    /**
     * PostsService combines PostsApi with three shared singletons: TokenService, UsersService and
     * AnalyticsService.
     */
    @Provides
    @Singleton
    public PostsService providePostsService(
            PostsApi api,
            TokenService tokenService,
            UsersService usersService,
            AnalyticsService analyticsService) {
        return new PostsService(api, tokenService, usersService, analyticsService);
    }

    @Provides
    @Singleton
    public ProviderAccountsService provideProviderAccountsService(ProviderAccountsApi api, UsersService usersService
    ) {
        return new ProviderAccountsService(api, usersService);
    }

    /**
     * PushTokensService talks through AuthApi, the same API type that AuthService and TokenService
     * use. It also needs UsersService and Preferences besides TokenService, and AccountsService in
     * turn depends on it.
     */
    @Provides
    @Singleton
    public PushTokensService providePushTokenService(
            AuthApi api,
            TokenService tokenService,
            UsersService usersService,
            Preferences preferences) {
        return new PushTokensService(api, tokenService, usersService, preferences);
    }

    /**
     * SearchService is built from three API types, for users, hashtags and groups, and takes no
     * other service.
     */
    @Provides
    @Singleton
    public SearchService providesSearchService(UsersApi usersApi, HashtagsApi hashtagsApi, GroupsApi groupsApi) {
        return new SearchService(usersApi, hashtagsApi, groupsApi);
    }

    @Provides
    @Singleton
    public TokenService provideTokenService(AuthApi api, Config config, Preferences preferences) {
        return new TokenService(api, config, preferences);
    }

    /**
     * TwitterService takes no dependencies, but the scope still limits it to one instance per
     * component.
     */
    @Provides
    @Singleton
    public TwitterService provideTwitterService() {
        return new TwitterService();
    }

    /**
     * UsersService is a dependency of FollowsService, PostsService, ProviderAccountsService,
     * PushTokensService and AccountsService. Changing its constructor only requires editing this
     * method, as long as its own parameters remain available in the graph.
     */
    @Provides
    @Singleton
    public UsersService provideUsersService(
            Preferences preferences,
            UsersApi api,
            LanteniaDatabase lanteniaDatabase,
            AnalyticsService analyticsService
    ) {
        return new UsersService(preferences, api, lanteniaDatabase, analyticsService);
    }

    /**
     * AnalyticsService wraps the Analytics client, the Mixpanel API and RoxService. The single
     * instance is handed to CommunitiesService, FlagsService, FollowsService, LikesService,
     * PostsService, UsersService and LiveChatService.
     */
    @Provides
    @Singleton
    public AnalyticsService provideAnalyticsService(Analytics analytics, MixpanelAPI mixpanelAPI, RoxService roxService) {
        return new AnalyticsService(analytics, mixpanelAPI, roxService);
    }

    @Provides
    @Singleton
    public ChatService provideChatService(ChatsApi api, TokenService tokenService) {
        return new ChatService(api, tokenService);
    }

    @Provides
    @Singleton
    public DirectMessagingService provideDirectMessagingService(DirectMessagesApi api) {
        return new DirectMessagingService(api);

    }

    @Provides
    @Singleton
    public NotificationCountsService provideNotificationCountsService(NotificationCountsApi api) {
        return new NotificationCountsService(api);
    }

    /**
     * AccountsService is built from four services rather than an API type. Since AuthService
     * depends on it, adding AuthService as a parameter here would form a cycle.
     */
    @Provides
    @Singleton
    public AccountsService provideAccountsService(TokenService tokenService, PushTokensService pushTokensService, CommunitiesService communitiesService, UsersService usersService) {
        return new AccountsService(tokenService, pushTokensService, communitiesService, usersService);
    }

    @Provides
    @Singleton
    public PrecommunitiesService providePrecommunitiesService(PrecommunitiesApi api, TokenService tokenService) {
        return new PrecommunitiesService(api, tokenService);
    }

    @Provides
    @Singleton
    public PreusersService providePreusersService(PreusersApi api, TokenService tokenService) {
        return new PreusersService(api, tokenService);
    }

    @Provides
    @Singleton
    public AbilitiesService provideAbilitesService(AbilitiesApi api) {
        return new AbilitiesService(api);
    }

    @Provides
    @Singleton
    public ShortLivedTokensService provideShortLivedTokensService(ShortLivedTokensApi api) {
        return new ShortLivedTokensService(api);
    }

    @Provides
    @Singleton
    public BillingService provideBillingSerrvice(BillingApi api) {
        return new BillingService(api);
    }

    @Provides
    @Singleton
    public PermissionSetsService providesPermissionSetsService(PermissionSetsApi api) {
        return new PermissionSetsService(api);
    }

    @Provides
    @Singleton
    public PaywallService providePaywallService(PaywallApi api) {
        return new PaywallService(api);
    }

    /**
     * UploadService is given both PostsApi and ChatsApi together with TokenService.
     */
    @Provides
    @Singleton
    public UploadService provideUploadService(PostsApi postsApi, ChatsApi chatsApi, TokenService tokenService) {
        return new UploadService(postsApi, chatsApi, tokenService);
    }

    @Provides
    public LiveChatService provideLiveChatService(AblyClient ablyClient, UploadManager uploadManager, ChatService chatService, AnalyticsService analyticsService, ChatsApi chatsApi) {
        return new LiveChatService(ablyClient, uploadManager, chatService, analyticsService, chatsApi);
    }

    /**
     * This provider is also unscoped, so each injection site gets its own ReactionService. It
     * draws on the same AblyClient binding that LiveChatService uses.
     */
    @Provides
    public ReactionService provideReactionService(AblyClient ablyClient, ReactionApi api) {
        return new ReactionService(ablyClient, api);
    }
}
