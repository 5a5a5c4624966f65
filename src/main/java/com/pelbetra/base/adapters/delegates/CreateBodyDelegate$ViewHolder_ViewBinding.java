/*
 * Links a CreateBodyDelegate.ViewHolder to its layout. The constructor looks up the image view,
 * caption, remove link and drag icon by ID and stores them in the holder's four fields, and
 * unbind() nulls all four. ButterKnife.bind in the holder finds this class by the holder's class
 * name plus the _ViewBinding suffix.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class CreateBodyDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CreateBodyDelegate.ViewHolder target;

  @UiThread
  public CreateBodyDelegate$ViewHolder_ViewBinding(CreateBodyDelegate.ViewHolder target,
                                                   View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not an ImageView or TextView as requested,
    // so every field is set once the constructor returns.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.delegate_create_body_image_view, "field 'imageView'", ImageView.class);
    target.metaTitle = Utils.findRequiredViewAsType(source, R.id.delegate_create_body_meta_title, "field 'metaTitle'", TextView.class);
    target.metaRemove = Utils.findRequiredViewAsType(source, R.id.delegate_create_body_meta_remove, "field 'metaRemove'", TextView.class);
    target.dragIcon = Utils.findRequiredViewAsType(source, R.id.delegate_create_body_drag_icon, "field 'dragIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBodyDelegate.ViewHolder target = this.target;
    // A second unbind() fails here because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.metaTitle = null;
    target.metaRemove = null;
    target.dragIcon = null;
  }
}
