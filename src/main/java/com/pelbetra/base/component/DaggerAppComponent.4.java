package com.pelbetra.base.component;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.AccountActionsPresenter;
import com.pelbetra.base.presenters.AccountActionsPresenter_Factory;
import com.pelbetra.base.presenters.CFRecapturePresenter;
import com.pelbetra.base.presenters.CFRecapturePresenter_Factory;
import com.pelbetra.base.presenters.DiscoverHostPresenter;
import com.pelbetra.base.presenters.DiscoverHostPresenter_Factory;
import com.pelbetra.base.presenters.DiscoverPresenter;
import com.pelbetra.base.presenters.DiscoverPresenter_Factory;
import com.pelbetra.base.presenters.FeedPresenter;
import com.pelbetra.base.presenters.FeedPresenter_Factory;
import com.pelbetra.base.presenters.FollowSheetPresenter;
import com.pelbetra.base.presenters.FollowSheetPresenter_Factory;
import com.pelbetra.base.presenters.GroupFeedPresenter;
import com.pelbetra.base.presenters.GroupFeedPresenter_Factory;
import com.pelbetra.base.presenters.GroupMemberPresenter;
import com.pelbetra.base.presenters.GroupMemberPresenter_Factory;
import com.pelbetra.base.presenters.LiveConsumerPresenter;
import com.pelbetra.base.presenters.LiveConsumerPresenter_Factory;
import com.pelbetra.base.presenters.LiveStreamerPresenter;
import com.pelbetra.base.presenters.LiveStreamerPresenter_Factory;
import com.pelbetra.base.presenters.PaymentWallPresenter;
import com.pelbetra.base.presenters.PaymentWallPresenter_Factory;
import com.pelbetra.base.presenters.PaywallPresenter;
import com.pelbetra.base.presenters.PaywallPresenter_Factory;
import com.pelbetra.base.presenters.PostSheetPresenter;
import com.pelbetra.base.presenters.PostSheetPresenter_Factory;
import com.pelbetra.base.presenters.PostViewPresenter;
import com.pelbetra.base.presenters.PostViewPresenter_Factory;
import com.pelbetra.base.presenters.SearchGroupPresenter;
import com.pelbetra.base.presenters.SearchGroupPresenter_Factory;
import com.pelbetra.base.presenters.SearchTagPresenter;
import com.pelbetra.base.presenters.SearchTagPresenter_Factory;
import com.pelbetra.base.presenters.SearchUserPresenter;
import com.pelbetra.base.presenters.SearchUserPresenter_Factory;
import com.pelbetra.base.presenters.SignInAsPresenter;
import com.pelbetra.base.presenters.SignInAsPresenter_Factory;
import com.pelbetra.base.presenters.SlideMenuPresenter;
import com.pelbetra.base.presenters.SlideMenuPresenter_Factory;
import com.pelbetra.base.presenters.SocialAccountsPresenter;
import com.pelbetra.base.presenters.SocialAccountsPresenter_Factory;
import com.pelbetra.base.presenters.UserAboutPresenter;
import com.pelbetra.base.presenters.UserAboutPresenter_Factory;
import com.pelbetra.base.presenters.UserActivityPresenter;
import com.pelbetra.base.presenters.UserActivityPresenter_Factory;
import com.pelbetra.base.presenters.UserPostsPresenter;
import com.pelbetra.base.presenters.UserPostsPresenter_Factory;
import com.pelbetra.base.presenters.UserPresenter;
import com.pelbetra.base.presenters.UserPresenter_Factory;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.BillingService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FeedBannersService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.LiveChatService;
import com.pelbetra.base.services.PaywallService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.ReactionService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UserActivityService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.realtime.AblyClient;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    private final class ViewComponentImpl implements ViewComponent {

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

        private PaymentWallPresenter paymentWallPresenter() {
            return injectPaymentWallPresenter(
                    PaymentWallPresenter_Factory.newInstance(
                            provideCommunitiesServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideShortLivedTokensServiceProvider.get(),
                            provideBillingSerrviceProvider.get(),
                            provideAnalyticsServiceProvider.get()));
        }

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

        private LiveStreamerPresenter liveStreamerPresenter() {
            return injectLiveStreamerPresenter(
                    LiveStreamerPresenter_Factory.newInstance(
                            providePostsServiceProvider.get(),
                            provideUsersServiceProvider.get(),
                            provideLiveChatServiceProvider.get(),
                            provideReactionServiceProvider.get()));
        }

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

        private FeedPresenter feedPresenter() {
            return injectFeedPresenter(
                    FeedPresenter_Factory.newInstance(
                            providePostsServiceProvider.get(),
                            provideFeedBannerServiceProvider.get(),
                            provideLikesServiceProvider.get(),
                            provideFlagsServiceProvider.get(),
                            provideDataStoreProvider.get()));
        }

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
    }

    private Provider<TokenService> provideTokenServiceProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<AccountsService> provideAccountsServiceProvider;

    private Provider<UsersService> provideUsersServiceProvider;

    private Provider<PostsService> providePostsServiceProvider;

    private Provider<ShortLivedTokensService> provideShortLivedTokensServiceProvider;

    private Provider<LikesService> provideLikesServiceProvider;

    private Provider<FlagsService> provideFlagsServiceProvider;

    private Provider<SearchService> providesSearchServiceProvider;

    private Provider<GroupsService> provideGroupsServiceProvider;

    private Provider<HashtagsService> provideHashtagServiceProvider;

    private Provider<CommunitiesService> provideCommunitiesServiceProvider;

    private Provider<PermissionsService> providePermissionsServiceProvider;

    private Provider<GroupUsersService> provideGroupUsersServiceProvider;

    private Provider<FollowsService> provideFollowsServiceProvider;

    private Provider<DataStore> provideDataStoreProvider;

    private Provider<LiveChatService> provideLiveChatServiceProvider;

    private Provider<ReactionService> provideReactionServiceProvider;

    private Provider<FeedBannersService> provideFeedBannerServiceProvider;

    private Provider<Ability> provideAbilityProvider;

    private Provider<BillingService> provideBillingSerrviceProvider;

    private Provider<PaywallService> providePaywallServiceProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<UserActivityService> provideActivityServiceProvider;

    private Provider<AblyClient> provideAblyClientProvider;

    private Provider<UploadManager> provideUploadManagerProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;
}
