/*
 * Builds SlideMenuPresenter instances for Dagger. Each get() draws the six constructor
 * dependencies from their providers and constructs the presenter through newInstance. It then
 * writes the inherited permissions and analytics fields through BasePresenter_MembersInjector,
 * which can only happen once the instance exists. The static create method wraps the eight
 * providers, and newInstance builds a presenter from ready values.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideMenuPresenter_Factory implements Factory<SlideMenuPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<ShortLivedTokensService> shortLivedTokensServiceProvider;

  /**
   * Supplies the AnalyticsService passed to the constructor. It is separate from
   * baseAnalyticsServiceProvider, which supplies the value written into the inherited field after
   * construction.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Supplies the Ability that getControlCenterVisibility later queries.
   */
  private final Provider<Ability> abilityProvider;

  /**
   * Used only for member injection after construction. The presenter's constructor never receives
   * it.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds injectAnalyticsService. It is asked for its own value on every get(), independently of
   * analyticsServiceProvider.
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public SlideMenuPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Ability> abilityProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.shortLivedTokensServiceProvider = shortLivedTokensServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.abilityProvider = abilityProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public SlideMenuPresenter get() {
    // Argument order must match the SlideMenuPresenter constructor: users, groups, communities,
    // short-lived tokens, analytics, ability. Each provider is asked anew on every call, so
    // sharing between presenters depends on provider scoping.
    SlideMenuPresenter instance = newInstance(
        usersServiceProvider.get(),
        groupsServiceProvider.get(),
        communitiesServiceProvider.get(),
        shortLivedTokensServiceProvider.get(),
        analyticsServiceProvider.get(),
        abilityProvider.get());
    // Runs after construction, permissions first and then analytics, so these inherited fields are
    // unset while the constructor runs.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point whose parameter order matches the constructor, with the two
   * member-injection providers last.
   */
  public static SlideMenuPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Ability> abilityProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new SlideMenuPresenter_Factory(
        usersServiceProvider,
        groupsServiceProvider,
        communitiesServiceProvider,
        shortLivedTokensServiceProvider,
        analyticsServiceProvider,
        abilityProvider,
        permissionsServiceProvider,
        baseAnalyticsServiceProvider);
  }

  /**
   * Skips member injection. A caller using it directly must set PermissionsService and the
   * inherited AnalyticsService separately, for example through SlideMenuPresenter_MembersInjector.
   */
  public static SlideMenuPresenter newInstance(
      UsersService usersService,
      GroupsService groupsService,
      CommunitiesService communitiesService,
      ShortLivedTokensService shortLivedTokensService,
      AnalyticsService analyticsService,
      Ability ability) {
    return new SlideMenuPresenter(
        usersService,
        groupsService,
        communitiesService,
        shortLivedTokensService,
        analyticsService,
        ability);
  }
}
