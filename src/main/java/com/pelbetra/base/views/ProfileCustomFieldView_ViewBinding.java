/*
 * Binds ProfileCustomFieldView's three fields by id and routes taps on the visibility icon to
 * onVisibleClick, undoing both on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ProfileCustomFieldView_ViewBinding implements Unbinder {
  private ProfileCustomFieldView target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View visibleClickView;

  public ProfileCustomFieldView_ViewBinding(ProfileCustomFieldView target) {
    this(target, target);
  }

  public ProfileCustomFieldView_ViewBinding(final ProfileCustomFieldView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.view_profile_custom_field_title, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.view_profile_custom_field_body, "field 'bodyTextView'", LinkedTextView.class);

    // The view is found once and then cast, so the same instance serves as both the bound field
    // and the click source.
    View view = Utils.findRequiredView(source, R.id.view_profile_custom_field_visible, "field 'visibleView' and method 'onVisibleClick'");
    target.visibleView = Utils.castView(view, R.id.view_profile_custom_field_visible, "field 'visibleView'", ImageView.class);
    visibleClickView = view;

    // The debouncing listener drops rapid repeat taps, so a double tap shows the toast only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVisibleClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileCustomFieldView target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bodyTextView = null;
    target.visibleView = null;

    // Removing the listener stops a later tap from calling onVisibleClick on the unbound view.
    visibleClickView.setOnClickListener(null);
    visibleClickView = null;
  }
}
