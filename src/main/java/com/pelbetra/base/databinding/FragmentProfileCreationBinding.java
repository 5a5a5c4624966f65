/*
 * Gives typed access to the views of the fragment_profile_creation layout, whose root is a
 * KeyboardRelativeLayout holding an action view, three input views, an image input, a footer, a
 * navigation view and a sub-action text view. Either inflate overload builds the hierarchy and
 * calls bind, which resolves each child by id under the root and throws with the resource name of
 * the first one missing. The root is not looked up: bind casts the given view and stores that same
 * object twice, once as the private root behind getRoot and once as the public
 * fragmentProfileCreationRoot field.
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
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentProfileCreationBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentProfileCreationAction;

  @NonNull
  public final HoneyInputView fragmentProfileCreationBio;

  @NonNull
  public final RelativeLayout fragmentProfileCreationFooter;

  @NonNull
  public final HoneyInputImageView fragmentProfileCreationImage;

  @NonNull
  public final HoneyNavigationView fragmentProfileCreationNav;

  @NonNull
  public final HoneyInputView fragmentProfileCreationPassword;

  /**
   * Same object as rootView, set from a cast rather than a lookup, so it has no missing-id check
   * of its own.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentProfileCreationRoot;

  @NonNull
  public final AppCompatTextView fragmentProfileCreationSubAction;

  @NonNull
  public final HoneyInputView fragmentProfileCreationUsername;

  /**
   * Private; reached only from bind, which passes rootView twice, as the first argument and again
   * as fragmentProfileCreationRoot.
   */
  private FragmentProfileCreationBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentProfileCreationAction,
      @NonNull HoneyInputView fragmentProfileCreationBio,
      @NonNull RelativeLayout fragmentProfileCreationFooter,
      @NonNull HoneyInputImageView fragmentProfileCreationImage,
      @NonNull HoneyNavigationView fragmentProfileCreationNav,
      @NonNull HoneyInputView fragmentProfileCreationPassword,
      @NonNull KeyboardRelativeLayout fragmentProfileCreationRoot,
      @NonNull AppCompatTextView fragmentProfileCreationSubAction,
      @NonNull HoneyInputView fragmentProfileCreationUsername) {
    this.rootView = rootView;
    this.fragmentProfileCreationAction = fragmentProfileCreationAction;
    this.fragmentProfileCreationBio = fragmentProfileCreationBio;
    this.fragmentProfileCreationFooter = fragmentProfileCreationFooter;
    this.fragmentProfileCreationImage = fragmentProfileCreationImage;
    this.fragmentProfileCreationNav = fragmentProfileCreationNav;
    this.fragmentProfileCreationPassword = fragmentProfileCreationPassword;
    this.fragmentProfileCreationRoot = fragmentProfileCreationRoot;
    this.fragmentProfileCreationSubAction = fragmentProfileCreationSubAction;
    this.fragmentProfileCreationUsername = fragmentProfileCreationUsername;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the result detached; attach it separately or use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is the layout root and bind receives
    // it rather than parent.
    View root = inflater.inflate(R.layout.fragment_profile_creation, parent, false);
    // Needs a non-null parent when true; attachment happens only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order: action, bio, footer, image, nav, password, then sub-action and
    // username, so the earliest missing one is the one reported.
    missingId: {
      id = R.id.fragment_profile_creation_action;
      HoneyActionView fragmentProfileCreationAction = (HoneyActionView) rootView.findViewById(id);
      if (fragmentProfileCreationAction == null) {
        break missingId;
      }

      id = R.id.fragment_profile_creation_bio;
      HoneyInputView fragmentProfileCreationBio = (HoneyInputView) rootView.findViewById(id);
      if (fragmentProfileCreationBio == null) {
        break missingId;
      }

      id = R.id.fragment_profile_creation_footer;
      RelativeLayout fragmentProfileCreationFooter = (RelativeLayout) rootView.findViewById(id);
      if (fragmentProfileCreationFooter == null) {
        break missingId;
      }

      id = R.id.fragment_profile_creation_image;
      HoneyInputImageView fragmentProfileCreationImage = (HoneyInputImageView) rootView.findViewById(id);
      if (fragmentProfileCreationImage == null) {
        break missingId;
      }

      id = R.id.fragment_profile_creation_nav;
      HoneyNavigationView fragmentProfileCreationNav = (HoneyNavigationView) rootView.findViewById(id);
      if (fragmentProfileCreationNav == null) {
        break missingId;
      }

      id = R.id.fragment_profile_creation_password;
      HoneyInputView fragmentProfileCreationPassword = (HoneyInputView) rootView.findViewById(id);
      if (fragmentProfileCreationPassword == null) {
        break missingId;
      }

      // A cast, not a search: a root of another type throws ClassCastException here, before
      // sub-action and username are checked.
      KeyboardRelativeLayout fragmentProfileCreationRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.fragment_profile_creation_sub_action;
      AppCompatTextView fragmentProfileCreationSubAction = (AppCompatTextView) rootView.findViewById(id);
      if (fragmentProfileCreationSubAction == null) {
        break missingId;
      }

      id = R.id.fragment_profile_creation_username;
      HoneyInputView fragmentProfileCreationUsername = (HoneyInputView) rootView.findViewById(id);
      if (fragmentProfileCreationUsername == null) {
        break missingId;
      }

      // Casting rootView again yields the identical reference already held in
      // fragmentProfileCreationRoot.
      return new FragmentProfileCreationBinding((KeyboardRelativeLayout) rootView,
          fragmentProfileCreationAction, fragmentProfileCreationBio, fragmentProfileCreationFooter,
          fragmentProfileCreationImage, fragmentProfileCreationNav, fragmentProfileCreationPassword,
          fragmentProfileCreationRoot, fragmentProfileCreationSubAction,
          fragmentProfileCreationUsername);
    }
    // Reached only by a break; id holds the last assigned lookup, so a missing username view, for
    // example, puts the resource name for fragment_profile_creation_username in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
