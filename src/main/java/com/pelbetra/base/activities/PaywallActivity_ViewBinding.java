/*
 * Binds the eight view fields of PaywallActivity from a view tree and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in source, and ButterKnife's required lookup fails with an error naming the
 * field when a view is missing or has the wrong type. unbind sets every bound field to null and
 * may run only once per binding.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;

public class PaywallActivity_ViewBinding implements Unbinder {
  private PaywallActivity target;

  public PaywallActivity_ViewBinding(PaywallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaywallActivity_ViewBinding(PaywallActivity target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.activity_paywall_spinner, "field 'spinner'", ContentLoadingProgressBar.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container, "field 'rootContainer'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container_media_container_image, "field 'imageView'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container_media_container_video, "field 'playerView'", PlayerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container_description, "field 'description'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container_button_container, "field 'buttonContainer'", LinearLayout.class);
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.activity_paywall_container_footer_container, "field 'footerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaywallActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.rootContainer = null;
    target.imageView = null;
    target.playerView = null;
    target.title = null;
    target.description = null;
    target.buttonContainer = null;
    target.footerContainer = null;
  }
}
