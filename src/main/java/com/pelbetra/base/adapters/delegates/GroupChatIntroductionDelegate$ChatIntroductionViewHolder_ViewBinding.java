/*
 * Finds the introduction row's container, rounded user icon, username text and star text in a
 * holder's view by ID and assigns them to the holder. Unbind sets them back to null. Every lookup
 * is required and typed, so a layout lacking one of these IDs, or holding a different view class
 * there, fails when the binding is constructed.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class GroupChatIntroductionDelegate$ChatIntroductionViewHolder_ViewBinding
    implements Unbinder {
  private GroupChatIntroductionDelegate.ChatIntroductionViewHolder target;

  @UiThread
  public GroupChatIntroductionDelegate$ChatIntroductionViewHolder_ViewBinding(
      GroupChatIntroductionDelegate.ChatIntroductionViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_intro_container, "field 'container'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_intro_user_icon, "field 'icon'", AppCompatRoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_intro_username_text, "field 'username'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_intro_star, "field 'star'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatIntroductionDelegate.ChatIntroductionViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icon = null;
    target.username = null;
    target.star = null;
  }
}
