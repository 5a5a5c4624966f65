/*
 * Drives the registration screen and creates a preuser by one of three routes: Facebook, Twitter
 * or plain. getFacebookDetails or getTwitterDetails stores the social token, loads the user's name
 * and email, and passes them to the view to prefill the form. createPreuser later checks which
 * token was stored to pick the service call. A successful response stores the new preuser and
 * precommunity ids in preferences before the view is told. setTargetCommunity must be called
 * before createPreuser for the community id to be sent.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.RegistrationContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.rx.FacebookGraph;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.TextUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

public class RegistrationPresenter
    extends OnboardingSessionPresenter<RegistrationContract.View>
    implements RegistrationContract.Presenter {

  /**
   * Null unless setTargetCommunity was called, and in that case createPreuser sends no target
   * community.
   */
  private Community targetCommunity;
  /**
   * Set by getFacebookDetails and never cleared, so once it is set every later createPreuser uses
   * the Facebook route.
   */
  private FBTokenWrapper tokenFB;
  /**
   * Set by getTwitterDetails; it is used only while tokenFB is null, so Facebook wins if both
   * tokens are present.
   */
  private TTTokenWrapper tokenTT;

  private final CommunitiesService communitiesService;

  @Inject
  public RegistrationPresenter(CommunitiesService communitiesService, PrecommunitiesService precommunitiesService,
                               PreusersService preusersService, TokenService tokenService, AnalyticsService analyticsService,
                               Preferences preferences) {

    super(precommunitiesService, preusersService, tokenService, analyticsService, preferences);
    this.communitiesService = communitiesService;
  }

  @Override
  public void onViewAttached(RegistrationContract.View view) {
    super.onViewAttached(view);
  }

  @Override
  public void setTargetCommunity(Community targetCommunity) {
    this.targetCommunity = targetCommunity;
  }

  @Override
  public void setAccessToken(AccessToken accessToken) {
    // Writes the accessToken field inherited from the superclass chain, which getAccessToken later
    // supplies to every service call here.
    this.accessToken = accessToken;
  }

  @Override
  public void createPreuser(Map<String, String> preuserParams) {

    // Adds the community id to the caller's own map, so that map must be mutable and will carry
    // the extra entry after the call.
    if (targetCommunity != null) {
      preuserParams.put("target_community_id", targetCommunity.id);
    }
    if (tokenFB != null) {
      // Device id and Facebook credentials go into the same request map as the form fields, under
      // bracketed keys beside the preuser entries.
      Map<String, String> params = createAPIMap("preuser", preuserParams);
      params.put("preuser[device_id]", getDeviceId());
      params.put("facebook[provider_id]", tokenFB.getUserId());
      params.put("facebook[auth_token]", tokenFB.getToken());

      // Here the response is captured before switching to the main thread, while the other two
      // routes switch first and then capture.
      addDisposable(preusersService.createPreuserFacebook(getAccessToken(), tokenFB.getToken(), params)
          .map(NetworkUtils::captureResponse)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(preuserSuccess, preuserError));
    }
    else if (tokenTT != null) {
      // The Twitter route sends both the token and its secret in the map, in addition to the
      // provider and credentials passed as separate arguments.
      Map<String, String> params = createAPIMap("preuser", preuserParams);
      params.put("preuser[device_id]", getDeviceId());
      params.put("twitter[provider_id]", tokenTT.getUserId());
      params.put("twitter[username]", tokenTT.getUsername());
      params.put("twitter[auth_token]", tokenTT.getToken());
      params.put("twitter[auth_token_secret]", tokenTT.getSecret());

      addDisposable(preusersService.createPreuserTwitter(getAccessToken(), tokenTT.getProvider(),
                                                         tokenTT.getCredentials(), params)
          .observeOn(AndroidSchedulers.mainThread())
          .map(NetworkUtils::captureResponse)
          .subscribe(preuserSuccess, preuserError));
    }
    else {
      // Without a social token, the device id goes to the service as its own argument instead of
      // being added to the map.
      addDisposable(preusersService.createPreuser(getAccessToken(), createAPIMap("preuser", preuserParams), getDeviceId())
          .observeOn(AndroidSchedulers.mainThread())
          .map(NetworkUtils::captureResponse)
          .subscribe(preuserSuccess, preuserError)
      );
    }
  }

  @Override
  public void getFacebookDetails(FBTokenWrapper tokenWrapper) {
    tokenFB = tokenWrapper;
    // Requests only these four fields; optString below turns any field that is missing, for
    // example an email the user did not share, into an empty string.
    addDisposable(FacebookGraph
                      .me("email, first_name, last_name")
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(
                          (object) -> {
                            String firstName = object.optString("first_name", "");
                            String lastName = object.optString("last_name", "");
                            String email = object.optString("email", "");
                            view.onSocialDetailsLoaded(firstName, lastName, email);
                          },
                          view::onError
                      )
    );
  }

  @Override
  public void getTwitterDetails(TTTokenWrapper tokenWrapper) {

    tokenTT = tokenWrapper;

    AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
    // The Twitter SDK arguments ask for entities and email and leave out status, so user.email may
    // be filled if the account permits it.
    accountService.verifyCredentials(true, false, true).enqueue(new Callback<User>() {
      @Override
      public void success(Result<User> result) {

        User user = result.data;
        String name = "";
        if (!TextUtils.isEmpty(user.name)) {
          name = user.name;
        }
        String email = "";
        if (!TextUtils.isEmpty(user.email)) {
          email = user.email;
        }
        // Splits at the first space only, so "Ada Lovelace King" becomes first "Ada" and last
        // "Lovelace King", and "Ada" alone becomes first "Ada" with an empty last name.
        Pair<String, String> pair = new Pair<>(name, "");
        if (name.contains(" ")) {
          String[] splits = name.split(" ", 2);
          pair = new Pair<>(splits[0], splits[1]);
        }
        view.onSocialDetailsLoaded(pair.first, pair.second, email);
      }

      @Override
      public void failure(TwitterException exception) {
        // A null exception produces no view callback at all.
        if (exception != null) {
          view.onError(exception.getCause());
        }
      }
    });
  }

  @Override
  public Flowable<Available> validateEmail(String email) {
    // Returns the stream unsubscribed, so the caller chooses threading and disposal; the presenter
    // does not track it.
    return preusersService.isEmailAvailable(getAccessToken(), email, getDeviceId());
  }

  @Override
  public Community getRootCommunity() {
    return communitiesService.getRootCommunity();
  }

  /**
   * With a null body nothing happens and the view is never notified. onSuccess gets true only for
   * status 200, so for example 201 gives false.
   */
  private Consumer preuserSuccess = (Consumer<Response<Preuser>>) response -> {
    if (response.body() != null) {
      logEvent("preuser_created");
      preferences.setPreuserId(response.body().getId());
      preferences.setPrecommunityId(response.body().getPrecommunityId());
      view.onSuccess(response.code() == 200);
    }
  };

  /**
   * Any failure from the three createPreuser routes reaches the view unchanged.
   */
  private Consumer preuserError = (Consumer<Throwable>) e -> view.onError(e);
}
