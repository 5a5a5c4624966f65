/*
 * Extends the onboarding session contract for creating a community, adding slug validation, image
 * upload and access to the community being built.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import io.reactivex.Flowable;

import java.io.File;

public interface CommunityCreationContract {

    interface View extends BaseView, OnboardingSessionContract.View {

        void onImageUploaded(String url);

        void onImageError(Throwable throwable);

    }

    interface Presenter extends LanteniaPresenter<View>, OnboardingSessionContract.Presenter {

        /**
         * Unlike the other calls, returns an RxJava Flowable, so the caller has to subscribe to
         * get the Available result.
         */
        Flowable<Available> validateSlug(String slug);

        /**
         * Returns nothing; the view has onImageUploaded with a URL and onImageError for the
         * outcome.
         */
        void uploadImage(File file);

        Community getCommunity();

    }

}
