/*
 * Collects the six views of the fragment_flow_completed layout under a RelativeLayout root into
 * final typed fields. Each inflate overload creates the tree and passes its root to bind. bind
 * looks up the action, footer, header, info, nav and sub action IDs in that order. The first
 * lookup that fails ends the search with a NullPointerException naming that ID. The private
 * constructor is reached only after every lookup succeeds, so no field is ever null.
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

public final class FragmentFlowCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentFlowCompletedAction;

  @NonNull
  public final RelativeLayout fragmentFlowCompletedFooter;

  /**
   * Header, info and sub action all share AppCompatTextView, so if their IDs were mixed up in the
   * layout, binding would succeed with the fields swapped.
   */
  @NonNull
  public final AppCompatTextView fragmentFlowCompletedHeader;

  @NonNull
  public final AppCompatTextView fragmentFlowCompletedInfo;

  @NonNull
  public final HoneyNavigationView fragmentFlowCompletedNav;

  @NonNull
  public final AppCompatTextView fragmentFlowCompletedSubAction;

  private FragmentFlowCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull HoneyActionView fragmentFlowCompletedAction,
      @NonNull RelativeLayout fragmentFlowCompletedFooter,
      @NonNull AppCompatTextView fragmentFlowCompletedHeader,
      @NonNull AppCompatTextView fragmentFlowCompletedInfo,
      @NonNull HoneyNavigationView fragmentFlowCompletedNav,
      @NonNull AppCompatTextView fragmentFlowCompletedSubAction) {
    this.rootView = rootView;
    this.fragmentFlowCompletedAction = fragmentFlowCompletedAction;
    this.fragmentFlowCompletedFooter = fragmentFlowCompletedFooter;
    this.fragmentFlowCompletedHeader = fragmentFlowCompletedHeader;
    this.fragmentFlowCompletedInfo = fragmentFlowCompletedInfo;
    this.fragmentFlowCompletedNav = fragmentFlowCompletedNav;
    this.fragmentFlowCompletedSubAction = fragmentFlowCompletedSubAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_flow_completed, parent, false);
    // attachToParent true requires a non-null parent, because the root is added with addView after
    // inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowCompletedBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all six views exist.
    missingId: {
      id = R.id.fragment_flow_completed_action;
      HoneyActionView fragmentFlowCompletedAction = rootView.findViewById(id);
      if (fragmentFlowCompletedAction == null) {
        break missingId;
      }

      id = R.id.fragment_flow_completed_footer;
      RelativeLayout fragmentFlowCompletedFooter = rootView.findViewById(id);
      if (fragmentFlowCompletedFooter == null) {
        break missingId;
      }

      id = R.id.fragment_flow_completed_header;
      AppCompatTextView fragmentFlowCompletedHeader = rootView.findViewById(id);
      if (fragmentFlowCompletedHeader == null) {
        break missingId;
      }

      id = R.id.fragment_flow_completed_info;
      AppCompatTextView fragmentFlowCompletedInfo = rootView.findViewById(id);
      if (fragmentFlowCompletedInfo == null) {
        break missingId;
      }

      id = R.id.fragment_flow_completed_nav;
      HoneyNavigationView fragmentFlowCompletedNav = rootView.findViewById(id);
      if (fragmentFlowCompletedNav == null) {
        break missingId;
      }

      id = R.id.fragment_flow_completed_sub_action;
      AppCompatTextView fragmentFlowCompletedSubAction = rootView.findViewById(id);
      if (fragmentFlowCompletedSubAction == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of another class throws ClassCastException
      // even with every child present.
      return new FragmentFlowCompletedBinding((RelativeLayout) rootView,
          fragmentFlowCompletedAction, fragmentFlowCompletedFooter, fragmentFlowCompletedHeader,
          fragmentFlowCompletedInfo, fragmentFlowCompletedNav, fragmentFlowCompletedSubAction);
    }
    // id is the last ID assigned; e.g. a layout with the action, footer, header and info but no
    // nav reports the nav ID, and the sub action is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
