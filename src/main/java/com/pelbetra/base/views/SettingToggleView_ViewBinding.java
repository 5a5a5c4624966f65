/*
 * Binds SettingToggleView's label, switch and progress bar to their views by id and clears them on
 * unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class SettingToggleView_ViewBinding implements Unbinder {
  private SettingToggleView target;

  public SettingToggleView_ViewBinding(SettingToggleView target) {
    this(target, target);
  }

  /**
   * Each lookup is required, so a missing id or mismatched type throws here instead of leaving a
   * null field.
   */
  public SettingToggleView_ViewBinding(SettingToggleView target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.view_setting_toggle_label, "field 'labelView'", TextView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.view_setting_toggle_switch, "field 'toggleSwitch'", SwitchCompat.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.view_setting_toggle_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SettingToggleView target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.toggleSwitch = null;
    target.progressBar = null;
  }
}
