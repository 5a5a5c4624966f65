/*
 * Gives typed access to the views of the fragment_pending layout: a RelativeLayout root with an
 * action view, a footer, three text views and a navigation view. Both inflate overloads end in
 * bind, which looks up each child by id anywhere under the root, stops at the first one not found
 * and throws naming that id, or else hands all of them to the private constructor. Fields are
 * final and set once, so each bind call yields a new binding tied to the hierarchy it was given.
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

public final class FragmentPendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentPendingAction;

  @NonNull
  public final RelativeLayout fragmentPendingFooter;

  @NonNull
  public final AppCompatTextView fragmentPendingHeader;

  @NonNull
  public final AppCompatTextView fragmentPendingInfo;

  @NonNull
  public final HoneyNavigationView fragmentPendingNav;

  @NonNull
  public final AppCompatTextView fragmentPendingSubAction;

  /**
   * Private, so every instance comes from bind after each reference has been checked against null.
   */
  private FragmentPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull HoneyActionView fragmentPendingAction,
      @NonNull RelativeLayout fragmentPendingFooter,
      @NonNull AppCompatTextView fragmentPendingHeader,
      @NonNull AppCompatTextView fragmentPendingInfo,
      @NonNull HoneyNavigationView fragmentPendingNav,
      @NonNull AppCompatTextView fragmentPendingSubAction) {
    this.rootView = rootView;
    this.fragmentPendingAction = fragmentPendingAction;
    this.fragmentPendingFooter = fragmentPendingFooter;
    this.fragmentPendingHeader = fragmentPendingHeader;
    this.fragmentPendingInfo = fragmentPendingInfo;
    this.fragmentPendingNav = fragmentPendingNav;
    this.fragmentPendingSubAction = fragmentPendingSubAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the layout root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is wanted, so the inflater returns the layout's own
    // root rather than parent, while a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_pending, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fragment_pending_action;
      HoneyActionView fragmentPendingAction = (HoneyActionView) rootView.findViewById(id);
      if (fragmentPendingAction == null) {
        break missingId;
      }

      id = R.id.fragment_pending_footer;
      RelativeLayout fragmentPendingFooter = (RelativeLayout) rootView.findViewById(id);
      if (fragmentPendingFooter == null) {
        break missingId;
      }

      id = R.id.fragment_pending_header;
      AppCompatTextView fragmentPendingHeader = (AppCompatTextView) rootView.findViewById(id);
      if (fragmentPendingHeader == null) {
        break missingId;
      }

      id = R.id.fragment_pending_info;
      AppCompatTextView fragmentPendingInfo = (AppCompatTextView) rootView.findViewById(id);
      if (fragmentPendingInfo == null) {
        break missingId;
      }

      id = R.id.fragment_pending_nav;
      HoneyNavigationView fragmentPendingNav = (HoneyNavigationView) rootView.findViewById(id);
      if (fragmentPendingNav == null) {
        break missingId;
      }

      id = R.id.fragment_pending_sub_action;
      AppCompatTextView fragmentPendingSubAction = (AppCompatTextView) rootView.findViewById(id);
      if (fragmentPendingSubAction == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view message.
      return new FragmentPendingBinding((RelativeLayout) rootView, fragmentPendingAction,
          fragmentPendingFooter, fragmentPendingHeader, fragmentPendingInfo, fragmentPendingNav,
          fragmentPendingSubAction);
    }
    // Reached only by a break, with id left at the lookup that failed; a missing footer, say, puts
    // the full resource name of fragment_pending_footer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
