/*
 * Binds the follow-sheet row's ViewHolder for Butter Knife: the constructor finds each of the four
 * row views in source by id, casts it to the field's type and stores it in the holder, and unbind
 * clears those fields again.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserViewRounded;

public class FollowSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowSheetAdapter.ViewHolder target;

  @UiThread
  public FollowSheetAdapter$ViewHolder_ViewBinding(FollowSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // class, naming the field in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.adapter_follow_sheet_view_user_icon, "field 'icon'", UserViewRounded.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.adapter_follow_sheet_view_user_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.adapter_follow_sheet_view_user_username, "field 'username'", TextView.class);
    target.followIcon = Utils.findRequiredViewAsType(source, R.id.adapter_follow_sheet_view_button, "field 'followIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowSheetAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // ViewHolder.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.username = null;
    target.followIcon = null;
  }
}
