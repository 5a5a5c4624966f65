/*
 * Forwards a BaseView onViewAttached call to the presenter's View overload by casting; any other
 * view type throws ClassCastException.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.views.BaseView;

public final class SocialAccountsContract$Presenter$_CC {
    public static void $default$onViewAttached(SocialAccountsContract.Presenter presenter, BaseView view) {
        presenter.onViewAttached((SocialAccountsContract.View) view);
    }
}
