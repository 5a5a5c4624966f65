/*
 * Connects an ActivityBubbleView to its icon, text and tiny icon children, and later releases
 * those references. The constructor resolves each field by view id under the source view. unbind
 * clears the fields and the stored target, and may run only once.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ActivityBubbleView_ViewBinding implements Unbinder {
  private ActivityBubbleView target;

  @UiThread
  public ActivityBubbleView_ViewBinding(ActivityBubbleView target) {
    // With no separate source, the view searches its own children.
    this(target, target);
  }

  @UiThread
  public ActivityBubbleView_ViewBinding(ActivityBubbleView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_activity_bubble_view_icon, "field 'icon'", AppCompatImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.view_activity_bubble_view_text, "field 'text'", AppCompatTextView.class);
    target.iconTiny = Utils.findRequiredViewAsType(source, R.id.view_activity_bubble_view_icon_tiny, "field 'iconTiny'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBubbleView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.iconTiny = null;
  }
}
