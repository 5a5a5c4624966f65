/*
 * Fills the seven @BindView fields of GroupViewBottomBar by looking each id up under a source
 * view, and sets them back to null in unbind. The bar inflates view_group_bottom_bar into itself
 * before it binds, so every id must be present in that layout. A binding can be unbound only once:
 * clearing the target reference makes a second call throw.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupViewBottomBar_ViewBinding implements Unbinder {
  private GroupViewBottomBar target;

  @UiThread
  public GroupViewBottomBar_ViewBinding(GroupViewBottomBar target) {
    // With no separate source, the target itself is searched, which works because the layout was
    // inflated as its children.
    this(target, target);
  }

  @UiThread
  public GroupViewBottomBar_ViewBinding(GroupViewBottomBar target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it; the quoted field name is only used to describe
    // the field if the id is missing or the view has another type.
    target.groupAccessContainer = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_access_container, "field 'groupAccessContainer'", FrameLayout.class);
    target.groupJoinInform = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_bar_text_info, "field 'groupJoinInform'", TextView.class);
    target.groupJoinButton = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_bar_join_button, "field 'groupJoinButton'", GroupJoinButton.class);
    target.groupActionContainer = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_action_container, "field 'groupActionContainer'", FrameLayout.class);
    target.groupActionButton = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_bar_action_button, "field 'groupActionButton'", GroupActionButton.class);
    target.groupCommentInput = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_bar_comment_bar, "field 'groupCommentInput'", CommentBarView.class);
    target.groupHeaderProtection = Utils.findRequiredViewAsType(source, R.id.view_group_bottom_bar_header_cover, "field 'groupHeaderProtection'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupViewBottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAccessContainer = null;
    target.groupJoinInform = null;
    target.groupJoinButton = null;
    target.groupActionContainer = null;
    target.groupActionButton = null;
    target.groupCommentInput = null;
    target.groupHeaderProtection = null;
  }
}
