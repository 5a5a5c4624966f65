package com.pelbetra.base.component;
import com.pelbetra.base.activities.AccountActionsActivity;
import com.pelbetra.base.activities.AccountPickerSheetActivity;
import com.pelbetra.base.activities.CFRecaptureActivity;
import com.pelbetra.base.activities.DataPolicyActivity;
import com.pelbetra.base.activities.DirectMessagingActivity;
import com.pelbetra.base.activities.DirectMessagingActivity_MembersInjector;
import com.pelbetra.base.activities.DirectMessagingSettingsActivity;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.FollowSheetActivity;
import com.pelbetra.base.activities.GroupSettingsActivity;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.activities.GroupViewActivity_MembersInjector;
import com.pelbetra.base.activities.InjectedActivity_MembersInjector;
import com.pelbetra.base.activities.LicensesActivity;
import com.pelbetra.base.activities.LiveConsumerActivity;
import com.pelbetra.base.activities.LiveStreamerActivity;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.PaymentWallActivity;
import com.pelbetra.base.activities.PaywallActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.activities.SignInAsActivity;
import com.pelbetra.base.activities.SocialAccountsActivity;
import com.pelbetra.base.activities.SplashActivity;
import com.pelbetra.base.activities.UserActivity;
import com.pelbetra.base.activities.UserPickerSheetActivity;
import com.pelbetra.base.activities.UserPickerSheetActivity_MembersInjector;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.presenters.AccountActionsPresenter;
import com.pelbetra.base.presenters.AccountPickerSheetPresenter;
import com.pelbetra.base.presenters.BasePresenter_MembersInjector;
import com.pelbetra.base.presenters.CFRecapturePresenter;
import com.pelbetra.base.presenters.DataPolicyPresenter;
import com.pelbetra.base.presenters.DirectMessagingPresenter;
import com.pelbetra.base.presenters.DirectMessagingSettingsPresenter;
import com.pelbetra.base.presenters.EditProfilePresenter;
import com.pelbetra.base.presenters.FollowSheetPresenter;
import com.pelbetra.base.presenters.GroupSettingsPresenter;
import com.pelbetra.base.presenters.GroupViewPresenter;
import com.pelbetra.base.presenters.LicensesPresenter;
import com.pelbetra.base.presenters.LiveConsumerPresenter;
import com.pelbetra.base.presenters.LiveStreamerPresenter;
import com.pelbetra.base.presenters.MobileNotificationsPresenter;
import com.pelbetra.base.presenters.OnboardingPresenter;
import com.pelbetra.base.presenters.PaymentWallPresenter;
import com.pelbetra.base.presenters.PaywallPresenter;
import com.pelbetra.base.presenters.SearchPresenter;
import com.pelbetra.base.presenters.SignInAsPresenter;
import com.pelbetra.base.presenters.SocialAccountsPresenter;
import com.pelbetra.base.presenters.SplashPresenter;
import com.pelbetra.base.presenters.UserPickerSheetPresenter;
import com.pelbetra.base.presenters.UserViewPresenter;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.utils.tiptool.TipTool;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsService> provideAnalyticsServiceProvider;
  private Provider<Config> provideConfigProvider;
  private Provider<PresenceClient> providePresenceClientProvider;
  private Provider<PermissionsService> providePermissionsServiceProvider;
  private Provider<TipTool> provideTipToolProvider;

  private final class ViewComponentImpl implements ViewComponent {
    private MobileNotificationsActivity injectMobileNotificationsActivity(
        MobileNotificationsActivity instance) {
      InjectedActivity_MembersInjector.injectPresenter(instance, mobileNotificationsPresenter());
      return instance;
    }

    private MobileNotificationsPresenter injectMobileNotificationsPresenter(
        MobileNotificationsPresenter instance) {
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
  }
}
