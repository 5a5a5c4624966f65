/*
 * Connects CFRecaptureActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It also attaches click listeners that send taps on the save and
 * settings views to the activity's save and settings methods. unbind undoes this and may run only
 * once; the two view fields keep the clicked views so their listeners can be removed.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public class CFRecaptureActivity_ViewBinding implements Unbinder {
  private CFRecaptureActivity target;

  /**
   * Holds the save view so unbind can clear its click listener; the activity's buttonSave field is
   * cleared separately.
   */
  private View view2131361881;

  private View view2131361883;

  @UiThread
  public CFRecaptureActivity_ViewBinding(CFRecaptureActivity target) {
    // Binding against the window's decor view lets any view in the activity's content be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFRecaptureActivity_ViewBinding(final CFRecaptureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time instead of later.
    target.root = Utils.findRequiredViewAsType(source, R.id.activity_cf_recapture_root, "field 'root'", KeyboardRelativeLayout.class);
    target.titleDetail = Utils.findRequiredViewAsType(source, R.id.activity_cf_recapture_detail, "field 'titleDetail'", TextView.class);
    target.containerFields = Utils.findRequiredViewAsType(source, R.id.activity_cf_recapture_fields_container, "field 'containerFields'", LinearLayout.class);
    target.containerSave = Utils.findRequiredViewAsType(source, R.id.activity_cf_recapture_save_container, "field 'containerSave'", LinearLayout.class);
    // One lookup serves both the buttonSave field and the save click handler; the string only
    // names them in the failure message.
    view = Utils.findRequiredView(source, R.id.activity_cf_recapture_save, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.activity_cf_recapture_save, "field 'buttonSave'", TextView.class);
    view2131361881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The settings view is looked up only for its click handler and is stored in no activity
    // field.
    view = Utils.findRequiredView(source, R.id.activity_cf_recapture_settings, "method 'settings'");
    view2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CFRecaptureActivity target = this.target;
    // A second call throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.titleDetail = null;
    target.containerFields = null;
    target.containerSave = null;
    target.buttonSave = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
  }
}
