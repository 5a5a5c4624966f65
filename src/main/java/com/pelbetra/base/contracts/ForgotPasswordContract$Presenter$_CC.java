/*
 * Offers a static bridge that casts a plain BaseView to ForgotPasswordContract.View and passes it
 * to the presenter's typed onViewAttached; a view of any other type fails the cast with
 * ClassCastException.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.views.BaseView;

public final class ForgotPasswordContract$Presenter$_CC
{
  public static void $default$onViewAttached(ForgotPasswordContract.Presenter presenter, BaseView view)
  {
    presenter.onViewAttached((ForgotPasswordContract.View)view);
  }
}
