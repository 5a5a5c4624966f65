/*
 * Connects UserAboutFragment's annotated fields to the views of its inflated layout. The
 * constructor finds each view by id and casts it to the field's type, and unbind clears every
 * field again. A binder can be unbound only once.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.tagview.TagView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LinkedTextView;

public class UserAboutFragment_ViewBinding implements Unbinder {
  private UserAboutFragment target;

  public UserAboutFragment_ViewBinding(UserAboutFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or the view has another type,
    // so the layout and the field declarations must match.
    target.textBiography = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_biography, "field 'textBiography'", LinkedTextView.class);
    target.containerFields = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_fields_container, "field 'containerFields'", LinearLayout.class);
    target.titleGroups = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_groups_title, "field 'titleGroups'", TextView.class);
    target.zeroStateGroups = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_groups_zero_state, "field 'zeroStateGroups'", TextView.class);
    target.containerGroups = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_groups_container, "field 'containerGroups'", TagView.class);
    target.titleSocial = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_social_title, "field 'titleSocial'", TextView.class);
    target.containerSocial = Utils.findRequiredViewAsType(source, R.id.fragment_user_about_social_container, "field 'containerSocial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserAboutFragment target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBiography = null;
    target.containerFields = null;
    target.titleGroups = null;
    target.zeroStateGroups = null;
    target.containerGroups = null;
    target.titleSocial = null;
    target.containerSocial = null;
  }
}
