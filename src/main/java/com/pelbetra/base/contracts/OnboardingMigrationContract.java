/*
 * Adds account migration to the onboarding session contract. The presenter takes an access token
 * and a target community, then migrates with a Facebook token, a Twitter token or a password, each
 * paired with a flow string.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.TTTokenWrapper;

public interface OnboardingMigrationContract {
    interface View extends OnboardingSessionContract.View {
        void onSuccessfulMigration(boolean needsVerification);
    }

    interface Presenter extends OnboardingSessionContract.Presenter {
        void setAccessToken(AccessToken token);
        void setTargetCommunity(Community community);
        void migrate(FBTokenWrapper token, String flow);
        void migrate(TTTokenWrapper token, String flow);
        void migrate(String password, String flow);
    }
}
