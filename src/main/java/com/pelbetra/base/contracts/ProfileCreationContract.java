/*
 * Profile creation built on the migration contract, so both sides inherit the session and
 * migration calls. The presenter adds username checks as a Flowable of Available, image upload and
 * a FlowParent migrate overload.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import io.reactivex.Flowable;

import java.io.File;

public interface ProfileCreationContract {
    interface View extends BaseView, OnboardingMigrationContract.View {
        /**
         * After an upload, the view receives the image's URL as a String.
         */
        void onImageUploaded(String url);
    }

    interface Presenter extends LanteniaPresenter<View>, OnboardingMigrationContract.Presenter {
        Community getRootCommunity();
        void migrate(FlowParent parent);
        Flowable<Available> validateUsername(String username);
        void uploadImage(File file);
        boolean hasOnboardingCustomFields();
    }
}
