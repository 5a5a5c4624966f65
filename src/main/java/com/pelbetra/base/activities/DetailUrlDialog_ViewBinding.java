/*
 * Connects DetailUrlDialog's root, header text, container and URL view fields to views found by id
 * under a source view, failing if any is missing or of the wrong type. The root and the URL view
 * also get debounced click listeners that call onBackgroundClick and onUrlClick. unbind clears the
 * fields and both listeners, and throws if called twice.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UrlView;

public class DetailUrlDialog_ViewBinding implements Unbinder {
  private DetailUrlDialog target;

  private View view2131363230;

  private View view2131363232;

  @UiThread
  public DetailUrlDialog_ViewBinding(DetailUrlDialog target) {
    // The dialog's decor view is searched, so the dialog's content view must already be set, as
    // its constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailUrlDialog_ViewBinding(final DetailUrlDialog target, View source) {
    this.target = target;

    View view;
    // Root is both a field and a click target: a tap on the backdrop around the preview runs
    // onBackgroundClick.
    view = Utils.findRequiredView(source, R.id.view_detail_url_dialog_root, "field 'root' and method 'onBackgroundClick'");
    target.root = Utils.castView(view, R.id.view_detail_url_dialog_root, "field 'root'", RelativeLayout.class);
    view2131363230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
    target.topText = Utils.findRequiredViewAsType(source, R.id.view_detail_url_dialog_top_text, "field 'topText'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.view_detail_url_dialog_container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_detail_url_dialog_view, "field 'urlView' and method 'onUrlClick'");
    target.urlView = Utils.castView(view, R.id.view_detail_url_dialog_view, "field 'urlView'", UrlView.class);
    // The URL view is kept, like the root view, so unbind can later remove its listener.
    view2131363232 = view;
    // Debouncing stops a quick double tap from starting the hide animation, and the URL opening,
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUrlClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailUrlDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields of a released
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.topText = null;
    target.container = null;
    target.urlView = null;

    // Both listeners are removed so neither view keeps a reference to the dialog through its
    // anonymous class.
    view2131363230.setOnClickListener(null);
    view2131363230 = null;
    view2131363232.setOnClickListener(null);
    view2131363232 = null;
  }
}
