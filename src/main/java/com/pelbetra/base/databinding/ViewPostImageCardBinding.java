/*
 * Binds the eight views of the image post card: the action, user, text, URL and image views, a
 * processing label, a CardView container and a lower divider. Unlike a single-root layout, inflate
 * puts the layout's contents directly into a required parent and binds against that parent, so the
 * binding's root is the container the caller passed in. bind searches whatever view it is given,
 * in a fixed ID order, and throws on the first ID it cannot find, so every field of a returned
 * binding is non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostActionView;
import com.pelbetra.base.views.PostImageView;
import com.pelbetra.base.views.PostTextView;
import com.pelbetra.base.views.PostUserView;
import com.pelbetra.base.views.UrlView;

import java.util.Objects;

public final class ViewPostImageCardBinding implements ViewBinding {
  /**
   * Declared as a plain View because it holds whatever container or view was passed to bind, not a
   * root that belongs to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PostActionView viewImagePostCardActionView;

  @NonNull
  public final CardView viewImagePostCardContainer;

  @NonNull
  public final PostImageView viewImagePostCardImageView;

  @NonNull
  public final TextView viewImagePostCardProcessing;

  @NonNull
  public final PostTextView viewImagePostCardText;

  @NonNull
  public final UrlView viewImagePostCardUrl;

  @NonNull
  public final PostUserView viewImagePostCardUserView;

  /**
   * Typed as View, so any view with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View viewPostCardLowerDivider;

  /**
   * Only bind constructs instances, once every lookup has succeeded.
   */
  private ViewPostImageCardBinding(@NonNull View rootView,
      @NonNull PostActionView viewImagePostCardActionView,
      @NonNull CardView viewImagePostCardContainer, @NonNull PostImageView viewImagePostCardImageView,
      @NonNull TextView viewImagePostCardProcessing, @NonNull PostTextView viewImagePostCardText,
      @NonNull UrlView viewImagePostCardUrl, @NonNull PostUserView viewImagePostCardUserView,
      @NonNull View viewPostCardLowerDivider) {
    this.rootView = rootView;
    this.viewImagePostCardActionView = viewImagePostCardActionView;
    this.viewImagePostCardContainer = viewImagePostCardContainer;
    this.viewImagePostCardImageView = viewImagePostCardImageView;
    this.viewImagePostCardProcessing = viewImagePostCardProcessing;
    this.viewImagePostCardText = viewImagePostCardText;
    this.viewImagePostCardUrl = viewImagePostCardUrl;
    this.viewImagePostCardUserView = viewImagePostCardUserView;
    this.viewPostCardLowerDivider = viewPostCardLowerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views must be added to an existing
   * container.
   */
  @NonNull
  public static ViewPostImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches when the root is non-null, so the layout's views are added
    // to parent here.
    inflater.inflate(R.layout.view_post_image_card, parent);
    // bind receives the parent, not the inflate result, so it searches the whole parent, including
    // any children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewPostImageCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view and skips to
    // the throw after the block.
    missingId: {
      id = R.id.view_image_post_card_action_view;
      PostActionView viewImagePostCardActionView = rootView.findViewById(id);
      if (viewImagePostCardActionView == null) {
        break missingId;
      }

      id = R.id.view_image_post_card_container;
      CardView viewImagePostCardContainer = rootView.findViewById(id);
      if (viewImagePostCardContainer == null) {
        break missingId;
      }

      id = R.id.view_image_post_card_image_view;
      PostImageView viewImagePostCardImageView = rootView.findViewById(id);
      if (viewImagePostCardImageView == null) {
        break missingId;
      }

      id = R.id.view_image_post_card_processing;
      TextView viewImagePostCardProcessing = rootView.findViewById(id);
      if (viewImagePostCardProcessing == null) {
        break missingId;
      }

      id = R.id.view_image_post_card_text;
      PostTextView viewImagePostCardText = rootView.findViewById(id);
      if (viewImagePostCardText == null) {
        break missingId;
      }

      id = R.id.view_image_post_card_url;
      UrlView viewImagePostCardUrl = rootView.findViewById(id);
      if (viewImagePostCardUrl == null) {
        break missingId;
      }

      id = R.id.view_image_post_card_user_view;
      PostUserView viewImagePostCardUserView = rootView.findViewById(id);
      if (viewImagePostCardUserView == null) {
        break missingId;
      }

      id = R.id.view_post_card_lower_divider;
      View viewPostCardLowerDivider = rootView.findViewById(id);
      if (viewPostCardLowerDivider == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is applied, so any View, including the caller's parent,
      // can serve as the root.
      return new ViewPostImageCardBinding(rootView, viewImagePostCardActionView,
          viewImagePostCardContainer, viewImagePostCardImageView, viewImagePostCardProcessing,
          viewImagePostCardText, viewImagePostCardUrl, viewImagePostCardUserView,
          viewPostCardLowerDivider);
    }
    // Looks up the failing ID's resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
