/*
 * Preuser and precommunity session steps, each created or updated from a Map of string fields.
 * This Presenter, unlike most here, does not extend LanteniaPresenter, so ProfileCreation and
 * Registration presenters add it beside this one.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.views.BaseView;

import java.util.Map;

public interface OnboardingSessionContract {
    interface View extends BaseView {
        void onPrecommunityLoaded(Precommunity community);
        void onPreuserLoaded(Preuser user);
        void onSuccess();
    }

    /**
     * Subtypes inherit these five calls as abstract methods, so each presenter implementation must
     * supply all of them.
     */
    interface Presenter {
        void loadSession();
        void createPreuser(Map<String, String> set);
        void updatePreuser(Map<String, String> set);
        void createPrecommunity(Map<String, String> set);
        void updatePrecommunity(Map<String, String> set);
    }
}
