/*
 * Holds the RelativeLayout root of R.layout.view_badge_image together with its two required
 * children, a CircleView and an AppCompatImageButton. The inflate overloads inflate the layout and
 * delegate to bind. bind finds both children by id and is the only caller of the private
 * constructor, so neither field is ever null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public final class ViewBadgeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView viewBadgeImageBubble;

  @NonNull
  public final AppCompatImageButton viewBadgeImageImage;

  private ViewBadgeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleView viewBadgeImageBubble, @NonNull AppCompatImageButton viewBadgeImageImage) {
    this.rootView = rootView;
    this.viewBadgeImageBubble = viewBadgeImageBubble;
    this.viewBadgeImageImage = viewBadgeImageImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view, which bind needs; a caller asking to
    // attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.view_badge_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_badge_image_bubble;
      // The CircleView is checked before the image button, so when both are absent the error names
      // view_badge_image_bubble.
      CircleView viewBadgeImageBubble = rootView.findViewById(id);
      if (viewBadgeImageBubble == null) {
        break missingId;
      }

      id = R.id.view_badge_image_image;
      AppCompatImageButton viewBadgeImageImage = rootView.findViewById(id);
      if (viewBadgeImageImage == null) {
        break missingId;
      }

      return new ViewBadgeImageBinding((RelativeLayout) rootView, viewBadgeImageBubble,
          viewBadgeImageImage);
    }
    // Only reached after a break, with id still holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
