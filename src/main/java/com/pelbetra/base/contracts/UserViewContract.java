/*
 * Pairs a view that declares no callbacks with a presenter that only exposes the cached User.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface UserViewContract {

    interface View extends BaseView{

    }

    interface Presenter extends LanteniaPresenter<View> {

       User getCachedUser();
    }
}
