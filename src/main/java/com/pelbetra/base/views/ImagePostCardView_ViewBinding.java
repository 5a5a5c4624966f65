/*
 * Fills ImagePostCardView's ten bound view fields from the views under a source view, and clears
 * them in unbind(). When built with only the target, the card itself is the view searched. Lookups
 * run in the order written, so the first missing or mistyped id throws and leaves the later fields
 * unset. A second unbind() throws IllegalStateException, because the first call clears the stored
 * target.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ImagePostCardView_ViewBinding implements Unbinder {
  private ImagePostCardView target;

  @UiThread
  public ImagePostCardView_ViewBinding(ImagePostCardView target) {
    this(target, target);
  }

  @UiThread
  public ImagePostCardView_ViewBinding(ImagePostCardView target, View source) {
    this.target = target;

    // processingView and divider are looked up as plain View, so any view type at those two ids is
    // accepted. The other ids must match their declared classes.
    target.processingView = Utils.findRequiredView(source, R.id.view_image_post_card_processing, "field 'processingView'");
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.view_image_post_card_container, "field 'cardContainer'", CardView.class);
    target.featuredTag = Utils.findRequiredViewAsType(source, R.id.featured_tag, "field 'featuredTag'", RelativeLayout.class);
    target.featuredImage = Utils.findRequiredViewAsType(source, R.id.featured_image, "field 'featuredImage'", AppCompatImageView.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.view_image_post_card_image_view, "field 'postImageView'", PostImageView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.view_image_post_card_user_view, "field 'userView'", PostUserView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.view_image_post_card_text, "field 'postTextView'", PostTextView.class);
    target.postUrlView = Utils.findRequiredViewAsType(source, R.id.view_image_post_card_url, "field 'postUrlView'", UrlView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_post_card_lower_divider, "field 'divider'");
    target.actionView = Utils.findRequiredViewAsType(source, R.id.view_image_post_card_action_view, "field 'actionView'", PostActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePostCardView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is dropped before the fields are cleared, which is what makes a repeat
    // call fail at the null check above.
    this.target = null;

    target.processingView = null;
    target.cardContainer = null;
    target.featuredTag = null;
    target.featuredImage = null;
    target.postImageView = null;
    target.userView = null;
    target.postTextView = null;
    target.postUrlView = null;
    target.divider = null;
    target.actionView = null;
  }
}
