/*
 * Binds the setting toggle layout: a label, a progress bar and a switch under a RelativeLayout
 * root. The two inflate overloads create the tree from the layout resource and pass the root to
 * bind. bind looks up label, progress and switch by ID in that order. All three must exist for a
 * binding to be returned, and the first one that does not stops bind with a NullPointerException
 * naming its resource ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewSettingToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewSettingToggleLabel;

  /**
   * Exposed alongside the switch. Nothing in this class sets its state, so callers own its
   * visibility and progress.
   */
  @NonNull
  public final ProgressBar viewSettingToggleProgress;

  @NonNull
  public final SwitchCompat viewSettingToggleSwitch;

  private ViewSettingToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewSettingToggleLabel, @NonNull ProgressBar viewSettingToggleProgress,
      @NonNull SwitchCompat viewSettingToggleSwitch) {
    this.rootView = rootView;
    this.viewSettingToggleLabel = viewSettingToggleLabel;
    this.viewSettingToggleProgress = viewSettingToggleProgress;
    this.viewSettingToggleSwitch = viewSettingToggleSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the view is never added twice: only
    // the addView below attaches it.
    View root = inflater.inflate(R.layout.view_setting_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingToggleBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the label and progress bar resolve but the switch does not, id still holds
    // R.id.view_setting_toggle_switch when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.view_setting_toggle_label;
      TextView viewSettingToggleLabel = rootView.findViewById(id);
      if (viewSettingToggleLabel == null) {
        break missingId;
      }

      id = R.id.view_setting_toggle_progress;
      ProgressBar viewSettingToggleProgress = rootView.findViewById(id);
      if (viewSettingToggleProgress == null) {
        break missingId;
      }

      id = R.id.view_setting_toggle_switch;
      SwitchCompat viewSettingToggleSwitch = rootView.findViewById(id);
      if (viewSettingToggleSwitch == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no field of the returned binding is null.
      return new ViewSettingToggleBinding((RelativeLayout) rootView, viewSettingToggleLabel,
          viewSettingToggleProgress, viewSettingToggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
