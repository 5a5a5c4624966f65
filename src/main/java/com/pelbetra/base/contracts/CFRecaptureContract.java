/*
 * Describes recapturing custom fields: the presenter saves field values and reloads the community,
 * and the view hears of loaded fields, changes, completed saves and reloads.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.BaseView;

import java.util.List;
import java.util.Map;

public interface CFRecaptureContract {

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Takes the same list of String key and untyped value pairs as the onboarding save.
         */
        void save(List<Pair<String, Object>> data);

        void reloadCommunity();

        Community getCommunity();

    }

    interface View extends BaseView {

        void onCustomFieldsLoaded(List<CustomField> customFields, Map<String, String> values);

        void onCustomFieldsChanged();

        void onSaveComplete();

        /**
         * Unlike the onboarding view, this callback gets no Community argument.
         */
        void onCommunityReloaded();

    }

}
