/*
 * Binds the view_featured_tag layout, a FrameLayout root with an image and a RelativeLayout tag,
 * to typed fields. inflate builds the tree and passes its root to bind. bind looks up both
 * children by ID and throws NullPointerException naming the first absent one, or returns the
 * binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewFeaturedTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView featuredImage;

  @NonNull
  public final RelativeLayout featuredTag;

  private ViewFeaturedTagBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView featuredImage, @NonNull RelativeLayout featuredTag) {
    this.rootView = rootView;
    this.featuredImage = featuredImage;
    this.featuredTag = featuredTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here; when attachToParent is true the root is added below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_featured_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedTagBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so when both views are absent the message names
    // featured_image.
    missingId: {
      id = R.id.featured_image;
      AppCompatImageView featuredImage = rootView.findViewById(id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.featured_tag;
      RelativeLayout featuredTag = rootView.findViewById(id);
      if (featuredTag == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ViewFeaturedTagBinding((FrameLayout) rootView, featuredImage, featuredTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
