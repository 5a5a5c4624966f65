/*
 * Binds the adapter_search_tag_view layout, a FrameLayout root holding a RelativeLayout container
 * and four TextViews for hashtag count, icon, placement view and text. inflate builds the tree
 * unattached, adds it to the parent when asked, and passes the root to bind. bind looks up the
 * five children in field order, jumps to a single error path on the first null, and otherwise
 * constructs the binding with all five views.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class AdapterSearchTagViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adapterSearchTagContainer;

  @NonNull
  public final TextView adapterSearchTagHashtagCount;

  @NonNull
  public final TextView adapterSearchTagIcon;

  @NonNull
  public final TextView adapterSearchTagPlacementView;

  @NonNull
  public final TextView adapterSearchTagText;

  /**
   * The private constructor means every instance comes from bind, so none of the five view fields
   * can be null.
   */
  private AdapterSearchTagViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adapterSearchTagContainer,
      @NonNull TextView adapterSearchTagHashtagCount, @NonNull TextView adapterSearchTagIcon,
      @NonNull TextView adapterSearchTagPlacementView, @NonNull TextView adapterSearchTagText) {
    this.rootView = rootView;
    this.adapterSearchTagContainer = adapterSearchTagContainer;
    this.adapterSearchTagHashtagCount = adapterSearchTagHashtagCount;
    this.adapterSearchTagIcon = adapterSearchTagIcon;
    this.adapterSearchTagPlacementView = adapterSearchTagPlacementView;
    this.adapterSearchTagText = adapterSearchTagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned view equal to this layout's root,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.adapter_search_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchTagViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first one not found.
    int id;
    // For example, if the tree has the container, count and icon but no placement view, the fourth
    // check breaks with id set to adapter_search_tag_placement_view, and adapter_search_tag_text
    // is never looked up.
    missingId: {
      id = R.id.adapter_search_tag_container;
      RelativeLayout adapterSearchTagContainer = rootView.findViewById(id);
      if (adapterSearchTagContainer == null) {
        break missingId;
      }

      id = R.id.adapter_search_tag_hashtag_count;
      TextView adapterSearchTagHashtagCount = rootView.findViewById(id);
      if (adapterSearchTagHashtagCount == null) {
        break missingId;
      }

      id = R.id.adapter_search_tag_icon;
      // The TextView type is inferred at assignment, so a view of another class under this ID
      // throws ClassCastException instead of being reported as absent.
      TextView adapterSearchTagIcon = rootView.findViewById(id);
      if (adapterSearchTagIcon == null) {
        break missingId;
      }

      id = R.id.adapter_search_tag_placement_view;
      TextView adapterSearchTagPlacementView = rootView.findViewById(id);
      if (adapterSearchTagPlacementView == null) {
        break missingId;
      }

      id = R.id.adapter_search_tag_text;
      TextView adapterSearchTagText = rootView.findViewById(id);
      if (adapterSearchTagText == null) {
        break missingId;
      }

      // All five lookups passed here; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new AdapterSearchTagViewBinding((FrameLayout) rootView, adapterSearchTagContainer,
          adapterSearchTagHashtagCount, adapterSearchTagIcon, adapterSearchTagPlacementView,
          adapterSearchTagText);
    }
    // One message serves every check, because id was updated before each lookup and still holds
    // the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
