/*
 * Binds PaymentWallActivity's seven annotated fields to their views by id when constructed, and
 * nulls them again in unbind. It sets no click listeners and keeps no view of its own, so unbind
 * only clears fields.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public class PaymentWallActivity_ViewBinding implements Unbinder {
  private PaymentWallActivity target;

  /**
   * Searches from the window's decor view, so it must run after setContentView.
   * PaymentWallActivity calls ButterKnife.bind right after setContentView.
   */
  public PaymentWallActivity_ViewBinding(PaymentWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentWallActivity_ViewBinding(PaymentWallActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // message names the field.
    target.root = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_root, "field 'root'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_container, "field 'container'", RoundRectView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_image, "field 'imgView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_body, "field 'txtBody'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_link, "field 'txtInfo'", TextView.class);
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.activity_payment_wall_button_container, "field 'btnContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentWallActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.container = null;
    target.imgView = null;
    target.txtTitle = null;
    target.txtBody = null;
    target.txtInfo = null;
    target.btnContainer = null;
  }
}
