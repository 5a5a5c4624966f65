/*
 * Wires presenter contracts to their implementations for Dagger so a view can inject a contract
 * interface without knowing the concrete presenter. Two static @Provides methods build presenters
 * by hand: ApplicationPresenter from the AppComponent's provision methods, and
 * AutocompletePresenter from a SearchService. Every other method is an abstract @Binds, where no
 * code runs and Dagger hands out the parameter's implementation whenever the returned interface is
 * requested. No method here declares a scope.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.contracts.AccountActionsContract;
import com.pelbetra.base.contracts.AccountPickerSheetContract;
import com.pelbetra.base.contracts.ActivityContract;
import com.pelbetra.base.contracts.ActivityTabContract;
import com.pelbetra.base.contracts.BlocksContract;
import com.pelbetra.base.contracts.BrowserContract;
import com.pelbetra.base.contracts.CFOnboardingContract;
import com.pelbetra.base.contracts.CFRecaptureContract;
import com.pelbetra.base.contracts.CommentViewContract;
import com.pelbetra.base.contracts.CommunityCreationContract;
import com.pelbetra.base.contracts.CommunityDisplayContract;
import com.pelbetra.base.contracts.ConversationsContract;
import com.pelbetra.base.contracts.CreateContract;
import com.pelbetra.base.contracts.DataPolicyContract;
import com.pelbetra.base.contracts.DirectMessagingContract;
import com.pelbetra.base.contracts.DirectMessagingSettingsContract;
import com.pelbetra.base.contracts.DiscoverContract;
import com.pelbetra.base.contracts.DiscoverHostContract;
import com.pelbetra.base.contracts.EditPostContract;
import com.pelbetra.base.contracts.EditProfileContract;
import com.pelbetra.base.contracts.FlowCompletedContract;
import com.pelbetra.base.contracts.FollowSheetContract;
import com.pelbetra.base.contracts.ForgotPasswordContract;
import com.pelbetra.base.contracts.GroupChatContract;
import com.pelbetra.base.contracts.GroupFeedContract;
import com.pelbetra.base.contracts.GroupJoinContract;
import com.pelbetra.base.contracts.GroupMemberContract;
import com.pelbetra.base.contracts.GroupPermissionsContract;
import com.pelbetra.base.contracts.GroupSettingsContract;
import com.pelbetra.base.contracts.GroupViewContract;
import com.pelbetra.base.contracts.HashtagContract;
import com.pelbetra.base.contracts.InviteContract;
import com.pelbetra.base.contracts.LicensesContract;
import com.pelbetra.base.contracts.LikesContract;
import com.pelbetra.base.contracts.MainContract;
import com.pelbetra.base.contracts.MobileNotificationsContract;
import com.pelbetra.base.contracts.OnboardingContract;
import com.pelbetra.base.contracts.PaymentWallContract;
import com.pelbetra.base.contracts.PaywallContract;
import com.pelbetra.base.contracts.PendingContract;
import com.pelbetra.base.contracts.PostViewContract;
import com.pelbetra.base.contracts.PrivacyPolicyContract;
import com.pelbetra.base.contracts.ProfileCreationContract;
import com.pelbetra.base.contracts.RegistrationContract;
import com.pelbetra.base.contracts.ResetSuccessContract;
import com.pelbetra.base.contracts.SearchContract;
import com.pelbetra.base.contracts.SearchGroupContract;
import com.pelbetra.base.contracts.SearchTagContract;
import com.pelbetra.base.contracts.SearchUserContract;
import com.pelbetra.base.contracts.SettingsContract;
import com.pelbetra.base.contracts.SignInAsContract;
import com.pelbetra.base.contracts.SignInContract;
import com.pelbetra.base.contracts.SlideMenuContract;
import com.pelbetra.base.contracts.SlugContract;
import com.pelbetra.base.contracts.SocialAccountsContract;
import com.pelbetra.base.contracts.SplashContract;
import com.pelbetra.base.contracts.TermsContract;
import com.pelbetra.base.contracts.TransitionContract;
import com.pelbetra.base.contracts.UserAboutContract;
import com.pelbetra.base.contracts.UserActivityContract;
import com.pelbetra.base.contracts.UserContract;
import com.pelbetra.base.contracts.UserPickerSheetContract;
import com.pelbetra.base.contracts.UserPostsContract;
import com.pelbetra.base.contracts.UserViewContract;
import com.pelbetra.base.contracts.VerificationContract;
import com.pelbetra.base.contracts.WelcomeContract;
import com.pelbetra.base.presenters.AccountActionsPresenter;
import com.pelbetra.base.presenters.AccountPickerSheetPresenter;
import com.pelbetra.base.presenters.ActivityPresenter;
import com.pelbetra.base.presenters.ActivityTabPresenter;
import com.pelbetra.base.presenters.ApplicationPresenter;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.presenters.BlocksPresenter;
import com.pelbetra.base.presenters.BrowserPresenter;
import com.pelbetra.base.presenters.CFOnboardingPresenter;
import com.pelbetra.base.presenters.CFRecapturePresenter;
import com.pelbetra.base.presenters.CommentViewPresenter;
import com.pelbetra.base.presenters.CommunityCreationPresenter;
import com.pelbetra.base.presenters.CommunityDisplayPresenter;
import com.pelbetra.base.presenters.ConversationsPresenter;
import com.pelbetra.base.presenters.CreatePresenter;
import com.pelbetra.base.presenters.DataPolicyPresenter;
import com.pelbetra.base.presenters.DirectMessagingPresenter;
import com.pelbetra.base.presenters.DirectMessagingSettingsPresenter;
import com.pelbetra.base.presenters.DiscoverHostPresenter;
import com.pelbetra.base.presenters.DiscoverPresenter;
import com.pelbetra.base.presenters.EditPostPresenter;
import com.pelbetra.base.presenters.EditProfilePresenter;
import com.pelbetra.base.presenters.FeedPresenter;
import com.pelbetra.base.presenters.FeedPresenterContract;
import com.pelbetra.base.presenters.FlowCompletedPresenter;
import com.pelbetra.base.presenters.FollowSheetPresenter;
import com.pelbetra.base.presenters.ForgotPasswordPresenter;
import com.pelbetra.base.presenters.GroupChatPresenter;
import com.pelbetra.base.presenters.GroupFeedPresenter;
import com.pelbetra.base.presenters.GroupJoinPresenter;
import com.pelbetra.base.presenters.GroupMemberPresenter;
import com.pelbetra.base.presenters.GroupPermissionsPresenter;
import com.pelbetra.base.presenters.GroupSettingsPresenter;
import com.pelbetra.base.presenters.GroupViewPresenter;
import com.pelbetra.base.presenters.HashtagPresenter;
import com.pelbetra.base.presenters.InvitePresenter;
import com.pelbetra.base.presenters.LicensesPresenter;
import com.pelbetra.base.presenters.LikesPresenter;
import com.pelbetra.base.presenters.LiveConsumerPresenter;
import com.pelbetra.base.presenters.LiveConsumerPresenterContract;
import com.pelbetra.base.presenters.LiveStreamerPresenter;
import com.pelbetra.base.presenters.LiveStreamerPresenterContract;
import com.pelbetra.base.presenters.MainPresenter;
import com.pelbetra.base.presenters.MobileNotificationsPresenter;
import com.pelbetra.base.presenters.OnboardingPresenter;
import com.pelbetra.base.presenters.PaymentWallPresenter;
import com.pelbetra.base.presenters.PaywallPresenter;
import com.pelbetra.base.presenters.PendingPresenter;
import com.pelbetra.base.presenters.PostSheetPresenter;
import com.pelbetra.base.presenters.PostSheetPresenterContract;
import com.pelbetra.base.presenters.PostViewPresenter;
import com.pelbetra.base.presenters.PrivacyPolicyPresenter;
import com.pelbetra.base.presenters.ProfileCreationPresenter;
import com.pelbetra.base.presenters.RegistrationPresenter;
import com.pelbetra.base.presenters.ResetSuccessPresenter;
import com.pelbetra.base.presenters.SearchGroupPresenter;
import com.pelbetra.base.presenters.SearchPresenter;
import com.pelbetra.base.presenters.SearchTagPresenter;
import com.pelbetra.base.presenters.SearchUserPresenter;
import com.pelbetra.base.presenters.SettingsPresenter;
import com.pelbetra.base.presenters.SignInAsPresenter;
import com.pelbetra.base.presenters.SignInPresenter;
import com.pelbetra.base.presenters.SlideMenuPresenter;
import com.pelbetra.base.presenters.SlugPresenter;
import com.pelbetra.base.presenters.SocialAccountsPresenter;
import com.pelbetra.base.presenters.SplashPresenter;
import com.pelbetra.base.presenters.TermsPresenter;
import com.pelbetra.base.presenters.TransitionPresenter;
import com.pelbetra.base.presenters.UserAboutPresenter;
import com.pelbetra.base.presenters.UserActivityPresenter;
import com.pelbetra.base.presenters.UserPickerSheetPresenter;
import com.pelbetra.base.presenters.UserPostsPresenter;
import com.pelbetra.base.presenters.UserPresenter;
import com.pelbetra.base.presenters.UserViewPresenter;
import com.pelbetra.base.presenters.VerificationPresenter;
import com.pelbetra.base.presenters.WelcomePresenter;
import com.pelbetra.base.services.SearchService;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class PresenterModule {
    /**
     * Unscoped, so every injection of ApplicationPresenter runs this body and builds a new
     * instance. Its dependencies are pulled from AppComponent accessors instead of Dagger
     * resolving each constructor parameter on its own.
     */
    @Provides
    public static ApplicationPresenter provideApplicationPresenter(AppComponent appComponent) {
        // The fourteen arguments are positional and must follow the ApplicationPresenter
        // constructor's parameter order. Each component accessor is called once per construction.
        return new ApplicationPresenter(
                appComponent.communitiesService(),
                appComponent.usersService(),
                appComponent.pushTokenService(),
                appComponent.tokenService(),
                appComponent.analyticsService(),
                appComponent.preferences(),
                appComponent.dataStore(),
                appComponent.uploadManager(),
                appComponent.presenceClient(),
                appComponent.permissionsService(),
                appComponent.ablyClient(),
                appComponent.ability(),
                appComponent.config(),
                appComponent.gson()
        );
    }

    /**
     * A concrete type is provided here instead of being bound to an interface, so callers inject
     * AutocompletePresenter directly. The SearchService argument comes from whatever binding the
     * component has for that type.
     */
    @Provides
    public static AutocompletePresenter provideAutocompletePresenter(SearchService searchService) {
        return new AutocompletePresenter(searchService);
    }

    @Binds
    public abstract AccountActionsContract.Presenter bindAccountActionsPresenter(AccountActionsPresenter presenter);

    /**
     * Requests for AccountPickerSheetContract.Presenter receive an AccountPickerSheetPresenter.
     * Swapping the implementation means changing only this parameter type.
     */
    @Binds
    public abstract AccountPickerSheetContract.Presenter bindAccountPickerPresenter(AccountPickerSheetPresenter presenter);

    @Binds
    public abstract ActivityContract.Presenter bindActivityPresenter(ActivityPresenter presenter);

    @Binds
    public abstract ActivityTabContract.Presenter bindActivityTabPresenter(ActivityTabPresenter presenter);

    /**
     * The method name plays no part in resolution. Only the FlowCompletedContract.Presenter return
     * type and the FlowCompletedPresenter parameter matter, so renaming the method changes nothing
     * for injection sites.
     */
    @Binds
    public abstract FlowCompletedContract.Presenter bindApprovedPresenter(FlowCompletedPresenter presenter);

    @Binds
    public abstract BlocksContract.Presenter bindBlocksPresenter(BlocksPresenter presenter);

    @Binds
    public abstract BrowserContract.Presenter bindBrowserPresenter(BrowserPresenter presenter);

    @Binds
    public abstract CFOnboardingContract.Presenter bindCFOnboardingPresenter(CFOnboardingPresenter presenter);

    @Binds
    public abstract CFRecaptureContract.Presenter bindCFRecapturePresenter(CFRecapturePresenter presenter);

    @Binds
    public abstract CommentViewContract.Presenter bindCommentViewPresenter(CommentViewPresenter presenter);

    @Binds
    public abstract CommunityCreationContract.Presenter bindCommunityCreationPresenter(CommunityCreationPresenter presenter);

    @Binds
    public abstract CommunityDisplayContract.Presenter bindCommunityDisplayPresenter(CommunityDisplayPresenter presenter);

    @Binds
    public abstract ConversationsContract.Presenter bindConversationsPresenter(ConversationsPresenter presenter);

    @Binds
    public abstract CreateContract.Presenter bindCreatePresenter(CreatePresenter presenter);

    @Binds
    public abstract DataPolicyContract.Presenter bindDataPolicyPresenter(DataPolicyPresenter presenter);

    @Binds
    public abstract DirectMessagingContract.Presenter bindDirectMessagingPresenter(DirectMessagingPresenter presenter);

    /**
     * DirectMessagingContract and DirectMessagingSettingsContract resolve to different presenter
     * classes, so each contract needs its own binding. Removing either one breaks only the views
     * that inject that contract.
     */
    @Binds
    public abstract DirectMessagingSettingsContract.Presenter bindDirectMessagingSettingsPresenter(DirectMessagingSettingsPresenter presenter);

    @Binds
    public abstract DiscoverHostContract.Presenter bindDiscoverHostPresenter(DiscoverHostPresenter presenter);

    @Binds
    public abstract DiscoverContract.Presenter bindDiscoverPresenter(DiscoverPresenter presenter);

    @Binds
    public abstract EditPostContract.Presenter bindEditPostPresenter(EditPostPresenter presenter);

    @Binds
    public abstract EditProfileContract.Presenter bindEditProfilePresenter(EditProfilePresenter presenter);

    /**
     * FeedPresenterContract is a top-level interface in the presenters package rather than a
     * nested Presenter type, but the binding works the same way. Injection sites must request
     * FeedPresenterContract, not FeedPresenter, to go through this binding.
     */
    @Binds
    public abstract FeedPresenterContract bindFeedPresenter(FeedPresenter presenter);

    @Binds
    public abstract ForgotPasswordContract.Presenter bindFogotPasswordPresenter(ForgotPasswordPresenter presenter);

    @Binds
    public abstract FollowSheetContract.Presenter bindFollowsPresenter(FollowSheetPresenter presenter);

    @Binds
    public abstract GroupChatContract.Presenter bindGroupChatPresenter(GroupChatPresenter presenter);

    @Binds
    public abstract GroupFeedContract.Presenter bindGroupFeedPresenter(GroupFeedPresenter presenter);

    /**
     * The key here is GroupJoinContract.Presenter, whatever the method is called.
     */
    @Binds
    public abstract GroupJoinContract.Presenter bindGroupJoinContract(GroupJoinPresenter presenter);

    @Binds
    public abstract GroupMemberContract.Presenter bindGroupMemberPresenter(GroupMemberPresenter presenter);

    @Binds
    public abstract GroupPermissionsContract.Presenter bindGroupPermissionsPresenter(GroupPermissionsPresenter presenter);

    @Binds
    public abstract GroupSettingsContract.Presenter bindGroupSettingsPresenter(GroupSettingsPresenter presenter);

    @Binds
    public abstract GroupViewContract.Presenter bindGroupViewPresenter(GroupViewPresenter presenter);

    @Binds
    public abstract HashtagContract.Presenter bindHashtagPresenter(HashtagPresenter presenter);

    @Binds
    public abstract InviteContract.Presenter bindInvitePresenter(InvitePresenter presenter);

    @Binds
    public abstract LicensesContract.Presenter bindLicensesPresenter(LicensesPresenter presenter);

    @Binds
    public abstract LikesContract.Presenter bindLikesPresenter(LikesPresenter presenter);

    /**
     * Both live presenters are bound through their own top-level contract interfaces, like the
     * feed and post sheet presenters. Views must therefore inject LiveConsumerPresenterContract or
     * LiveStreamerPresenterContract.
     */
    @Binds
    public abstract LiveConsumerPresenterContract bindLiveConsumerPresenter(LiveConsumerPresenter presenter);

    @Binds
    public abstract LiveStreamerPresenterContract bindLiveStreamerPresenter(LiveStreamerPresenter presenter);

    @Binds
    public abstract MainContract.Presenter bindMainPresenter(MainPresenter presenter);

    @Binds
    public abstract MobileNotificationsContract.Presenter bindMobileNotificationPresenter(MobileNotificationsPresenter presenter);

    @Binds
    public abstract OnboardingContract.Presenter bindOnboardingPresenter(OnboardingPresenter presenter);

    /**
     * PaymentWallContract and PaywallContract are separate keys with separate implementations. A
     * view gets only the presenter bound to the contract it injects.
     */
    @Binds
    public abstract PaymentWallContract.Presenter bindPaymentWallPresenter(PaymentWallPresenter presenter);

    @Binds
    public abstract PaywallContract.Presenter bindPaywallPresenter(PaywallPresenter presenter);

    @Binds
    public abstract PendingContract.Presenter bindPendingPresenter(PendingPresenter presenter);

    /**
     * PostSheetPresenterContract is also a top-level interface, and it resolves the same way as
     * the feed binding.
     */
    @Binds
    public abstract PostSheetPresenterContract bindPostSheetPresenter(PostSheetPresenter presenter);

    @Binds
    public abstract PostViewContract.Presenter bindPostViewPresenter(PostViewPresenter presenter);

    @Binds
    public abstract PrivacyPolicyContract.Presenter bindPrivacyPolicyPresenter(PrivacyPolicyPresenter presenter);

    @Binds
    public abstract ProfileCreationContract.Presenter bindProfileCreationPresenter(ProfileCreationPresenter presenter);

    @Binds
    public abstract RegistrationContract.Presenter bindRegistrationPresenter(RegistrationPresenter presenter);

    @Binds
    public abstract ResetSuccessContract.Presenter bindResetSuccessPresenter(ResetSuccessPresenter presenter);

    @Binds
    public abstract SearchGroupContract.Presenter bindSearchGroupPresenter(SearchGroupPresenter presenter);

    /**
     * SearchContract sits beside the group, tag and user search contracts, and each of the four
     * keys resolves to its own presenter class.
     */
    @Binds
    public abstract SearchContract.Presenter bindSearchPresenter(SearchPresenter presenter);

    @Binds
    public abstract SearchTagContract.Presenter bindSearchTagPresenter(SearchTagPresenter presenter);

    @Binds
    public abstract SearchUserContract.Presenter bindSearchUserPresenter(SearchUserPresenter presenter);

    @Binds
    public abstract SettingsContract.Presenter bindSettingsPresenter(SettingsPresenter presenter);

    @Binds
    public abstract SignInAsContract.Presenter bindSignInAsPresenter(SignInAsPresenter presenter);

    @Binds
    public abstract SignInContract.Presenter bindSignInPresenter(SignInPresenter presenter);

    @Binds
    public abstract SlideMenuContract.Presenter bindSlideMenuPresenter(SlideMenuPresenter presenter);

    @Binds
    public abstract SlugContract.Presenter bindSlugPresenter(SlugPresenter presenter);

    @Binds
    public abstract SocialAccountsContract.Presenter bindSocialAccountsPresenter(SocialAccountsPresenter presenter);

    @Binds
    public abstract SplashContract.Presenter bindSplashPresenter(SplashPresenter presenter);

    @Binds
    public abstract TermsContract.Presenter bindTermsPresenter(TermsPresenter presenter);

    @Binds
    public abstract TransitionContract.Presenter bindTransitionPresenter(TransitionPresenter presenter);

    @Binds
    public abstract UserActivityContract.Presenter bindUserActivityPresenter(UserActivityPresenter presenter);

    /**
     * Views injecting UserAboutContract.Presenter receive a UserAboutPresenter; the method name
     * has no effect on this.
     */
    @Binds
    public abstract UserAboutContract.Presenter bindUserBiographyPresenter(UserAboutPresenter presenter);

    @Binds
    public abstract UserPickerSheetContract.Presenter bindUserPickerSheetPresenter(UserPickerSheetPresenter presenter);

    @Binds
    public abstract UserPostsContract.Presenter bindUserPostsPresenter(UserPostsPresenter presenter);

    /**
     * UserContract and UserViewContract are distinct keys, bound to UserPresenter and
     * UserViewPresenter respectively.
     */
    @Binds
    public abstract UserContract.Presenter bindUserPresenter(UserPresenter presenter);

    @Binds
    public abstract UserViewContract.Presenter bindUserViewPresenter(UserViewPresenter presenter);

    @Binds
    public abstract VerificationContract.Presenter bindVerificationPresenter(VerificationPresenter presenter);

    /**
     * A new screen's presenter needs a binding like this one. Binding the same contract twice in
     * one component is a duplicate-binding compile error.
     */
    @Binds
    public abstract WelcomeContract.Presenter bindWelcomePresenter(WelcomePresenter presenter);

}
