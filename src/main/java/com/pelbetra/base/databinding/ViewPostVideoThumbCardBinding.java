/*
 * Binds a thumbnail-style video post card that is inflated into a parent the caller supplies. It
 * covers a lower divider, an action view, a processing label, post text, a URL view, a user view
 * and a video thumbnail view. Unlike the player card, it holds no CardView container field.
 * inflate attaches the layout to the parent and then binds the parent, which becomes the root.
 * bind checks the seven ids in order and either returns a binding with all of them or throws
 * naming the first one absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostActionView;
import com.pelbetra.base.views.PostTextView;
import com.pelbetra.base.views.PostUserView;
import com.pelbetra.base.views.PostVideoThumbnailView;
import com.pelbetra.base.views.UrlView;

import java.util.Objects;

public final class ViewPostVideoThumbCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewPostCardLowerDivider;

  @NonNull
  public final PostActionView viewVideoPostThumbCardActionView;

  @NonNull
  public final TextView viewVideoPostThumbCardProcessing;

  @NonNull
  public final PostTextView viewVideoPostThumbCardText;

  @NonNull
  public final UrlView viewVideoPostThumbCardUrl;

  @NonNull
  public final PostUserView viewVideoPostThumbCardUserView;

  @NonNull
  public final PostVideoThumbnailView viewVideoPostThumbCardVideoView;

  /**
   * Private, so bind is the only way in, and all seven arguments have been checked for null first.
   */
  private ViewPostVideoThumbCardBinding(@NonNull View rootView,
      @NonNull View viewPostCardLowerDivider,
      @NonNull PostActionView viewVideoPostThumbCardActionView,
      @NonNull TextView viewVideoPostThumbCardProcessing,
      @NonNull PostTextView viewVideoPostThumbCardText, @NonNull UrlView viewVideoPostThumbCardUrl,
      @NonNull PostUserView viewVideoPostThumbCardUserView,
      @NonNull PostVideoThumbnailView viewVideoPostThumbCardVideoView) {
    this.rootView = rootView;
    this.viewPostCardLowerDivider = viewPostCardLowerDivider;
    this.viewVideoPostThumbCardActionView = viewVideoPostThumbCardActionView;
    this.viewVideoPostThumbCardProcessing = viewVideoPostThumbCardProcessing;
    this.viewVideoPostThumbCardText = viewVideoPostThumbCardText;
    this.viewVideoPostThumbCardUrl = viewVideoPostThumbCardUrl;
    this.viewVideoPostThumbCardUserView = viewVideoPostThumbCardUserView;
    this.viewVideoPostThumbCardVideoView = viewVideoPostThumbCardVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostVideoThumbCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws a NullPointerException with the message "parent" here, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent. The returned view is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.view_post_video_thumb_card, parent);
    // The parent becomes the root, and lookups cover everything under it, including children it
    // held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewPostVideoThumbCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.view_post_card_lower_divider;
      View viewPostCardLowerDivider = rootView.findViewById(id);
      if (viewPostCardLowerDivider == null) {
        break missingId;
      }

      id = R.id.view_video_post_thumb_card_action_view;
      PostActionView viewVideoPostThumbCardActionView = rootView.findViewById(id);
      if (viewVideoPostThumbCardActionView == null) {
        break missingId;
      }

      id = R.id.view_video_post_thumb_card_processing;
      TextView viewVideoPostThumbCardProcessing = rootView.findViewById(id);
      if (viewVideoPostThumbCardProcessing == null) {
        break missingId;
      }

      id = R.id.view_video_post_thumb_card_text;
      PostTextView viewVideoPostThumbCardText = rootView.findViewById(id);
      if (viewVideoPostThumbCardText == null) {
        break missingId;
      }

      id = R.id.view_video_post_thumb_card_url;
      UrlView viewVideoPostThumbCardUrl = rootView.findViewById(id);
      if (viewVideoPostThumbCardUrl == null) {
        break missingId;
      }

      id = R.id.view_video_post_thumb_card_user_view;
      PostUserView viewVideoPostThumbCardUserView = rootView.findViewById(id);
      if (viewVideoPostThumbCardUserView == null) {
        break missingId;
      }

      id = R.id.view_video_post_thumb_card_video_view;
      PostVideoThumbnailView viewVideoPostThumbCardVideoView = rootView.findViewById(id);
      if (viewVideoPostThumbCardVideoView == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded, so the constructor receives only non-null views.
      return new ViewPostVideoThumbCardBinding(rootView, viewPostCardLowerDivider,
          viewVideoPostThumbCardActionView, viewVideoPostThumbCardProcessing,
          viewVideoPostThumbCardText, viewVideoPostThumbCardUrl, viewVideoPostThumbCardUserView,
          viewVideoPostThumbCardVideoView);
    }
    // Only a break reaches this line, leaving id at the failing lookup. For example, if the
    // divider through the URL view are found but the user view is not, the message names
    // view_video_post_thumb_card_user_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
