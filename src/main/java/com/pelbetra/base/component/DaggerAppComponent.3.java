package com.pelbetra.base.component;
import com.google.gson.Gson;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.module.PresenterModule_ProvideApplicationPresenterFactory;
import com.pelbetra.base.module.PresenterModule_ProvideAutocompletePresenterFactory;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.AccountPickerSheetPresenter;
import com.pelbetra.base.presenters.AccountPickerSheetPresenter_Factory;
import com.pelbetra.base.presenters.ApplicationPresenter;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.presenters.BlocksPresenter;
import com.pelbetra.base.presenters.BlocksPresenter_Factory;
import com.pelbetra.base.presenters.BrowserPresenter;
import com.pelbetra.base.presenters.BrowserPresenter_Factory;
import com.pelbetra.base.presenters.CreatePresenter;
import com.pelbetra.base.presenters.CreatePresenter_Factory;
import com.pelbetra.base.presenters.DataPolicyPresenter;
import com.pelbetra.base.presenters.DataPolicyPresenter_Factory;
import com.pelbetra.base.presenters.DirectMessagingPresenter;
import com.pelbetra.base.presenters.DirectMessagingPresenter_Factory;
import com.pelbetra.base.presenters.DirectMessagingSettingsPresenter;
import com.pelbetra.base.presenters.DirectMessagingSettingsPresenter_Factory;
import com.pelbetra.base.presenters.EditProfilePresenter;
import com.pelbetra.base.presenters.EditProfilePresenter_Factory;
import com.pelbetra.base.presenters.GroupPermissionsPresenter;
import com.pelbetra.base.presenters.GroupPermissionsPresenter_Factory;
import com.pelbetra.base.presenters.GroupSettingsPresenter;
import com.pelbetra.base.presenters.GroupSettingsPresenter_Factory;
import com.pelbetra.base.presenters.GroupViewPresenter;
import com.pelbetra.base.presenters.GroupViewPresenter_Factory;
import com.pelbetra.base.presenters.HashtagPresenter;
import com.pelbetra.base.presenters.HashtagPresenter_Factory;
import com.pelbetra.base.presenters.LicensesPresenter;
import com.pelbetra.base.presenters.LicensesPresenter_Factory;
import com.pelbetra.base.presenters.MainPresenter;
import com.pelbetra.base.presenters.MainPresenter_Factory;
import com.pelbetra.base.presenters.MobileNotificationsPresenter;
import com.pelbetra.base.presenters.MobileNotificationsPresenter_Factory;
import com.pelbetra.base.presenters.OnboardingPresenter;
import com.pelbetra.base.presenters.OnboardingPresenter_Factory;
import com.pelbetra.base.presenters.PrivacyPolicyPresenter;
import com.pelbetra.base.presenters.PrivacyPolicyPresenter_Factory;
import com.pelbetra.base.presenters.SearchPresenter;
import com.pelbetra.base.presenters.SearchPresenter_Factory;
import com.pelbetra.base.presenters.SplashPresenter;
import com.pelbetra.base.presenters.SplashPresenter_Factory;
import com.pelbetra.base.presenters.TermsPresenter;
import com.pelbetra.base.presenters.TermsPresenter_Factory;
import com.pelbetra.base.presenters.UserPickerSheetPresenter;
import com.pelbetra.base.presenters.UserPickerSheetPresenter_Factory;
import com.pelbetra.base.presenters.UserViewPresenter;
import com.pelbetra.base.presenters.UserViewPresenter_Factory;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Generated component implementation. Holds the service accessors and the
 * view component's presenter factory methods, which build each presenter
 * from the providers held by the component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Ability> provideAbilityProvider;

  private Provider<AblyClient> provideAblyClientProvider;

  private Provider<AccountsService> provideAccountsServiceProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<ClientService> provideClientServiceProvider;

  private Provider<CommunitiesService> provideCommunitiesServiceProvider;

  private Provider<Config> provideConfigProvider;

  private Provider<DataStore> provideDataStoreProvider;

  private Provider<DirectMessagingService> provideDirectMessagingServiceProvider;

  private Provider<FlagsService> provideFlagsServiceProvider;

  private Provider<FollowsService> provideFollowsServiceProvider;

  private Provider<GroupUsersService> provideGroupUsersServiceProvider;

  private Provider<GroupsService> provideGroupsServiceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<HashtagsService> provideHashtagServiceProvider;

  private Provider<LikesService> provideLikesServiceProvider;

  private Provider<NotificationCountsService> provideNotificationCountsServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PermissionsService> providePermissionsServiceProvider;

  private Provider<PostsService> providePostsServiceProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<PresenceClient> providePresenceClientProvider;

  private Provider<PushTokensService> providePushTokenServiceProvider;

  private Provider<RoxService> provideRoxWrapperProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<UsersService> provideUsersServiceProvider;

  private Provider<SearchService> providesSearchServiceProvider;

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

  @Override
  public PermissionsService permissionsService() {
    return providePermissionsServiceProvider.get();
  }

  @Override
  public AnalyticsService analyticsService() {
    return provideAnalyticsServiceProvider.get();
  }

  @Override
  public RoxService roxService() {
    return provideRoxWrapperProvider.get();
  }

  @Override
  public Preferences preferences() {
    return providePreferencesProvider.get();
  }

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

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public PresenceClient presenceClient() {
    return providePresenceClientProvider.get();
  }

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

  @Override
  public ViewComponent.Builder viewComponent() {
    return new ViewComponentBuilder();
  }

  private final class ViewComponentImpl implements ViewComponent {
    private ApplicationPresenter applicationPresenter() {
      return PresenterModule_ProvideApplicationPresenterFactory.provideApplicationPresenter(
          DaggerAppComponent.this);
    }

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

    private CreatePresenter createPresenter() {
      return injectCreatePresenter(
        CreatePresenter_Factory.newInstance(
          provideUploadManagerProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideCommunitiesServiceProvider.get(), 
          provideGroupsServiceProvider.get()));
    }

    private AutocompletePresenter autocompletePresenter() {
      return PresenterModule_ProvideAutocompletePresenterFactory.provideAutocompletePresenter(providesSearchServiceProvider.get());
    }

    private BrowserPresenter browserPresenter() {
      return injectBrowserPresenter(
        BrowserPresenter_Factory.newInstance(
          provideCommunitiesServiceProvider.get(), 
          provideUsersServiceProvider.get(), 
          provideTokenServiceProvider.get(), 
          provideAccountsServiceProvider.get(), 
          provideAnalyticsServiceProvider.get()));
    }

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

    private OnboardingPresenter onboardingPresenter() {
      return injectOnboardingPresenter(OnboardingPresenter_Factory.newInstance(provideCommunitiesServiceProvider.get()));
    }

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

    private LicensesPresenter licensesPresenter() {
      return injectLicensesPresenter(LicensesPresenter_Factory.newInstance());
    }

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
  }
}
