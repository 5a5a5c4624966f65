/*
 * Binds UserIconActivity's root layout and image view under a root view, and routes clicks on the
 * root to onTouch. The one-argument constructor uses the window's decor view. unbind clears both
 * fields and the listener, and fails on a second call.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserIconActivity_ViewBinding implements Unbinder {
  private UserIconActivity target;

  /**
   * Held so unbind can detach the click listener from the root layout.
   */
  private View viewRoot;

  public UserIconActivity_ViewBinding(UserIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserIconActivity_ViewBinding(final UserIconActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View because it serves both the rootView field and the onTouch handler;
    // it is then cast.
    view = Utils.findRequiredView(source, R.id.activity_user_icon_root_view, "field 'rootView' and method 'onTouch'");
    target.rootView = Utils.castView(view, R.id.activity_user_icon_root_view, "field 'rootView'", RelativeLayout.class);
    viewRoot = view;
    // The debouncing listener drops clicks that arrive before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouch();
      }
    });
    // The image gets only a field; no click handler is bound to it.
    target.image = Utils.findRequiredViewAsType(source, R.id.activity_user_icon_image, "field 'image'", AppCompatRoundedImageView.class);
  }

  @Override
  public void unbind() {
    UserIconActivity target = this.target;
    // The target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.image = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
