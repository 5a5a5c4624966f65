package com.pelbetra.base.component;
import com.pelbetra.base.activities.AccountActionsActivity;
import com.pelbetra.base.activities.AccountPickerSheetActivity;
import com.pelbetra.base.activities.BlocksActivity;
import com.pelbetra.base.activities.BrowserActivity;
import com.pelbetra.base.activities.CFRecaptureActivity;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.CreateActivity_MembersInjector;
import com.pelbetra.base.activities.DataPolicyActivity;
import com.pelbetra.base.activities.DirectMessagingActivity;
import com.pelbetra.base.activities.DirectMessagingSettingsActivity;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.FollowSheetActivity;
import com.pelbetra.base.activities.GroupPermissionsActivity;
import com.pelbetra.base.activities.GroupSettingsActivity;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.activities.HashtagActivity;
import com.pelbetra.base.activities.InjectedActivity_MembersInjector;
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
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.app.PotatoApplication_MembersInjector;
import com.pelbetra.base.fragments.ActivityFragment;
import com.pelbetra.base.fragments.ActivityTabFragment;
import com.pelbetra.base.fragments.CFOnboardingFragment;
import com.pelbetra.base.fragments.CommentViewFragment;
import com.pelbetra.base.fragments.CommunityCreationFragment;
import com.pelbetra.base.fragments.CommunityDisplayFragment;
import com.pelbetra.base.fragments.ConversationsFragment;
import com.pelbetra.base.fragments.DiscoverContentFragment;
import com.pelbetra.base.fragments.DiscoverHostFragment;
import com.pelbetra.base.fragments.EditPostFragment;
import com.pelbetra.base.fragments.FeedFragment;
import com.pelbetra.base.fragments.FlowCompletedFragment;
import com.pelbetra.base.fragments.ForgotPasswordFragment;
import com.pelbetra.base.fragments.GroupChatFragment;
import com.pelbetra.base.fragments.GroupFeedFragment;
import com.pelbetra.base.fragments.GroupJoinFragment;
import com.pelbetra.base.fragments.GroupMemberFragment;
import com.pelbetra.base.fragments.InviteFragment;
import com.pelbetra.base.fragments.LikesFragment;
import com.pelbetra.base.fragments.PendingFragment;
import com.pelbetra.base.fragments.PostViewFragment;
import com.pelbetra.base.fragments.ProfileCreationFragment;
import com.pelbetra.base.fragments.RegistrationFragment;
import com.pelbetra.base.fragments.ResetSuccessFragment;
import com.pelbetra.base.fragments.SearchGroupFragment;
import com.pelbetra.base.fragments.SearchTagFragment;
import com.pelbetra.base.fragments.SearchUserFragment;
import com.pelbetra.base.fragments.SettingsFragment;
import com.pelbetra.base.fragments.SignInFragment;
import com.pelbetra.base.fragments.SlideMenuFragment;
import com.pelbetra.base.fragments.SlugFragment;
import com.pelbetra.base.fragments.TransitionFragment;
import com.pelbetra.base.fragments.UserAboutFragment;
import com.pelbetra.base.fragments.UserActivityFragment;
import com.pelbetra.base.fragments.UserFragment;
import com.pelbetra.base.fragments.UserPostsFragment;
import com.pelbetra.base.fragments.VerificationFragment;
import com.pelbetra.base.fragments.WelcomeFragment;
import com.pelbetra.base.presenters.BasePresenter_MembersInjector;
import com.pelbetra.base.presenters.BlocksPresenter;
import com.pelbetra.base.presenters.BrowserPresenter;
import com.pelbetra.base.presenters.CreatePresenter;
import com.pelbetra.base.presenters.FlowCompletedPresenter;
import com.pelbetra.base.presenters.FlowCompletedPresenter_Factory;
import com.pelbetra.base.presenters.GroupPermissionsPresenter;
import com.pelbetra.base.presenters.HashtagPresenter;
import com.pelbetra.base.presenters.MainPresenter;
import com.pelbetra.base.presenters.PendingPresenter;
import com.pelbetra.base.presenters.PendingPresenter_Factory;
import com.pelbetra.base.presenters.PrivacyPolicyPresenter;
import com.pelbetra.base.presenters.TermsPresenter;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.tiptool.TipTool;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    private Provider<CommunitiesService> provideCommunitiesServiceProvider;

    private Provider<PermissionsService> providePermissionsServiceProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;

    private Provider<UsersService> provideUsersServiceProvider;

    private Provider<TipTool> provideTipToolProvider;

    private final class ViewComponentImpl implements ViewComponent {

        private FlowCompletedPresenter flowCompletedPresenter() {
            return injectFlowCompletedPresenter(FlowCompletedPresenter_Factory.newInstance(
                    provideCommunitiesServiceProvider.get(),
                    provideUsersServiceProvider.get()));
        }

        private PendingPresenter pendingPresenter() {
            return injectPendingPresenter(PendingPresenter_Factory.newInstance(
                    provideCommunitiesServiceProvider.get()));
        }

        @Override
        public void inject(PotatoApplication instance) {
            injectPotatoApplication(instance);
        }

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

        @Override
        public void inject(GroupViewActivity instance) {
            injectGroupViewActivity(instance);
        }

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

        private PotatoApplication injectPotatoApplication(PotatoApplication instance) {
            PotatoApplication_MembersInjector.injectPresenter(instance, applicationPresenter());
            return instance;
        }

        private BlocksPresenter injectBlocksPresenter(BlocksPresenter instance) {
            BasePresenter_MembersInjector.injectPermissionsService(instance,
                    providePermissionsServiceProvider.get());
            BasePresenter_MembersInjector.injectAnalyticsService(instance,
                    provideAnalyticsServiceProvider.get());
            return instance;
        }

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
    }
}
