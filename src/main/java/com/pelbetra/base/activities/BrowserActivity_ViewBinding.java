/*
 * Finds BrowserActivity's progress animation and WebView by id, casts them and assigns them to its
 * fields, then clears them on unbind. The one-argument constructor searches the activity's window
 * decor view.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.animations.ProgressAnimationView;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.activity_browser_animation, "field 'animationView'", ProgressAnimationView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_browser_web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // target is nulled just below, so a second unbind call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.webView = null;
  }
}
