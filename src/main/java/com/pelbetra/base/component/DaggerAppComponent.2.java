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
import com.pelbetra.base.module.AnalyticsModule_ProvideAnalyticsFactory;
import com.pelbetra.base.module.AnalyticsModule_ProvideMixpanelAPIFactory;
import com.pelbetra.base.module.AnalyticsModule_ProvideRoxWrapperFactory;
import com.pelbetra.base.module.ApiModule;
import com.pelbetra.base.module.ApiModule_ProvideAbilitiesApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideBillingApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideChatApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideDirectMessagingApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideFeedBannersApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideFollowsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideGroupsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideHashtagsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideNotificationCountsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidePaywallApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidePermissionSetsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidePostsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidePrecommunitiesApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidePreusersApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideProviderAccountsApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideReactionApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideShortLivedTokensApiFactory;
import com.pelbetra.base.module.ApiModule_ProvideUsersApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidesActivitiesApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidesAuthApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidesClientApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidesCommunityApiFactory;
import com.pelbetra.base.module.ApiModule_ProvidesUserActivityApiApiFactory;
import com.pelbetra.base.module.AppModule;
import com.pelbetra.base.module.AppModule_ProvideAbilityFactory;
import com.pelbetra.base.module.AppModule_ProvideAblyClientFactory;
import com.pelbetra.base.module.AppModule_ProvideConfigFactory;
import com.pelbetra.base.module.AppModule_ProvideDataStoreFactory;
import com.pelbetra.base.module.AppModule_ProvidePermissionsServiceFactory;
import com.pelbetra.base.module.AppModule_ProvidePreferencesFactory;
import com.pelbetra.base.module.AppModule_ProvidePresenceClientFactory;
import com.pelbetra.base.module.AppModule_ProvideTipToolFactory;
import com.pelbetra.base.module.AppModule_ProvideUploadManagerFactory;
import com.pelbetra.base.module.DatabaseModule;
import com.pelbetra.base.module.DatabaseModule_ProvideLanteniaDatabaseFactory;
import com.pelbetra.base.module.RetrofitModule;
import com.pelbetra.base.module.RetrofitModule_DefaultBuilderFactory;
import com.pelbetra.base.module.RetrofitModule_ProvideCacheFactory;
import com.pelbetra.base.module.RetrofitModule_ProvideGsonFactory;
import com.pelbetra.base.module.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.pelbetra.base.module.RetrofitModule_ProvideOkHttpClientFactory;
import com.pelbetra.base.module.RetrofitModule_ProvidePotatoInterceptorFactory;
import com.pelbetra.base.module.RetrofitModule_ProvideRetrofitFactory;
import com.pelbetra.base.module.S3Module;
import com.pelbetra.base.module.S3Module_AWSMediaUploadFactory;
import com.pelbetra.base.module.S3Module_ProvideAmazonS3Factory;
import com.pelbetra.base.module.S3Module_ProvideCredentialsProviderFactory;
import com.pelbetra.base.module.S3Module_ProvideS3Factory;
import com.pelbetra.base.module.S3Module_ProvideTransferUtilityFactory;
import com.pelbetra.base.module.SchedulerModule;
import com.pelbetra.base.module.ServiceModule;
import com.pelbetra.base.module.ServiceModule_ProvideAbilitesServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideAccountsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideActivitiesServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideActivityServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideAnalyticsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideAuthServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideBillingSerrviceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideChatServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideClientServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideCommunitiesServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideDirectMessagingServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideFeedBannerServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideFlagsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideFollowsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideGroupUsersServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideGroupsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideHashtagServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideLikesServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideLiveChatServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideNotificationCountsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidePaywallServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidePostsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidePrecommunitiesServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidePreusersServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideProviderAccountsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidePushTokenServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideReactionServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideShortLivedTokensServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideTokenServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideTwitterServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideUploadServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvideUsersServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidesPermissionSetsServiceFactory;
import com.pelbetra.base.module.ServiceModule_ProvidesSearchServiceFactory;
import com.pelbetra.base.network.PotatoInterceptor;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.network.apis.AbilitiesApi;
import com.pelbetra.base.network.apis.BillingApi;
import com.pelbetra.base.network.apis.ChatsApi;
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
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.ProviderAccountsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.ReactionService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.TwitterService;
import com.pelbetra.base.services.UploadService;
import com.pelbetra.base.services.UserActivityService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Config> provideConfigProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit.Builder> defaultBuilderProvider;

  private Provider<PostsApi> providePostsApiProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<LanteniaDatabase> provideLanteniaDatabaseProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<MixpanelAPI> provideMixpanelAPIProvider;

  private Provider<RoxService> provideRoxWrapperProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<PostsService> providePostsServiceProvider;

  private Provider<CommunitiesService> provideCommunitiesServiceProvider;

  private Provider<GroupsApi> provideGroupsApiProvider;

  private Provider<GroupsService> provideGroupsServiceProvider;

  private Provider<ClientService> provideClientServiceProvider;

  private Provider<PermissionSetsApi> providePermissionSetsApiProvider;

  private Provider<PermissionsService> providePermissionsServiceProvider;

  private Provider<ChatsApi> provideChatApiProvider;

  private Provider<UploadService> provideUploadServiceProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<AblyClient> provideAblyClientProvider;

  private Provider<PresenceClient> providePresenceClientProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<AccountsService> provideAccountsServiceProvider;

  private Provider<PushTokensService> providePushTokenServiceProvider;

  private Provider<AbilitiesApi> provideAbilitiesApiProvider;

  private Provider<AbilitiesService> provideAbilitesServiceProvider;

  private Provider<Ability> provideAbilityProvider;

  private Provider<DataStore> provideDataStoreProvider;

  private Provider<FollowsApi> provideFollowsApiProvider;

  private Provider<FollowsService> provideFollowsServiceProvider;

  private Provider<HashtagsApi> provideHashtagsApiProvider;

  private Provider<LikesService> provideLikesServiceProvider;

  private Provider<FlagsService> provideFlagsServiceProvider;

  private Provider<HashtagsService> provideHashtagServiceProvider;

  private Provider<NotificationCountsApi> provideNotificationCountsApiProvider;

  private Provider<NotificationCountsService> provideNotificationCountsServiceProvider;

  private Provider<TipTool> provideTipToolProvider;

  private Provider<GroupUsersService> provideGroupUsersServiceProvider;

  private Provider<DirectMessagesApi> provideDirectMessagingApiProvider;

  private Provider<DirectMessagingService> provideDirectMessagingServiceProvider;

  private Provider<ShortLivedTokensApi> provideShortLivedTokensApiProvider;

  private Provider<ShortLivedTokensService> provideShortLivedTokensServiceProvider;

  private Provider<BillingApi> provideBillingApiProvider;

  private Provider<BillingService> provideBillingSerrviceProvider;

  private Provider<PaywallApi> providePaywallApiProvider;

  private Provider<PaywallService> providePaywallServiceProvider;

  private Provider<LiveChatService> provideLiveChatServiceProvider;

  private Provider<ReactionApi> provideReactionApiProvider;

  private Provider<ReactionService> provideReactionServiceProvider;

  private Provider<UserActivityService> provideActivityServiceProvider;

  private Provider<FeedBannersApi> provideFeedBannersApiProvider;

  private Provider<FeedBannersService> provideFeedBannerServiceProvider;

  private Provider<ProviderAccountsApi> provideProviderAccountsApiProvider;

  private Provider<ProviderAccountsService> provideProviderAccountsServiceProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<ActivitiesService> provideActivitiesServiceProvider;

  private Provider<TwitterService> provideTwitterServiceProvider;

  private Provider<CognitoCachingCredentialsProvider> provideCredentialsProvider;

  private Provider<AmazonS3> provideAmazonS3Provider;

  private Provider<TransferUtility> provideTransferUtilityProvider;

  private Provider<AWSMediaUpload> AWSMediaUploadProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<S3> provideS3Provider;

  private Provider<PrecommunitiesApi> providePrecommunitiesApiProvider;

  private Provider<PrecommunitiesService> providePrecommunitiesServiceProvider;

  private Provider<PreusersApi> providePreusersApiProvider;

  private Provider<PreusersService> providePreusersServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PotatoInterceptor> providePotatoInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<Cache> provideCacheProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseModule databaseModule, final ApiModule apiModule,
      final RetrofitModule retrofitModule, final ServiceModule serviceModule,
      final S3Module s3Module, final SchedulerModule schedulerModule, final AppModule appModule,
      final AnalyticsModule analyticsModule) {
    this.providePotatoInterceptorProvider =
        DoubleCheck.provider(RetrofitModule_ProvidePotatoInterceptorFactory.create(retrofitModule));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(
        RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModule));
    this.provideCacheProvider =
        DoubleCheck.provider(RetrofitModule_ProvideCacheFactory.create(retrofitModule));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModule,
            providePotatoInterceptorProvider,
            provideHttpLoggingInterceptorProvider,
            provideCacheProvider));
    this.provideConfigProvider = DoubleCheck.provider(AppModule_ProvideConfigFactory.create(appModule));
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModule));
    this.defaultBuilderProvider =
        RetrofitModule_DefaultBuilderFactory.create(retrofitModule, provideConfigProvider,
            provideGsonProvider);
    this.provideRetrofitProvider =
        DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModule,
            provideOkHttpClientProvider,
            defaultBuilderProvider));
    this.providePostsApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePostsApiFactory.create(apiModule, provideRetrofitProvider));
    this.providesAuthApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesAuthApiFactory.create(apiModule, provideRetrofitProvider));
    this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(appModule));
    this.provideTokenServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTokenServiceFactory.create(serviceModule,
            providesAuthApiProvider,
            provideConfigProvider,
            providePreferencesProvider));
    this.provideUsersApiProvider =
        DoubleCheck.provider(ApiModule_ProvideUsersApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideLanteniaDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_ProvideLanteniaDatabaseFactory.create(databaseModule));
    this.provideAnalyticsProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule));
    this.provideMixpanelAPIProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideMixpanelAPIFactory.create(analyticsModule, provideConfigProvider));
    this.provideRoxWrapperProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideRoxWrapperFactory.create(analyticsModule));
    this.provideAnalyticsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAnalyticsServiceFactory.create(serviceModule,
            provideAnalyticsProvider,
            provideMixpanelAPIProvider,
            provideRoxWrapperProvider));
    this.provideUsersServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUsersServiceFactory.create(serviceModule,
            providePreferencesProvider,
            provideUsersApiProvider,
            provideLanteniaDatabaseProvider,
            provideAnalyticsServiceProvider));
    this.providePostsServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePostsServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideTokenServiceProvider,
            provideUsersServiceProvider,
            provideAnalyticsServiceProvider));
    this.providesCommunityApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesCommunityApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideCommunitiesServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCommunitiesServiceFactory.create(serviceModule,
            providePreferencesProvider,
            providesCommunityApiProvider,
            provideTokenServiceProvider,
            provideLanteniaDatabaseProvider,
            provideAnalyticsServiceProvider));
    this.provideGroupsApiProvider =
        DoubleCheck.provider(ApiModule_ProvideGroupsApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideGroupsServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideGroupsServiceFactory.create(serviceModule, provideGroupsApiProvider));
    this.providePushTokenServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePushTokenServiceFactory.create(serviceModule,
            providesAuthApiProvider,
            provideTokenServiceProvider,
            provideUsersServiceProvider,
            providePreferencesProvider));
    this.provideAccountsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAccountsServiceFactory.create(serviceModule,
            provideTokenServiceProvider,
            providePushTokenServiceProvider,
            provideCommunitiesServiceProvider,
            provideUsersServiceProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAuthServiceFactory.create(serviceModule,
            providesAuthApiProvider,
            provideAccountsServiceProvider,
            provideTokenServiceProvider));
    this.providesClientApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesClientApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideClientServiceProvider = DoubleCheck.provider(ServiceModule_ProvideClientServiceFactory.create(serviceModule,
            providesClientApiProvider,
            provideTokenServiceProvider));
    this.providePermissionSetsApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePermissionSetsApiFactory.create(apiModule, provideRetrofitProvider));
    this.providesPermissionSetsServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidesPermissionSetsServiceFactory.create(serviceModule, providePermissionSetsApiProvider));
    this.providePermissionsServiceProvider = DoubleCheck.provider(AppModule_ProvidePermissionsServiceFactory.create(appModule,
            providesPermissionSetsServiceProvider,
            providePreferencesProvider));
    this.provideChatApiProvider =
        DoubleCheck.provider(ApiModule_ProvideChatApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideUploadServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUploadServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideChatApiProvider,
            provideTokenServiceProvider));
    this.provideCredentialsProvider =
        DoubleCheck.provider(S3Module_ProvideCredentialsProviderFactory.create(s3Module, provideConfigProvider));
    this.provideAmazonS3Provider =
        DoubleCheck.provider(S3Module_ProvideAmazonS3Factory.create(s3Module, provideCredentialsProvider));
    this.provideTransferUtilityProvider =
        DoubleCheck.provider(S3Module_ProvideTransferUtilityFactory.create(s3Module, provideAmazonS3Provider));
    this.AWSMediaUploadProvider =
        DoubleCheck.provider(S3Module_AWSMediaUploadFactory.create(s3Module, provideConfigProvider, provideTransferUtilityProvider));
    this.provideUploadManagerProvider = DoubleCheck.provider(AppModule_ProvideUploadManagerFactory.create(appModule,
            provideUploadServiceProvider,
            AWSMediaUploadProvider,
            provideAnalyticsServiceProvider));
    this.provideChatServiceProvider = DoubleCheck.provider(ServiceModule_ProvideChatServiceFactory.create(serviceModule,
            provideChatApiProvider,
            provideTokenServiceProvider));
    this.provideAblyClientProvider = DoubleCheck.provider(AppModule_ProvideAblyClientFactory.create(appModule,
            provideChatServiceProvider,
            provideConfigProvider,
            provideTokenServiceProvider,
            providePreferencesProvider));
    this.providePresenceClientProvider = DoubleCheck.provider(AppModule_ProvidePresenceClientFactory.create(appModule,
            provideCommunitiesServiceProvider,
            provideUsersServiceProvider,
            provideAblyClientProvider));
    this.provideAbilitiesApiProvider =
        DoubleCheck.provider(ApiModule_ProvideAbilitiesApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideAbilitesServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideAbilitesServiceFactory.create(serviceModule, provideAbilitiesApiProvider));
    this.provideAbilityProvider = DoubleCheck.provider(AppModule_ProvideAbilityFactory.create(appModule, provideAbilitesServiceProvider));
    this.provideDataStoreProvider = DoubleCheck.provider(AppModule_ProvideDataStoreFactory.create(appModule));
    this.provideFollowsApiProvider =
        DoubleCheck.provider(ApiModule_ProvideFollowsApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideFollowsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFollowsServiceFactory.create(serviceModule,
            provideFollowsApiProvider,
            provideUsersServiceProvider,
            provideAnalyticsServiceProvider));
    this.provideHashtagsApiProvider =
        DoubleCheck.provider(ApiModule_ProvideHashtagsApiFactory.create(apiModule, provideRetrofitProvider));
    this.providesSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesSearchServiceFactory.create(serviceModule,
            provideUsersApiProvider,
            provideHashtagsApiProvider,
            provideGroupsApiProvider));
    this.provideLikesServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLikesServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideAnalyticsServiceProvider));
    this.provideFlagsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFlagsServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideAnalyticsServiceProvider));
    this.provideHashtagServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideHashtagServiceFactory.create(serviceModule, provideHashtagsApiProvider));
    this.provideNotificationCountsApiProvider = DoubleCheck.provider(
        ApiModule_ProvideNotificationCountsApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideNotificationCountsServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideNotificationCountsServiceFactory
            .create(serviceModule, provideNotificationCountsApiProvider));
    this.provideTipToolProvider = DoubleCheck.provider(AppModule_ProvideTipToolFactory.create(appModule,
            providePreferencesProvider,
            provideCommunitiesServiceProvider));
    this.provideGroupUsersServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideGroupUsersServiceFactory.create(serviceModule, provideGroupsApiProvider));
    this.provideDirectMessagingApiProvider =
        DoubleCheck.provider(ApiModule_ProvideDirectMessagingApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideDirectMessagingServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideDirectMessagingServiceFactory.create(serviceModule, provideDirectMessagingApiProvider));
    this.provideShortLivedTokensApiProvider =
        DoubleCheck.provider(ApiModule_ProvideShortLivedTokensApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideShortLivedTokensServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideShortLivedTokensServiceFactory.create(serviceModule, provideShortLivedTokensApiProvider));
    this.provideBillingApiProvider =
        DoubleCheck.provider(ApiModule_ProvideBillingApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideBillingSerrviceProvider = DoubleCheck.provider(
        ServiceModule_ProvideBillingSerrviceFactory.create(serviceModule, provideBillingApiProvider));
    this.providePaywallApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePaywallApiFactory.create(apiModule, provideRetrofitProvider));
    this.providePaywallServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidePaywallServiceFactory.create(serviceModule, providePaywallApiProvider));
    this.provideLiveChatServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLiveChatServiceFactory.create(serviceModule,
            provideAblyClientProvider,
            provideUploadManagerProvider,
            provideChatServiceProvider,
            provideAnalyticsServiceProvider,
            provideChatApiProvider));
    this.provideReactionApiProvider =
        DoubleCheck.provider(ApiModule_ProvideReactionApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideReactionServiceProvider = DoubleCheck.provider(ServiceModule_ProvideReactionServiceFactory.create(serviceModule,
            provideAblyClientProvider,
            provideReactionApiProvider));
    this.providesUserActivityApiApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesUserActivityApiApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideActivityServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideActivityServiceFactory.create(serviceModule, providesUserActivityApiApiProvider));
    this.provideFeedBannersApiProvider =
        DoubleCheck.provider(ApiModule_ProvideFeedBannersApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideFeedBannerServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideFeedBannerServiceFactory.create(serviceModule, provideFeedBannersApiProvider));
    this.provideProviderAccountsApiProvider = DoubleCheck.provider(
        ApiModule_ProvideProviderAccountsApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideProviderAccountsServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideProviderAccountsServiceFactory.create(serviceModule, provideProviderAccountsApiProvider,
            provideUsersServiceProvider));
    this.providesActivitiesApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesActivitiesApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideActivitiesServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideActivitiesServiceFactory.create(serviceModule, providesActivitiesApiProvider));
    this.provideTwitterServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideTwitterServiceFactory.create(serviceModule));
    this.providePrecommunitiesApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePrecommunitiesApiFactory.create(apiModule, provideRetrofitProvider));
    this.providePrecommunitiesServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvidePrecommunitiesServiceFactory.create(serviceModule, providePrecommunitiesApiProvider,
            provideTokenServiceProvider));
    this.providePreusersApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePreusersApiFactory.create(apiModule, provideRetrofitProvider));
    this.providePreusersServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidePreusersServiceFactory.create(serviceModule, providePreusersApiProvider,
            provideTokenServiceProvider));
    this.provideS3Provider =
        DoubleCheck.provider(S3Module_ProvideS3Factory.create(s3Module, provideConfigProvider, provideTransferUtilityProvider));
  }
}
