/*
 * Assigns FloatingUserPostHeader's five view fields by looking up their ids in a source view,
 * checking each view's type, and nulls them on unbind. The one-argument constructor searches the
 * header itself. Because the header binds with the view returned by inflate, which is the header,
 * both paths search the same tree.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class FloatingUserPostHeader_ViewBinding implements Unbinder {
  private FloatingUserPostHeader target;

  public FloatingUserPostHeader_ViewBinding(FloatingUserPostHeader target) {
    this(target, target);
  }

  public FloatingUserPostHeader_ViewBinding(FloatingUserPostHeader target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given class. This cardView is a child card, not the header itself.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.view_floating_user_header_card, "field 'cardView'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_floating_user_header_icon, "field 'icon'", AppCompatRoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_floating_user_header_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.view_floating_user_header_date, "field 'date'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.view_floating_user_header_arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FloatingUserPostHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes unbind single-use, and a second call throws.
    this.target = null;

    target.cardView = null;
    target.icon = null;
    target.name = null;
    target.date = null;
    target.arrow = null;
  }
}
