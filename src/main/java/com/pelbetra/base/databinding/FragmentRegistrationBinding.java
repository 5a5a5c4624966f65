/*
 * Gives typed access to the views of the fragment_registration layout: a KeyboardRelativeLayout
 * root with an action view, three input views, a footer, a navigation view, a CheckBox and a
 * sub-action text view. The inflate overloads produce the hierarchy and hand its root to bind,
 * which searches for each child by id under that root and throws on the first miss with its
 * resource name. bind also casts the root itself into fragmentRegistrationRoot, so that field and
 * getRoot return the same object.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentRegistrationAction;

  @NonNull
  public final HoneyInputView fragmentRegistrationEmail;

  @NonNull
  public final HoneyInputView fragmentRegistrationFirstName;

  @NonNull
  public final RelativeLayout fragmentRegistrationFooter;

  @NonNull
  public final HoneyInputView fragmentRegistrationLastName;

  @NonNull
  public final HoneyNavigationView fragmentRegistrationNav;

  /**
   * Typed as CheckBox, so bind's cast throws ClassCastException if the view found under
   * fragment_registration_radio is of any other class.
   */
  @NonNull
  public final CheckBox fragmentRegistrationRadio;

  /**
   * Holds the root view itself, not a child; it is the same reference as rootView.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentRegistrationRoot;

  @NonNull
  public final AppCompatTextView fragmentRegistrationSubAction;

  /**
   * Private, so bind is the sole path to an instance and every argument has passed its null check
   * or cast.
   */
  private FragmentRegistrationBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentRegistrationAction,
      @NonNull HoneyInputView fragmentRegistrationEmail,
      @NonNull HoneyInputView fragmentRegistrationFirstName,
      @NonNull RelativeLayout fragmentRegistrationFooter,
      @NonNull HoneyInputView fragmentRegistrationLastName,
      @NonNull HoneyNavigationView fragmentRegistrationNav,
      @NonNull CheckBox fragmentRegistrationRadio,
      @NonNull KeyboardRelativeLayout fragmentRegistrationRoot,
      @NonNull AppCompatTextView fragmentRegistrationSubAction) {
    this.rootView = rootView;
    this.fragmentRegistrationAction = fragmentRegistrationAction;
    this.fragmentRegistrationEmail = fragmentRegistrationEmail;
    this.fragmentRegistrationFirstName = fragmentRegistrationFirstName;
    this.fragmentRegistrationFooter = fragmentRegistrationFooter;
    this.fragmentRegistrationLastName = fragmentRegistrationLastName;
    this.fragmentRegistrationNav = fragmentRegistrationNav;
    this.fragmentRegistrationRadio = fragmentRegistrationRadio;
    this.fragmentRegistrationRoot = fragmentRegistrationRoot;
    this.fragmentRegistrationSubAction = fragmentRegistrationSubAction;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: nothing is attached and no parent layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout's root; when a parent is given it
    // still shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // A true flag with a null parent throws at addView, since no null check guards it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow field order, so if the email and sub-action views were both missing, the
      // exception would name the email id, which is checked first.
      id = R.id.fragment_registration_action;
      HoneyActionView fragmentRegistrationAction = (HoneyActionView) rootView.findViewById(id);
      if (fragmentRegistrationAction == null) {
        break missingId;
      }

      id = R.id.fragment_registration_email;
      HoneyInputView fragmentRegistrationEmail = (HoneyInputView) rootView.findViewById(id);
      if (fragmentRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.fragment_registration_first_name;
      HoneyInputView fragmentRegistrationFirstName = (HoneyInputView) rootView.findViewById(id);
      if (fragmentRegistrationFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_registration_footer;
      RelativeLayout fragmentRegistrationFooter = (RelativeLayout) rootView.findViewById(id);
      if (fragmentRegistrationFooter == null) {
        break missingId;
      }

      id = R.id.fragment_registration_last_name;
      HoneyInputView fragmentRegistrationLastName = (HoneyInputView) rootView.findViewById(id);
      if (fragmentRegistrationLastName == null) {
        break missingId;
      }

      id = R.id.fragment_registration_nav;
      HoneyNavigationView fragmentRegistrationNav = (HoneyNavigationView) rootView.findViewById(id);
      if (fragmentRegistrationNav == null) {
        break missingId;
      }

      id = R.id.fragment_registration_radio;
      CheckBox fragmentRegistrationRadio = (CheckBox) rootView.findViewById(id);
      if (fragmentRegistrationRadio == null) {
        break missingId;
      }

      // Cast of the root, not a lookup, so there is no id to report; a root that is not a
      // KeyboardRelativeLayout throws ClassCastException here, before the sub-action check.
      KeyboardRelativeLayout fragmentRegistrationRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.fragment_registration_sub_action;
      AppCompatTextView fragmentRegistrationSubAction = (AppCompatTextView) rootView.findViewById(id);
      if (fragmentRegistrationSubAction == null) {
        break missingId;
      }

      return new FragmentRegistrationBinding((KeyboardRelativeLayout) rootView,
          fragmentRegistrationAction, fragmentRegistrationEmail, fragmentRegistrationFirstName,
          fragmentRegistrationFooter, fragmentRegistrationLastName, fragmentRegistrationNav,
          fragmentRegistrationRadio, fragmentRegistrationRoot, fragmentRegistrationSubAction);
    }
    // Only a break gets here, with id left at the failing lookup; getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
