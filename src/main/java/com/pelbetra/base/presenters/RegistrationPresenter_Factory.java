/*
 * Builds a RegistrationPresenter each time Dagger asks for one. It stores eight providers, and
 * get() resolves six of them for the constructor through newInstance. The remaining two fill the
 * BasePresenter permissions and analytics fields through BasePresenter_MembersInjector once the
 * instance exists. Provider order in the constructor and in create must match the order the
 * component passes them.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PrecommunitiesService> precommunitiesServiceProvider;

  private final Provider<PreusersService> preusersServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Feeds the AnalyticsService constructor argument, which RegistrationPresenter passes on to its
   * superclass.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Separate AnalyticsService provider used only for the BasePresenter field injection after
   * construction.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public RegistrationPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Preferences> preferencesProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.precommunitiesServiceProvider = precommunitiesServiceProvider;
    this.preusersServiceProvider = preusersServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public RegistrationPresenter get() {
    // The six values are passed in the constructor's declared order, with communities service
    // first and preferences last.
    RegistrationPresenter instance = newInstance(communitiesServiceProvider.get(), precommunitiesServiceProvider.get(), preusersServiceProvider.get(), tokenServiceProvider.get(), analyticsServiceProvider.get(), preferencesProvider.get());
    // Runs after construction, so the presenter's constructor and its superclass constructors
    // cannot depend on these two fields.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  public static RegistrationPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Preferences> preferencesProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new RegistrationPresenter_Factory(communitiesServiceProvider, precommunitiesServiceProvider, preusersServiceProvider, tokenServiceProvider, analyticsServiceProvider, preferencesProvider, permissionsServiceProvider, analyticsServiceProvider2);
  }

  /**
   * Calls only the constructor; a presenter created this way does not receive the BasePresenter
   * fields that get() sets.
   */
  public static RegistrationPresenter newInstance(CommunitiesService communitiesService,
      PrecommunitiesService precommunitiesService, PreusersService preusersService,
      TokenService tokenService, AnalyticsService analyticsService, Preferences preferences) {
    return new RegistrationPresenter(communitiesService, precommunitiesService, preusersService, tokenService, analyticsService, preferences);
  }
}
