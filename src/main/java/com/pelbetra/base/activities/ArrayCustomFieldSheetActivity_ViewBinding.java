/*
 * ButterKnife binding that fills the radio group, multi-select group and Done button fields of
 * ArrayCustomFieldSheetActivity and sends Done clicks to onDone. unbind nulls those fields and
 * removes the click listener, and a second unbind throws IllegalStateException.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ArrayCustomFieldSheetActivity_ViewBinding implements Unbinder {
  private ArrayCustomFieldSheetActivity target;

  /**
   * The Done view is kept so that unbind can detach its listener.
   */
  private View footerDoneView;

  public ArrayCustomFieldSheetActivity_ViewBinding(ArrayCustomFieldSheetActivity target) {
    // The single-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ArrayCustomFieldSheetActivity_ViewBinding(final ArrayCustomFieldSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_array_custom_field_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.multiGroup = Utils.findRequiredViewAsType(source, R.id.activity_array_custom_field_multi_group, "field 'multiGroup'", LinearLayout.class);
    // One lookup serves both the doneButton field and the onDone click, and the message names both
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.view_custom_field_sheet_footer_done, "field 'doneButton' and method 'onDone'");
    // castView throws if the view found under that id is not a Button.
    target.doneButton = Utils.castView(view, R.id.view_custom_field_sheet_footer_done, "field 'doneButton'", Button.class);
    footerDoneView = view;
    // The debounced listener drops a second quick tap, so onDone cannot call finish twice from one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    ArrayCustomFieldSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.multiGroup = null;
    target.doneButton = null;

    // Removing the listener releases the reference it captured to the target activity.
    footerDoneView.setOnClickListener(null);
    footerDoneView = null;
  }
}
