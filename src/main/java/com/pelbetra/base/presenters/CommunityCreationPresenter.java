/*
 * Presenter for the community creation step of onboarding: it saves attributes for a pending
 * precommunity, uploads its icon to S3 and checks slug availability. Whether a save creates or
 * updates a precommunity depends on getPrecommunityId(). The icon upload stores the new id in
 * preferences after a first create, so later calls update the same record.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.CommunityCreationContract;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.rx.S3;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CommunityCreationPresenter extends OnboardingSessionPresenter<CommunityCreationContract.View> implements CommunityCreationContract.Presenter {

  private final S3 s3;
  private final CommunitiesService communitiesService;

  @Inject
  public CommunityCreationPresenter(CommunitiesService communitiesService,
                                    PrecommunitiesService precommunitiesService,
                                    PreusersService preusersService,
                                    TokenService tokenService,
                                    AnalyticsService analyticsService,
                                    Preferences preferences,
                                    S3 s3) {
    super(precommunitiesService, preusersService, tokenService, analyticsService, preferences);
    this.communitiesService = communitiesService;
    this.s3 = s3;
  }

  @Override
  public void onViewAttached(CommunityCreationContract.View view) {
    super.onViewAttached(view);
  }

  @Override
  public void createPrecommunity(Map<String, String> precommnuityAttrs) {
    // The caller's map is modified in place to add the preuser id, so the map passed in must be
    // mutable.
    precommnuityAttrs.put("preuser_id", getPreuserId());

    // When TextUtils.isEmpty reports no precommunity id, the attributes create a new record;
    // otherwise they update the existing one.
    if (TextUtils.isEmpty(getPrecommunityId()))
      super.createPrecommunity(precommnuityAttrs);
    else
      super.updatePrecommunity(precommnuityAttrs);
  }

  @Override
  public void uploadImage(File file) {
    // The upload result is turned into a Flowable and fed through switchMap, so if the upload
    // emits another URL, the pending create or update for the earlier one is disposed. The view
    // method references bind the view attached when this method is called, and the callbacks run
    // on the main thread.
    addDisposable(s3.upload(file).
      toFlowable(BackpressureStrategy.BUFFER).
      switchMap(url -> {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("precommunity[icon]", url);

        // A first create stores the new id in preferences, so the next upload or attribute save
        // updates this precommunity instead of creating another one.
        Flowable<Precommunity> postRequest = TextUtils.isEmpty(getPrecommunityId()) ?
          precommunitiesService.createPrecommunity(attributes, getDeviceId()).
            doOnNext(precommunity -> preferences.setPrecommunityId(precommunity.getId())) :
          precommunitiesService.updatePrecommunity(getPrecommunityId(), attributes, getDeviceId());

        // Each precommunity the request emits is replaced by the URL, so the view receives the
        // uploaded URL rather than the saved record.
        return postRequest.flatMap(precommunity -> Flowable.just(url));
      }).
      observeOn(AndroidSchedulers.mainThread()).
      subscribe(view::onImageUploaded, view::onImageError));
  }

  @Override
  public Flowable<Available> validateSlug(String slug) {
    // Returned without observeOn or a subscription, so the caller chooses the thread and owns the
    // subscription.
    return precommunitiesService.isSlugAvailable(slug, getDeviceId());
  }

  @Override
  public Community getCommunity() {
    // Read synchronously on the calling thread rather than through a stream.
    return communitiesService.getRootCommunity();
  }
}
