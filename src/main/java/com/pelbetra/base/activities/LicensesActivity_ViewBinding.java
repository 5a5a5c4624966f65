/*
 * Binds the activity's licenseText field to the licenses TextView in the layout and nulls it on
 * unbind. Construction throws if that view is missing or has another type.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class LicensesActivity_ViewBinding implements Unbinder {
  private LicensesActivity target;

  public LicensesActivity_ViewBinding(LicensesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LicensesActivity_ViewBinding(LicensesActivity target, View source) {
    this.target = target;

    target.licenseText = Utils.findRequiredViewAsType(source, R.id.activity_licenses_licenses, "field 'licenseText'", TextView.class);
  }

  @Override
  public void unbind() {
    LicensesActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseText = null;
  }
}
