/*
 * Wraps the inflated fragment_cf_onboarding layout so its required child views are reachable
 * through final fields, with no lookups by the caller. Both inflate overloads end in bind. bind
 * finds each child by ID in a fixed order and casts the passed view to KeyboardRelativeLayout to
 * use as the root. It returns a binding only when all five lookups succeed, and otherwise throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentCfOnboardingBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentCfOnboardingAction;

  @NonNull
  public final LinearLayout fragmentCfOnboardingFields;

  @NonNull
  public final RelativeLayout fragmentCfOnboardingFooter;

  @NonNull
  public final HoneyNavigationView fragmentCfOnboardingNav;

  /**
   * This view is not found by ID: bind assigns the root view itself, so this field and getRoot()
   * hold the same object.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentCfOnboardingRoot;

  @NonNull
  public final AppCompatTextView fragmentCfOnboardingSubAction;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCfOnboardingBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentCfOnboardingAction,
      @NonNull LinearLayout fragmentCfOnboardingFields,
      @NonNull RelativeLayout fragmentCfOnboardingFooter,
      @NonNull HoneyNavigationView fragmentCfOnboardingNav,
      @NonNull KeyboardRelativeLayout fragmentCfOnboardingRoot,
      @NonNull AppCompatTextView fragmentCfOnboardingSubAction) {
    this.rootView = rootView;
    this.fragmentCfOnboardingAction = fragmentCfOnboardingAction;
    this.fragmentCfOnboardingFields = fragmentCfOnboardingFields;
    this.fragmentCfOnboardingFooter = fragmentCfOnboardingFooter;
    this.fragmentCfOnboardingNav = fragmentCfOnboardingNav;
    this.fragmentCfOnboardingRoot = fragmentCfOnboardingRoot;
    this.fragmentCfOnboardingSubAction = fragmentCfOnboardingSubAction;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCfOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the file are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCfOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching makes it return the parent rather
    // than the layout's root. The parent, if given, only supplies layout params, and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cf_onboarding, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCfOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_cf_onboarding_action;
      // Lookups run in this order, so only the first missing view is reported. For example, with
      // action present and fields absent, id holds R.id.fragment_cf_onboarding_fields at the break
      // and the later lookups never run.
      HoneyActionView fragmentCfOnboardingAction = rootView.findViewById(id);
      if (fragmentCfOnboardingAction == null) {
        break missingId;
      }

      id = R.id.fragment_cf_onboarding_fields;
      LinearLayout fragmentCfOnboardingFields = rootView.findViewById(id);
      if (fragmentCfOnboardingFields == null) {
        break missingId;
      }

      id = R.id.fragment_cf_onboarding_footer;
      RelativeLayout fragmentCfOnboardingFooter = rootView.findViewById(id);
      if (fragmentCfOnboardingFooter == null) {
        break missingId;
      }

      id = R.id.fragment_cf_onboarding_nav;
      HoneyNavigationView fragmentCfOnboardingNav = rootView.findViewById(id);
      if (fragmentCfOnboardingNav == null) {
        break missingId;
      }

      // This cast runs before the sub-action lookup, so a root of another type throws
      // ClassCastException even when sub_action is also missing.
      KeyboardRelativeLayout fragmentCfOnboardingRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.fragment_cf_onboarding_sub_action;
      AppCompatTextView fragmentCfOnboardingSubAction = rootView.findViewById(id);
      if (fragmentCfOnboardingSubAction == null) {
        break missingId;
      }

      return new FragmentCfOnboardingBinding((KeyboardRelativeLayout) rootView,
          fragmentCfOnboardingAction, fragmentCfOnboardingFields, fragmentCfOnboardingFooter,
          fragmentCfOnboardingNav, fragmentCfOnboardingRoot, fragmentCfOnboardingSubAction);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // with, for example, id/fragment_cf_onboarding_sub_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
