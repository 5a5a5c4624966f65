/*
 * ButterKnife binding that assigns the recycler view and footer text fields of
 * AccountPickerSheetActivity and routes footer clicks to onAddAccountSelected. unbind nulls those
 * fields and detaches the click listener, and it can run only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.EndlessRecyclerView;

public class AccountPickerSheetActivity_ViewBinding implements Unbinder {
  private AccountPickerSheetActivity target;

  /**
   * The footer view is kept so that unbind can remove the click listener set here.
   */
  private View footerView;

  public AccountPickerSheetActivity_ViewBinding(AccountPickerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPickerSheetActivity_ViewBinding(final AccountPickerSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_account_picker_sheet_recycler_view, "field 'recyclerView'", EndlessRecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.view_account_picker_sheet_footer_text, "field 'textView'", TextView.class);
    // The footer view is required even though no field holds it, and the message names the method
    // it feeds in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.view_account_picker_sheet_footer, "method 'onAddAccountSelected'");
    footerView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not launch the account screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAccountSelected();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPickerSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView = null;

    // Clearing the listener drops its captured reference to the target activity.
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
