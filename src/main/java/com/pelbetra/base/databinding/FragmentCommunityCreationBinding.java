/*
 * Binds the fragment_community_creation layout to typed fields: an action view, three
 * HoneyInputView fields, an image input, a footer, a navigation view and the
 * KeyboardRelativeLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * finds the seven children in a fixed order, stops at the first missing one and reports it by
 * resource name in a NullPointerException. The root is cast, not looked up, and is stored both as
 * the value of getRoot and as fragmentCommunityCreationRoot.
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
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentCommunityCreationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in fragmentCommunityCreationRoot.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentCommunityCreationAction;

  @NonNull
  public final HoneyInputView fragmentCommunityCreationDomain;

  /**
   * A separate view from fragmentCommunityCreationDomain, with its own ID, so bind requires both
   * to be present.
   */
  @NonNull
  public final HoneyInputView fragmentCommunityCreationDomainMask;

  @NonNull
  public final RelativeLayout fragmentCommunityCreationFooter;

  @NonNull
  public final HoneyInputImageView fragmentCommunityCreationImage;

  @NonNull
  public final HoneyInputView fragmentCommunityCreationName;

  @NonNull
  public final HoneyNavigationView fragmentCommunityCreationNav;

  /**
   * Holds the view passed to bind, not a child found by ID.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentCommunityCreationRoot;

  /**
   * Private, so instances are built only by bind after every lookup has returned non-null.
   */
  private FragmentCommunityCreationBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentCommunityCreationAction,
      @NonNull HoneyInputView fragmentCommunityCreationDomain,
      @NonNull HoneyInputView fragmentCommunityCreationDomainMask,
      @NonNull RelativeLayout fragmentCommunityCreationFooter,
      @NonNull HoneyInputImageView fragmentCommunityCreationImage,
      @NonNull HoneyInputView fragmentCommunityCreationName,
      @NonNull HoneyNavigationView fragmentCommunityCreationNav,
      @NonNull KeyboardRelativeLayout fragmentCommunityCreationRoot) {
    this.rootView = rootView;
    this.fragmentCommunityCreationAction = fragmentCommunityCreationAction;
    this.fragmentCommunityCreationDomain = fragmentCommunityCreationDomain;
    this.fragmentCommunityCreationDomainMask = fragmentCommunityCreationDomainMask;
    this.fragmentCommunityCreationFooter = fragmentCommunityCreationFooter;
    this.fragmentCommunityCreationImage = fragmentCommunityCreationImage;
    this.fragmentCommunityCreationName = fragmentCommunityCreationName;
    this.fragmentCommunityCreationNav = fragmentCommunityCreationNav;
    this.fragmentCommunityCreationRoot = fragmentCommunityCreationRoot;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attaching it would return the parent. Passing the
    // parent only lets it build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_community_creation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_community_creation_action;
      // The seven lookups run top to bottom and the first null wins. For example, if both domain
      // and name are absent, the break happens at domain, so the message names
      // fragment_community_creation_domain and never name.
      HoneyActionView fragmentCommunityCreationAction = rootView.findViewById(id);
      if (fragmentCommunityCreationAction == null) {
        break missingId;
      }

      id = R.id.fragment_community_creation_domain;
      HoneyInputView fragmentCommunityCreationDomain = rootView.findViewById(id);
      if (fragmentCommunityCreationDomain == null) {
        break missingId;
      }

      id = R.id.fragment_community_creation_domain_mask;
      HoneyInputView fragmentCommunityCreationDomainMask = rootView.findViewById(id);
      if (fragmentCommunityCreationDomainMask == null) {
        break missingId;
      }

      id = R.id.fragment_community_creation_footer;
      RelativeLayout fragmentCommunityCreationFooter = rootView.findViewById(id);
      if (fragmentCommunityCreationFooter == null) {
        break missingId;
      }

      id = R.id.fragment_community_creation_image;
      HoneyInputImageView fragmentCommunityCreationImage = rootView.findViewById(id);
      if (fragmentCommunityCreationImage == null) {
        break missingId;
      }

      id = R.id.fragment_community_creation_name;
      HoneyInputView fragmentCommunityCreationName = rootView.findViewById(id);
      if (fragmentCommunityCreationName == null) {
        break missingId;
      }

      id = R.id.fragment_community_creation_nav;
      HoneyNavigationView fragmentCommunityCreationNav = rootView.findViewById(id);
      if (fragmentCommunityCreationNav == null) {
        break missingId;
      }

      // Here the cast follows all seven lookups, so a missing child is reported before a root of
      // the wrong type raises ClassCastException.
      KeyboardRelativeLayout fragmentCommunityCreationRoot = (KeyboardRelativeLayout) rootView;

      // The root is cast a second time for the rootView argument. Both arguments are the same
      // object, so getRoot() == fragmentCommunityCreationRoot.
      return new FragmentCommunityCreationBinding((KeyboardRelativeLayout) rootView,
          fragmentCommunityCreationAction, fragmentCommunityCreationDomain,
          fragmentCommunityCreationDomainMask, fragmentCommunityCreationFooter,
          fragmentCommunityCreationImage, fragmentCommunityCreationName, fragmentCommunityCreationNav,
          fragmentCommunityCreationRoot);
    }
    // The ID left in id by the break is resolved to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
