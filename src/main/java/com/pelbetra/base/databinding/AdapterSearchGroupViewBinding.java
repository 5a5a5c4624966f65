/*
 * Binds the adapter_search_group_view layout, a FrameLayout root and nine children: text views for
 * description, initials, name and premium text, a rounded icon, an image icon, and three container
 * layouts. inflate creates the tree unattached, optionally adds it to the parent, and delegates to
 * bind. bind resolves the nine IDs one after another and aborts at the first absent view, so an
 * instance exists only when every field is non-null. The fields are final, and each refers to a
 * view inside the same tree that getRoot returns.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class AdapterSearchGroupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView adapterSearchGroupViewDescription;

  @NonNull
  public final AppCompatRoundedImageView adapterSearchGroupViewIcon;

  @NonNull
  public final RelativeLayout adapterSearchGroupViewIconContainer;

  @NonNull
  public final AppCompatTextView adapterSearchGroupViewInitials;

  @NonNull
  public final AppCompatTextView adapterSearchGroupViewName;

  @NonNull
  public final LinearLayout adapterSearchGroupViewNameContainer;

  @NonNull
  public final LinearLayout adapterSearchGroupViewPremium;

  @NonNull
  public final AppCompatImageView adapterSearchGroupViewPremiumIcon;

  @NonNull
  public final AppCompatTextView adapterSearchGroupViewPremiumText;

  /**
   * Private so instances come only from bind, which checks each of the nine arguments for null
   * first; the parameters follow the alphabetical order of the field names.
   */
  private AdapterSearchGroupViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView adapterSearchGroupViewDescription,
      @NonNull AppCompatRoundedImageView adapterSearchGroupViewIcon,
      @NonNull RelativeLayout adapterSearchGroupViewIconContainer,
      @NonNull AppCompatTextView adapterSearchGroupViewInitials,
      @NonNull AppCompatTextView adapterSearchGroupViewName,
      @NonNull LinearLayout adapterSearchGroupViewNameContainer,
      @NonNull LinearLayout adapterSearchGroupViewPremium,
      @NonNull AppCompatImageView adapterSearchGroupViewPremiumIcon,
      @NonNull AppCompatTextView adapterSearchGroupViewPremiumText) {
    this.rootView = rootView;
    this.adapterSearchGroupViewDescription = adapterSearchGroupViewDescription;
    this.adapterSearchGroupViewIcon = adapterSearchGroupViewIcon;
    this.adapterSearchGroupViewIconContainer = adapterSearchGroupViewIconContainer;
    this.adapterSearchGroupViewInitials = adapterSearchGroupViewInitials;
    this.adapterSearchGroupViewName = adapterSearchGroupViewName;
    this.adapterSearchGroupViewNameContainer = adapterSearchGroupViewNameContainer;
    this.adapterSearchGroupViewPremium = adapterSearchGroupViewPremium;
    this.adapterSearchGroupViewPremiumIcon = adapterSearchGroupViewPremiumIcon;
    this.adapterSearchGroupViewPremiumText = adapterSearchGroupViewPremiumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root, and the false argument leaves
    // attachment to the explicit step below.
    View root = inflater.inflate(R.layout.adapter_search_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchGroupViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first one not found.
    int id;
    // Checks run in field order, description first and premiumText last. For a layout lacking only
    // premium_icon, the first seven lookups pass, id is set to
    // adapter_search_group_view_premium_icon, the null check breaks, and the message names that ID
    // without looking up premium_text.
    missingId: {
      id = R.id.adapter_search_group_view_description;
      AppCompatTextView adapterSearchGroupViewDescription = rootView.findViewById(id);
      if (adapterSearchGroupViewDescription == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_icon;
      // The type is inferred from the variable, so a view of a different class under this ID
      // throws ClassCastException rather than breaking to the error path.
      AppCompatRoundedImageView adapterSearchGroupViewIcon = rootView.findViewById(id);
      if (adapterSearchGroupViewIcon == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_icon_container;
      // Containers are resolved like their children; because findViewById searches the whole tree
      // from rootView, each child is found whether or not its container sits above it.
      RelativeLayout adapterSearchGroupViewIconContainer = rootView.findViewById(id);
      if (adapterSearchGroupViewIconContainer == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_initials;
      AppCompatTextView adapterSearchGroupViewInitials = rootView.findViewById(id);
      if (adapterSearchGroupViewInitials == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_name;
      AppCompatTextView adapterSearchGroupViewName = rootView.findViewById(id);
      if (adapterSearchGroupViewName == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_name_container;
      LinearLayout adapterSearchGroupViewNameContainer = rootView.findViewById(id);
      if (adapterSearchGroupViewNameContainer == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_premium;
      LinearLayout adapterSearchGroupViewPremium = rootView.findViewById(id);
      if (adapterSearchGroupViewPremium == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_premium_icon;
      AppCompatImageView adapterSearchGroupViewPremiumIcon = rootView.findViewById(id);
      if (adapterSearchGroupViewPremiumIcon == null) {
        break missingId;
      }

      id = R.id.adapter_search_group_view_premium_text;
      AppCompatTextView adapterSearchGroupViewPremiumText = rootView.findViewById(id);
      if (adapterSearchGroupViewPremiumText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires a FrameLayout at the
      // top of the layout.
      return new AdapterSearchGroupViewBinding((FrameLayout) rootView,
          adapterSearchGroupViewDescription, adapterSearchGroupViewIcon,
          adapterSearchGroupViewIconContainer, adapterSearchGroupViewInitials,
          adapterSearchGroupViewName, adapterSearchGroupViewNameContainer,
          adapterSearchGroupViewPremium, adapterSearchGroupViewPremiumIcon,
          adapterSearchGroupViewPremiumText);
    }
    // Shared failure path for all nine checks: id holds whichever ID was set just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
