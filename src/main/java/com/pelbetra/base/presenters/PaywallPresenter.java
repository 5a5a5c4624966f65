/*
 * Drives the paywall screen around a target HRN and action that onViewAttached stores, so
 * onViewAttached must run before the other methods. getPaywall syncs the current user's
 * permissions, looks up matching paywalls and, if asked, marks the membership promo as seen on the
 * billing customer. It then closes the view if the action is already allowed; otherwise it shows
 * the first paywall and listens for permission changes, closing the view once the action becomes
 * allowed. openURL adds a short-lived token and optional permission parameters to a URL before
 * passing it to the view.
 */
package com.pelbetra.base.presenters;

import android.net.Uri;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.PaywallContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Paywall;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.BillingService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PaywallService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.ListUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PaywallPresenter extends BasePresenter<PaywallContract.View>
    implements PaywallContract.Presenter {

  private final PaywallService paywallService;
  private final BillingService billingService;
  private final ShortLivedTokensService shortLivedTokensService;
  private final UsersService usersService;
  private final CommunitiesService communitiesService;

  /**
   * hrn and action stay null until onViewAttached sets them. getPaywall and the permission-change
   * listener both read the current values at the moment they run.
   */
  private HRN hrn;
  private String action;

  @Inject
  public PaywallPresenter(PermissionsService permissionsService,
                          PaywallService paywallService,
                         BillingService billingService,
                         ShortLivedTokensService shortLivedTokensService,
                         UsersService usersService,
                         CommunitiesService communitiesService,
                         AnalyticsService analyticsService) {
    // permissionsService and analyticsService are fields inherited from BasePresenter.
    // PaywallPresenter_Factory and PaywallPresenter_MembersInjector assign them again after
    // construction.
    this.permissionsService = permissionsService;
    this.paywallService = paywallService;
    this.billingService = billingService;
    this.shortLivedTokensService = shortLivedTokensService;
    this.usersService = usersService;
    this.communitiesService = communitiesService;
    this.analyticsService = analyticsService;
  }

  @Override
  public void onViewAttached(PaywallContract.View view, HRN hrn, String action) {
    super.onViewAttached(view);
    this.hrn = hrn;
    this.action = action;
  }

  @Override
  public void getPaywall(boolean showPromoScreen) {
    // Blocks the calling thread until the current user is available, and does so before the
    // reactive chain is built.
    User user = usersService.getCurrentUserBlocking();

    addDisposable(
      permissionsService.syncObservable(user)
        .flatMap(e -> {
          return paywallService.findPaywalls(hrn, action);
        })
        .flatMap(e -> {
          return trackPromoScreenIfApplicable(e, showPromoScreen);
        })
        .map(ListUtils::first)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(paywall -> {
          // Checks the permission again after loading. If the synced permissions already allow the
          // action, the view is closed; otherwise the listener starts before the paywall is shown.
          if (permissionsService.can(action, hrn)) {
            view.onClose();
          } else {
            listenToChanges();
            view.onPaywallLoaded(paywall);
          }
        }, error -> {
          // A failure in any step (sync, lookup, customer update or mapping) ends up here, and the
          // view is told only that loading failed.
          view.onPaywallFailed();
        })
    );
  }


  @Override
  public void openURL(String url, HRN hrn, String permissionAction) {
    addDisposable(
      shortLivedTokensService.getToken()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(shortLivedToken -> {
          // For a URL with no query string and both optional arguments set, the result carries the
          // short_lived_token, permission[hrn] and permission[action] query parameters in that
          // order. Uri.Builder encodes the keys and values. A null hrn or permissionAction leaves
          // out that parameter.
          Uri.Builder builder = Uri.parse(url).buildUpon();
          builder.appendQueryParameter(
            "short_lived_token",
            shortLivedToken.getToken()
          );

          if (hrn != null) {
            builder.appendQueryParameter("permission[hrn]", hrn.toString());
          }

          if (permissionAction != null) {
            builder.appendQueryParameter("permission[action]", permissionAction);
          }

          view.onOpenUrl(builder.build().toString());
        }, error -> {
          view.onError(error);
        })
    );
  }

  @Override
  public Community getCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }

  /**
   * Closes the view when a CHANGED_PERMISSION_SET event arrives and can(action, hrn) passes, using
   * the field values at event time. Every successful getPaywall that does not close the view adds
   * another subscription.
   */
  private void listenToChanges() {
    addDisposable(
      PotatoApplication.stream
        .observeOn(AndroidSchedulers.mainThread())
        .filter(e -> e.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET))
        .filter(e -> permissionsService.can(action, hrn))
        .subscribe(e -> view.onClose())
    );
  }

  /**
   * Updates the customer only when showPromoScreen is true, a billing customer exists, and the
   * first paywall's type is "membership". In every branch the same paywall list is passed on
   * unchanged.
   */
  private Observable<List<Paywall>> trackPromoScreenIfApplicable(List<Paywall> paywalls, boolean showPromoScreen) {
    User user = usersService.getCurrentUserBlocking();
    Customer customer = user.getBillingCustomer();
    Paywall paywall = ListUtils.first(paywalls);

    boolean isTrackable = customer != null && paywall != null && paywall.getPaywallType().equals("membership");
    if (isTrackable && showPromoScreen) {
      Map<String, String> params = new HashMap<>();
      params.put("customer[seen_membership_promo]", String.valueOf(true));

      // The update's response is discarded. If updateCustomer fails, the whole getPaywall chain
      // fails and the view receives onPaywallFailed.
      return billingService.updateCustomer(customer.getId(), params)
        .flatMap(e -> {
          // reload the current user so the updated customer is picked up
          usersService.getCurrentUserBlocking(true);
          return Flowable.just(paywalls);
        })
        .toObservable();
    }

    // In the non-trackable case the list is emitted at once, with no billing call and no user
    // reload.
    return Observable.just(paywalls);
  }
}
