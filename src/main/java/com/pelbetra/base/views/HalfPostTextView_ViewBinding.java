/*
 * Looks up the four child views of HalfPostTextView (title, body, the placeholder shown instead of
 * the body, and the premium pill) under a source view and stores them in its fields, then sets
 * them back to null in unbind. The view's setup and setOnClickListener read these fields, so both
 * need the binding in place.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HalfPostTextView_ViewBinding implements Unbinder {
  private HalfPostTextView target;

  @UiThread
  public HalfPostTextView_ViewBinding(HalfPostTextView target) {
    // Using the target as the source searches the views that init inflated into it.
    this(target, target);
  }

  @UiThread
  public HalfPostTextView_ViewBinding(HalfPostTextView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.view_half_post_text_title, "field 'title'", LinkedTextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.view_half_post_text_body, "field 'body'", LinkedTextView.class);
    target.obfuscatedText = Utils.findRequiredViewAsType(source, R.id.view_half_post_text_obfuscated_text, "field 'obfuscatedText'", LinearLayout.class);
    target.premiumPill = Utils.findRequiredViewAsType(source, R.id.view_half_post_text_premium_pill, "field 'premiumPill'", PremiumPillView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfPostTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.obfuscatedText = null;
    target.premiumPill = null;
  }
}
