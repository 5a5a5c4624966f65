/*
 * Binds the browser layout to typed fields: a progress animation view and a WebView inside a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind finds both children by
 * id, animation first and then the web view. It throws a NullPointerException naming the first one
 * that is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.animations.ProgressAnimationView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressAnimationView activityBrowserAnimation;

  @NonNull
  public final WebView activityBrowserWebView;

  /**
   * Private, so a binding exists only after bind has found both child views.
   */
  private ActivityBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressAnimationView activityBrowserAnimation,
      @NonNull WebView activityBrowserWebView) {
    this.rootView = rootView;
    this.activityBrowserAnimation = activityBrowserAnimation;
    this.activityBrowserWebView = activityBrowserWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout root;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Jumps out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_browser_animation;
      ProgressAnimationView activityBrowserAnimation = rootView.findViewById(id);
      if (activityBrowserAnimation == null) {
        break missingId;
      }

      // Reached only if the animation view was found; if the web view is missing here, the break
      // leaves id set to the web view id.
      id = R.id.activity_browser_web_view;
      WebView activityBrowserWebView = rootView.findViewById(id);
      if (activityBrowserWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityBrowserBinding((RelativeLayout) rootView, activityBrowserAnimation,
          activityBrowserWebView);
    }
    // Only reachable through break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
