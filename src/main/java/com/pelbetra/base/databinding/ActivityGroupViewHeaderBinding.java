/*
 * Holds typed references to the nine required child views of the group view header layout, whose
 * root is a LinearLayout. An inflate overload builds the tree from
 * R.layout.activity_group_view_header and hands the root to bind. bind finds each child by id in
 * field order, then either builds the binding through the private constructor or throws an error
 * naming the first missing id. The root appears only through getRoot; activityGroupViewHeader is a
 * separate FrameLayout found by id, not the root.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivityGroupViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityGroupViewHeader;

  @NonNull
  public final TextView activityGroupViewHeaderBio;

  @NonNull
  public final RelativeLayout activityGroupViewHeaderContainer;

  @NonNull
  public final ImageView activityGroupViewHeaderImage;

  @NonNull
  public final TextView activityGroupViewHeaderInvite;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View activityGroupViewHeaderLine;

  @NonNull
  public final TextView activityGroupViewHeaderName;

  @NonNull
  public final TextView activityGroupViewHeaderSettings;

  @NonNull
  public final TextView activityGroupViewHeaderShop;

  /**
   * Only bind calls this, passing views in parameter order; several neighbouring parameters are
   * TextView, so a swapped argument would compile yet bind the wrong view.
   */
  private ActivityGroupViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityGroupViewHeader, @NonNull TextView activityGroupViewHeaderBio,
      @NonNull RelativeLayout activityGroupViewHeaderContainer,
      @NonNull ImageView activityGroupViewHeaderImage,
      @NonNull TextView activityGroupViewHeaderInvite, @NonNull View activityGroupViewHeaderLine,
      @NonNull TextView activityGroupViewHeaderName,
      @NonNull TextView activityGroupViewHeaderSettings,
      @NonNull TextView activityGroupViewHeaderShop) {
    this.rootView = rootView;
    this.activityGroupViewHeader = activityGroupViewHeader;
    this.activityGroupViewHeaderBio = activityGroupViewHeaderBio;
    this.activityGroupViewHeaderContainer = activityGroupViewHeaderContainer;
    this.activityGroupViewHeaderImage = activityGroupViewHeaderImage;
    this.activityGroupViewHeaderInvite = activityGroupViewHeaderInvite;
    this.activityGroupViewHeaderLine = activityGroupViewHeaderLine;
    this.activityGroupViewHeaderName = activityGroupViewHeaderName;
    this.activityGroupViewHeaderSettings = activityGroupViewHeaderSettings;
    this.activityGroupViewHeaderShop = activityGroupViewHeaderShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does, only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_group_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was absent; the
    // method either returns from inside the block or falls through to the throw.
    missingId: {
      id = R.id.activity_group_view_header;
      // Found by id like the other children; it is a FrameLayout and is not the LinearLayout root.
      FrameLayout activityGroupViewHeader = rootView.findViewById(id);
      if (activityGroupViewHeader == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_bio;
      TextView activityGroupViewHeaderBio = rootView.findViewById(id);
      if (activityGroupViewHeaderBio == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_container;
      RelativeLayout activityGroupViewHeaderContainer = rootView.findViewById(id);
      if (activityGroupViewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_image;
      ImageView activityGroupViewHeaderImage = rootView.findViewById(id);
      if (activityGroupViewHeaderImage == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_invite;
      TextView activityGroupViewHeaderInvite = rootView.findViewById(id);
      if (activityGroupViewHeaderInvite == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_line;
      View activityGroupViewHeaderLine = rootView.findViewById(id);
      if (activityGroupViewHeaderLine == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_name;
      TextView activityGroupViewHeaderName = rootView.findViewById(id);
      if (activityGroupViewHeaderName == null) {
        break missingId;
      }

      id = R.id.activity_group_view_header_settings;
      TextView activityGroupViewHeaderSettings = rootView.findViewById(id);
      if (activityGroupViewHeaderSettings == null) {
        break missingId;
      }

      // Checked last: if only the shop text is missing, all eight earlier lookups succeed and the
      // error names activity_group_view_header_shop.
      id = R.id.activity_group_view_header_shop;
      TextView activityGroupViewHeaderShop = rootView.findViewById(id);
      if (activityGroupViewHeaderShop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException after all nine lookups pass.
      return new ActivityGroupViewHeaderBinding((LinearLayout) rootView, activityGroupViewHeader,
          activityGroupViewHeaderBio, activityGroupViewHeaderContainer,
          activityGroupViewHeaderImage, activityGroupViewHeaderInvite, activityGroupViewHeaderLine,
          activityGroupViewHeaderName, activityGroupViewHeaderSettings,
          activityGroupViewHeaderShop);
    }
    // Reached only through a break; getResourceName gives the name of the id stored last, which is
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
