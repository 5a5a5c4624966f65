/*
 * Binds the five child views of a HoneyInputImageView to its fields by resource id, searching the
 * view itself by default, and clears them in unbind. Every lookup is required and checked against
 * the expected class, so the inflated layout must contain all five ids with matching types. unbind
 * nulls the stored target first, which makes a second call throw instead of running again.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HoneyInputImageView_ViewBinding implements Unbinder {
  private HoneyInputImageView target;

  public HoneyInputImageView_ViewBinding(HoneyInputImageView target) {
    // The view is its own source because its layout was inflated into it.
    this(target, target);
  }

  public HoneyInputImageView_ViewBinding(HoneyInputImageView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.view_honey_input_container, "field 'container'", RelativeLayout.class);
    target.imgUploaded = Utils.findRequiredViewAsType(source, R.id.view_honey_input_image, "field 'imgUploaded'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.view_honey_input_image_progress, "field 'progressBar'", ProgressBar.class);
    target.imgPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_honey_input_image_placeholder_image, "field 'imgPlaceholder'", ImageView.class);
    target.txtPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_honey_input_image_placeholder_text, "field 'txtPlaceholder'", TextView.class);
  }

  @Override
  public void unbind() {
    HoneyInputImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a later unbind sees null and throws.
    this.target = null;

    target.container = null;
    target.imgUploaded = null;
    target.progressBar = null;
    target.imgPlaceholder = null;
    target.txtPlaceholder = null;
  }
}
