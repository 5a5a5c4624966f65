/*
 * Wraps the post creation menu layout: a RelativeLayout root containing a LinearLayout bar, an
 * overlay view, and five image buttons for gallery, image, live, text and video. Each inflate
 * overload inflates view_post_creation_menu and passes the resulting root to bind, which finds all
 * seven children by ID and builds the binding in one step. If any child is missing, bind throws
 * instead of returning, so callers can use every field without null checks.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewPostCreationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewPostCreationMenuBar;

  @NonNull
  public final AppCompatImageButton viewPostCreationMenuGallery;

  @NonNull
  public final AppCompatImageButton viewPostCreationMenuImage;

  @NonNull
  public final AppCompatImageButton viewPostCreationMenuLive;

  /**
   * Typed as a plain View, so bind accepts any kind of view with the overlay ID.
   */
  @NonNull
  public final View viewPostCreationMenuOverlay;

  @NonNull
  public final AppCompatImageButton viewPostCreationMenuText;

  @NonNull
  public final AppCompatImageButton viewPostCreationMenuVideo;

  /**
   * Only bind calls this constructor, after checking each argument for null, which is what backs
   * the NonNull annotations on the public fields.
   */
  private ViewPostCreationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout viewPostCreationMenuBar,
      @NonNull AppCompatImageButton viewPostCreationMenuGallery,
      @NonNull AppCompatImageButton viewPostCreationMenuImage,
      @NonNull AppCompatImageButton viewPostCreationMenuLive, @NonNull View viewPostCreationMenuOverlay,
      @NonNull AppCompatImageButton viewPostCreationMenuText,
      @NonNull AppCompatImageButton viewPostCreationMenuVideo) {
    this.rootView = rootView;
    this.viewPostCreationMenuBar = viewPostCreationMenuBar;
    this.viewPostCreationMenuGallery = viewPostCreationMenuGallery;
    this.viewPostCreationMenuImage = viewPostCreationMenuImage;
    this.viewPostCreationMenuLive = viewPostCreationMenuLive;
    this.viewPostCreationMenuOverlay = viewPostCreationMenuOverlay;
    this.viewPostCreationMenuText = viewPostCreationMenuText;
    this.viewPostCreationMenuVideo = viewPostCreationMenuVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostCreationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent layout params; the caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostCreationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater can derive layout params from it
    // without adding the view; attachment happens only through the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_post_creation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostCreationMenuBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for seven separate throws: each lookup records its ID first, and a
    // null result breaks straight to the single error path after the block.
    missingId: {
      id = R.id.view_post_creation_menu_bar;
      LinearLayout viewPostCreationMenuBar = rootView.findViewById(id);
      if (viewPostCreationMenuBar == null) {
        break missingId;
      }

      id = R.id.view_post_creation_menu_gallery;
      AppCompatImageButton viewPostCreationMenuGallery = rootView.findViewById(id);
      if (viewPostCreationMenuGallery == null) {
        break missingId;
      }

      id = R.id.view_post_creation_menu_image;
      AppCompatImageButton viewPostCreationMenuImage = rootView.findViewById(id);
      if (viewPostCreationMenuImage == null) {
        break missingId;
      }

      id = R.id.view_post_creation_menu_live;
      AppCompatImageButton viewPostCreationMenuLive = rootView.findViewById(id);
      if (viewPostCreationMenuLive == null) {
        break missingId;
      }

      // The overlay lookup is checked like the buttons, so a layout without the overlay fails here
      // even though the field is only a View.
      id = R.id.view_post_creation_menu_overlay;
      View viewPostCreationMenuOverlay = rootView.findViewById(id);
      if (viewPostCreationMenuOverlay == null) {
        break missingId;
      }

      id = R.id.view_post_creation_menu_text;
      AppCompatImageButton viewPostCreationMenuText = rootView.findViewById(id);
      if (viewPostCreationMenuText == null) {
        break missingId;
      }

      id = R.id.view_post_creation_menu_video;
      AppCompatImageButton viewPostCreationMenuVideo = rootView.findViewById(id);
      if (viewPostCreationMenuVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which getRoot returns; a different root type in the
      // layout throws ClassCastException at this point.
      return new ViewPostCreationMenuBinding((RelativeLayout) rootView, viewPostCreationMenuBar,
          viewPostCreationMenuGallery, viewPostCreationMenuImage, viewPostCreationMenuLive,
          viewPostCreationMenuOverlay, viewPostCreationMenuText, viewPostCreationMenuVideo);
    }
    // getResourceName resolves id, left at the value that failed, into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
