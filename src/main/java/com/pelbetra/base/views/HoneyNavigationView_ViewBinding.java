/*
 * Assigns imgIcon, txtTitle and container of a HoneyNavigationView from views found by resource
 * id, and nulls them again in unbind. Every lookup is required and type-checked, so the inflated
 * layout must provide all three ids with matching view classes.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HoneyNavigationView_ViewBinding implements Unbinder {
  private HoneyNavigationView target;

  public HoneyNavigationView_ViewBinding(HoneyNavigationView target) {
    // The view serves as its own source because its layout is inflated into it.
    this(target, target);
  }

  public HoneyNavigationView_ViewBinding(HoneyNavigationView target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.view_honey_navigation_icon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_honey_navigation_title, "field 'txtTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.view_honey_navigation_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HoneyNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind throw rather than run again.
    this.target = null;

    target.imgIcon = null;
    target.txtTitle = null;
    target.container = null;
  }
}
