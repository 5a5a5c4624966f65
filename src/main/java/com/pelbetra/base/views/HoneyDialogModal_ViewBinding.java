/*
 * Fills the seven view fields of a HoneyDialogModal from its window's view tree and nulls them
 * again in unbind. Lookups go through the window's decor view, so the dialog's content view has to
 * be set first, as HoneyDialogModal's constructors do by calling setContentView before
 * ButterKnife.bind. unbind works once; it clears the stored target, and any further call throws.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HoneyDialogModal_ViewBinding implements Unbinder {
  private HoneyDialogModal target;

  public HoneyDialogModal_ViewBinding(HoneyDialogModal target) {
    // The decor view holds the content set by setContentView, so all seven ids are searched there.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing from source, or of a different class, makes its lookup fail with a message
   * naming the field.
   */
  public HoneyDialogModal_ViewBinding(HoneyDialogModal target, View source) {
    this.target = target;

    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_header_text, "field 'headerTextView'", AppCompatTextView.class);
    target.textBodyView = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_body_text, "field 'textBodyView'", AppCompatTextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_button_container, "field 'containerBtns'", LinearLayout.class);
    target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_button_positive, "field 'positiveBtn'", AppCompatButton.class);
    target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_button_negative, "field 'negativeBtn'", AppCompatButton.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_bg, "field 'background'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.view_honey_dialog_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HoneyDialogModal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes unbind one-shot.
    this.target = null;

    target.headerTextView = null;
    target.textBodyView = null;
    target.containerBtns = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
    target.background = null;
    target.container = null;
  }
}
