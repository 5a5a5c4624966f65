/*
 * Looks up the four banner views in a holder's item view by ID and stores them in the holder's
 * fields, then sets those fields back to null on unbind. Each lookup is required and typed, so a
 * missing ID or a view of the wrong class fails with an exception when the binding is built, not
 * later during binding. Unbind may run only once per instance.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class FeedBannerDelegate$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. Unbind sets it to null, which is how a second
   * unbind is detected and rejected.
   */
  private FeedBannerDelegate.BannerViewHolder target;

  @UiThread
  public FeedBannerDelegate$BannerViewHolder_ViewBinding(FeedBannerDelegate.BannerViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.delegate_feed_banner_icon, "field 'icon'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.delegate_feed_banner_title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.delegate_feed_banner_body, "field 'body'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.delegate_feed_banner_button, "field 'button'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBannerDelegate.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.body = null;
    target.button = null;
  }
}
