/*
 * Binds DirectMessagingActivity's annotated fields to views found under a root view and wires the
 * settings button to clickOpenSettings. unbind reverses every binding once, dropping the target
 * and the click listener.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.ZeroStateLayout;

public class DirectMessagingActivity_ViewBinding implements Unbinder {
  private DirectMessagingActivity target;

  private View view7f0a0074;

  @UiThread
  public DirectMessagingActivity_ViewBinding(DirectMessagingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectMessagingActivity_ViewBinding(final DirectMessagingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, with the
    // description naming the field in the message.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_progress_view, "field 'progressView'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_title, "field 'title'", AppCompatTextView.class);
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_zero_state, "field 'zeroStateLayout'", ZeroStateLayout.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_comment_bar, "field 'commentBar'", CommentBarView.class);
    target.connection = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_connection, "field 'connection'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_direct_messaging_settings, "method 'clickOpenSettings'");
    // The settings view is kept so unbind can detach its listener.
    view7f0a0074 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap opens settings
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectMessagingActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.progressView = null;
    target.appBarLayout = null;
    target.title = null;
    target.zeroStateLayout = null;
    target.commentBar = null;
    target.connection = null;

    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
  }
}
