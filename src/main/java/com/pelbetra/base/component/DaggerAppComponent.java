/*
 * Assembles the app's object graph. The constructor keeps the scheduler module and calls
 * initialize, which assigns each provider field from a module factory. Later factories take
 * earlier providers as inputs, so the assignment order follows the dependencies. Most providers
 * are wrapped in DoubleCheck: each builds its object on the first get() and returns that same
 * object for the life of the component. The exceptions are the default Retrofit builder, live-chat
 * service and reaction service providers, which build a new object on every get(). The public
 * accessors return the shared objects. viewComponent() leads to ViewComponentImpl, an inner class
 * that builds a fresh presenter for each injection and writes it, with any extra members, into
 * activities, fragments and the application class. The nested Builder collects modules, defaults
 * three of them and refuses to build when any other module is missing.
 */
package com.pelbetra.base.component;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.gson.Gson;
import com.lantenia.analytics.Analytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.activities.AccountActionsActivity;
import com.pelbetra.base.activities.AccountPickerSheetActivity;
import com.pelbetra.base.activities.BlocksActivity;
import com.pelbetra.base.activities.BrowserActivity;
import com.pelbetra.base.activities.CFRecaptureActivity;
import com.pelbetra.base.activities.CommunityCreationFlowActivity;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.CreateActivity_MembersInjector;
import com.pelbetra.base.activities.DataPolicyActivity;
import com.pelbetra.base.activities.DirectMessagingActivity;
import com.pelbetra.base.activities.DirectMessagingActivity_MembersInjector;
import com.pelbetra.base.activities.DirectMessagingSettingsActivity;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.FollowSheetActivity;
import com.pelbetra.base.activities.GroupPermissionsActivity;
import com.pelbetra.base.activities.GroupSettingsActivity;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.activities.GroupViewActivity_MembersInjector;
import com.pelbetra.base.activities.HashtagActivity;
import com.pelbetra.base.activities.InjectedActivity_MembersInjector;
import com.pelbetra.base.activities.InviteFlowActivity;
import com.pelbetra.base.activities.JoinClosedFlowActivity;
import com.pelbetra.base.activities.JoinOpenFlowActivity;
import com.pelbetra.base.activities.LicensesActivity;
import com.pelbetra.base.activities.LiveConsumerActivity;
import com.pelbetra.base.activities.LiveStreamerActivity;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.MainActivity_MembersInjector;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.PaymentWallActivity;
import com.pelbetra.base.activities.PaywallActivity;
import com.pelbetra.base.activities.PostSheetActivity;
import com.pelbetra.base.activities.PrivacyPolicyActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.activities.SignInAsActivity;
import com.pelbetra.base.activities.SocialAccountsActivity;
import com.pelbetra.base.activities.SplashActivity;
import com.pelbetra.base.activities.TermsActivity;
import com.pelbetra.base.activities.UserActivity;
import com.pelbetra.base.activities.UserPickerSheetActivity;
import com.pelbetra.base.activities.UserPickerSheetActivity_MembersInjector;
import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.app.PotatoApplication_MembersInjector;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.fragments.ActivityFragment;
import com.pelbetra.base.fragments.ActivityTabFragment;
import com.pelbetra.base.fragments.CFOnboardingFragment;
import com.pelbetra.base.fragments.CommentViewFragment;
import com.pelbetra.base.fragments.CommunityCreationFragment;
import com.pelbetra.base.fragments.CommunityDisplayFragment;
import com.pelbetra.base.fragments.ConversationsFragment;
import com.pelbetra.base.fragments.ConversationsFragment_MembersInjector;
import com.pelbetra.base.fragments.DiscoverContentFragment;
import com.pelbetra.base.fragments.DiscoverHostFragment;
import com.pelbetra.base.fragments.DiscoverHostFragment_MembersInjector;
import com.pelbetra.base.fragments.EditPostFragment;
import com.pelbetra.base.fragments.EditPostFragment_MembersInjector;
import com.pelbetra.base.fragments.FeedFragment;
import com.pelbetra.base.fragments.FlowCompletedFragment;
import com.pelbetra.base.fragments.ForgotPasswordFragment;
import com.pelbetra.base.fragments.GroupChatFragment;
import com.pelbetra.base.fragments.GroupChatFragment_MembersInjector;
import com.pelbetra.base.fragments.GroupFeedFragment;
import com.pelbetra.base.fragments.GroupJoinFragment;
import com.pelbetra.base.fragments.GroupMemberFragment;
import com.pelbetra.base.fragments.InjectedChildrenViewFragment_MembersInjector;
import com.pelbetra.base.fragments.InjectedFragment_MembersInjector;
import com.pelbetra.base.fragments.InviteFragment;
import com.pelbetra.base.fragments.LikesFragment;
import com.pelbetra.base.fragments.PendingFragment;
import com.pelbetra.base.fragments.PostViewFragment;
import com.pelbetra.base.fragments.PostViewFragment_MembersInjector;
import com.pelbetra.base.fragments.ProfileCreationFragment;
import com.pelbetra.base.fragments.RegistrationFragment;
import com.pelbetra.base.fragments.ResetSuccessFragment;
import com.pelbetra.base.fragments.SearchGroupFragment;
import com.pelbetra.base.fragments.SearchTagFragment;
import com.pelbetra.base.fragments.SearchUserFragment;
import com.pelbetra.base.fragments.SettingsFragment;
import com.pelbetra.base.fragments.SignInFragment;
import com.pelbetra.base.fragments.SlideMenuFragment;
import com.pelbetra.base.fragments.SlideMenuFragment_MembersInjector;
import com.pelbetra.base.fragments.SlugFragment;
import com.pelbetra.base.fragments.TransitionFragment;
import com.pelbetra.base.fragments.UserAboutFragment;
import com.pelbetra.base.fragments.UserActivityFragment;
import com.pelbetra.base.fragments.UserFragment;
import com.pelbetra.base.fragments.UserFragment_MembersInjector;
import com.pelbetra.base.fragments.UserPostsFragment;
import com.pelbetra.base.fragments.VerificationFragment;
import com.pelbetra.base.fragments.WelcomeFragment;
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
import com.pelbetra.base.module.DaoModule;
import com.pelbetra.base.module.DatabaseModule;
import com.pelbetra.base.module.DatabaseModule_ProvideLanteniaDatabaseFactory;
import com.pelbetra.base.module.PresenterModule_ProvideApplicationPresenterFactory;
import com.pelbetra.base.module.PresenterModule_ProvideAutocompletePresenterFactory;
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
import com.pelbetra.base.module.SchedulerModule_ProvideIoSchedulerFactory;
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
import com.pelbetra.base.presenters.AccountActionsPresenter;
import com.pelbetra.base.presenters.AccountActionsPresenter_Factory;
import com.pelbetra.base.presenters.AccountPickerSheetPresenter;
import com.pelbetra.base.presenters.AccountPickerSheetPresenter_Factory;
import com.pelbetra.base.presenters.ActivityPresenter;
import com.pelbetra.base.presenters.ActivityPresenter_Factory;
import com.pelbetra.base.presenters.ActivityTabPresenter;
import com.pelbetra.base.presenters.ActivityTabPresenter_Factory;
import com.pelbetra.base.presenters.ApplicationPresenter;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.presenters.BasePresenter_MembersInjector;
import com.pelbetra.base.presenters.BlocksPresenter;
import com.pelbetra.base.presenters.BlocksPresenter_Factory;
import com.pelbetra.base.presenters.BrowserPresenter;
import com.pelbetra.base.presenters.BrowserPresenter_Factory;
import com.pelbetra.base.presenters.CFOnboardingPresenter;
import com.pelbetra.base.presenters.CFOnboardingPresenter_Factory;
import com.pelbetra.base.presenters.CFRecapturePresenter;
import com.pelbetra.base.presenters.CFRecapturePresenter_Factory;
import com.pelbetra.base.presenters.CommentViewPresenter;
import com.pelbetra.base.presenters.CommentViewPresenter_Factory;
import com.pelbetra.base.presenters.CommunityCreationPresenter;
import com.pelbetra.base.presenters.CommunityCreationPresenter_Factory;
import com.pelbetra.base.presenters.CommunityDisplayPresenter;
import com.pelbetra.base.presenters.CommunityDisplayPresenter_Factory;
import com.pelbetra.base.presenters.ConversationsPresenter;
import com.pelbetra.base.presenters.ConversationsPresenter_Factory;
import com.pelbetra.base.presenters.CreatePresenter;
import com.pelbetra.base.presenters.CreatePresenter_Factory;
import com.pelbetra.base.presenters.DataPolicyPresenter;
import com.pelbetra.base.presenters.DataPolicyPresenter_Factory;
import com.pelbetra.base.presenters.DirectMessagingPresenter;
import com.pelbetra.base.presenters.DirectMessagingPresenter_Factory;
import com.pelbetra.base.presenters.DirectMessagingSettingsPresenter;
import com.pelbetra.base.presenters.DirectMessagingSettingsPresenter_Factory;
import com.pelbetra.base.presenters.DiscoverHostPresenter;
import com.pelbetra.base.presenters.DiscoverHostPresenter_Factory;
import com.pelbetra.base.presenters.DiscoverPresenter;
import com.pelbetra.base.presenters.DiscoverPresenter_Factory;
import com.pelbetra.base.presenters.EditPostPresenter;
import com.pelbetra.base.presenters.EditPostPresenter_Factory;
import com.pelbetra.base.presenters.EditProfilePresenter;
import com.pelbetra.base.presenters.EditProfilePresenter_Factory;
import com.pelbetra.base.presenters.FeedPresenter;
import com.pelbetra.base.presenters.FeedPresenter_Factory;
import com.pelbetra.base.presenters.FlowCompletedPresenter;
import com.pelbetra.base.presenters.FlowCompletedPresenter_Factory;
import com.pelbetra.base.presenters.FollowSheetPresenter;
import com.pelbetra.base.presenters.FollowSheetPresenter_Factory;
import com.pelbetra.base.presenters.ForgotPasswordPresenter;
import com.pelbetra.base.presenters.ForgotPasswordPresenter_Factory;
import com.pelbetra.base.presenters.GroupChatPresenter;
import com.pelbetra.base.presenters.GroupChatPresenter_Factory;
import com.pelbetra.base.presenters.GroupFeedPresenter;
import com.pelbetra.base.presenters.GroupFeedPresenter_Factory;
import com.pelbetra.base.presenters.GroupJoinPresenter;
import com.pelbetra.base.presenters.GroupJoinPresenter_Factory;
import com.pelbetra.base.presenters.GroupMemberPresenter;
import com.pelbetra.base.presenters.GroupMemberPresenter_Factory;
import com.pelbetra.base.presenters.GroupPermissionsPresenter;
import com.pelbetra.base.presenters.GroupPermissionsPresenter_Factory;
import com.pelbetra.base.presenters.GroupSettingsPresenter;
import com.pelbetra.base.presenters.GroupSettingsPresenter_Factory;
import com.pelbetra.base.presenters.GroupViewPresenter;
import com.pelbetra.base.presenters.GroupViewPresenter_Factory;
import com.pelbetra.base.presenters.HashtagPresenter;
import com.pelbetra.base.presenters.HashtagPresenter_Factory;
import com.pelbetra.base.presenters.InvitePresenter;
import com.pelbetra.base.presenters.InvitePresenter_Factory;
import com.pelbetra.base.presenters.LicensesPresenter;
import com.pelbetra.base.presenters.LicensesPresenter_Factory;
import com.pelbetra.base.presenters.LikesPresenter;
import com.pelbetra.base.presenters.LikesPresenter_Factory;
import com.pelbetra.base.presenters.LiveConsumerPresenter;
import com.pelbetra.base.presenters.LiveConsumerPresenter_Factory;
import com.pelbetra.base.presenters.LiveStreamerPresenter;
import com.pelbetra.base.presenters.LiveStreamerPresenter_Factory;
import com.pelbetra.base.presenters.MainPresenter;
import com.pelbetra.base.presenters.MainPresenter_Factory;
import com.pelbetra.base.presenters.MobileNotificationsPresenter;
import com.pelbetra.base.presenters.MobileNotificationsPresenter_Factory;
import com.pelbetra.base.presenters.OnboardingPresenter;
import com.pelbetra.base.presenters.OnboardingPresenter_Factory;
import com.pelbetra.base.presenters.PaymentWallPresenter;
import com.pelbetra.base.presenters.PaymentWallPresenter_Factory;
import com.pelbetra.base.presenters.PaywallPresenter;
import com.pelbetra.base.presenters.PaywallPresenter_Factory;
import com.pelbetra.base.presenters.PendingPresenter;
import com.pelbetra.base.presenters.PendingPresenter_Factory;
import com.pelbetra.base.presenters.PostSheetPresenter;
import com.pelbetra.base.presenters.PostSheetPresenter_Factory;
import com.pelbetra.base.presenters.PostViewPresenter;
import com.pelbetra.base.presenters.PostViewPresenter_Factory;
import com.pelbetra.base.presenters.PrivacyPolicyPresenter;
import com.pelbetra.base.presenters.PrivacyPolicyPresenter_Factory;
import com.pelbetra.base.presenters.ProfileCreationPresenter;
import com.pelbetra.base.presenters.ProfileCreationPresenter_Factory;
import com.pelbetra.base.presenters.RegistrationPresenter;
import com.pelbetra.base.presenters.RegistrationPresenter_Factory;
import com.pelbetra.base.presenters.ResetSuccessPresenter;
import com.pelbetra.base.presenters.ResetSuccessPresenter_Factory;
import com.pelbetra.base.presenters.SearchGroupPresenter;
import com.pelbetra.base.presenters.SearchGroupPresenter_Factory;
import com.pelbetra.base.presenters.SearchPresenter;
import com.pelbetra.base.presenters.SearchPresenter_Factory;
import com.pelbetra.base.presenters.SearchTagPresenter;
import com.pelbetra.base.presenters.SearchTagPresenter_Factory;
import com.pelbetra.base.presenters.SearchUserPresenter;
import com.pelbetra.base.presenters.SearchUserPresenter_Factory;
import com.pelbetra.base.presenters.SettingsPresenter;
import com.pelbetra.base.presenters.SettingsPresenter_Factory;
import com.pelbetra.base.presenters.SignInAsPresenter;
import com.pelbetra.base.presenters.SignInAsPresenter_Factory;
import com.pelbetra.base.presenters.SignInPresenter;
import com.pelbetra.base.presenters.SignInPresenter_Factory;
import com.pelbetra.base.presenters.SlideMenuPresenter;
import com.pelbetra.base.presenters.SlideMenuPresenter_Factory;
import com.pelbetra.base.presenters.SlugPresenter;
import com.pelbetra.base.presenters.SlugPresenter_Factory;
import com.pelbetra.base.presenters.SocialAccountsPresenter;
import com.pelbetra.base.presenters.SocialAccountsPresenter_Factory;
import com.pelbetra.base.presenters.SplashPresenter;
import com.pelbetra.base.presenters.SplashPresenter_Factory;
import com.pelbetra.base.presenters.TermsPresenter;
import com.pelbetra.base.presenters.TermsPresenter_Factory;
import com.pelbetra.base.presenters.TransitionPresenter;
import com.pelbetra.base.presenters.TransitionPresenter_Factory;
import com.pelbetra.base.presenters.UserAboutPresenter;
import com.pelbetra.base.presenters.UserAboutPresenter_Factory;
import com.pelbetra.base.presenters.UserActivityPresenter;
import com.pelbetra.base.presenters.UserActivityPresenter_Factory;
import com.pelbetra.base.presenters.UserPickerSheetPresenter;
import com.pelbetra.base.presenters.UserPickerSheetPresenter_Factory;
import com.pelbetra.base.presenters.UserPostsPresenter;
import com.pelbetra.base.presenters.UserPostsPresenter_Factory;
import com.pelbetra.base.presenters.UserPresenter;
import com.pelbetra.base.presenters.UserPresenter_Factory;
import com.pelbetra.base.presenters.UserViewPresenter;
import com.pelbetra.base.presenters.UserViewPresenter_Factory;
import com.pelbetra.base.presenters.VerificationPresenter;
import com.pelbetra.base.presenters.VerificationPresenter_Factory;
import com.pelbetra.base.presenters.WelcomePresenter;
import com.pelbetra.base.presenters.WelcomePresenter_Factory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Generated component implementation. Holds the service accessors and the
 * view component's presenter factory methods, which build each presenter
 * from the providers held by the component.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached MixpanelAPI built with the config provider. In this component its only consumer is the
   * analytics service factory, so other code reaches it only through that service.
   */
  private Provider<MixpanelAPI> provideMixpanelAPIProvider;

  /**
   * Cached Analytics object with no inputs. Like the Mixpanel provider, its only reader here is
   * the analytics service factory.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Single cached Gson. The default Retrofit builder and the gson() accessor both read it, so
   * callers of the accessor get the same instance that Retrofit is configured with.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * HTTP cache wrapped in DoubleCheck, so the one OkHttp client is assembled around a single cache
   * object no matter how often it is requested.
   */
  private Provider<Cache> provideCacheProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * The one OkHttp client, built from the interceptor, the logging interceptor and the cache.
   * Retrofit is built on it and okHttpClient() returns the same object, so API calls and direct
   * callers share the client's connection pool and cache.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Interceptor handed to the OkHttp client factory. It is cached, so the client and any later
   * get() see the same interceptor object.
   */
  private Provider<PotatoInterceptor> providePotatoInterceptorProvider;

  /**
   * AmazonS3 client built from the Cognito credentials provider. Its only consumer is the transfer
   * utility factory.
   */
  private Provider<AmazonS3> provideAmazonS3Provider;

  /**
   * Cognito credentials built from Config. They sit at the bottom of the S3 chain: credentials,
   * then the S3 client, then the transfer utility.
   */
  private Provider<CognitoCachingCredentialsProvider> provideCredentialsProvider;

  /**
   * One TransferUtility shared by the AWSMediaUpload provider and the S3 provider, so both upload
   * paths go through the same utility instance.
   */
  private Provider<TransferUtility> provideTransferUtilityProvider;

  /**
   * Cached UploadManager built from the upload service, AWS media upload and analytics.
   * Presenters, fragments and the uploadManager() accessor all receive this same instance.
   */
  private Provider<UploadManager> provideUploadManagerProvider;

  /**
   * Ability built from the abilities service. In this component it is read by the ability()
   * accessor and the slide menu presenter.
   */
  private Provider<Ability> provideAbilityProvider;

  /**
   * Cached Preferences with no inputs. Many services take it (token, users, communities, push
   * token, permissions, Ably, tip tool), so they all share one preferences object.
   */
  private Provider<Preferences> providePreferencesProvider;

  /**
   * DataStore with no inputs. The group view, group feed, group member, feed and group chat
   * presenters all share the one cached instance.
   */
  private Provider<DataStore> provideDataStoreProvider;

  /**
   * Cached Config with no inputs. It feeds the Retrofit builder, the token service, Mixpanel, the
   * S3 credentials, both upload wrappers and several views and presenters directly.
   */
  private Provider<Config> provideConfigProvider;

  /**
   * Database built only from the database module. The users and communities services take it.
   */
  private Provider<LanteniaDatabase> provideLanteniaDatabaseProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() builds a new Retrofit.Builder from config and Gson.
   * Its only reader is the Retrofit provider, which is cached, so no other code shares a builder.
   */
  private Provider<Retrofit.Builder> defaultBuilderProvider;

  /**
   * Cached Retrofit built from the OkHttp client and a default builder. Every API provider below
   * is created from it, so all API interfaces share one base setup and one HTTP client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AbilitiesApi> provideAbilitiesApiProvider;

  /**
   * Service built from the abilities API. It exists so the Ability provider can be wired from it.
   */
  private Provider<AbilitiesService> provideAbilitesServiceProvider;

  /**
   * Community API used only by the communities service factory.
   */
  private Provider<CommunityApi> providesCommunityApiProvider;

  private Provider<PermissionSetsApi> providePermissionSetsApiProvider;

  /**
   * Auth API shared by the token, push-token and auth services. Its field is assigned early
   * because the token service needs it.
   */
  private Provider<AuthApi> providesAuthApiProvider;

  private Provider<ActivitiesApi> providesActivitiesApiProvider;

  private Provider<ClientApi> providesClientApiProvider;

  private Provider<ShortLivedTokensApi> provideShortLivedTokensApiProvider;

  private Provider<UsersApi> provideUsersApiProvider;

  /**
   * Groups API shared by the groups, group-users and search services. All three therefore call
   * through the same API object.
   */
  private Provider<GroupsApi> provideGroupsApiProvider;

  /**
   * Kept as a field, unlike the other modules, because ViewComponentImpl calls the IO scheduler
   * provision with this module directly on each DiscoverHostFragment injection. No cached provider
   * stands in between.
   */
  private final SchedulerModule schedulerModule;

  /**
   * Communities service built from preferences, the community API, the token service, the database
   * and analytics. Nearly every presenter takes it, so community state held inside it is shared
   * across screens.
   */
  private Provider<CommunitiesService> provideCommunitiesServiceProvider;

  private Provider<PrecommunitiesService> providePrecommunitiesServiceProvider;

  /**
   * Auth service: auth API plus the accounts and token services. The accounts provider must be
   * assigned before it.
   */
  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<ProviderAccountsService> provideProviderAccountsServiceProvider;

  /**
   * Users service built from preferences, the users API, the database and analytics. Posts, push
   * tokens, accounts, presence, follows and provider accounts depend on it.
   */
  private Provider<UsersService> provideUsersServiceProvider;

  private Provider<GroupsService> provideGroupsServiceProvider;

  private Provider<PermissionSetsService> providesPermissionSetsServiceProvider;

  private Provider<SearchService> providesSearchServiceProvider;

  /**
   * Accounts service combining the token, push-token, communities and users services. The browser,
   * sign-in, sign-in-as, account picker and onboarding presenters take it.
   */
  private Provider<AccountsService> provideAccountsServiceProvider;

  /**
   * Group-users service built from the same cached groups API as the groups service.
   */
  private Provider<GroupUsersService> provideGroupUsersServiceProvider;

  private Provider<ActivitiesService> provideActivitiesServiceProvider;

  /**
   * Token service shared by most network services and several presenters. Because it is cached, a
   * token stored through one path is held by the same object that every other consumer reads.
   */
  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<ClientService> provideClientServiceProvider;

  /**
   * Short-lived tokens service used by the payment wall, paywall, slide menu and settings
   * presenters.
   */
  private Provider<ShortLivedTokensService> provideShortLivedTokensServiceProvider;

  /**
   * Twitter service built with no inputs. Only the sign-in presenter takes it.
   */
  private Provider<TwitterService> provideTwitterServiceProvider;

  private Provider<UploadService> provideUploadServiceProvider;

  /**
   * Push-token service built from the auth API, the token service, the users service and
   * preferences. The accounts service and the sign-in and onboarding presenters take it.
   */
  private Provider<PushTokensService> providePushTokenServiceProvider;

  private Provider<DirectMessagesApi> provideDirectMessagingApiProvider;

  private Provider<DirectMessagingService> provideDirectMessagingServiceProvider;

  /**
   * Chat API shared by the upload, chat and live-chat services, all of which hold the same API
   * object.
   */
  private Provider<ChatsApi> provideChatApiProvider;

  /**
   * Chat service built from the chat API and the token service. It feeds the Ably client, the
   * live-chat service and the chat-related presenters.
   */
  private Provider<ChatService> provideChatServiceProvider;

  /**
   * Unscoped: every get() builds a new LiveChatService. The streamer and consumer presenters each
   * get their own instance, while the cached Ably client, upload manager, chat service, analytics
   * and chat API underneath it are shared.
   */
  private Provider<LiveChatService> provideLiveChatServiceProvider;

  private Provider<PostsService> providePostsServiceProvider;

  private Provider<LikesService> provideLikesServiceProvider;

  private Provider<FlagsService> provideFlagsServiceProvider;

  private Provider<HashtagsService> provideHashtagServiceProvider;

  private Provider<HashtagsApi> provideHashtagsApiProvider;

  private Provider<FeedBannersService> provideFeedBannerServiceProvider;

  private Provider<TipTool> provideTipToolProvider;

  /**
   * Supplies the UserActivityService built from the user-activity API. UserActivityPresenter reads
   * it; ActivityPresenter uses the separate provideActivitiesServiceProvider.
   */
  private Provider<UserActivityService> provideActivityServiceProvider;

  /**
   * Cached RoxService with no inputs. The analytics service, roxService() and SlideMenuFragment
   * all receive this one object.
   */
  private Provider<RoxService> provideRoxWrapperProvider;

  private Provider<PostsApi> providePostsApiProvider;

  private Provider<UserActivityApi> providesUserActivityApiApiProvider;

  private Provider<FollowsApi> provideFollowsApiProvider;

  private Provider<ReactionApi> provideReactionApiProvider;

  private Provider<ProviderAccountsApi> provideProviderAccountsApiProvider;

  /**
   * PermissionsService built from the permission-sets service and preferences. The base-presenter
   * injection step writes it into every presenter created through a _Factory. Some presenters also
   * take it as a constructor argument, and those receive the same cached object.
   */
  private Provider<PermissionsService> providePermissionsServiceProvider;

  private Provider<PrecommunitiesApi> providePrecommunitiesApiProvider;

  private Provider<NotificationCountsApi> provideNotificationCountsApiProvider;

  private Provider<NotificationCountsService> provideNotificationCountsServiceProvider;

  /**
   * Unscoped like the live-chat provider: every get() creates a new ReactionService over the
   * shared Ably client and the cached reaction API.
   */
  private Provider<ReactionService> provideReactionServiceProvider;

  private Provider<FollowsService> provideFollowsServiceProvider;

  private Provider<PaywallApi> providePaywallApiProvider;

  private Provider<PaywallService> providePaywallServiceProvider;

  private Provider<FeedBannersApi> provideFeedBannersApiProvider;

  private Provider<BillingApi> provideBillingApiProvider;

  /**
   * Billing service built from the billing API. The payment wall and paywall presenters share it.
   */
  private Provider<BillingService> provideBillingSerrviceProvider;

  private Provider<PreusersApi> providePreusersApiProvider;

  private Provider<PreusersService> providePreusersServiceProvider;

  /**
   * Cached S3 helper built from config and the shared transfer utility. Only the
   * community-creation and profile-creation presenters take it.
   */
  private Provider<S3> provideS3Provider;

  /**
   * Cached AWSMediaUpload built from config and the shared transfer utility. It is one of the
   * inputs of the upload manager.
   */
  private Provider<AWSMediaUpload> AWSMediaUploadProvider;

  /**
   * Cached Ably client built from the chat service, config, the token service and preferences.
   * Presence, live chat, reactions and several presenters all go through this single realtime
   * client.
   */
  private Provider<AblyClient> provideAblyClientProvider;

  /**
   * Presence client built from the communities and users services and the Ably client. Several
   * activities and fragments receive it as an extra member.
   */
  private Provider<PresenceClient> providePresenceClientProvider;

  /**
   * Analytics service combining Analytics, Mixpanel and RoxService. It is assigned before the
   * users, posts and communities services because those take it as a constructor input.
   */
  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already null-checked or defaulted
   * each module passed here.
   */
  private DaggerAppComponent(DatabaseModule databaseModuleParam,
      ApiModule apiModuleParam,
      RetrofitModule retrofitModuleParam,
      ServiceModule serviceModuleParam,
      S3Module s3ModuleParam,
      SchedulerModule schedulerModuleParam,
      AppModule appModuleParam,
      AnalyticsModule analyticsModuleParam) {

    // The scheduler module is stored before initialize runs because the inner view component needs
    // it later. The other modules are not kept as fields; they live on only inside the factories
    // that captured them.
    this.schedulerModule = schedulerModuleParam;
    // Wires all providers without building any service. Each object is created the first time some
    // accessor or injection calls get() on its provider.
    initialize(databaseModuleParam, apiModuleParam, retrofitModuleParam, serviceModuleParam, s3ModuleParam, schedulerModuleParam, appModuleParam, analyticsModuleParam);

  }

  /**
   * Entry point for assembling a component; each call returns a new, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every provider field in dependency order. Each create() call receives the current value
   * of the fields passed to it, not the fields themselves. A provider must therefore be assigned
   * before any line that passes it: moving the Retrofit assignment below the first API assignment
   * would give that API factory a null provider, which fails only later, on get(). Nothing is
   * constructed here, because DoubleCheck defers each factory until its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseModule databaseModule, final ApiModule apiModule,
      final RetrofitModule retrofitModule, final ServiceModule serviceModule,
      final S3Module s3Module, final SchedulerModule schedulerModule, final AppModule appModule,
      final AnalyticsModule analyticsModule) {
    // The interceptor, logging interceptor and cache are assigned first because the OkHttp client
    // factory below takes all three.
    this.providePotatoInterceptorProvider =
        DoubleCheck.provider(RetrofitModule_ProvidePotatoInterceptorFactory.create(retrofitModule));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(
        RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModule));
    this.provideCacheProvider =
        DoubleCheck.provider(RetrofitModule_ProvideCacheFactory.create(retrofitModule));
    // The client takes the three providers just assigned. Because each is cached, the client is
    // built with exactly the interceptor and cache objects that any other reader of those
    // providers would see.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModule,
            providePotatoInterceptorProvider,
            provideHttpLoggingInterceptorProvider,
            provideCacheProvider));
    // Config comes before Gson and the default builder because the default builder reads both.
    this.provideConfigProvider = DoubleCheck.provider(AppModule_ProvideConfigFactory.create(appModule));
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModule));
    // The only Retrofit-related provider without DoubleCheck. A new builder per get() is harmless
    // here because the sole consumer, the Retrofit provider, is cached.
    this.defaultBuilderProvider =
        RetrofitModule_DefaultBuilderFactory.create(retrofitModule, provideConfigProvider,
            provideGsonProvider);
    // Retrofit joins the cached client with a default builder. Every API provider assigned after
    // this line depends on it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModule,
            provideOkHttpClientProvider,
            defaultBuilderProvider));
    // First API provider. Like every API here it is created from the cached Retrofit, so it is
    // built only once and only on demand.
    this.providePostsApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePostsApiFactory.create(apiModule, provideRetrofitProvider));
    this.providesAuthApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesAuthApiFactory.create(apiModule, provideRetrofitProvider));
    // Preferences must exist before the token service, whose factory takes it on the next
    // assignment.
    this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(appModule));
    // The token service needs the auth API, config and preferences. It is wired ahead of the many
    // services that take it, such as posts, communities, push tokens, accounts and auth.
    this.provideTokenServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTokenServiceFactory.create(serviceModule,
            providesAuthApiProvider,
            provideConfigProvider,
            providePreferencesProvider));
    // The users API is assigned before the users service; it is also passed later to the search
    // service.
    this.provideUsersApiProvider =
        DoubleCheck.provider(ApiModule_ProvideUsersApiFactory.create(apiModule, provideRetrofitProvider));
    // The database has no dependencies, but it must precede the users and communities services,
    // which take it.
    this.provideLanteniaDatabaseProvider =
        DoubleCheck.provider(DatabaseModule_ProvideLanteniaDatabaseFactory.create(databaseModule));
    // Analytics, Mixpanel and the Rox wrapper are assigned together just before the analytics
    // service that combines them.
    this.provideAnalyticsProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule));
    // Mixpanel takes the config provider, which is why config was assigned above.
    this.provideMixpanelAPIProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideMixpanelAPIFactory.create(analyticsModule, provideConfigProvider));
    this.provideRoxWrapperProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideRoxWrapperFactory.create(analyticsModule));
    // The analytics service is assigned here because the users service on the next assignment, and
    // most services after it, take it.
    this.provideAnalyticsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAnalyticsServiceFactory.create(serviceModule,
            provideAnalyticsProvider,
            provideMixpanelAPIProvider,
            provideRoxWrapperProvider));
    // The users service takes preferences, the users API, the database and analytics, all assigned
    // above. The posts service needs it next.
    this.provideUsersServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUsersServiceFactory.create(serviceModule,
            providePreferencesProvider,
            provideUsersApiProvider,
            provideLanteniaDatabaseProvider,
            provideAnalyticsServiceProvider));
    // The posts service takes the posts API, token, users and analytics providers. Reordering it
    // above any of those assignments would pass a null provider.
    this.providePostsServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePostsServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideTokenServiceProvider,
            provideUsersServiceProvider,
            provideAnalyticsServiceProvider));
    // The community API and then the communities service. The latter needs token, preferences,
    // database and analytics, so it cannot move higher.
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
    // The groups service depends only on its API; the same cached groups API later also feeds
    // group users and search.
    this.provideGroupsServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideGroupsServiceFactory.create(serviceModule, provideGroupsApiProvider));
    // Push tokens need the auth API, token, users and preferences; they are assigned before
    // accounts, which takes them.
    this.providePushTokenServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePushTokenServiceFactory.create(serviceModule,
            providesAuthApiProvider,
            provideTokenServiceProvider,
            provideUsersServiceProvider,
            providePreferencesProvider));
    // Accounts combines the token, push-token, communities and users services, which is why those
    // four appear above it.
    this.provideAccountsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAccountsServiceFactory.create(serviceModule,
            provideTokenServiceProvider,
            providePushTokenServiceProvider,
            provideCommunitiesServiceProvider,
            provideUsersServiceProvider));
    // Auth comes after accounts because its factory takes the accounts provider. The chain runs
    // token, then push token, then accounts, then auth.
    this.provideAuthServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAuthServiceFactory.create(serviceModule,
            providesAuthApiProvider,
            provideAccountsServiceProvider,
            provideTokenServiceProvider));
    this.providesClientApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesClientApiFactory.create(apiModule, provideRetrofitProvider));
    // Client service built from the client API and the token service. The terms, privacy-policy
    // and data-policy presenters use it.
    this.provideClientServiceProvider = DoubleCheck.provider(ServiceModule_ProvideClientServiceFactory.create(serviceModule,
            providesClientApiProvider,
            provideTokenServiceProvider));
    this.providePermissionSetsApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePermissionSetsApiFactory.create(apiModule, provideRetrofitProvider));
    // The permission-sets service must exist before the permissions service on the next
    // assignment, which combines it with preferences.
    this.providesPermissionSetsServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidesPermissionSetsServiceFactory.create(serviceModule, providePermissionSetsApiProvider));
    this.providePermissionsServiceProvider = DoubleCheck.provider(AppModule_ProvidePermissionsServiceFactory.create(appModule,
            providesPermissionSetsServiceProvider,
            providePreferencesProvider));
    // The chat API is assigned here because the upload service on the next assignment already
    // needs it. Chat and live chat reuse the same object later.
    this.provideChatApiProvider =
        DoubleCheck.provider(ApiModule_ProvideChatApiFactory.create(apiModule, provideRetrofitProvider));
    // The upload service takes the posts and chat APIs and the token service; it must precede the
    // upload manager.
    this.provideUploadServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUploadServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideChatApiProvider,
            provideTokenServiceProvider));
    // The S3 stack is wired bottom-up: credentials from config, then the S3 client, then the
    // transfer utility, then AWSMediaUpload. Each step takes the one before it.
    this.provideCredentialsProvider =
        DoubleCheck.provider(S3Module_ProvideCredentialsProviderFactory.create(s3Module, provideConfigProvider));
    this.provideAmazonS3Provider =
        DoubleCheck.provider(S3Module_ProvideAmazonS3Factory.create(s3Module, provideCredentialsProvider));
    this.provideTransferUtilityProvider =
        DoubleCheck.provider(S3Module_ProvideTransferUtilityFactory.create(s3Module, provideAmazonS3Provider));
    // The media upload reads config and the shared transfer utility; the S3 provider at the end of
    // this method reuses the same utility.
    this.AWSMediaUploadProvider =
        DoubleCheck.provider(S3Module_AWSMediaUploadFactory.create(s3Module, provideConfigProvider, provideTransferUtilityProvider));
    // The upload manager needs the upload service, the media upload and analytics. On first use it
    // pulls in the whole S3 credential chain.
    this.provideUploadManagerProvider = DoubleCheck.provider(AppModule_ProvideUploadManagerFactory.create(appModule,
            provideUploadServiceProvider,
            AWSMediaUploadProvider,
            provideAnalyticsServiceProvider));
    // The chat service is assigned before the Ably client because the Ably factory takes it.
    this.provideChatServiceProvider = DoubleCheck.provider(ServiceModule_ProvideChatServiceFactory.create(serviceModule,
            provideChatApiProvider,
            provideTokenServiceProvider));
    // The Ably client takes the chat service, config, token and preferences. Presence, live chat,
    // reactions and the chat-related presenters all share it.
    this.provideAblyClientProvider = DoubleCheck.provider(AppModule_ProvideAblyClientFactory.create(appModule,
            provideChatServiceProvider,
            provideConfigProvider,
            provideTokenServiceProvider,
            providePreferencesProvider));
    // Presence depends on the communities service, the users service and the Ably client, all
    // assigned earlier.
    this.providePresenceClientProvider = DoubleCheck.provider(AppModule_ProvidePresenceClientFactory.create(appModule,
            provideCommunitiesServiceProvider,
            provideUsersServiceProvider,
            provideAblyClientProvider));
    // The abilities API, then its service, then Ability are assigned in sequence, each taking the
    // previous one.
    this.provideAbilitiesApiProvider =
        DoubleCheck.provider(ApiModule_ProvideAbilitiesApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideAbilitesServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideAbilitesServiceFactory.create(serviceModule, provideAbilitiesApiProvider));
    this.provideAbilityProvider = DoubleCheck.provider(AppModule_ProvideAbilityFactory.create(appModule, provideAbilitesServiceProvider));
    // The data store has no inputs; its position in the list does not matter.
    this.provideDataStoreProvider = DoubleCheck.provider(AppModule_ProvideDataStoreFactory.create(appModule));
    this.provideFollowsApiProvider =
        DoubleCheck.provider(ApiModule_ProvideFollowsApiFactory.create(apiModule, provideRetrofitProvider));
    // The follows service takes the follows API, the users service and analytics.
    this.provideFollowsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFollowsServiceFactory.create(serviceModule,
            provideFollowsApiProvider,
            provideUsersServiceProvider,
            provideAnalyticsServiceProvider));
    // The hashtags API is assigned before search because the search service takes it together with
    // the users and groups APIs.
    this.provideHashtagsApiProvider =
        DoubleCheck.provider(ApiModule_ProvideHashtagsApiFactory.create(apiModule, provideRetrofitProvider));
    // The search service has no service dependencies, only three API providers. Autocomplete and
    // several search presenters use it.
    this.providesSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesSearchServiceFactory.create(serviceModule,
            provideUsersApiProvider,
            provideHashtagsApiProvider,
            provideGroupsApiProvider));
    // Likes and flags are each built from the posts API plus analytics, independently of the posts
    // service.
    this.provideLikesServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLikesServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideAnalyticsServiceProvider));
    this.provideFlagsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFlagsServiceFactory.create(serviceModule,
            providePostsApiProvider,
            provideAnalyticsServiceProvider));
    // The hashtag service reuses the cached hashtags API already passed to search.
    this.provideHashtagServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideHashtagServiceFactory.create(serviceModule, provideHashtagsApiProvider));
    this.provideNotificationCountsApiProvider = DoubleCheck.provider(
        ApiModule_ProvideNotificationCountsApiFactory.create(apiModule, provideRetrofitProvider));
    // The notification-counts service wraps its API. The main and activity-tab presenters read it.
    this.provideNotificationCountsServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideNotificationCountsServiceFactory
            .create(serviceModule, provideNotificationCountsApiProvider));
    // The tip tool takes preferences and the communities service; it is injected into several
    // views rather than into presenters.
    this.provideTipToolProvider = DoubleCheck.provider(AppModule_ProvideTipToolFactory.create(appModule,
            providePreferencesProvider,
            provideCommunitiesServiceProvider));
    // Group users are built from the same cached groups API as the groups service.
    this.provideGroupUsersServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideGroupUsersServiceFactory.create(serviceModule, provideGroupsApiProvider));
    this.provideDirectMessagingApiProvider =
        DoubleCheck.provider(ApiModule_ProvideDirectMessagingApiFactory.create(apiModule, provideRetrofitProvider));
    // Direct messaging depends only on its API, which must be assigned on the line just before.
    this.provideDirectMessagingServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideDirectMessagingServiceFactory.create(serviceModule, provideDirectMessagingApiProvider));
    this.provideShortLivedTokensApiProvider =
        DoubleCheck.provider(ApiModule_ProvideShortLivedTokensApiFactory.create(apiModule, provideRetrofitProvider));
    // The short-lived tokens API and service are cached like the other API and service pairs.
    this.provideShortLivedTokensServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideShortLivedTokensServiceFactory.create(serviceModule, provideShortLivedTokensApiProvider));
    this.provideBillingApiProvider =
        DoubleCheck.provider(ApiModule_ProvideBillingApiFactory.create(apiModule, provideRetrofitProvider));
    // The billing API, then the billing service; the payment wall and paywall presenters share the
    // service.
    this.provideBillingSerrviceProvider = DoubleCheck.provider(
        ServiceModule_ProvideBillingSerrviceFactory.create(serviceModule, provideBillingApiProvider));
    this.providePaywallApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePaywallApiFactory.create(apiModule, provideRetrofitProvider));
    // The paywall service wraps its API; only the paywall presenter takes it.
    this.providePaywallServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidePaywallServiceFactory.create(serviceModule, providePaywallApiProvider));
    // No DoubleCheck: each get() constructs a new LiveChatService from the cached Ably client,
    // upload manager, chat service, analytics and chat API. Every live presenter therefore gets a
    // distinct live-chat object.
    this.provideLiveChatServiceProvider = ServiceModule_ProvideLiveChatServiceFactory.create(serviceModule,
            provideAblyClientProvider,
            provideUploadManagerProvider,
            provideChatServiceProvider,
            provideAnalyticsServiceProvider,
            provideChatApiProvider);
    // The reaction API is cached, but the reaction service on the next assignment is not, so each
    // get() creates a new service over the same API and Ably client.
    this.provideReactionApiProvider =
        DoubleCheck.provider(ApiModule_ProvideReactionApiFactory.create(apiModule, provideRetrofitProvider));
    this.provideReactionServiceProvider = ServiceModule_ProvideReactionServiceFactory.create(serviceModule,
            provideAblyClientProvider,
            provideReactionApiProvider);
    this.providesUserActivityApiApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesUserActivityApiApiFactory.create(apiModule, provideRetrofitProvider));
    // The user-activity service takes the user-activity API; it differs from the activities
    // service wired a few lines below.
    this.provideActivityServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideActivityServiceFactory.create(serviceModule, providesUserActivityApiApiProvider));
    this.provideFeedBannersApiProvider =
        DoubleCheck.provider(ApiModule_ProvideFeedBannersApiFactory.create(apiModule, provideRetrofitProvider));
    // The feed-banners service wraps its API; FeedPresenter takes it.
    this.provideFeedBannerServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideFeedBannerServiceFactory.create(serviceModule, provideFeedBannersApiProvider));
    this.provideProviderAccountsApiProvider = DoubleCheck.provider(
        ApiModule_ProvideProviderAccountsApiFactory.create(apiModule, provideRetrofitProvider));
    // The provider-accounts service takes its API and the users service; only the settings
    // presenter reads it.
    this.provideProviderAccountsServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvideProviderAccountsServiceFactory.create(serviceModule, provideProviderAccountsApiProvider,
            provideUsersServiceProvider));
    this.providesActivitiesApiProvider =
        DoubleCheck.provider(ApiModule_ProvidesActivitiesApiFactory.create(apiModule, provideRetrofitProvider));
    // The activities service takes the activities API; ActivityPresenter uses it.
    this.provideActivitiesServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideActivitiesServiceFactory.create(serviceModule, providesActivitiesApiProvider));
    // The Twitter service factory receives only the module, with no providers.
    this.provideTwitterServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideTwitterServiceFactory.create(serviceModule));
    this.providePrecommunitiesApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePrecommunitiesApiFactory.create(apiModule, provideRetrofitProvider));
    // Precommunities and preusers each take their API and the token service. The registration,
    // verification and community-creation presenters use both.
    this.providePrecommunitiesServiceProvider = DoubleCheck.provider(
        ServiceModule_ProvidePrecommunitiesServiceFactory.create(serviceModule, providePrecommunitiesApiProvider,
            provideTokenServiceProvider));
    this.providePreusersApiProvider =
        DoubleCheck.provider(ApiModule_ProvidePreusersApiFactory.create(apiModule, provideRetrofitProvider));
    this.providePreusersServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvidePreusersServiceFactory.create(serviceModule, providePreusersApiProvider,
            provideTokenServiceProvider));
    // Assigned last, reusing the transfer utility that AWSMediaUpload already shares, so both S3
    // helpers go through one TransferUtility.
    this.provideS3Provider =
        DoubleCheck.provider(S3Module_ProvideS3Factory.create(s3Module, provideConfigProvider, provideTransferUtilityProvider));
  }

  /**
   * Accessors return the cached objects. The first call builds the requested object and,
   * transitively, everything under it. For posts that includes Retrofit, the OkHttp client, the
   * token, users and analytics services.
   */
  @Override
  public PostsService postService() {
    return providePostsServiceProvider.get();
  }

  @Override
  public CommunitiesService communitiesService() {
    return provideCommunitiesServiceProvider.get();
  }

  @Override
  public UsersService usersService() {
    return provideUsersServiceProvider.get();
  }

  @Override
  public GroupsService groupsService() {
    return provideGroupsServiceProvider.get();
  }

  @Override
  public AuthService authService() {
    return provideAuthServiceProvider.get();
  }

  /**
   * Same token service that the network services were constructed with, so state set through this
   * accessor is visible to them.
   */
  @Override
  public TokenService tokenService() {
    return provideTokenServiceProvider.get();
  }

  @Override
  public PushTokensService pushTokenService() {
    return providePushTokenServiceProvider.get();
  }

  @Override
  public AccountsService accountsService() {
    return provideAccountsServiceProvider.get();
  }

  @Override
  public ClientService clientService() {
    return provideClientServiceProvider.get();
  }

  /**
   * Returns the same permissions service that the base-presenter step writes into each
   * factory-made presenter.
   */
  @Override
  public PermissionsService permissionsService() {
    return providePermissionsServiceProvider.get();
  }

  @Override
  public AnalyticsService analyticsService() {
    return provideAnalyticsServiceProvider.get();
  }

  /**
   * Returns the cached RoxService, the same object the analytics service and SlideMenuFragment
   * hold.
   */
  @Override
  public RoxService roxService() {
    return provideRoxWrapperProvider.get();
  }

  @Override
  public Preferences preferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public PreusersService preusersService() {
    return providePreusersServiceProvider.get();
  }

  /**
   * The first call builds the upload service and the whole S3 chain, from credentials up to
   * AWSMediaUpload.
   */
  @Override
  public UploadManager uploadManager() {
    return provideUploadManagerProvider.get();
  }

  @Override
  public Config config() {
    return provideConfigProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Returns the client Retrofit was built with, not a copy configured separately.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public PresenceClient presenceClient() {
    return providePresenceClientProvider.get();
  }

  /**
   * Same Ably client that presence, live chat and chat presenters use, so a connection opened
   * through one is shared by all.
   */
  @Override
  public AblyClient ablyClient() {
    return provideAblyClientProvider.get();
  }

  @Override
  public Ability ability() {
    return provideAbilityProvider.get();
  }

  @Override
  public DataStore dataStore() {
    return provideDataStoreProvider.get();
  }

  /**
   * Returns a new builder on each call. Every ViewComponentImpl it builds is bound to this
   * component and reads its cached providers.
   */
  @Override
  public ViewComponent.Builder viewComponent() {
    return new ViewComponentBuilder();
  }

  /**
   * Non-static inner class, so its methods read the outer component's provider fields directly.
   * Its presenter methods create a new presenter on every call. Its inject methods build that
   * presenter and write it, plus any extra members, into the instance the caller passes in. The
   * class holds no fields of its own.
   */
  private final class ViewComponentImpl implements ViewComponent {
    /**
     * Hands the presenter module the whole outer component rather than individual services. This
     * presenter also skips the base-presenter member step used for factory-made presenters.
     */
    private ApplicationPresenter applicationPresenter() {
      return PresenterModule_ProvideApplicationPresenterFactory.provideApplicationPresenter(
          DaggerAppComponent.this);
    }

    /**
     * Pattern for the presenter methods below: newInstance receives constructor arguments from the
     * cached providers, then the matching inject method adds the permissions and analytics
     * services. Nothing is cached at this level, so two calls give two presenters sharing the same
     * services.
     */
    private BlocksPresenter blocksPresenter() {
      return injectBlocksPresenter(
        BlocksPresenter_Factory.newInstance(
          provideFollowsServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private TermsPresenter termsPresenter() {
      return injectTermsPresenter(
        TermsPresenter_Factory.newInstance(
          provideCommunitiesServiceProvider.get(), 
          provideClientServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private PrivacyPolicyPresenter privacyPolicyPresenter() {
      return injectPrivacyPolicyPresenter(
        PrivacyPolicyPresenter_Factory.newInstance(
          provideClientServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The create presenter is the only one here taking the upload manager, users, communities and
     * groups services together. CreateActivity additionally gets an autocomplete presenter.
     */
    private CreatePresenter createPresenter() {
      return injectCreatePresenter(
        CreatePresenter_Factory.newInstance(
          provideUploadManagerProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideGroupsServiceProvider.get()));
    }

    /**
     * Built straight from the presenter module with the cached search service. It gets no
     * base-presenter member step, unlike the _Factory presenters.
     */
    private AutocompletePresenter autocompletePresenter() {
      return PresenterModule_ProvideAutocompletePresenterFactory.provideAutocompletePresenter(providesSearchServiceProvider.get());
    }

    /**
     * Browser presenter: communities, users, token, accounts and analytics services, passed in
     * that constructor order.
     */
    private BrowserPresenter browserPresenter() {
      return injectBrowserPresenter(
        BrowserPresenter_Factory.newInstance(
          provideCommunitiesServiceProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideTokenServiceProvider.get(), 
          provideAccountsServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The hashtag presenter takes eight services, including the permissions service. The base step
     * later writes that same cached permissions service again.
     */
    private HashtagPresenter hashtagPresenter() {
      return injectHashtagPresenter(
        HashtagPresenter_Factory.newInstance(
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideLikesServiceProvider.get(), 
          providePostsServiceProvider.get(), 
          provideFlagsServiceProvider.get(), 
          provideHashtagServiceProvider.get(), 
          providePermissionsServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The main presenter is the only one taking the notification counts and upload manager
     * together. MainActivity also gets the tip tool.
     */
    private MainPresenter mainPresenter() {
      return injectMainPresenter(
        MainPresenter_Factory.newInstance(
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideNotificationCountsServiceProvider.get(), 
          provideUploadManagerProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private GroupPermissionsPresenter groupPermissionsPresenter() {
      return injectGroupPermissionsPresenter(
        GroupPermissionsPresenter_Factory.newInstance(
          provideGroupsServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private MobileNotificationsPresenter mobileNotificationsPresenter() {
      return injectMobileNotificationsPresenter(
        MobileNotificationsPresenter_Factory.newInstance(
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The splash presenter takes only the communities and analytics services as constructor
     * arguments.
     */
    private SplashPresenter splashPresenter() {
      return injectSplashPresenter(
        SplashPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private SearchPresenter searchPresenter() {
      return injectSearchPresenter(
        SearchPresenter_Factory.newInstance(
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private EditProfilePresenter editProfilePresenter() {
      return injectEditProfilePresenter(
        EditProfilePresenter_Factory.newInstance(
          provideCommunitiesServiceProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideGroupsServiceProvider.get(), 
          provideGroupUsersServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The onboarding presenter takes only the communities service; permissions and analytics reach
     * it through the base step.
     */
    private OnboardingPresenter onboardingPresenter() {
      return injectOnboardingPresenter(OnboardingPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get()));
    }

    /**
     * The group view presenter combines users, communities, groups, the upload manager, the data
     * store and analytics.
     */
    private GroupViewPresenter groupViewPresenter() {
      return injectGroupViewPresenter(
        GroupViewPresenter_Factory.newInstance(
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideGroupsServiceProvider.get(), 
          provideUploadManagerProvider.get(), 
          provideDataStoreProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * Built from the users service alone; this is the presenter UserActivity receives.
     */
    private UserViewPresenter userViewPresenter() {
      return injectUserViewPresenter(UserViewPresenter_Factory.newInstance(provideUsersServiceProvider.get()));
    }

    private GroupSettingsPresenter groupSettingsPresenter() {
      return injectGroupSettingsPresenter(
        GroupSettingsPresenter_Factory.newInstance(
          provideCommunitiesServiceProvider.get(), 
          provideGroupsServiceProvider.get(), 
          provideGroupUsersServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private DataPolicyPresenter dataPolicyPresenter() {
      return injectDataPolicyPresenter(
        DataPolicyPresenter_Factory.newInstance(
          provideClientServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The licenses presenter has no constructor arguments, but injectLicensesPresenter still
     * supplies the permissions and analytics services.
     */
    private LicensesPresenter licensesPresenter() {
      return injectLicensesPresenter(LicensesPresenter_Factory.newInstance());
    }

    /**
     * The direct-messaging presenter gets the shared Ably client and upload manager along with the
     * messaging, chat, users, communities and analytics services.
     */
    private DirectMessagingPresenter directMessagingPresenter() {
      return injectDirectMessagingPresenter(
        DirectMessagingPresenter_Factory.newInstance(
          provideCommunitiesServiceProvider.get(), 
          provideDirectMessagingServiceProvider.get(), 
          provideChatServiceProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideUploadManagerProvider.get(), 
          provideAblyClientProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private DirectMessagingSettingsPresenter directMessagingSettingsPresenter() {
      return injectDirectMessagingSettingsPresenter(
        DirectMessagingSettingsPresenter_Factory.newInstance(
          provideDirectMessagingServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    /**
     * The user picker presenter takes the search service first, then communities, users and
     * analytics.
     */
    private UserPickerSheetPresenter userPickerSheetPresenter() {
      return injectUserPickerSheetPresenter(
        UserPickerSheetPresenter_Factory.newInstance(
          providesSearchServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

    private AccountPickerSheetPresenter accountPickerSheetPresenter() {
      return injectAccountPickerSheetPresenter(
        AccountPickerSheetPresenter_Factory.newInstance(
          provideAccountsServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideUsersServiceProvider.get()));
    }

        private AccountActionsPresenter accountActionsPresenter() {
            return injectAccountActionsPresenter(
                    AccountActionsPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get()));
        }

        private FollowSheetPresenter followSheetPresenter() {
            return injectFollowSheetPresenter(
                    FollowSheetPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideFollowsServiceProvider.get()));
        }

        /**
         * The payment wall presenter needs the short-lived tokens and billing services in addition
         * to communities, users and analytics.
         */
        private PaymentWallPresenter paymentWallPresenter() {
            return injectPaymentWallPresenter(
                    PaymentWallPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideShortLivedTokensServiceProvider.get(),
                            provideBillingSerrviceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        /**
         * The permissions service reaches PaywallPresenter twice: as the first constructor
         * argument and again through injectPaywallPresenter. Both are the same cached object.
         */
        private PaywallPresenter paywallPresenter() {
            return injectPaywallPresenter(
                    PaywallPresenter_Factory.newInstance(
                            providePermissionsServiceProvider.get(),
                            providePaywallServiceProvider.get(),
                            provideBillingSerrviceProvider.get(),
                            provideShortLivedTokensServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        private SocialAccountsPresenter socialAccountsPresenter() {
            return injectSocialAccountsPresenter(
                    SocialAccountsPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        /**
         * The sign-in-as presenter is the only one taking preferences alongside the auth, token,
         * users and accounts services.
         */
        private SignInAsPresenter signInAsPresenter() {
            return injectSignInAsPresenter(
                    SignInAsPresenter_Factory.newInstance(
                            provideAuthServiceProvider.get(),
                            provideTokenServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideAccountsServiceProvider.get(),
                            providePreferencesProvider.get()));
        }

        private CFRecapturePresenter cFRecapturePresenter() {
            return injectCFRecapturePresenter(
                    CFRecapturePresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        /**
         * Each call gets a new live-chat service and a new reaction service, because those two
         * providers are unscoped. The posts and users services are shared.
         */
        private LiveStreamerPresenter liveStreamerPresenter() {
            return injectLiveStreamerPresenter(
                    LiveStreamerPresenter_Factory.newInstance(
                            providePostsServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideLiveChatServiceProvider.get(),
                            provideReactionServiceProvider.get()));
        }

        /**
         * Like the streamer, this presenter gets its own live-chat and reaction services. It also
         * takes the cached Ably client directly, so it talks to the same realtime client those
         * services use.
         */
        private LiveConsumerPresenter liveConsumerPresenter() {
            return injectLiveConsumerPresenter(
                    LiveConsumerPresenter_Factory.newInstance(
                            providePostsServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            provideLiveChatServiceProvider.get(),
                            provideReactionServiceProvider.get(),
                            provideAblyClientProvider.get()));
        }

        private PostSheetPresenter postSheetPresenter() {
            return injectPostSheetPresenter(
                    PostSheetPresenter_Factory.newInstance(
                            providePostsServiceProvider.get(),
                            provideCommunitiesServiceProvider.get()));
        }

        private SearchGroupPresenter searchGroupPresenter() {
            return injectSearchGroupPresenter(
                    SearchGroupPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            providesSearchServiceProvider.get(),
                            provideCommunitiesServiceProvider.get()));
        }

        /**
         * The search-user presenter takes the follows service, so follow actions from search
         * results go through the same cached follows service as profiles.
         */
        private SearchUserPresenter searchUserPresenter() {
            return injectSearchUserPresenter(
                    SearchUserPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            provideFollowsServiceProvider.get(),
                            providesSearchServiceProvider.get(),
                            provideCommunitiesServiceProvider.get()));
        }

        private SearchTagPresenter searchTagPresenter() {
            return injectSearchTagPresenter(
                    SearchTagPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            providesSearchServiceProvider.get(),
                            provideHashtagServiceProvider.get()));
        }

        /**
         * The group feed presenter takes the data store, which the group view, member, chat and
         * feed presenters share.
         */
        private GroupFeedPresenter groupFeedPresenter() {
            return injectGroupFeedPresenter(
                    GroupFeedPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideGroupsServiceProvider.get(),
                            providePostsServiceProvider.get(),
                            provideDataStoreProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        /**
         * The group member presenter takes the group-users service together with groups, follows
         * and the data store.
         */
        private GroupMemberPresenter groupMemberPresenter() {
            return injectGroupMemberPresenter(
                    GroupMemberPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideGroupsServiceProvider.get(),
                            provideGroupUsersServiceProvider.get(),
                            provideFollowsServiceProvider.get(),
                            provideDataStoreProvider.get()));
        }

        private UserPresenter userPresenter() {
            return injectUserPresenter(
                    UserPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideFollowsServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        private UserPostsPresenter userPostsPresenter() {
            return injectUserPostsPresenter(
                    UserPostsPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            providePostsServiceProvider.get(),
                            provideLikesServiceProvider.get(),
                            provideFlagsServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            providePermissionsServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        /**
         * Uses the user-activity service, not the activities service that ActivityPresenter
         * receives.
         */
        private UserActivityPresenter userActivityPresenter() {
            return injectUserActivityPresenter(
                    UserActivityPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            provideActivityServiceProvider.get(),
                            provideLikesServiceProvider.get(),
                            provideFlagsServiceProvider.get(),
                            providePostsServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        private UserAboutPresenter userAboutPresenter() {
            return injectUserAboutPresenter(
                    UserAboutPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideGroupsServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        private DiscoverHostPresenter discoverHostPresenter() {
            return injectDiscoverHostPresenter(
                    DiscoverHostPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        private DiscoverPresenter discoverPresenter() {
            return injectDiscoverPresenter(
                    DiscoverPresenter_Factory.newInstance(
                            provideFollowsServiceProvider.get(),
                            provideHashtagServiceProvider.get(),
                            providePostsServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

        /**
         * The feed presenter's constructor gets no analytics service; it still receives one
         * through the base member step.
         */
        private FeedPresenter feedPresenter() {
            return injectFeedPresenter(
                    FeedPresenter_Factory.newInstance(
                            providePostsServiceProvider.get(),
                            provideFeedBannerServiceProvider.get(),
                            provideLikesServiceProvider.get(),
                            provideFlagsServiceProvider.get(),
                            provideDataStoreProvider.get()));
        }

        /**
         * The slide menu presenter is the only presenter given the Ability object.
         * SlideMenuFragment separately receives the tip tool and RoxService.
         */
        private SlideMenuPresenter slideMenuPresenter() {
            return injectSlideMenuPresenter(
                    SlideMenuPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            provideGroupsServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            provideShortLivedTokensServiceProvider.get(),
                            provideAnalyticsServiceProvider.get(),
                            provideAbilityProvider.get()));
        }

        /**
         * The post view presenter has the widest set of inputs here, ten services, including the
         * upload manager and permissions.
         */
        private PostViewPresenter postViewPresenter() {
            return injectPostViewPresenter(
                    PostViewPresenter_Factory.newInstance(
                            provideUsersServiceProvider.get(),
                            provideCommunitiesServiceProvider.get(),
                            provideUploadManagerProvider.get(),
                            providePostsServiceProvider.get(),
                            provideLikesServiceProvider.get(),
                            provideFlagsServiceProvider.get(),
                            provideGroupsServiceProvider.get(),
                            provideFollowsServiceProvider.get(),
                            providePermissionsServiceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

    private EditPostPresenter editPostPresenter() {
      return injectEditPostPresenter(EditPostPresenter_Factory.newInstance(providePostsServiceProvider.get(), provideCommunitiesServiceProvider.get()));
    }

    private GroupJoinPresenter groupJoinPresenter() {
      return injectGroupJoinPresenter(GroupJoinPresenter_Factory.newInstance(provideGroupsServiceProvider.get(), provideUsersServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private SettingsPresenter settingsPresenter() {
      // The settings presenter is the only one taking the provider-accounts service, together with
      // preferences and config.
      return injectSettingsPresenter(SettingsPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get(), provideProviderAccountsServiceProvider.get(), provideShortLivedTokensServiceProvider.get(), providePreferencesProvider.get(), provideConfigProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private LikesPresenter likesPresenter() {
      return injectLikesPresenter(LikesPresenter_Factory.newInstance(provideUsersServiceProvider.get(), provideCommunitiesServiceProvider.get(), provideLikesServiceProvider.get()));
    }

    private CommentViewPresenter commentViewPresenter() {
      return injectCommentViewPresenter(CommentViewPresenter_Factory.newInstance(provideUploadManagerProvider.get(), provideUsersServiceProvider.get(), provideCommunitiesServiceProvider.get(), providePostsServiceProvider.get(), provideLikesServiceProvider.get(), provideFlagsServiceProvider.get(), provideGroupsServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private GroupChatPresenter groupChatPresenter() {
      // The group chat presenter gets the Ably client, chat service and upload manager shared with
      // direct messaging, plus the data store.
      return injectGroupChatPresenter(GroupChatPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get(), provideGroupsServiceProvider.get(), provideAblyClientProvider.get(), provideChatServiceProvider.get(), provideUploadManagerProvider.get(), provideDataStoreProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private ActivityTabPresenter activityTabPresenter() {
      return injectActivityTabPresenter(ActivityTabPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get(), provideNotificationCountsServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private ConversationsPresenter conversationsPresenter() {
      return injectConversationsPresenter(ConversationsPresenter_Factory.newInstance(provideUsersServiceProvider.get(), provideCommunitiesServiceProvider.get(), provideDirectMessagingServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private ActivityPresenter activityPresenter() {
      return injectActivityPresenter(ActivityPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideActivitiesServiceProvider.get(), provideFollowsServiceProvider.get(), provideLikesServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private SignInPresenter signInPresenter() {
      // The sign-in presenter takes nine inputs, including config, the push-token service and the
      // Twitter service.
      return injectSignInPresenter(SignInPresenter_Factory.newInstance(provideConfigProvider.get(), provideAccountsServiceProvider.get(), provideAuthServiceProvider.get(), provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get(), provideTokenServiceProvider.get(), providePushTokenServiceProvider.get(), provideTwitterServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private ForgotPasswordPresenter forgotPasswordPresenter() {
      return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get()));
    }

    private ResetSuccessPresenter resetSuccessPresenter() {
      return injectResetSuccessPresenter(ResetSuccessPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get()));
    }

    private WelcomePresenter welcomePresenter() {
      return injectWelcomePresenter(WelcomePresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideConfigProvider.get()));
    }

    private RegistrationPresenter registrationPresenter() {
      return injectRegistrationPresenter(RegistrationPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get()));
    }

    private VerificationPresenter verificationPresenter() {
      // The verification presenter takes the chat service first, then config and the
      // registration-flow services shared with the registration presenter.
      return injectVerificationPresenter(VerificationPresenter_Factory.newInstance(provideChatServiceProvider.get(), provideConfigProvider.get(), provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get()));
    }

    private TransitionPresenter transitionPresenter() {
      return injectTransitionPresenter(TransitionPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get()));
    }

    private CommunityCreationPresenter communityCreationPresenter() {
      // The community creation presenter takes the S3 helper as its last argument; only it and
      // profile creation receive that helper.
      return injectCommunityCreationPresenter(CommunityCreationPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get(), provideS3Provider.get()));
    }

    private CommunityDisplayPresenter communityDisplayPresenter() {
      return injectCommunityDisplayPresenter(CommunityDisplayPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get()));
    }

    private ProfileCreationPresenter profileCreationPresenter() {
      // The profile creation presenter takes twelve inputs, in this order, ending with config and
      // the S3 helper.
      return injectProfileCreationPresenter(ProfileCreationPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), providePreferencesProvider.get(), provideUsersServiceProvider.get(), provideAccountsServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get(), providePushTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), provideConfigProvider.get(), provideS3Provider.get()));
    }

    private CFOnboardingPresenter cFOnboardingPresenter() {
      // Same inputs as profile creation in the same order, minus the S3 helper.
      return injectCFOnboardingPresenter(CFOnboardingPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), providePreferencesProvider.get(), provideUsersServiceProvider.get(), provideAccountsServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get(), providePushTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), provideConfigProvider.get()));
    }

    private InvitePresenter invitePresenter() {
      return injectInvitePresenter(InvitePresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get()));
    }

    private SlugPresenter slugPresenter() {
      return injectSlugPresenter(SlugPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

        /**
         * The flow-completed presenter takes only the communities and users services.
         */
        private FlowCompletedPresenter flowCompletedPresenter() {
            return injectFlowCompletedPresenter(FlowCompletedPresenter_Factory.newInstance(
                    provideCommunitiesServiceProvider.get(),
                    provideUsersServiceProvider.get()));
        }

        private PendingPresenter pendingPresenter() {
            return injectPendingPresenter(PendingPresenter_Factory.newInstance(
                    provideCommunitiesServiceProvider.get()));
        }

        /**
         * Sets only the application's presenter field; the presenter comes from
         * applicationPresenter(), which builds a new one per call.
         */
        @Override
        public void inject(PotatoApplication instance) {
            injectPotatoApplication(instance);
        }

        /**
         * The public inject methods delegate to private helpers that build the view's presenter
         * and write it into the instance passed in. The helpers return that same instance.
         */
        @Override
        public void inject(BlocksActivity instance) {
            injectBlocksActivity(instance);
        }

        @Override
        public void inject(TermsActivity instance) {
            injectTermsActivity(instance);
        }

        @Override
        public void inject(PrivacyPolicyActivity instance) {
            injectPrivacyPolicyActivity(instance);
        }

        @Override
        public void inject(CreateActivity instance) {
            injectCreateActivity(instance);
        }

        @Override
        public void inject(BrowserActivity instance) {
            injectBrowserActivity(instance);
        }

        @Override
        public void inject(HashtagActivity instance) {
            injectHashtagActivity(instance);
        }

        /**
         * MainActivity gets its presenter plus the cached tip tool.
         */
        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }

        @Override
        public void inject(GroupPermissionsActivity instance) {
            injectGroupPermissionsActivity(instance);
        }

        @Override
        public void inject(MobileNotificationsActivity instance) {
            injectMobileNotificationsActivity(instance);
        }

        @Override
        public void inject(SplashActivity instance) {
            injectSplashActivity(instance);
        }

        @Override
        public void inject(SearchActivity instance) {
            injectSearchActivity(instance);
        }

        @Override
        public void inject(EditProfileActivity instance) {
            injectEditProfileActivity(instance);
        }

        @Override
        public void inject(OnboardingActivity instance) {
            injectOnboardingActivity(instance);
        }

        /**
         * GroupViewActivity also receives the tip tool and config after its presenter.
         */
        @Override
        public void inject(GroupViewActivity instance) {
            injectGroupViewActivity(instance);
        }

        /**
         * UserActivity receives a UserViewPresenter, built only from the users service.
         */
        @Override
        public void inject(UserActivity instance) {
            injectUserActivity(instance);
        }

        @Override
        public void inject(GroupSettingsActivity instance) {
            injectGroupSettingsActivity(instance);
        }

        @Override
        public void inject(DataPolicyActivity instance) {
            injectDataPolicyActivity(instance);
        }

        @Override
        public void inject(LicensesActivity instance) {
            injectLicensesActivity(instance);
        }

        /**
         * DirectMessagingActivity also receives the presence client and config.
         */
        @Override
        public void inject(DirectMessagingActivity instance) {
            injectDirectMessagingActivity(instance);
        }

        @Override
        public void inject(DirectMessagingSettingsActivity instance) {
            injectDirectMessagingSettingsActivity(instance);
        }

        @Override
        public void inject(UserPickerSheetActivity instance) {
            injectUserPickerSheetActivity(instance);
        }

        @Override
        public void inject(AccountPickerSheetActivity instance) {
            injectAccountPickerSheetActivity(instance);
        }

        @Override
        public void inject(AccountActionsActivity instance) {
            injectAccountActionsActivity(instance);
        }

        @Override
        public void inject(FollowSheetActivity instance) {
            injectFollowSheetActivity(instance);
        }

        @Override
        public void inject(PaymentWallActivity instance) {
            injectPaymentWallActivity(instance);
        }

        @Override
        public void inject(PaywallActivity instance) {
            injectPaywallActivity(instance);
        }

        @Override
        public void inject(SocialAccountsActivity instance) {
            injectSocialAccountsActivity(instance);
        }

        @Override
        public void inject(SignInAsActivity instance) {
            injectSignInAsActivity(instance);
        }

        @Override
        public void inject(CFRecaptureActivity instance) {
            injectCFRecaptureActivity(instance);
        }

        @Override
        public void inject(LiveStreamerActivity instance) {
            injectLiveStreamerActivity(instance);
        }

        @Override
        public void inject(LiveConsumerActivity instance) {
            injectLiveConsumerActivity(instance);
        }

        @Override
        public void inject(PostSheetActivity instance) {
            injectPostSheetActivity(instance);
        }

        /**
         * Fragments from here on go through the fragment-side presenter injector rather than the
         * activity one.
         */
        @Override
        public void inject(SearchGroupFragment instance) {
            injectSearchGroupFragment(instance);
        }

        @Override
        public void inject(SearchUserFragment instance) {
            injectSearchUserFragment(instance);
        }

        @Override
        public void inject(SearchTagFragment instance) {
            injectSearchTagFragment(instance);
        }

        @Override
        public void inject(GroupFeedFragment instance) {
            injectGroupFeedFragment(instance);
        }

        @Override
        public void inject(GroupMemberFragment instance) {
            injectGroupMemberFragment(instance);
        }

        @Override
        public void inject(UserFragment instance) {
            injectUserFragment(instance);
        }

        @Override
        public void inject(UserPostsFragment instance) {
            injectUserPostsFragment(instance);
        }

        @Override
        public void inject(UserActivityFragment instance) {
            injectUserActivityFragment(instance);
        }

        @Override
        public void inject(UserAboutFragment instance) {
            injectUserAboutFragment(instance);
        }

        @Override
        public void inject(DiscoverHostFragment instance) {
            injectDiscoverHostFragment(instance);
        }

        @Override
        public void inject(DiscoverContentFragment instance) {
            injectDiscoverContentFragment(instance);
        }

        @Override
        public void inject(FeedFragment instance) {
            injectFeedFragment(instance);
        }

        @Override
        public void inject(SlideMenuFragment instance) {
            injectSlideMenuFragment(instance);
        }

        /**
         * PostViewFragment goes through the widest member set of any view here; see its helper
         * below.
         */
        @Override
        public void inject(PostViewFragment instance) {
            injectPostViewFragment(instance);
        }

        @Override
        public void inject(EditPostFragment instance) {
            injectEditPostFragment(instance);
        }

        @Override
        public void inject(GroupJoinFragment instance) {
            injectGroupJoinFragment(instance);
        }

        @Override
        public void inject(SettingsFragment instance) {
            injectSettingsFragment(instance);
        }

        @Override
        public void inject(LikesFragment instance) {
            injectLikesFragment(instance);
        }

        @Override
        public void inject(CommentViewFragment instance) {
            injectCommentViewFragment(instance);
        }

        @Override
        public void inject(GroupChatFragment instance) {
            injectGroupChatFragment(instance);
        }

        @Override
        public void inject(ActivityTabFragment instance) {
            injectActivityTabFragment(instance);
        }

        @Override
        public void inject(ConversationsFragment instance) {
            injectConversationsFragment(instance);
        }

        @Override
        public void inject(ActivityFragment instance) {
            injectActivityFragment(instance);
        }

        @Override
        public void inject(SignInFragment instance) {
            injectSignInFragment(instance);
        }

        @Override
        public void inject(ForgotPasswordFragment instance) {
            injectForgotPasswordFragment(instance);
        }

        @Override
        public void inject(ResetSuccessFragment instance) {
            injectResetSuccessFragment(instance);
        }

        @Override
        public void inject(WelcomeFragment instance) {
            injectWelcomeFragment(instance);
        }

        @Override
        public void inject(RegistrationFragment instance) {
            injectRegistrationFragment(instance);
        }

        @Override
        public void inject(VerificationFragment instance) {
            injectVerificationFragment(instance);
        }

        @Override
        public void inject(TransitionFragment instance) {
            injectTransitionFragment(instance);
        }

        @Override
        public void inject(CommunityCreationFragment instance) {
            injectCommunityCreationFragment(instance);
        }

        @Override
        public void inject(CommunityDisplayFragment instance) {
            injectCommunityDisplayFragment(instance);
        }

        @Override
        public void inject(ProfileCreationFragment instance) {
            injectProfileCreationFragment(instance);
        }

        @Override
        public void inject(CFOnboardingFragment instance) {
            injectCFOnboardingFragment(instance);
        }

        @Override
        public void inject(InviteFragment instance) {
            injectInviteFragment(instance);
        }

        @Override
        public void inject(SlugFragment instance) {
            injectSlugFragment(instance);
        }

        @Override
        public void inject(FlowCompletedFragment instance) {
            injectFlowCompletedFragment(instance);
        }

        @Override
        public void inject(PendingFragment instance) {
            injectPendingFragment(instance);
        }

        /**
         * The application's presenter is written straight in, without the base-presenter member
         * step that factory-made presenters get.
         */
        private PotatoApplication injectPotatoApplication(PotatoApplication instance) {
            PotatoApplication_MembersInjector.injectPresenter(instance, applicationPresenter());
            return instance;
        }

        /**
         * Member step shared by every factory-made presenter: the permissions service, then the
         * analytics service. Both are written after construction, so code running inside the
         * presenter's constructor cannot yet see these two fields.
         */
        private BlocksPresenter injectBlocksPresenter(BlocksPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        /**
         * The presenter is created here, at injection time, so each injection of a BlocksActivity
         * instance receives a new presenter.
         */
        private BlocksActivity injectBlocksActivity(BlocksActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, blocksPresenter());
            return instance;
        }

        private TermsPresenter injectTermsPresenter(TermsPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        private TermsActivity injectTermsActivity(TermsActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, termsPresenter());
            return instance;
        }

        private PrivacyPolicyPresenter injectPrivacyPolicyPresenter(
                PrivacyPolicyPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, privacyPolicyPresenter());
            return instance;
        }

        private CreatePresenter injectCreatePresenter(CreatePresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        /**
         * Two presenters are written into CreateActivity: its main presenter and a new
         * autocomplete presenter backed by the cached search service.
         */
        private CreateActivity injectCreateActivity(CreateActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, createPresenter());
            CreateActivity_MembersInjector.injectAutocompletePresenter(instance,
                    autocompletePresenter());
            return instance;
        }

        private BrowserPresenter injectBrowserPresenter(BrowserPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, browserPresenter());
            return instance;
        }

        private HashtagPresenter injectHashtagPresenter(HashtagPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        private HashtagActivity injectHashtagActivity(HashtagActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, hashtagPresenter());
            return instance;
        }

        private MainPresenter injectMainPresenter(MainPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        /**
         * After the presenter, the cached tip tool is written in; MainActivity, GroupViewActivity,
         * UserFragment and SlideMenuFragment share that tip tool object.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, mainPresenter());
            MainActivity_MembersInjector.injectTipTool(instance, provideTipToolProvider.get());
            return instance;
        }

        private GroupPermissionsPresenter injectGroupPermissionsPresenter(GroupPermissionsPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

        private GroupPermissionsActivity injectGroupPermissionsActivity(GroupPermissionsActivity instance) {
            InjectedActivity_MembersInjector.injectPresenter(instance, groupPermissionsPresenter());
            return instance;
        }

    private MobileNotificationsActivity injectMobileNotificationsActivity(
        MobileNotificationsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, mobileNotificationsPresenter());
      return instance;
    }

    private MobileNotificationsPresenter injectMobileNotificationsPresenter(
        MobileNotificationsPresenter instance) {
      // The DaggerAppComponent.this qualifier reaches the same outer field as the unqualified
      // spelling used in other helpers; the two forms behave identically.
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, splashPresenter());
      return instance;
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, searchPresenter());
      return instance;
    }

    private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, editProfilePresenter());
      return instance;
    }

    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, onboardingPresenter());
      return instance;
    }

    private OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Order is presenter, tip tool, then config. Each write is independent, so the order affects
     * only which fields are set first.
     */
    private GroupViewActivity injectGroupViewActivity(GroupViewActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, groupViewPresenter());
      GroupViewActivity_MembersInjector.injectTipTool(
          instance,
          DaggerAppComponent.this.provideTipToolProvider.get());
      GroupViewActivity_MembersInjector.injectConfig(
          instance,
          DaggerAppComponent.this.provideConfigProvider.get());
      return instance;
    }

    private GroupViewPresenter injectGroupViewPresenter(GroupViewPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * UserActivity's presenter field is filled from userViewPresenter(), not from the
     * UserPresenter that UserFragment uses.
     */
    private UserActivity injectUserActivity(UserActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, userViewPresenter());
      return instance;
    }

    private UserViewPresenter injectUserViewPresenter(UserViewPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupSettingsActivity injectGroupSettingsActivity(GroupSettingsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, groupSettingsPresenter());
      return instance;
    }

    private GroupSettingsPresenter injectGroupSettingsPresenter(GroupSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DataPolicyActivity injectDataPolicyActivity(DataPolicyActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, dataPolicyPresenter());
      return instance;
    }

    private DataPolicyPresenter injectDataPolicyPresenter(DataPolicyPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private LicensesActivity injectLicensesActivity(LicensesActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, licensesPresenter());
      return instance;
    }

    private LicensesPresenter injectLicensesPresenter(LicensesPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The presence client written here is the cached one built on the shared Ably client, the same
     * object the chat fragments receive.
     */
    private DirectMessagingActivity injectDirectMessagingActivity(DirectMessagingActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, directMessagingPresenter());
      DirectMessagingActivity_MembersInjector.injectPresence(
          instance,
          DaggerAppComponent.this.providePresenceClientProvider.get());
      DirectMessagingActivity_MembersInjector.injectConfig(
          instance,
          DaggerAppComponent.this.provideConfigProvider.get());
      return instance;
    }

    private DirectMessagingPresenter injectDirectMessagingPresenter(
        DirectMessagingPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DirectMessagingSettingsActivity injectDirectMessagingSettingsActivity(
        DirectMessagingSettingsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(
          instance,
          directMessagingSettingsPresenter());
      return instance;
    }

    private DirectMessagingSettingsPresenter injectDirectMessagingSettingsPresenter(
        DirectMessagingSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The user picker sheet also receives the cached presence client after its presenter.
     */
    private UserPickerSheetActivity injectUserPickerSheetActivity(UserPickerSheetActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, userPickerSheetPresenter());
      UserPickerSheetActivity_MembersInjector.injectPresence(
          instance,
          DaggerAppComponent.this.providePresenceClientProvider.get());
      return instance;
    }

    private UserPickerSheetPresenter injectUserPickerSheetPresenter(
        UserPickerSheetPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private AccountPickerSheetActivity injectAccountPickerSheetActivity(
        AccountPickerSheetActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, accountPickerSheetPresenter());
      return instance;
    }

    private AccountPickerSheetPresenter injectAccountPickerSheetPresenter(
        AccountPickerSheetPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private AccountActionsActivity injectAccountActionsActivity(AccountActionsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, accountActionsPresenter());
      return instance;
    }

    private AccountActionsPresenter injectAccountActionsPresenter(
        AccountActionsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private FollowSheetActivity injectFollowSheetActivity(FollowSheetActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, followSheetPresenter());
      return instance;
    }

    private FollowSheetPresenter injectFollowSheetPresenter(FollowSheetPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private PaymentWallActivity injectPaymentWallActivity(PaymentWallActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, paymentWallPresenter());
      return instance;
    }

    private PaymentWallPresenter injectPaymentWallPresenter(PaymentWallPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private PaywallActivity injectPaywallActivity(PaywallActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, paywallPresenter());
      return instance;
    }

    private PaywallPresenter injectPaywallPresenter(PaywallPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SocialAccountsActivity injectSocialAccountsActivity(SocialAccountsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, socialAccountsPresenter());
      return instance;
    }

    private SocialAccountsPresenter injectSocialAccountsPresenter(SocialAccountsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SignInAsActivity injectSignInAsActivity(SignInAsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, signInAsPresenter());
      return instance;
    }

    private SignInAsPresenter injectSignInAsPresenter(SignInAsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CFRecaptureActivity injectCFRecaptureActivity(CFRecaptureActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, cFRecapturePresenter());
      return instance;
    }

    private CFRecapturePresenter injectCFRecapturePresenter(CFRecapturePresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private LiveStreamerActivity injectLiveStreamerActivity(LiveStreamerActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, liveStreamerPresenter());
      return instance;
    }

    private LiveStreamerPresenter injectLiveStreamerPresenter(LiveStreamerPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    private LiveConsumerActivity injectLiveConsumerActivity(LiveConsumerActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, liveConsumerPresenter());
      return instance;
    }

    private LiveConsumerPresenter injectLiveConsumerPresenter(LiveConsumerPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(
          instance,
          DaggerAppComponent.this.providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(
          instance, DaggerAppComponent.this.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Fragment helpers mirror the activity ones: build a new presenter through its _Factory, run
     * the base member step, then store it through InjectedFragment_MembersInjector.
     */
    private SearchGroupFragment injectSearchGroupFragment(SearchGroupFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, searchGroupPresenter());
      return instance;
    }

    /**
     * The same permissions-then-analytics base step as the activity presenters, using the
     * unqualified outer fields.
     */
    private SearchGroupPresenter injectSearchGroupPresenter(SearchGroupPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, searchUserPresenter());
      return instance;
    }

    private SearchUserPresenter injectSearchUserPresenter(SearchUserPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SearchTagFragment injectSearchTagFragment(SearchTagFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, searchTagPresenter());
      return instance;
    }

    private SearchTagPresenter injectSearchTagPresenter(SearchTagPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupFeedFragment injectGroupFeedFragment(GroupFeedFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupFeedPresenter());
      return instance;
    }

    private GroupFeedPresenter injectGroupFeedPresenter(GroupFeedPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupMemberFragment injectGroupMemberFragment(GroupMemberFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupMemberPresenter());
      return instance;
    }

    private GroupMemberPresenter injectGroupMemberPresenter(GroupMemberPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * UserFragment also receives the cached tip tool.
     */
    private UserFragment injectUserFragment(UserFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userPresenter());
      UserFragment_MembersInjector.injectTipTool(instance, provideTipToolProvider.get());
      return instance;
    }

    private UserPresenter injectUserPresenter(UserPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserPostsFragment injectUserPostsFragment(UserPostsFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userPostsPresenter());
      return instance;
    }

    private UserPostsPresenter injectUserPostsPresenter(UserPostsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserActivityFragment injectUserActivityFragment(UserActivityFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userActivityPresenter());
      return instance;
    }

    private UserActivityPresenter injectUserActivityPresenter(UserActivityPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private UserAboutFragment injectUserAboutFragment(UserAboutFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, userAboutPresenter());
      return instance;
    }

    private UserAboutPresenter injectUserAboutPresenter(UserAboutPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DiscoverHostFragment injectDiscoverHostFragment(DiscoverHostFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, discoverHostPresenter());
      // The IO scheduler comes straight from the module method on each injection, with no
      // DoubleCheck. Whether two fragments share a scheduler depends only on what that module
      // method returns.
      DiscoverHostFragment_MembersInjector.injectIoScheduler(instance, SchedulerModule_ProvideIoSchedulerFactory.provideIoScheduler(schedulerModule));
      return instance;
    }

    private DiscoverHostPresenter injectDiscoverHostPresenter(DiscoverHostPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private DiscoverContentFragment injectDiscoverContentFragment(DiscoverContentFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, discoverPresenter());
      return instance;
    }

    private DiscoverPresenter injectDiscoverPresenter(DiscoverPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private FeedFragment injectFeedFragment(FeedFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, feedPresenter());
      return instance;
    }

    private FeedPresenter injectFeedPresenter(FeedPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * SlideMenuFragment receives three members: its presenter, the tip tool and the cached
     * RoxService.
     */
    private SlideMenuFragment injectSlideMenuFragment(SlideMenuFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, slideMenuPresenter());
      SlideMenuFragment_MembersInjector.injectTipTool(instance, provideTipToolProvider.get());
      SlideMenuFragment_MembersInjector.injectRoxService(instance, provideRoxWrapperProvider.get());
      return instance;
    }

    private SlideMenuPresenter injectSlideMenuPresenter(SlideMenuPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The child-view members (config, upload manager, search service) are written after the base
     * presenter. PostViewFragment's own presenter field is then set from a second
     * postViewPresenter() call, which builds another new presenter, so the two presenter fields
     * hold separate objects.
     */
    private PostViewFragment injectPostViewFragment(PostViewFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, postViewPresenter());
      InjectedChildrenViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectUploadManager(instance, provideUploadManagerProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectSearchService(instance, providesSearchServiceProvider.get());
      PostViewFragment_MembersInjector.injectPresenter(instance, postViewPresenter());
      return instance;
    }

    private PostViewPresenter injectPostViewPresenter(PostViewPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * EditPostFragment also gets an autocomplete presenter, built fresh on each injection like the
     * one in CreateActivity.
     */
    private EditPostFragment injectEditPostFragment(EditPostFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, editPostPresenter());
      EditPostFragment_MembersInjector.injectAutocompletePresenter(instance, autocompletePresenter());
      return instance;
    }

    private EditPostPresenter injectEditPostPresenter(EditPostPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupJoinFragment injectGroupJoinFragment(GroupJoinFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupJoinPresenter());
      return instance;
    }

    private GroupJoinPresenter injectGroupJoinPresenter(GroupJoinPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private LikesFragment injectLikesFragment(LikesFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, likesPresenter());
      return instance;
    }

    private LikesPresenter injectLikesPresenter(LikesPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * CommentViewFragment receives the same three child-view members as PostViewFragment, but only
     * one presenter.
     */
    private CommentViewFragment injectCommentViewFragment(CommentViewFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, commentViewPresenter());
      InjectedChildrenViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectUploadManager(instance, provideUploadManagerProvider.get());
      InjectedChildrenViewFragment_MembersInjector.injectSearchService(instance, providesSearchServiceProvider.get());
      return instance;
    }

    private CommentViewPresenter injectCommentViewPresenter(CommentViewPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private GroupChatPresenter injectGroupChatPresenter(GroupChatPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * GroupChatFragment also gets the cached presence client.
     */
    private GroupChatFragment injectGroupChatFragment(GroupChatFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, groupChatPresenter());
      GroupChatFragment_MembersInjector.injectPresence(instance, providePresenceClientProvider.get());
      return instance;
    }

    private PostSheetActivity injectPostSheetActivity(PostSheetActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, postSheetPresenter());
      return instance;
    }

    private PostSheetPresenter injectPostSheetPresenter(PostSheetPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(CommunityCreationFlowActivity activity) {}

    @Override
    public void inject(InviteFlowActivity activity) {}

    @Override
    public void inject(JoinClosedFlowActivity activity) {}

    @Override
    public void inject(JoinOpenFlowActivity activity) {}

    private ActivityTabPresenter injectActivityTabPresenter(ActivityTabPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ActivityTabFragment injectActivityTabFragment(ActivityTabFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, activityTabPresenter());
      return instance;
    }

    private ConversationsPresenter injectConversationsPresenter(ConversationsPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * ConversationsFragment also gets the cached presence client, shared with the direct-messaging
     * screens.
     */
    private ConversationsFragment injectConversationsFragment(ConversationsFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, conversationsPresenter());
      ConversationsFragment_MembersInjector.injectPresence(instance, providePresenceClientProvider.get());
      return instance;
    }

    private ActivityPresenter injectActivityPresenter(ActivityPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ActivityFragment injectActivityFragment(ActivityFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, activityPresenter());
      return instance;
    }

    private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The sign-in fragment and the registration-flow fragments that follow each receive only their
     * presenter.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, signInPresenter());
      return instance;
    }

    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, forgotPasswordPresenter());
      return instance;
    }

    private ResetSuccessPresenter injectResetSuccessPresenter(ResetSuccessPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private ResetSuccessFragment injectResetSuccessFragment(ResetSuccessFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, resetSuccessPresenter());
      return instance;
    }

    private WelcomePresenter injectWelcomePresenter(WelcomePresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, welcomePresenter());
      return instance;
    }

    private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, registrationPresenter());
      return instance;
    }

    private VerificationPresenter injectVerificationPresenter(VerificationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, verificationPresenter());
      return instance;
    }

    private TransitionPresenter injectTransitionPresenter(TransitionPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private TransitionFragment injectTransitionFragment(TransitionFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, transitionPresenter());
      return instance;
    }

    private CommunityCreationPresenter injectCommunityCreationPresenter(CommunityCreationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CommunityCreationFragment injectCommunityCreationFragment(CommunityCreationFragment instance) {
      // The community creation fragment's presenter carries the S3 helper among its constructor
      // inputs.
      InjectedFragment_MembersInjector.injectPresenter(instance, communityCreationPresenter());
      return instance;
    }

    private CommunityDisplayPresenter injectCommunityDisplayPresenter(CommunityDisplayPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CommunityDisplayFragment injectCommunityDisplayFragment(CommunityDisplayFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, communityDisplayPresenter());
      return instance;
    }

    private ProfileCreationPresenter injectProfileCreationPresenter(ProfileCreationPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The profile creation fragment gets only its presenter; that presenter's constructor holds
     * the S3 helper and the account services.
     */
    private ProfileCreationFragment injectProfileCreationFragment(ProfileCreationFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, profileCreationPresenter());
      return instance;
    }

    private CFOnboardingPresenter injectCFOnboardingPresenter(CFOnboardingPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private CFOnboardingFragment injectCFOnboardingFragment(CFOnboardingFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, cFOnboardingPresenter());
      return instance;
    }

    private InvitePresenter injectInvitePresenter(InvitePresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private InviteFragment injectInviteFragment(InviteFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, invitePresenter());
      return instance;
    }

    private SlugPresenter injectSlugPresenter(SlugPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private SlugFragment injectSlugFragment(SlugFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, slugPresenter());
      return instance;
    }

    private FlowCompletedPresenter injectFlowCompletedPresenter(FlowCompletedPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    private FlowCompletedFragment injectFlowCompletedFragment(FlowCompletedFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, flowCompletedPresenter());
      return instance;
    }

    private PendingPresenter injectPendingPresenter(PendingPresenter instance) {
      BasePresenter_MembersInjector.injectPermissionsService(instance, providePermissionsServiceProvider.get());
      BasePresenter_MembersInjector.injectAnalyticsService(instance, provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * The pending fragment's presenter is built from the communities service alone, then completed
     * by the base step.
     */
    private PendingFragment injectPendingFragment(PendingFragment instance) {
      InjectedFragment_MembersInjector.injectPresenter(instance, pendingPresenter());
      return instance;
    }
  }

  /**
   * Collects module instances for the private constructor. Setters reject null immediately through
   * checkNotNull; build() then checks which modules are mandatory and creates defaults for the
   * rest.
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private ApiModule apiModule;

    private RetrofitModule retrofitModule;

    private ServiceModule serviceModule;

    private S3Module s3Module;

    /**
     * Optional: if never set, build() substitutes a new SchedulerModule, which the component then
     * keeps as its field.
     */
    private SchedulerModule schedulerModule;

    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Each setter stores the non-null module and returns this for chaining. Calling a setter twice
     * keeps the later module.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder s3Module(S3Module s3Module) {
      this.s3Module = Preconditions.checkNotNull(s3Module);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * The database, Retrofit, S3, app and analytics modules are required, and
     * checkBuilderRequirement throws IllegalStateException naming the missing class. The API,
     * service and scheduler modules fall back to new no-argument instances. For example,
     * builder().appModule(a).build() fails at the database check, before any later module is
     * examined.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      // A missing API module is replaced instead of rejected; an explicitly set module is kept.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(retrofitModule, RetrofitModule.class);
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      Preconditions.checkBuilderRequirement(s3Module, S3Module.class);
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(analyticsModule, AnalyticsModule.class);
      // Builds the component, which only wires providers; no service, client or database exists
      // until something asks for it.
      return new DaggerAppComponent(
          databaseModule,
          apiModule,
          retrofitModule,
          serviceModule,
          s3Module,
          schedulerModule,
          appModule,
          analyticsModule);
    }
  }

  /**
   * Stateless builder. build() creates a new inner component bound to the enclosing
   * DaggerAppComponent, so views injected through it receive that component's cached services.
   */
  private final class ViewComponentBuilder implements ViewComponent.Builder {
    @Override
    public ViewComponent build() {
      return new DaggerAppComponent.ViewComponentImpl();
    }
  }
}
