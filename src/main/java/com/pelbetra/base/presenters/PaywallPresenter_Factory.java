/*
 * Builds PaywallPresenter instances for Dagger in two phases. get() calls the seven-argument
 * constructor with values from the first seven providers. It then overwrites the permissions and
 * analytics fields inherited from BasePresenter with values from permissionsServiceProvider2 and
 * analyticsServiceProvider2. The constructor already assigns those two fields, so whichever value
 * the second provider of each pair returns is the one the finished presenter keeps. create() is a
 * static alternative to the constructor, and newInstance() performs construction alone.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.BillingService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PaywallService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallPresenter_Factory implements Factory<PaywallPresenter> {
  /**
   * Feeds the constructor argument. The constructor stores this value, and get() later replaces it
   * with the value from permissionsServiceProvider2.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<PaywallService> paywallServiceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<ShortLivedTokensService> shortLivedTokensServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * These second providers supply the values the presenter finally holds in its inherited
   * permissions and analytics fields after get() returns.
   */
  private final Provider<PermissionsService> permissionsServiceProvider2;

  private final Provider<AnalyticsService> analyticsServiceProvider2;

  /**
   * The parameter order must match the order used by create() and its callers. Swapping two
   * providers of the same type, such as the two PermissionsService ones, would still compile but
   * would change which binding the presenter ends up with.
   */
  public PaywallPresenter_Factory(Provider<PermissionsService> permissionsServiceProvider,
                                 Provider<PaywallService> paywallServiceProvider,
                                 Provider<BillingService> billingServiceProvider,
                                 Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
                                 Provider<UsersService> usersServiceProvider,
                                 Provider<CommunitiesService> communitiesServiceProvider,
                                 Provider<AnalyticsService> analyticsServiceProvider,
                                 Provider<PermissionsService> permissionsServiceProvider2,
                                 Provider<AnalyticsService> analyticsServiceProvider2) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.paywallServiceProvider = paywallServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.shortLivedTokensServiceProvider = shortLivedTokensServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider2 = permissionsServiceProvider2;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public PaywallPresenter get() {
    // Every call to this get() queries all seven of these providers, plus the two used below.
    PaywallPresenter instance =
        newInstance(
            permissionsServiceProvider.get(),
            paywallServiceProvider.get(),
            billingServiceProvider.get(),
            shortLivedTokensServiceProvider.get(),
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());

    // Runs after construction and replaces the constructor's value. For example, if
    // permissionsServiceProvider returns P1 and permissionsServiceProvider2 returns P2, the
    // presenter ends with P2.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider2.get()
    );
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider2.get()
    );

    // The instance is returned only after both inherited fields have been injected.
    return instance;
  }

  public static PaywallPresenter_Factory create(Provider<PermissionsService> permissionsServiceProvider,
                                               Provider<PaywallService> paywallServiceProvider,
                                               Provider<BillingService> billingServiceProvider,
                                               Provider<ShortLivedTokensService> shortLivedTokensServiceProvider,
                                               Provider<UsersService> usersServiceProvider,
                                               Provider<CommunitiesService> communitiesServiceProvider,
                                               Provider<AnalyticsService> analyticsServiceProvider,
                                               Provider<PermissionsService> permissionsServiceProvider2,
                                               Provider<AnalyticsService> analyticsServiceProvider2) {
    return new PaywallPresenter_Factory(
        permissionsServiceProvider,
        paywallServiceProvider,
        billingServiceProvider,
        shortLivedTokensServiceProvider,
        usersServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider2,
        analyticsServiceProvider2
    );
  }

  /**
   * Performs construction only, so the instance keeps the permissionsService and analyticsService
   * passed to the constructor, and no member injection takes place.
   */
  public static PaywallPresenter newInstance(PermissionsService permissionsService,
                                            PaywallService paywallService,
                                            BillingService billingService,
                                            ShortLivedTokensService shortLivedTokensService,
                                            UsersService usersService,
                                            CommunitiesService communitiesService,
                                            AnalyticsService analyticsService) {
    return new PaywallPresenter(
        permissionsService,
        paywallService,
        billingService,
        shortLivedTokensService,
        usersService,
        communitiesService,
        analyticsService);
  }
}
