/*
 * Links the five bound fields of a PostUserView to its avatar, name, username, follow and
 * description views, and nulls them again on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class PostUserView_ViewBinding implements Unbinder {
  private PostUserView target;

  public PostUserView_ViewBinding(PostUserView target) {
    // This form searches for the children inside the target view.
    this(target, target);
  }

  public PostUserView_ViewBinding(PostUserView target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw, with the field named in the
    // message.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.view_post_user_user_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_post_user_user_name, "field 'name'", AppCompatTextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.view_post_user_username, "field 'username'", AppCompatTextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.view_post_user_follow, "field 'follow'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.view_post_user_user_description, "field 'description'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PostUserView target = this.target;
    // The target reference is the only guard: after one unbind it is null, and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.name = null;
    target.username = null;
    target.follow = null;
    target.description = null;
  }
}
