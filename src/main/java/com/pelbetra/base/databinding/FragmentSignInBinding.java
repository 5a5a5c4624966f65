/*
 * Holds typed references to the views of the sign-in screen layout, obtained either from inflate,
 * which builds the layout and passes its root to bind, or by calling bind on an existing root.
 * bind looks up seven views by id in field order and aborts with an exception naming the first
 * absent id. The root itself is taken directly rather than looked up, and it is available both
 * through getRoot and as a public field.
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
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentSignInAction;

  @NonNull
  public final HoneyInputView fragmentSignInEmail;

  @NonNull
  public final RelativeLayout fragmentSignInFooter;

  @NonNull
  public final HoneyNavigationView fragmentSignInNav;

  @NonNull
  public final HoneyInputView fragmentSignInPassword;

  /**
   * Refers to the same object as rootView, since bind fills both from the given root; callers can
   * reach the root by this field or through getRoot.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentSignInRoot;

  @NonNull
  public final HoneyInputView fragmentSignInSlug;

  @NonNull
  public final AppCompatTextView fragmentSignInSubAction;

  private FragmentSignInBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentSignInAction, @NonNull HoneyInputView fragmentSignInEmail,
      @NonNull RelativeLayout fragmentSignInFooter, @NonNull HoneyNavigationView fragmentSignInNav,
      @NonNull HoneyInputView fragmentSignInPassword,
      @NonNull KeyboardRelativeLayout fragmentSignInRoot,
      @NonNull HoneyInputView fragmentSignInSlug,
      @NonNull AppCompatTextView fragmentSignInSubAction) {
    this.rootView = rootView;
    this.fragmentSignInAction = fragmentSignInAction;
    this.fragmentSignInEmail = fragmentSignInEmail;
    this.fragmentSignInFooter = fragmentSignInFooter;
    this.fragmentSignInNav = fragmentSignInNav;
    this.fragmentSignInPassword = fragmentSignInPassword;
    this.fragmentSignInRoot = fragmentSignInRoot;
    this.fragmentSignInSlug = fragmentSignInSlug;
    this.fragmentSignInSubAction = fragmentSignInSubAction;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because addView is called on it;
   * layout params still come from parent when it is not attached.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_sign_in_action;
      HoneyActionView fragmentSignInAction = rootView.findViewById(id);
      if (fragmentSignInAction == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_email;
      HoneyInputView fragmentSignInEmail = rootView.findViewById(id);
      if (fragmentSignInEmail == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_footer;
      RelativeLayout fragmentSignInFooter = rootView.findViewById(id);
      if (fragmentSignInFooter == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_nav;
      HoneyNavigationView fragmentSignInNav = rootView.findViewById(id);
      if (fragmentSignInNav == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_password;
      HoneyInputView fragmentSignInPassword = rootView.findViewById(id);
      if (fragmentSignInPassword == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a root that is not a
      // KeyboardRelativeLayout throws ClassCastException before the slug and sub-action lookups
      // run. id still holds the password id here but is reassigned before the next check.
      KeyboardRelativeLayout fragmentSignInRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.fragment_sign_in_slug;
      HoneyInputView fragmentSignInSlug = rootView.findViewById(id);
      if (fragmentSignInSlug == null) {
        break missingId;
      }

      id = R.id.fragment_sign_in_sub_action;
      AppCompatTextView fragmentSignInSubAction = rootView.findViewById(id);
      if (fragmentSignInSubAction == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as fragmentSignInRoot, so both fields refer to
      // one object.
      return new FragmentSignInBinding((KeyboardRelativeLayout) rootView, fragmentSignInAction,
          fragmentSignInEmail, fragmentSignInFooter, fragmentSignInNav, fragmentSignInPassword,
          fragmentSignInRoot, fragmentSignInSlug, fragmentSignInSubAction);
    }
    // Example: if fragment_sign_in_slug is missing, id holds that id when the block is left, and
    // the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
