/*
 * Binds the views of the view_create_header layout to typed fields, so callers can reach them
 * without calling findViewById themselves. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up fourteen child views by ID and throws at the first one that is
 * absent. Otherwise it returns a binding whose fields are all non-null. The binding holds only
 * view references, and getRoot returns the LinearLayout at the top of the tree for adding to a
 * screen.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.AutocompleteEditText;
import com.pelbetra.base.views.UserView;

public final class ViewCreateHeaderBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts its argument to LinearLayout, so any
   * other root type fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutocompleteEditText viewCreateHeaderBody;

  @NonNull
  public final RoundRectView viewCreateHeaderControlsBanner;

  @NonNull
  public final RoundRectView viewCreateHeaderControlsRecapture;

  @NonNull
  public final AppCompatImageView viewCreateHeaderControlsRecaptureImage;

  @NonNull
  public final RoundRectView viewCreateHeaderControlsRemove;

  @NonNull
  public final AppCompatImageView viewCreateHeaderControlsRemoveImage;

  @NonNull
  public final AppCompatTextView viewCreateHeaderGroupInfo;

  @NonNull
  public final FrameLayout viewCreateHeaderImageContainer;

  @NonNull
  public final AppCompatImageView viewCreateHeaderImageView;

  @NonNull
  public final RelativeLayout viewCreateHeaderPreviewContainer;

  @NonNull
  public final AutocompleteEditText viewCreateHeaderTitle;

  @NonNull
  public final UserView viewCreateHeaderUserView;

  @NonNull
  public final FrameLayout viewCreateHeaderVideoContainer;

  @NonNull
  public final VideoView viewCreateHeaderVideoView;

  /**
   * Private, so the only way to get an instance is bind, which ensures every argument was found in
   * the tree; the constructor just stores them.
   */
  private ViewCreateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AutocompleteEditText viewCreateHeaderBody,
      @NonNull RoundRectView viewCreateHeaderControlsBanner,
      @NonNull RoundRectView viewCreateHeaderControlsRecapture,
      @NonNull AppCompatImageView viewCreateHeaderControlsRecaptureImage,
      @NonNull RoundRectView viewCreateHeaderControlsRemove,
      @NonNull AppCompatImageView viewCreateHeaderControlsRemoveImage,
      @NonNull AppCompatTextView viewCreateHeaderGroupInfo,
      @NonNull FrameLayout viewCreateHeaderImageContainer,
      @NonNull AppCompatImageView viewCreateHeaderImageView,
      @NonNull RelativeLayout viewCreateHeaderPreviewContainer,
      @NonNull AutocompleteEditText viewCreateHeaderTitle, @NonNull UserView viewCreateHeaderUserView,
      @NonNull FrameLayout viewCreateHeaderVideoContainer,
      @NonNull VideoView viewCreateHeaderVideoView) {
    this.rootView = rootView;
    this.viewCreateHeaderBody = viewCreateHeaderBody;
    this.viewCreateHeaderControlsBanner = viewCreateHeaderControlsBanner;
    this.viewCreateHeaderControlsRecapture = viewCreateHeaderControlsRecapture;
    this.viewCreateHeaderControlsRecaptureImage = viewCreateHeaderControlsRecaptureImage;
    this.viewCreateHeaderControlsRemove = viewCreateHeaderControlsRemove;
    this.viewCreateHeaderControlsRemoveImage = viewCreateHeaderControlsRemoveImage;
    this.viewCreateHeaderGroupInfo = viewCreateHeaderGroupInfo;
    this.viewCreateHeaderImageContainer = viewCreateHeaderImageContainer;
    this.viewCreateHeaderImageView = viewCreateHeaderImageView;
    this.viewCreateHeaderPreviewContainer = viewCreateHeaderPreviewContainer;
    this.viewCreateHeaderTitle = viewCreateHeaderTitle;
    this.viewCreateHeaderUserView = viewCreateHeaderUserView;
    this.viewCreateHeaderVideoContainer = viewCreateHeaderVideoContainer;
    this.viewCreateHeaderVideoView = viewCreateHeaderVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container from which to
   * build layout parameters for the root.
   */
  @NonNull
  public static ViewCreateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true, so parent only supplies layout
    // parameters here and attaching happens below in a separate addView call.
    View root = inflater.inflate(R.layout.view_create_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and returns only when all fourteen are found. It can bind
   * any tree that contains these IDs, not only one from inflate, as long as the root is a
   * LinearLayout.
   */
  @NonNull
  public static ViewCreateHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the exception path knows which view was
    // absent. For example, if the title view is absent, id is still R.id.view_create_header_title
    // when control leaves the block.
    int id;
    // Labeled block: every break jumps past the return straight to the throw below, so no partly
    // filled binding is ever built.
    missingId: {
      id = R.id.view_create_header_body;
      AutocompleteEditText viewCreateHeaderBody = rootView.findViewById(id);
      if (viewCreateHeaderBody == null) {
        break missingId;
      }

      id = R.id.view_create_header_controls_banner;
      RoundRectView viewCreateHeaderControlsBanner = rootView.findViewById(id);
      if (viewCreateHeaderControlsBanner == null) {
        break missingId;
      }

      id = R.id.view_create_header_controls_recapture;
      RoundRectView viewCreateHeaderControlsRecapture = rootView.findViewById(id);
      if (viewCreateHeaderControlsRecapture == null) {
        break missingId;
      }

      id = R.id.view_create_header_controls_recapture_image;
      AppCompatImageView viewCreateHeaderControlsRecaptureImage = rootView.findViewById(id);
      if (viewCreateHeaderControlsRecaptureImage == null) {
        break missingId;
      }

      id = R.id.view_create_header_controls_remove;
      RoundRectView viewCreateHeaderControlsRemove = rootView.findViewById(id);
      if (viewCreateHeaderControlsRemove == null) {
        break missingId;
      }

      id = R.id.view_create_header_controls_remove_image;
      AppCompatImageView viewCreateHeaderControlsRemoveImage = rootView.findViewById(id);
      if (viewCreateHeaderControlsRemoveImage == null) {
        break missingId;
      }

      id = R.id.view_create_header_group_info;
      AppCompatTextView viewCreateHeaderGroupInfo = rootView.findViewById(id);
      if (viewCreateHeaderGroupInfo == null) {
        break missingId;
      }

      id = R.id.view_create_header_image_container;
      FrameLayout viewCreateHeaderImageContainer = rootView.findViewById(id);
      if (viewCreateHeaderImageContainer == null) {
        break missingId;
      }

      id = R.id.view_create_header_image_view;
      AppCompatImageView viewCreateHeaderImageView = rootView.findViewById(id);
      if (viewCreateHeaderImageView == null) {
        break missingId;
      }

      id = R.id.view_create_header_preview_container;
      RelativeLayout viewCreateHeaderPreviewContainer = rootView.findViewById(id);
      if (viewCreateHeaderPreviewContainer == null) {
        break missingId;
      }

      id = R.id.view_create_header_title;
      AutocompleteEditText viewCreateHeaderTitle = rootView.findViewById(id);
      if (viewCreateHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_create_header_user_view;
      UserView viewCreateHeaderUserView = rootView.findViewById(id);
      if (viewCreateHeaderUserView == null) {
        break missingId;
      }

      id = R.id.view_create_header_video_container;
      FrameLayout viewCreateHeaderVideoContainer = rootView.findViewById(id);
      if (viewCreateHeaderVideoContainer == null) {
        break missingId;
      }

      id = R.id.view_create_header_video_view;
      VideoView viewCreateHeaderVideoView = rootView.findViewById(id);
      if (viewCreateHeaderVideoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout here.
      return new ViewCreateHeaderBinding((LinearLayout) rootView, viewCreateHeaderBody,
          viewCreateHeaderControlsBanner, viewCreateHeaderControlsRecapture,
          viewCreateHeaderControlsRecaptureImage, viewCreateHeaderControlsRemove,
          viewCreateHeaderControlsRemoveImage, viewCreateHeaderGroupInfo,
          viewCreateHeaderImageContainer, viewCreateHeaderImageView, viewCreateHeaderPreviewContainer,
          viewCreateHeaderTitle, viewCreateHeaderUserView, viewCreateHeaderVideoContainer,
          viewCreateHeaderVideoView);
    }
    // getResourceName turns the integer ID into its readable resource name for the message, and it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // This path always ends in NullPointerException, so a layout that lacks any of these views
    // fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
