/*
 * Exposes the four required children of R.layout.view_chat_media under a RelativeLayout root: a
 * RoundRectView, an AppCompatImageView, an AppCompatRoundedImageView and a ProgressBar. inflate
 * builds the tree and defers to bind. bind checks each id in field order and either throws naming
 * the first absent view or returns a binding with all four set.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewChatMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundRectView from the shapeofview library, so the view under this id must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundRectView viewChatMediaContainer;

  @NonNull
  public final AppCompatImageView viewChatMediaImage;

  @NonNull
  public final AppCompatRoundedImageView viewChatMediaPlay;

  @NonNull
  public final ProgressBar viewChatMediaSpinner;

  private ViewChatMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectView viewChatMediaContainer,
      @NonNull AppCompatImageView viewChatMediaImage,
      @NonNull AppCompatRoundedImageView viewChatMediaPlay,
      @NonNull ProgressBar viewChatMediaSpinner) {
    this.rootView = rootView;
    this.viewChatMediaContainer = viewChatMediaContainer;
    this.viewChatMediaImage = viewChatMediaImage;
    this.viewChatMediaPlay = viewChatMediaPlay;
    this.viewChatMediaSpinner = viewChatMediaSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout root rather than the parent; parent still shapes the
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_chat_media_container;
      // The container is resolved first; if it is missing, the later lookups never run.
      RoundRectView viewChatMediaContainer = rootView.findViewById(id);
      if (viewChatMediaContainer == null) {
        break missingId;
      }

      id = R.id.view_chat_media_image;
      AppCompatImageView viewChatMediaImage = rootView.findViewById(id);
      if (viewChatMediaImage == null) {
        break missingId;
      }

      id = R.id.view_chat_media_play;
      AppCompatRoundedImageView viewChatMediaPlay = rootView.findViewById(id);
      if (viewChatMediaPlay == null) {
        break missingId;
      }

      id = R.id.view_chat_media_spinner;
      ProgressBar viewChatMediaSpinner = rootView.findViewById(id);
      if (viewChatMediaSpinner == null) {
        break missingId;
      }

      // All four children were found; the cast of rootView throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ViewChatMediaBinding((RelativeLayout) rootView, viewChatMediaContainer,
          viewChatMediaImage, viewChatMediaPlay, viewChatMediaSpinner);
    }
    // Here id holds one of the four looked-up ids, the one whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
