package com.pelbetra.base.component;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.gson.Gson;
import com.lantenia.analytics.Analytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.module.AnalyticsModule;
import com.pelbetra.base.module.ApiModule;
import com.pelbetra.base.module.AppModule;
import com.pelbetra.base.module.DatabaseModule;
import com.pelbetra.base.module.RetrofitModule;
import com.pelbetra.base.module.S3Module;
import com.pelbetra.base.module.SchedulerModule;
import com.pelbetra.base.module.ServiceModule;
import com.pelbetra.base.network.PotatoInterceptor;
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
import com.pelbetra.base.rx.AWSMediaUpload;
import com.pelbetra.base.rx.S3;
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
import com.pelbetra.base.services.PermissionsService;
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
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.utils.tiptool.TipTool;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MixpanelAPI> provideMixpanelAPIProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PotatoInterceptor> providePotatoInterceptorProvider;

  private Provider<AmazonS3> provideAmazonS3Provider;

  private Provider<CognitoCachingCredentialsProvider> provideCredentialsProvider;

  private Provider<TransferUtility> provideTransferUtilityProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<Ability> provideAbilityProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<DataStore> provideDataStoreProvider;

  private Provider<Config> provideConfigProvider;

  private Provider<LanteniaDatabase> provideLanteniaDatabaseProvider;

  private Provider<Retrofit.Builder> defaultBuilderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AbilitiesApi> provideAbilitiesApiProvider;

  private Provider<AbilitiesService> provideAbilitesServiceProvider;

  private Provider<CommunityApi> providesCommunityApiProvider;

  private Provider<PermissionSetsApi> providePermissionSetsApiProvider;

  private Provider<AuthApi> providesAuthApiProvider;

  private Provider<ActivitiesApi> providesActivitiesApiProvider;

  private Provider<ClientApi> providesClientApiProvider;

  private Provider<ShortLivedTokensApi> provideShortLivedTokensApiProvider;

  private Provider<UsersApi> provideUsersApiProvider;

  private Provider<GroupsApi> provideGroupsApiProvider;

  private final SchedulerModule schedulerModule;

  private Provider<CommunitiesService> provideCommunitiesServiceProvider;

  private Provider<PrecommunitiesService> providePrecommunitiesServiceProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<ProviderAccountsService> provideProviderAccountsServiceProvider;

  private Provider<UsersService> provideUsersServiceProvider;

  private Provider<GroupsService> provideGroupsServiceProvider;

  private Provider<PermissionSetsService> providesPermissionSetsServiceProvider;

  private Provider<SearchService> providesSearchServiceProvider;

  private Provider<AccountsService> provideAccountsServiceProvider;

  private Provider<GroupUsersService> provideGroupUsersServiceProvider;

  private Provider<ActivitiesService> provideActivitiesServiceProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<ClientService> provideClientServiceProvider;

  private Provider<ShortLivedTokensService> provideShortLivedTokensServiceProvider;

  private Provider<TwitterService> provideTwitterServiceProvider;

  private Provider<UploadService> provideUploadServiceProvider;

  private Provider<PushTokensService> providePushTokenServiceProvider;

  private Provider<DirectMessagesApi> provideDirectMessagingApiProvider;

  private Provider<DirectMessagingService> provideDirectMessagingServiceProvider;

  private Provider<ChatsApi> provideChatApiProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<LiveChatService> provideLiveChatServiceProvider;

  private Provider<PostsService> providePostsServiceProvider;

  private Provider<LikesService> provideLikesServiceProvider;

  private Provider<FlagsService> provideFlagsServiceProvider;

  private Provider<HashtagsService> provideHashtagServiceProvider;

  private Provider<HashtagsApi> provideHashtagsApiProvider;

  private Provider<FeedBannersService> provideFeedBannerServiceProvider;

  private Provider<TipTool> provideTipToolProvider;

  private Provider<UserActivityService> provideActivityServiceProvider;

  private Provider<RoxService> provideRoxWrapperProvider;

  private Provider<PostsApi> providePostsApiProvider;

  private Provider<UserActivityApi> providesUserActivityApiApiProvider;

  private Provider<FollowsApi> provideFollowsApiProvider;

  private Provider<ReactionApi> provideReactionApiProvider;

  private Provider<ProviderAccountsApi> provideProviderAccountsApiProvider;

  private Provider<PermissionsService> providePermissionsServiceProvider;

  private Provider<PrecommunitiesApi> providePrecommunitiesApiProvider;

  private Provider<NotificationCountsApi> provideNotificationCountsApiProvider;

  private Provider<NotificationCountsService> provideNotificationCountsServiceProvider;

  private Provider<ReactionService> provideReactionServiceProvider;

  private Provider<FollowsService> provideFollowsServiceProvider;

  private Provider<PaywallApi> providePaywallApiProvider;

  private Provider<PaywallService> providePaywallServiceProvider;

  private Provider<FeedBannersApi> provideFeedBannersApiProvider;

  private Provider<BillingApi> provideBillingApiProvider;

  private Provider<BillingService> provideBillingSerrviceProvider;

  private Provider<PreusersApi> providePreusersApiProvider;

  private Provider<PreusersService> providePreusersServiceProvider;

  private Provider<S3> provideS3Provider;

  private Provider<AWSMediaUpload> AWSMediaUploadProvider;

  private Provider<AblyClient> provideAblyClientProvider;

  private Provider<PresenceClient> providePresenceClientProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private DaggerAppComponent(DatabaseModule databaseModuleParam,
      ApiModule apiModuleParam,
      RetrofitModule retrofitModuleParam,
      ServiceModule serviceModuleParam,
      S3Module s3ModuleParam,
      SchedulerModule schedulerModuleParam,
      AppModule appModuleParam,
      AnalyticsModule analyticsModuleParam) {

    this.schedulerModule = schedulerModuleParam;
    initialize(databaseModuleParam, apiModuleParam, retrofitModuleParam, serviceModuleParam, s3ModuleParam, schedulerModuleParam, appModuleParam, analyticsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }
}
