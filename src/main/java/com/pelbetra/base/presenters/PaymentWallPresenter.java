/*
 * Drives a payment wall. getState reads the billing customers of the current user and community
 * and maps them to a delinquent reason for the view to show, or closes the view. getTokenForURL
 * fetches a short-lived token and opens a community route with it added to the parameters.
 * startTrial marks the trial dialog as closed on the user's billing customer, reloads the current
 * user and then closes the view.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.PaymentWallContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.BillingService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PaymentWallPresenter extends BasePresenter<PaymentWallContract.View>
  implements PaymentWallContract.Presenter {
  private final CommunitiesService communitiesService;
  private final UsersService usersService;
  private final ShortLivedTokensService shortLivedTokensService;
  private final BillingService billingService;

  @Inject
  public PaymentWallPresenter(CommunitiesService communitiesService,
                              UsersService usersService,
                              ShortLivedTokensService shortLivedTokensService,
                              BillingService billingService,
                              AnalyticsService analyticsService) {
    this.communitiesService = communitiesService;
    this.usersService = usersService;
    this.shortLivedTokensService = shortLivedTokensService;
    this.billingService = billingService;
    this.analyticsService = analyticsService;
  }

  @Override
  public void getState() {
    addDisposable(
      usersService.getMeFlowable(true)
        .observeOn(AndroidSchedulers.mainThread())
        .skip(1)
        .subscribe(
          (user) -> {
            Customer customer = user.getBillingCustomer();
            Customer community = getCommunity().getBillingCustomer();
            // A delinquent community takes precedence over the user's status; if its reason is
            // anything other than "past_due", the view is left unchanged.
            if (community != null && community.isDelinquent()) {
              switch (community.getDelinquentReason()) {
                case "past_due":
                  view.onStateLoaded(Customer.DelinquentReason.COMMUNITY_PAST_DUE);
                  break;
              }
            } else if (customer != null) {
              // The membership status is read only when the user has a billing customer; for
              // example, "trial_ended" maps to TRIAL_ENDED, and any unlisted status closes the
              // view.
              switch (user.getCommunityMembershipStatus()) {
                case "payment_issue":
                  view.onStateLoaded(Customer.DelinquentReason.USER_PAST_DUE);
                  break;
                case "reauthorize_payment":
                  view.onStateLoaded(Customer.DelinquentReason.USER_RE_AUTH);
                  break;
                case "trial_ended":
                  view.onStateLoaded(Customer.DelinquentReason.TRIAL_ENDED);
                  break;
                case "trial_prompt":
                  view.onStateLoaded(Customer.DelinquentReason.TRIAL_STARTED);
                  break;
                case "membership_prompt":
                  view.onStateLoaded(Customer.DelinquentReason.MEMBERSHIP_PROMPT);
                  break;
                default:
                  view.close();
                  break;
              }
            }
          },
          (err) -> view.close()));
  }

  @Override
  public void getTokenForURL(String url) {
    getTokenForURL(url, new HashMap<>());
  }

  @Override
  public void getTokenForURL(String url, Map<String, String> params) {
    addDisposable(shortLivedTokensService.getToken()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        (shortLivedToken) -> {
          // Mutates the caller's map; the one-argument overload passes a fresh empty map.
          params.put("short_lived_token", shortLivedToken.getToken());
          // The URL is resolved as a route of the current community before opening.
          view.openExternalURL(getCommunity().getRoute(url), params);
        },
        view::onError
      )
    );
  }

  @Override
  public void startTrial() {
    // Blocking read; a user without a billing customer makes this a silent no-op.
    Customer billingCustomer = usersService.getCurrentUserBlocking().getBillingCustomer();
    if (billingCustomer == null) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("customer[trial_dialog_closed]", String.valueOf(true));
    // The blocking user reload inside map runs on the thread where the update emits, before
    // results move to the main thread.
    addDisposable(
      billingService.updateCustomer(billingCustomer.getId(), params)
        .map(customer -> usersService.getCurrentUserBlocking(true))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          user -> view.close(),
          view::onError
        )
    );
  }

  @Override
  public Community getCommunity() {
    // Blocking read of the current community, also used by getState and getTokenForURL.
    return communitiesService.getCurrentCommunityBlocking();
  }
}
