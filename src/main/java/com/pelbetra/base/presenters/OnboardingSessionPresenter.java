/*
 * Keeps the onboarding session state. The preuser id, precommunity id and device id live in
 * Preferences, and each method reads them there before calling the preusers or precommunities
 * service. Create methods store the id the server returns; update methods act only when an id is
 * stored, and a 404 on a precommunity update falls back to creating it. Attribute maps from the
 * view are wrapped as resource[key] parameters by createAPIMap, and results reach the view on the
 * Android main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.OnboardingSessionContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Parent class for classes concerned with the preuser and precommunity
 * models being used for onboarding.
 *
 * @see OnboardingMigrationPresenter
 */
public abstract class OnboardingSessionPresenter<V extends OnboardingSessionContract.View>
  extends BasePresenter<V>
  implements OnboardingSessionContract.Presenter {
  public final PrecommunitiesService precommunitiesService;
  public final PreusersService preusersService;
  public final TokenService tokenService;
  public final Preferences preferences;

  /**
   * Null until a subclass sets it; while null, getAccessToken() uses the root client token.
   */
  protected AccessToken accessToken;

  public OnboardingSessionPresenter(PrecommunitiesService precommunitiesService,
                                    PreusersService preusersService,
                                    TokenService tokenService,
                                    AnalyticsService analyticsService,
                                    Preferences preferences) {
    this.precommunitiesService = precommunitiesService;
    this.preusersService = preusersService;
    this.tokenService = tokenService;
    // analyticsService is an inherited field, assigned directly rather than passed up.
    this.analyticsService = analyticsService;
    this.preferences = preferences;
  }

  public String getDeviceId() {
    return preferences.getDeviceId();
  }

  public String getPrecommunityId() {
    return preferences.getPrecommunityId();
  }

  public String getPreuserId() {
    return preferences.getPreuserId();
  }

  public Flowable<Precommunity> getPrecommunity() {
    // Passes along whatever id is stored, even an empty one; callers such as loadSession check it
    // first.
    return getPrecommunity(getPrecommunityId());
  }

  public Flowable<Precommunity> getPrecommunity(String precommunityId) {
    return precommunitiesService.getPrecommunity(precommunityId, getDeviceId());
  }

  public Flowable<Preuser> getPreuser() {
    return preusersService.getPreuser(getAccessToken(), getPreuserId(), getDeviceId());
  }

  @Override
  public void loadSession() {
    // The two loads are independent, so either or both may run and each reports its own error to
    // the view.
    String precommunityId = getPrecommunityId();
    if (!TextUtils.isEmpty(precommunityId)) {
      addDisposable(
        getPrecommunity()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(view::onPrecommunityLoaded, view::onError));
    }
    if (!TextUtils.isEmpty(getPreuserId())) {
      addDisposable(
        getPreuser()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(view::onPreuserLoaded, view::onError));
    }
  }

  @Override
  public void createPreuser(final Map<String, String> attrs) {
    Map<String, String> params = createAPIMap("preuser", attrs);
    addDisposable(preusersService
      .createPreuser(getAccessToken(), params, getDeviceId())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        (preuserResponse) -> {
          // Storing the new id is what enables updatePreuser, getPreuser and migration later; the
          // response wrapper's body carries it.
          preferences.setPreuserId(preuserResponse.body().getId());
          view.onSuccess();
        },
        view::onError
      )
    );
  }

  @Override
  public void updatePreuser(final Map<String, String> attrs) {
    Map<String, String> params = createAPIMap("preuser", attrs);
    // With no stored preuser id the call does nothing and the view is not notified.
    if (!TextUtils.isEmpty(getPreuserId())) {
      addDisposable(preusersService
        .updatePreuser(getAccessToken(), getPreuserId(), params, getDeviceId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          (preuser) -> view.onSuccess(),
          view::onError
        )
      );
    }
  }

  @Override
  public void createPrecommunity(final Map<String, String> attrs) {
    Map<String, String> params = createAPIMap("precommunity", attrs);
    addDisposable(precommunitiesService
      .createPrecommunity(params, getDeviceId())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext((precommunity) -> {
        // Runs on the main thread before the subscriber stores the new id.
        logEvent("micro_precommunity_created");
        IntegrationsManager.getInstance().trackAttributionEvent(
          IntegrationsManager.AttributionIntegration.Event.MICRO_CREATION, new HashMap<>());
      })
      .subscribe(
        (precommunity) -> {
          preferences.setPrecommunityId(precommunity.getId());
          view.onSuccess();
        },
        view::onError)
    );
  }

  @Override
  public void updatePrecommunity(final Map<String, String> attrs) {
    Map<String, String> params = createAPIMap("precommunity", attrs);
    if (!TextUtils.isEmpty(getPrecommunityId())) {
      addDisposable(precommunitiesService
        .updatePrecommunity(getPrecommunityId(), params, getDeviceId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          (precommunity) -> view.onSuccess(),
          (err) -> {
            // The precommunity no longer exists on the server, so create it anew
            if (err instanceof HttpException &&
              ((HttpException) err).code() == 404) {
              // Recreates the precommunity from the same attributes; on success,
              // createPrecommunity stores the new id over the stale one.
              createPrecommunity(attrs);
            } else {
              view.onError(err);
            }
          })
      );
    }
  }

  /**
   * Prefixes each key with the resource name, so "name" -> "Foo" under "preuser" becomes
   * "preuser[name]" -> "Foo"; Locale.US keeps the formatting fixed, and an empty map yields an
   * empty map.
   */
  public Map<String, String> createAPIMap(String resourceName, Map<String, String> params) {
    Map<String, String> finalParams = new HashMap<>();
    for (String k : params.keySet()) {
      finalParams.put(
        String.format(Locale.US, "%s[%s]", resourceName, k),
        params.get(k));
    }
    return finalParams;
  }

  /**
   * Prefers a token set on the presenter, otherwise uses the root client token from the token
   * service.
   */
  public AccessToken getAccessToken() {
    if (accessToken != null) {
      return accessToken;
    }
    return tokenService.getRootClientAccessToken();
  }
}
