/*
 * Fills the icon, name, username and follow-button fields of a UserSearchAdapter.ViewHolder from
 * the row layout by id. Construction throws if any of those views is missing or of another class.
 * unbind clears the fields and nulls target, so calling it twice throws IllegalStateException.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserSearchAdapter.ViewHolder target;

  @UiThread
  public UserSearchAdapter$ViewHolder_ViewBinding(UserSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // icon must be an AppCompatRoundedImageView, since UserSearchAdapter loads avatars into it
    // with Glide.
    target.icon = Utils.findRequiredViewAsType(source, R.id.adapter_search_user_view_icon, "field 'icon'", AppCompatRoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.adapter_search_user_view_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.adapter_search_user_view_username, "field 'username'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.adapter_search_user_view_follow_button, "field 'followButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    UserSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.username = null;
    target.followButton = null;
  }
}
