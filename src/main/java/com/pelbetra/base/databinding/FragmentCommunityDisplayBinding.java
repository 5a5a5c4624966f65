/*
 * Exposes the seven required child views of the fragment_community_display layout as final fields
 * under a RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks each child up by ID in declaration order and returns a fully populated binding. If a
 * child is missing, it throws a NullPointerException naming that view's ID. Unlike the
 * keyboard-rooted bindings, no field repeats the root; it is reachable only through getRoot.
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
import com.pelbetra.base.views.HoneyNavigationView;

public final class FragmentCommunityDisplayBinding implements ViewBinding {
  /**
   * Only the root passed to bind, cast to RelativeLayout, is kept here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentCommunityDisplayAction;

  @NonNull
  public final RelativeLayout fragmentCommunityDisplayFooter;

  @NonNull
  public final AppCompatTextView fragmentCommunityDisplayHeader;

  @NonNull
  public final HoneyInputImageView fragmentCommunityDisplayImage;

  @NonNull
  public final AppCompatTextView fragmentCommunityDisplayInfo;

  @NonNull
  public final HoneyNavigationView fragmentCommunityDisplayNav;

  @NonNull
  public final AppCompatTextView fragmentCommunityDisplaySubAction;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are present.
   */
  private FragmentCommunityDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull HoneyActionView fragmentCommunityDisplayAction,
      @NonNull RelativeLayout fragmentCommunityDisplayFooter,
      @NonNull AppCompatTextView fragmentCommunityDisplayHeader,
      @NonNull HoneyInputImageView fragmentCommunityDisplayImage,
      @NonNull AppCompatTextView fragmentCommunityDisplayInfo,
      @NonNull HoneyNavigationView fragmentCommunityDisplayNav,
      @NonNull AppCompatTextView fragmentCommunityDisplaySubAction) {
    this.rootView = rootView;
    this.fragmentCommunityDisplayAction = fragmentCommunityDisplayAction;
    this.fragmentCommunityDisplayFooter = fragmentCommunityDisplayFooter;
    this.fragmentCommunityDisplayHeader = fragmentCommunityDisplayHeader;
    this.fragmentCommunityDisplayImage = fragmentCommunityDisplayImage;
    this.fragmentCommunityDisplayInfo = fragmentCommunityDisplayInfo;
    this.fragmentCommunityDisplayNav = fragmentCommunityDisplayNav;
    this.fragmentCommunityDisplaySubAction = fragmentCommunityDisplaySubAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_community_display, parent, false);
    if (attachToParent) {
      // Adding by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_community_display_action;
      // First of seven ordered lookups. For example, a layout missing both image and info breaks
      // at image, leaving id as R.id.fragment_community_display_image.
      HoneyActionView fragmentCommunityDisplayAction = rootView.findViewById(id);
      if (fragmentCommunityDisplayAction == null) {
        break missingId;
      }

      id = R.id.fragment_community_display_footer;
      RelativeLayout fragmentCommunityDisplayFooter = rootView.findViewById(id);
      if (fragmentCommunityDisplayFooter == null) {
        break missingId;
      }

      id = R.id.fragment_community_display_header;
      // Header, info and sub-action share the AppCompatTextView type but each is matched by its
      // own ID, so all three must exist.
      AppCompatTextView fragmentCommunityDisplayHeader = rootView.findViewById(id);
      if (fragmentCommunityDisplayHeader == null) {
        break missingId;
      }

      id = R.id.fragment_community_display_image;
      HoneyInputImageView fragmentCommunityDisplayImage = rootView.findViewById(id);
      if (fragmentCommunityDisplayImage == null) {
        break missingId;
      }

      id = R.id.fragment_community_display_info;
      AppCompatTextView fragmentCommunityDisplayInfo = rootView.findViewById(id);
      if (fragmentCommunityDisplayInfo == null) {
        break missingId;
      }

      id = R.id.fragment_community_display_nav;
      HoneyNavigationView fragmentCommunityDisplayNav = rootView.findViewById(id);
      if (fragmentCommunityDisplayNav == null) {
        break missingId;
      }

      id = R.id.fragment_community_display_sub_action;
      AppCompatTextView fragmentCommunityDisplaySubAction = rootView.findViewById(id);
      if (fragmentCommunityDisplaySubAction == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child is found, so missing children are
      // reported before a wrong root type throws ClassCastException.
      return new FragmentCommunityDisplayBinding((RelativeLayout) rootView,
          fragmentCommunityDisplayAction, fragmentCommunityDisplayFooter,
          fragmentCommunityDisplayHeader, fragmentCommunityDisplayImage,
          fragmentCommunityDisplayInfo, fragmentCommunityDisplayNav, fragmentCommunityDisplaySubAction);
    }
    // The message uses the resource name of the ID held at the break, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
