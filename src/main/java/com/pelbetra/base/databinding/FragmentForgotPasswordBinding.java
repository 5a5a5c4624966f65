/*
 * Binds the fragment_forgot_password layout, whose root is a KeyboardRelativeLayout, into typed
 * final fields. inflate creates the tree and hands its root to bind. bind looks up the action,
 * email, footer, nav and slug by ID and takes the root field from the root itself by a cast. The
 * first lookup that fails throws a NullPointerException naming its ID. Otherwise the private
 * constructor stores the views, so every field is non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentForgotPasswordAction;

  /**
   * Email and slug are both HoneyInputView, so only their IDs keep them apart; swapped IDs would
   * still bind, with the fields exchanged.
   */
  @NonNull
  public final HoneyInputView fragmentForgotPasswordEmail;

  @NonNull
  public final RelativeLayout fragmentForgotPasswordFooter;

  @NonNull
  public final HoneyNavigationView fragmentForgotPasswordNav;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by lookup, so
   * this layout's root needs no particular ID.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentForgotPasswordRoot;

  @NonNull
  public final HoneyInputView fragmentForgotPasswordSlug;

  private FragmentForgotPasswordBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentForgotPasswordAction,
      @NonNull HoneyInputView fragmentForgotPasswordEmail,
      @NonNull RelativeLayout fragmentForgotPasswordFooter,
      @NonNull HoneyNavigationView fragmentForgotPasswordNav,
      @NonNull KeyboardRelativeLayout fragmentForgotPasswordRoot,
      @NonNull HoneyInputView fragmentForgotPasswordSlug) {
    this.rootView = rootView;
    this.fragmentForgotPasswordAction = fragmentForgotPasswordAction;
    this.fragmentForgotPasswordEmail = fragmentForgotPasswordEmail;
    this.fragmentForgotPasswordFooter = fragmentForgotPasswordFooter;
    this.fragmentForgotPasswordNav = fragmentForgotPasswordNav;
    this.fragmentForgotPasswordRoot = fragmentForgotPasswordRoot;
    this.fragmentForgotPasswordSlug = fragmentForgotPasswordSlug;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a non-null parent only supplies layout params
    // here and is attached to below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.fragment_forgot_password_action;
      HoneyActionView fragmentForgotPasswordAction = rootView.findViewById(id);
      if (fragmentForgotPasswordAction == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_email;
      HoneyInputView fragmentForgotPasswordEmail = rootView.findViewById(id);
      if (fragmentForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_footer;
      RelativeLayout fragmentForgotPasswordFooter = rootView.findViewById(id);
      if (fragmentForgotPasswordFooter == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_nav;
      HoneyNavigationView fragmentForgotPasswordNav = rootView.findViewById(id);
      if (fragmentForgotPasswordNav == null) {
        break missingId;
      }

      // The cast sits between the nav and slug lookups, so a root that is not a
      // KeyboardRelativeLayout throws ClassCastException before the slug is checked; with such a
      // root and no slug, the error is the cast, not the missing ID.
      KeyboardRelativeLayout fragmentForgotPasswordRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.fragment_forgot_password_slug;
      HoneyInputView fragmentForgotPasswordSlug = rootView.findViewById(id);
      if (fragmentForgotPasswordSlug == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((KeyboardRelativeLayout) rootView,
          fragmentForgotPasswordAction, fragmentForgotPasswordEmail, fragmentForgotPasswordFooter,
          fragmentForgotPasswordNav, fragmentForgotPasswordRoot, fragmentForgotPasswordSlug);
    }
    // Because the root is cast rather than looked up, the ID reported here is always that of one
    // of the five children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
