/*
 * Assigns a PostImageView's image, sponsor logo, multi-media icon and premium pill fields from the
 * views with the matching ids. unbind clears all four fields and may run only once.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PostImageView_ViewBinding implements Unbinder {
  private PostImageView target;

  public PostImageView_ViewBinding(PostImageView target) {
    this(target, target);
  }

  public PostImageView_ViewBinding(PostImageView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.view_post_image_image_view, "field 'imageView'", AppCompatImageView.class);
    target.sponsorView = Utils.findRequiredViewAsType(source, R.id.view_post_image_sponsor_view, "field 'sponsorView'", AppCompatImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.view_post_image_multi_icon, "field 'iconView'", MultiMediaIconView.class);
    target.premiumPill = Utils.findRequiredViewAsType(source, R.id.view_post_image_premium_pill, "field 'premiumPill'", PremiumPillView.class);
  }

  @Override
  public void unbind() {
    PostImageView target = this.target;
    // Throws on a second unbind because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.sponsorView = null;
    target.iconView = null;
    target.premiumPill = null;
  }
}
