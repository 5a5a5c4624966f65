/*
 * Links the five bound fields of a PostTextView to their child views by id, and clears them again
 * on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PostTextView_ViewBinding implements Unbinder {
  private PostTextView target;

  public PostTextView_ViewBinding(PostTextView target) {
    // This form looks up the children inside the target view itself.
    this(target, target);
  }

  public PostTextView_ViewBinding(PostTextView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_post_text_title, "field 'title'", LinkedTextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.view_post_text_body, "field 'body'", LinkedTextView.class);
    target.clip = Utils.findRequiredViewAsType(source, R.id.view_post_text_clipped, "field 'clip'", TextView.class);
    target.obfuscatedText = Utils.findRequiredViewAsType(source, R.id.view_post_text_obfuscated_text, "field 'obfuscatedText'", LinearLayout.class);
    target.premiumPill = Utils.findRequiredViewAsType(source, R.id.view_post_text_premium_pill, "field 'premiumPill'", PremiumPillView.class);
  }

  @Override
  public void unbind() {
    PostTextView target = this.target;
    // unbind works once; nulling target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.body = null;
    target.clip = null;
    target.obfuscatedText = null;
    target.premiumPill = null;
  }
}
