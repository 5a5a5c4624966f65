/*
 * Turns an onboarding preuser into a permanent user. Each public migrate overload wraps one way of
 * signing in (a Facebook token, Twitter credentials, or the preuser's email with a password) as a
 * function from an authorization string to an access token, and passes it to the shared private
 * migrate. That method asks the server to migrate the preuser. When the flow joins a community, it
 * then resolves whose authorization to sign in against, runs the sign-in, loads the signed-in user
 * and stores that user's token and id. Both paths clear the stored preuser and precommunity ids
 * and report the outcome to the view.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.OnboardingMigrationContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Credentials;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Parent class for classes concerned with migrating a Preuser/Precommunity
 * to a permanent user/community.
 *
 * @see OnboardingSessionPresenter
 */
public abstract class OnboardingMigrationPresenter<V extends OnboardingMigrationContract.View>
  extends OnboardingSessionPresenter<V>
  implements OnboardingMigrationContract.Presenter {
  /**
   * Fallback source of the community slug when no precommunity id is stored; set through
   * setTargetCommunity.
   */
  protected Community targetCommunity;
  private final CommunitiesService communitiesService;
  private final UsersService usersService;
  private final AccountsService accountsService;
  private final TokenService tokenService;
  private final AuthService authService;
  private final PushTokensService pushTokensService;
  private final Config config;

  public OnboardingMigrationPresenter(CommunitiesService communitiesService,
                                      PrecommunitiesService precommunitiesService,
                                      PreusersService preusersService,
                                      Preferences preferences,
                                      UsersService usersService,
                                      AccountsService accountsService,
                                      TokenService tokenService,
                                      AuthService authService,
                                      PushTokensService pushTokensService,
                                      AnalyticsService analyticsService,
                                      Config config) {
    super(precommunitiesService, preusersService, tokenService, analyticsService, preferences);
    this.communitiesService = communitiesService;
    this.usersService = usersService;
    this.accountsService = accountsService;
    // The same service also goes to super; this private field hides the inherited public one of
    // the same name.
    this.tokenService = tokenService;
    this.authService = authService;
    this.pushTokensService = pushTokensService;
    this.config = config;
  }

  @Override
  public void migrate(FBTokenWrapper tokenWrap, String flow) {
    // The private migrate supplies the authorization string; the result is turned into a Flowable
    // so the migration chain can flatMap into it.
    migrate((authorization) -> authService.authenticateFacebook(authorization, tokenWrap.getToken())
      .toFlowable(BackpressureStrategy.BUFFER), flow);
  }

  @Override
  public void migrate(TTTokenWrapper tokenWrap, String flow) {
    migrate((authorization) -> authService
      .authenticateTwitter(authorization, tokenWrap.getProvider(), tokenWrap.getCredentials())
      .toFlowable(BackpressureStrategy.BUFFER), flow);
  }

  @Override
  public void migrate(String password, String flow) {
    // The preuser's email is needed for the credentials, so a missing preuser id is reported as an
    // error before any fetch.
    if (TextUtils.isEmpty(getPreuserId())) {
      view.onError(new Throwable());
      return;
    }
    // Blocks the calling thread until the preuser is fetched; the email is captured once here and
    // reused by the lambda below.
    Preuser preuser = getPreuser().blockingFirst();
    migrate((authorization) ->
      authService.authenticate(
        authorization,
        new Credentials(preuser.getEmail(), password))
        .toFlowable(BackpressureStrategy.BUFFER)
      , flow);
  }

  private void migrate(Function<String, Publisher<? extends AccessToken>> authenticationCall,
                       String flow) {
    // Returns without notifying the view when either id is missing.
    if (TextUtils.isEmpty(getDeviceId()) || TextUtils.isEmpty(getPreuserId())) {
      return;
    }
    boolean isPreapproved = getPreuser().blockingFirst().isPreapproved();

    // An unrecognised flow leaves -1, so joining then depends only on preapproval. For example,
    // "invite" gives 2, and joins only if the preuser is preapproved. A null flow makes the switch
    // throw.
    int flowType = -1;
    switch (flow) {
      case "creation":
        flowType = 0;
        break;
      case "invite":
        flowType = 2;
        break;
      case "join_closed":
        flowType = 3;
        break;
      case "join_open":
        flowType = 1;
        break;
    }
    // Creation and open joins always join the community; other flows only when preapproved
    boolean autoJoin = (flowType == 0 || flowType == 1 || isPreapproved);
    // Migrates under getAccessToken(), which is the token set on this presenter or else the root
    // client token.
    Flowable<Preuser> migration =
      preusersService.migratePreuser(getAccessToken(), getPreuserId(), getDeviceId())
        .observeOn(AndroidSchedulers.mainThread());
    if (autoJoin) {
      // Fetched blocking before the chain is built, so the lambda below sees a fixed value; null
      // when no precommunity id is stored.
      Precommunity precommunity =
        TextUtils.isEmpty(getPrecommunityId()) ? null : getPrecommunity().blockingFirst();
      addDisposable(
        migration.flatMap(
          (preuser) -> {
            String slug;
            // Slug priority is the precommunity slug, then the target community slug, otherwise
            // empty.
            slug = precommunity != null ? precommunity.getSlug() : targetCommunity != null ? targetCommunity.getSlug() : "";
            if (TextUtils.isEmpty(slug)) {
              // With no slug, the community switch is skipped and the configured authorization, in
              // basic auth form, is used for the sign-in.
              return Flowable.just(NetworkUtils.getBasicAuthString(config.getAuthorization()));
            }
            // Looks up the community application for the slug with the root client token, gets a
            // client-credentials token from its authorization, and loads the community with that
            // token.
            return communitiesService.getAuthorizationForSlug(
              tokenService.getRootClientAccessToken(),
              slug)
              .flatMap((application) ->
                authService.clientCredentials(application.getAuthorization())
                  .switchMap((accessToken) ->
                    Flowable.zip(
                      communitiesService.getCommunityWithAuthorization(accessToken),
                      Flowable.just(accessToken),
                      Pair::pair))
                  .switchMap(accessPair -> {
                    // Registers the community, makes it current and stores its client token under
                    // its id, then emits the application's authorization so the sign-in runs
                    // against that community.
                    communitiesService.addCommunity(accessPair.first);
                    communitiesService.setCurrentCommunityId(accessPair.first.id);
                    tokenService.addClientAccessToken(accessPair.first.id, accessPair.second);
                    return Flowable.just(application.getAuthorization());
                  }));
          })
          .flatMap(authenticationCall)
          .flatMap((accessToken) ->
            Flowable.zip(
              usersService.getMeAuth(accessToken),
              Flowable.just(accessToken),
              Pair::pair))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext((userPair) -> logEvent("preuser_migrated"))
          .subscribe(
            (userPair) -> {
              // Stores the user token under the user id and makes that user the active account
              // before syncing push tokens.
              tokenService.addUserAccessToken(userPair.first.getId(), userPair.second);
              accountsService.setUserId(userPair.first.getId(), false);
              pushTokensService.sync();
              // Clearing both ids ends the onboarding session, so loadSession and later migrate
              // calls find nothing to act on.
              preferences.setPrecommunityId(null);
              preferences.setPreuserId(null);
              view.onSuccessfulMigration(true);
            },
            (err) -> view.onError(err)));
    } else {
      // Without joining, only the server-side migration runs, and the view is told no sign-in took
      // place.
      addDisposable(
        migration.subscribe(
          (preuser) -> {
            preferences.setPrecommunityId(null);
            preferences.setPreuserId(null);
            view.onSuccessfulMigration(false);
          },
          (err) -> view.onError(err)));
    }
  }

  @Override
  public void setAccessToken(AccessToken accessToken) {
    // Overrides the root client token that getAccessToken() would otherwise return.
    this.accessToken = accessToken;
  }

  @Override
  public void setTargetCommunity(Community community) {
    this.targetCommunity = community;
  }
}
