/*
 * Builds PaymentWallPresenter instances for Dagger in two steps. get() first calls the
 * five-argument constructor through newInstance with values from five providers. It then sets the
 * permissions and analytics fields that the presenter inherits from BasePresenter, using values
 * from the remaining two providers and delegating the assignment to BasePresenter_MembersInjector.
 * create() and the public constructor wire the same seven providers. Every get() call asks each
 * provider again, so whether presenters share services depends on how each provider is scoped.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.BillingService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWallPresenter_Factory implements Factory<PaymentWallPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<ShortLivedTokensService> shortLivedTokensServiceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider: analyticsServiceProvider feeds the constructor argument,
   * while this one feeds the field inherited from BasePresenter, and the two may resolve to
   * different instances.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public PaymentWallPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.shortLivedTokensServiceProvider = shortLivedTokensServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public PaymentWallPresenter get() {
    PaymentWallPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            usersServiceProvider.get(),
            shortLivedTokensServiceProvider.get(),
            billingServiceProvider.get(),
            analyticsServiceProvider.get());
    // Member injection runs only after construction, because the constructor takes no
    // PermissionsService; until this call the factory has not set the instance's
    // permissionsService.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider2.get());
    return instance;
  }

  public static PaymentWallPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new PaymentWallPresenter_Factory(
        communitiesServiceProvider,
        usersServiceProvider,
        shortLivedTokensServiceProvider,
        billingServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider2);
  }

  /**
   * Performs construction only, with no member injection. A caller that uses it directly must set
   * permissions and analytics itself, for example through PaymentWallPresenter_MembersInjector.
   */
  public static PaymentWallPresenter newInstance(
      CommunitiesService communitiesService,
      UsersService usersService,
      ShortLivedTokensService shortLivedTokensService,
      BillingService billingService,
      AnalyticsService analyticsService) {
    return new PaymentWallPresenter(
        communitiesService,
        usersService,
        shortLivedTokensService,
        billingService,
        analyticsService);
  }
}
