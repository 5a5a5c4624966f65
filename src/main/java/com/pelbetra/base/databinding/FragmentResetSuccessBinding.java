/*
 * Gives typed access to the fragment_reset_success layout: a RelativeLayout root with an action
 * view, an info text view and a navigation view. Inflation feeds bind, which finds the three
 * children by id under the root in order and throws naming the first absent one, or else builds
 * the binding with all of them.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

public final class FragmentResetSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentResetSuccessAction;

  @NonNull
  public final AppCompatTextView fragmentResetSuccessInfo;

  @NonNull
  public final HoneyNavigationView fragmentResetSuccessNav;

  /**
   * Private; bind supplies the cast root and the three checked children.
   */
  private FragmentResetSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull HoneyActionView fragmentResetSuccessAction,
      @NonNull AppCompatTextView fragmentResetSuccessInfo,
      @NonNull HoneyNavigationView fragmentResetSuccessNav) {
    this.rootView = rootView;
    this.fragmentResetSuccessAction = fragmentResetSuccessAction;
    this.fragmentResetSuccessInfo = fragmentResetSuccessInfo;
    this.fragmentResetSuccessNav = fragmentResetSuccessNav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; a given parent still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_reset_success, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so a missing action view is the one reported even if the others are missing
      // too.
      id = R.id.fragment_reset_success_action;
      HoneyActionView fragmentResetSuccessAction = (HoneyActionView) rootView.findViewById(id);
      if (fragmentResetSuccessAction == null) {
        break missingId;
      }

      id = R.id.fragment_reset_success_info;
      AppCompatTextView fragmentResetSuccessInfo = (AppCompatTextView) rootView.findViewById(id);
      if (fragmentResetSuccessInfo == null) {
        break missingId;
      }

      id = R.id.fragment_reset_success_nav;
      HoneyNavigationView fragmentResetSuccessNav = (HoneyNavigationView) rootView.findViewById(id);
      if (fragmentResetSuccessNav == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentResetSuccessBinding((RelativeLayout) rootView, fragmentResetSuccessAction,
          fragmentResetSuccessInfo, fragmentResetSuccessNav);
    }
    // id names the failing lookup; a missing navigation view, for example, yields the
    // fragment_reset_success_nav resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
