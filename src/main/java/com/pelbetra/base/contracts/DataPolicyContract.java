/*
 * Lets a data policy screen ask its presenter to load the policy, which arrives through
 * displayDataPolicy, and read the community.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.DataPolicy;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface DataPolicyContract {

    interface Presenter extends LanteniaPresenter<View> {

        void loadDataPolicy();

        Community getCommunity();

    }

    interface View extends BaseView {

        void displayDataPolicy(DataPolicy dataPolicy);

    }

}
