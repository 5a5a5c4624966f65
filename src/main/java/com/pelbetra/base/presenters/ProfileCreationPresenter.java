/*
 * Handles profile-creation steps during onboarding. It uploads a profile image through S3 and
 * stores the resulting URL as the preuser's icon, and it checks whether a username is available.
 * It also reports whether the community defines onboarding custom fields, and it starts migration
 * from data that the flow activity holds. The access token, preuser id, device id and
 * preusersService it uses come from OnboardingMigrationPresenter, whose migrate overloads do the
 * migration itself.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.ProfileCreationContract;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.rx.S3;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import static com.pelbetra.base.utils.ListUtils.notEmpty;
import static io.reactivex.BackpressureStrategy.BUFFER;
import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

public class ProfileCreationPresenter extends OnboardingMigrationPresenter<ProfileCreationContract.View> implements ProfileCreationContract.Presenter {
  private final CommunitiesService communitiesService;
  private final S3 s3;

  @Inject
  public ProfileCreationPresenter(CommunitiesService communitiesService, PrecommunitiesService precommunitiesService, PreusersService preusersService,
                                  Preferences preferences, UsersService usersService, AccountsService accountsService,
                                  TokenService tokenService, AuthService authService, PushTokensService pushTokensService,
                                  AnalyticsService analyticsService, Config config, S3 s3) {
    // communitiesService goes to the superclass and is also kept here for the community lookups
    // below.
    super(communitiesService, precommunitiesService, preusersService, preferences, usersService, accountsService,
          tokenService, authService, pushTokensService, analyticsService, config);
    this.communitiesService = communitiesService;
    this.s3 = s3;
  }

  @Override
  public void uploadImage(File file) {
    // toFlowable(BUFFER) turns the upload result into a Flowable so it can chain with the Flowable
    // preuser update; switchMap maps each uploaded URL to an icon update and drops an unfinished
    // update if a newer URL arrives.
    addDisposable(s3.upload(file).toFlowable(BUFFER).switchMap(url -> {
      Map<String, String> params = new HashMap<>();
      params.put("preuser[icon]", url);
      // The view receives the square icon URL from the updated preuser, not the raw upload URL.
      return preusersService.updatePreuser(getAccessToken(), getPreuserId(), params, getDeviceId()).flatMap(user -> Flowable.just(user.getIcon().getSquare()));
    }).observeOn(mainThread()).subscribe(view::onImageUploaded, view::onError));
  }

  @Override
  public void migrate(FlowParent activity) {
    // These casts assume the flow activity stored each key with the type used here; any other type
    // throws ClassCastException.
    String flow = (String) activity.getData("flow_key");
    String prePassword = (String) activity.getData("password");
    FBTokenWrapper preFb = (FBTokenWrapper) activity.getData("facebook");
    // Credential precedence is Facebook token first, then Twitter token; the password path runs
    // only when neither token is present, even if the password is null.
    if (preFb != null) {
      super.migrate(preFb, flow);
      return;
    }

    TTTokenWrapper preTwitter = (TTTokenWrapper) activity.getData("twitter");
    if (preTwitter != null) {
      super.migrate(preTwitter, flow);
      return;
    }
    super.migrate(prePassword, flow);
  }

  @Override
  public boolean hasOnboardingCustomFields() {
    // blockingFirst waits on the calling thread for the first community and throws if the stream
    // fails or ends without emitting.
    Community community = communitiesService.getCommunityWithAuthorization(getAccessToken()).blockingFirst();
    return notEmpty(community.getOnboardingCustomFields());
  }

  @Override
  public Flowable<Available> validateUsername(String username) {
    // Returns the stream unsubscribed and with no scheduler set, so the caller chooses the thread
    // and owns the subscription.
    return preusersService.isUsernameAvailable(getAccessToken(), username, getDeviceId());
  }

  @Override
  public Community getRootCommunity() {
    return communitiesService.getRootCommunity();
  }
}
