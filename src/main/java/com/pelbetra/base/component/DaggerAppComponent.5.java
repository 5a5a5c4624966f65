package com.pelbetra.base.component;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.ActivityPresenter;
import com.pelbetra.base.presenters.ActivityPresenter_Factory;
import com.pelbetra.base.presenters.ActivityTabPresenter;
import com.pelbetra.base.presenters.ActivityTabPresenter_Factory;
import com.pelbetra.base.presenters.CFOnboardingPresenter;
import com.pelbetra.base.presenters.CFOnboardingPresenter_Factory;
import com.pelbetra.base.presenters.CommentViewPresenter;
import com.pelbetra.base.presenters.CommentViewPresenter_Factory;
import com.pelbetra.base.presenters.CommunityCreationPresenter;
import com.pelbetra.base.presenters.CommunityCreationPresenter_Factory;
import com.pelbetra.base.presenters.CommunityDisplayPresenter;
import com.pelbetra.base.presenters.CommunityDisplayPresenter_Factory;
import com.pelbetra.base.presenters.ConversationsPresenter;
import com.pelbetra.base.presenters.ConversationsPresenter_Factory;
import com.pelbetra.base.presenters.EditPostPresenter;
import com.pelbetra.base.presenters.EditPostPresenter_Factory;
import com.pelbetra.base.presenters.ForgotPasswordPresenter;
import com.pelbetra.base.presenters.ForgotPasswordPresenter_Factory;
import com.pelbetra.base.presenters.GroupChatPresenter;
import com.pelbetra.base.presenters.GroupChatPresenter_Factory;
import com.pelbetra.base.presenters.GroupJoinPresenter;
import com.pelbetra.base.presenters.GroupJoinPresenter_Factory;
import com.pelbetra.base.presenters.InvitePresenter;
import com.pelbetra.base.presenters.InvitePresenter_Factory;
import com.pelbetra.base.presenters.LikesPresenter;
import com.pelbetra.base.presenters.LikesPresenter_Factory;
import com.pelbetra.base.presenters.ProfileCreationPresenter;
import com.pelbetra.base.presenters.ProfileCreationPresenter_Factory;
import com.pelbetra.base.presenters.RegistrationPresenter;
import com.pelbetra.base.presenters.RegistrationPresenter_Factory;
import com.pelbetra.base.presenters.ResetSuccessPresenter;
import com.pelbetra.base.presenters.ResetSuccessPresenter_Factory;
import com.pelbetra.base.presenters.SettingsPresenter;
import com.pelbetra.base.presenters.SettingsPresenter_Factory;
import com.pelbetra.base.presenters.SignInPresenter;
import com.pelbetra.base.presenters.SignInPresenter_Factory;
import com.pelbetra.base.presenters.SlugPresenter;
import com.pelbetra.base.presenters.SlugPresenter_Factory;
import com.pelbetra.base.presenters.TransitionPresenter;
import com.pelbetra.base.presenters.TransitionPresenter_Factory;
import com.pelbetra.base.presenters.VerificationPresenter;
import com.pelbetra.base.presenters.VerificationPresenter_Factory;
import com.pelbetra.base.presenters.WelcomePresenter;
import com.pelbetra.base.presenters.WelcomePresenter_Factory;
import com.pelbetra.base.rx.S3;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.ActivitiesService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.ProviderAccountsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.TwitterService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.realtime.AblyClient;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AblyClient> provideAblyClientProvider;

  private Provider<AccountsService> provideAccountsServiceProvider;

  private Provider<ActivitiesService> provideActivitiesServiceProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<CommunitiesService> provideCommunitiesServiceProvider;

  private Provider<Config> provideConfigProvider;

  private Provider<DataStore> provideDataStoreProvider;

  private Provider<DirectMessagingService> provideDirectMessagingServiceProvider;

  private Provider<FlagsService> provideFlagsServiceProvider;

  private Provider<FollowsService> provideFollowsServiceProvider;

  private Provider<GroupsService> provideGroupsServiceProvider;

  private Provider<LikesService> provideLikesServiceProvider;

  private Provider<NotificationCountsService> provideNotificationCountsServiceProvider;

  private Provider<PostsService> providePostsServiceProvider;

  private Provider<PrecommunitiesService> providePrecommunitiesServiceProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<PreusersService> providePreusersServiceProvider;

  private Provider<ProviderAccountsService> provideProviderAccountsServiceProvider;

  private Provider<PushTokensService> providePushTokenServiceProvider;

  private Provider<S3> provideS3Provider;

  private Provider<ShortLivedTokensService> provideShortLivedTokensServiceProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<TwitterService> provideTwitterServiceProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<UsersService> provideUsersServiceProvider;

  private final class ViewComponentImpl implements ViewComponent {
    private EditPostPresenter editPostPresenter() {
      return injectEditPostPresenter(EditPostPresenter_Factory.newInstance(providePostsServiceProvider.get(), provideCommunitiesServiceProvider.get()));
    }

    private GroupJoinPresenter groupJoinPresenter() {
      return injectGroupJoinPresenter(GroupJoinPresenter_Factory.newInstance(provideGroupsServiceProvider.get(), provideUsersServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private SettingsPresenter settingsPresenter() {
      return injectSettingsPresenter(SettingsPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get(), provideProviderAccountsServiceProvider.get(), provideShortLivedTokensServiceProvider.get(), providePreferencesProvider.get(), provideConfigProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private LikesPresenter likesPresenter() {
      return injectLikesPresenter(LikesPresenter_Factory.newInstance(provideUsersServiceProvider.get(), provideCommunitiesServiceProvider.get(), provideLikesServiceProvider.get()));
    }

    private CommentViewPresenter commentViewPresenter() {
      return injectCommentViewPresenter(CommentViewPresenter_Factory.newInstance(provideUploadManagerProvider.get(), provideUsersServiceProvider.get(), provideCommunitiesServiceProvider.get(), providePostsServiceProvider.get(), provideLikesServiceProvider.get(), provideFlagsServiceProvider.get(), provideGroupsServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }

    private GroupChatPresenter groupChatPresenter() {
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
      return injectVerificationPresenter(VerificationPresenter_Factory.newInstance(provideChatServiceProvider.get(), provideConfigProvider.get(), provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get()));
    }

    private TransitionPresenter transitionPresenter() {
      return injectTransitionPresenter(TransitionPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get()));
    }

    private CommunityCreationPresenter communityCreationPresenter() {
      return injectCommunityCreationPresenter(CommunityCreationPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get(), provideS3Provider.get()));
    }

    private CommunityDisplayPresenter communityDisplayPresenter() {
      return injectCommunityDisplayPresenter(CommunityDisplayPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), provideTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), providePreferencesProvider.get()));
    }

    private ProfileCreationPresenter profileCreationPresenter() {
      return injectProfileCreationPresenter(ProfileCreationPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), providePreferencesProvider.get(), provideUsersServiceProvider.get(), provideAccountsServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get(), providePushTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), provideConfigProvider.get(), provideS3Provider.get()));
    }

    private CFOnboardingPresenter cFOnboardingPresenter() {
      return injectCFOnboardingPresenter(CFOnboardingPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), providePrecommunitiesServiceProvider.get(), providePreusersServiceProvider.get(), providePreferencesProvider.get(), provideUsersServiceProvider.get(), provideAccountsServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get(), providePushTokenServiceProvider.get(), provideAnalyticsServiceProvider.get(), provideConfigProvider.get()));
    }

    private InvitePresenter invitePresenter() {
      return injectInvitePresenter(InvitePresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideUsersServiceProvider.get()));
    }

    private SlugPresenter slugPresenter() {
      return injectSlugPresenter(SlugPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get(), provideTokenServiceProvider.get(), provideAuthServiceProvider.get(), provideAnalyticsServiceProvider.get()));
    }
  }

}
