/*
 * Connects the annotated fields of an AbstractChildPostView to views found by id, and clears them
 * again on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class AbstractChildPostView_ViewBinding implements Unbinder {
  private AbstractChildPostView target;

  public AbstractChildPostView_ViewBinding(AbstractChildPostView target) {
    // Uses the view itself as the place to look up child views.
    this(target, target);
  }

  public AbstractChildPostView_ViewBinding(AbstractChildPostView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.userView = Utils.findRequiredViewAsType(source, R.id.view_child_post_user_view, "field 'userView'", PostUserView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.view_child_post_action, "field 'actionView'", PostActionView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.view_child_post_content, "field 'contentView'", FrameLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.view_child_post_text, "field 'textView'", PostTextView.class);
    target.urlView = Utils.findRequiredViewAsType(source, R.id.view_child_post_url_view, "field 'urlView'", UrlView.class);
    target.processingView = Utils.findRequiredView(source, R.id.view_child_post_processing, "field 'processingView'");
  }

  @Override
  public void unbind() {
    AbstractChildPostView target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references held by the target.
    target.userView = null;
    target.actionView = null;
    target.contentView = null;
    target.textView = null;
    target.urlView = null;
    target.processingView = null;
  }
}
