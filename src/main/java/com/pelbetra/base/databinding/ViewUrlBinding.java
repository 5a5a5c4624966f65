/*
 * Binds eight named children of the view_url layout, whose root is a LinearLayout, to final fields
 * so callers reach them without lookups. Either inflate overload leads to bind, which looks the
 * children up in a fixed order. The first one not found stops the search and causes a throw that
 * carries its resource name. ViewUrlSmallBinding uses the same field set and ids and differs only
 * in the layout it inflates.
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

public final class ViewUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewUrlBody;

  @NonNull
  public final RelativeLayout viewUrlBottomDetail;

  @NonNull
  public final TextView viewUrlBottomText;

  @NonNull
  public final RelativeLayout viewUrlContainer;

  @NonNull
  public final ImageView viewUrlImage;

  @NonNull
  public final FrameLayout viewUrlImageContainer;

  @NonNull
  public final TextView viewUrlImagePlaceholder;

  @NonNull
  public final TextView viewUrlTitle;

  private ViewUrlBinding(@NonNull LinearLayout rootView, @NonNull TextView viewUrlBody,
      @NonNull RelativeLayout viewUrlBottomDetail, @NonNull TextView viewUrlBottomText,
      @NonNull RelativeLayout viewUrlContainer, @NonNull ImageView viewUrlImage,
      @NonNull FrameLayout viewUrlImageContainer, @NonNull TextView viewUrlImagePlaceholder,
      @NonNull TextView viewUrlTitle) {
    this.rootView = rootView;
    this.viewUrlBody = viewUrlBody;
    this.viewUrlBottomDetail = viewUrlBottomDetail;
    this.viewUrlBottomText = viewUrlBottomText;
    this.viewUrlContainer = viewUrlContainer;
    this.viewUrlImage = viewUrlImage;
    this.viewUrlImageContainer = viewUrlImageContainer;
    this.viewUrlImagePlaceholder = viewUrlImagePlaceholder;
    this.viewUrlTitle = viewUrlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: with no parent there are no container-derived layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand below, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block. For example, a layout lacking
    // only the image placeholder passes six lookups and leaves id at
    // R.id.view_url_image_placeholder.
    missingId: {
      id = R.id.view_url_body;
      TextView viewUrlBody = rootView.findViewById(id);
      if (viewUrlBody == null) {
        break missingId;
      }

      id = R.id.view_url_bottom_detail;
      RelativeLayout viewUrlBottomDetail = rootView.findViewById(id);
      if (viewUrlBottomDetail == null) {
        break missingId;
      }

      id = R.id.view_url_bottom_text;
      TextView viewUrlBottomText = rootView.findViewById(id);
      if (viewUrlBottomText == null) {
        break missingId;
      }

      id = R.id.view_url_container;
      RelativeLayout viewUrlContainer = rootView.findViewById(id);
      if (viewUrlContainer == null) {
        break missingId;
      }

      id = R.id.view_url_image;
      // findViewById searches the root and its descendants. If the view under this id is not an
      // ImageView, the assignment throws ClassCastException rather than yielding null.
      ImageView viewUrlImage = rootView.findViewById(id);
      if (viewUrlImage == null) {
        break missingId;
      }

      id = R.id.view_url_image_container;
      FrameLayout viewUrlImageContainer = rootView.findViewById(id);
      if (viewUrlImageContainer == null) {
        break missingId;
      }

      id = R.id.view_url_image_placeholder;
      TextView viewUrlImagePlaceholder = rootView.findViewById(id);
      if (viewUrlImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_url_title;
      TextView viewUrlTitle = rootView.findViewById(id);
      if (viewUrlTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null;
      // the root cast needs a LinearLayout.
      return new ViewUrlBinding((LinearLayout) rootView, viewUrlBody, viewUrlBottomDetail,
          viewUrlBottomText, viewUrlContainer, viewUrlImage, viewUrlImageContainer,
          viewUrlImagePlaceholder, viewUrlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
