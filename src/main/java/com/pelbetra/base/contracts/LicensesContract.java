/*
 * A licenses screen: its presenter is attached with an Android Context as well as the view, and
 * the view displays all licence text as one String.
 */
package com.pelbetra.base.contracts;

import android.content.Context;

import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface LicensesContract {
    interface View extends BaseView {
        void displayLicenses(String licenseString);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, Context context);
        void getLicenses();
    }
}
