/*
 * Assigns the gradient view and zero state layout from the inflated view to the fragment's fields;
 * unbind nulls them, and a second unbind throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  @UiThread
  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    // viewGradient is a plain View, so no cast or type check is needed.
    target.viewGradient = Utils.findRequiredView(source, R.id.fragment_group_chat_gradient, "field 'viewGradient'");
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_group_chat_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
  }

  @Override
  public void unbind() {
    GroupChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGradient = null;
    target.zeroStateLayout = null;
  }
}
