/*
 * Builds the custom field onboarding step on OnboardingMigrationContract, adding field loading,
 * saving, community reload and migration into a FlowParent.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.Pair;

import java.util.List;
import java.util.Map;

public interface CFOnboardingContract {

    interface View extends OnboardingMigrationContract.View {

        /**
         * Fields arrive with a map of their current values keyed by String.
         */
        void onCustomFieldsLoaded(List<CustomField> customFields, Map<String, String> values);

        void onCustomFieldsChanged();

        void onCommunityReloaded(Community community);

    }

    /**
     * Extends both LanteniaPresenter and the migration presenter, so one object serves both roles.
     */
    interface Presenter extends LanteniaPresenter<View>, OnboardingMigrationContract.Presenter {

        void getCustomFields();

        /**
         * Each Pair holds a String key and an untyped value, so values of different types can be
         * saved in one call.
         */
        void save(List<Pair<String, Object>> data);

        void reloadCommunity();

        void migrate(FlowParent flow);

        Community getRootCommunity();

    }

}
