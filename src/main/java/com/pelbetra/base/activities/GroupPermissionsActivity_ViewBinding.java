/*
 * Binds the four views of the group permissions screen into the activity's fields by id and clears
 * them again on unbind(). Each lookup fails at bind time, naming the field, if the view is missing
 * or of the wrong type, so layout and field types must agree.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupPermissionsActivity_ViewBinding implements Unbinder {
  private GroupPermissionsActivity target;

  @UiThread
  public GroupPermissionsActivity_ViewBinding(GroupPermissionsActivity target) {
    // Searches from the window's decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPermissionsActivity_ViewBinding(GroupPermissionsActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.activity_group_permissions_back, "field 'backButton'", ImageView.class);
    target.groupNameType = Utils.findRequiredViewAsType(source, R.id.activity_group_permissions_name_type, "field 'groupNameType'", TextView.class);
    target.joinType = Utils.findRequiredViewAsType(source, R.id.activity_group_permissions_join_type, "field 'joinType'", TextView.class);
    target.groupText = Utils.findRequiredViewAsType(source, R.id.activity_group_permissions_group_text, "field 'groupText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPermissionsActivity target = this.target;
    // unbind() may run once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.groupNameType = null;
    target.joinType = null;
    target.groupText = null;
  }
}
