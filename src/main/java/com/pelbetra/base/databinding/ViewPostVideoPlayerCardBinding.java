/*
 * Binds a video-player post card that is inflated into a parent the caller supplies. It covers a
 * lower divider, a CardView container, an action view, a processing label, post text, a URL view,
 * a user view and a post video view. inflate attaches the layout to the parent and binds from the
 * parent, so the parent becomes the root. bind tries the eight ids in a fixed order and throws
 * with the resource name of the first one absent. Otherwise every field is non-null.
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
import com.pelbetra.base.views.PostTextView;
import com.pelbetra.base.views.PostUserView;
import com.pelbetra.base.views.PostVideoView;
import com.pelbetra.base.views.UrlView;

import java.util.Objects;

public final class ViewPostVideoPlayerCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewPostCardLowerDivider;

  @NonNull
  public final CardView viewVideoPostCardContainer;

  @NonNull
  public final PostActionView viewVideoPostPlayerCardActionView;

  @NonNull
  public final TextView viewVideoPostPlayerCardProcessing;

  @NonNull
  public final PostTextView viewVideoPostPlayerCardText;

  @NonNull
  public final UrlView viewVideoPostPlayerCardUrl;

  @NonNull
  public final PostUserView viewVideoPostPlayerCardUserView;

  @NonNull
  public final PostVideoView viewVideoPostPlayerCardVideoView;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private ViewPostVideoPlayerCardBinding(@NonNull View rootView,
      @NonNull View viewPostCardLowerDivider, @NonNull CardView viewVideoPostCardContainer,
      @NonNull PostActionView viewVideoPostPlayerCardActionView,
      @NonNull TextView viewVideoPostPlayerCardProcessing,
      @NonNull PostTextView viewVideoPostPlayerCardText, @NonNull UrlView viewVideoPostPlayerCardUrl,
      @NonNull PostUserView viewVideoPostPlayerCardUserView,
      @NonNull PostVideoView viewVideoPostPlayerCardVideoView) {
    this.rootView = rootView;
    this.viewPostCardLowerDivider = viewPostCardLowerDivider;
    this.viewVideoPostCardContainer = viewVideoPostCardContainer;
    this.viewVideoPostPlayerCardActionView = viewVideoPostPlayerCardActionView;
    this.viewVideoPostPlayerCardProcessing = viewVideoPostPlayerCardProcessing;
    this.viewVideoPostPlayerCardText = viewVideoPostPlayerCardText;
    this.viewVideoPostPlayerCardUrl = viewVideoPostPlayerCardUrl;
    this.viewVideoPostPlayerCardUserView = viewVideoPostPlayerCardUserView;
    this.viewVideoPostPlayerCardVideoView = viewVideoPostPlayerCardVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostVideoPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before the inflater is
    // touched.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the card's views to parent. Its return value is not kept
    // because the binding is built from parent.
    inflater.inflate(R.layout.view_post_video_player_card, parent);
    // Every lookup in bind then searches the whole parent, not just the views inflated on the line
    // above.
    return bind(parent);
  }

  @NonNull
  public static ViewPostVideoPlayerCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.view_post_card_lower_divider;
      View viewPostCardLowerDivider = rootView.findViewById(id);
      if (viewPostCardLowerDivider == null) {
        break missingId;
      }

      id = R.id.view_video_post_card_container;
      CardView viewVideoPostCardContainer = rootView.findViewById(id);
      if (viewVideoPostCardContainer == null) {
        break missingId;
      }

      id = R.id.view_video_post_player_card_action_view;
      PostActionView viewVideoPostPlayerCardActionView = rootView.findViewById(id);
      if (viewVideoPostPlayerCardActionView == null) {
        break missingId;
      }

      id = R.id.view_video_post_player_card_processing;
      TextView viewVideoPostPlayerCardProcessing = rootView.findViewById(id);
      if (viewVideoPostPlayerCardProcessing == null) {
        break missingId;
      }

      id = R.id.view_video_post_player_card_text;
      PostTextView viewVideoPostPlayerCardText = rootView.findViewById(id);
      if (viewVideoPostPlayerCardText == null) {
        break missingId;
      }

      id = R.id.view_video_post_player_card_url;
      UrlView viewVideoPostPlayerCardUrl = rootView.findViewById(id);
      if (viewVideoPostPlayerCardUrl == null) {
        break missingId;
      }

      id = R.id.view_video_post_player_card_user_view;
      PostUserView viewVideoPostPlayerCardUserView = rootView.findViewById(id);
      if (viewVideoPostPlayerCardUserView == null) {
        break missingId;
      }

      id = R.id.view_video_post_player_card_video_view;
      PostVideoView viewVideoPostPlayerCardVideoView = rootView.findViewById(id);
      if (viewVideoPostPlayerCardVideoView == null) {
        break missingId;
      }

      // All eight finds returned non-null, so the binding never holds a null view.
      return new ViewPostVideoPlayerCardBinding(rootView, viewPostCardLowerDivider,
          viewVideoPostCardContainer, viewVideoPostPlayerCardActionView,
          viewVideoPostPlayerCardProcessing, viewVideoPostPlayerCardText, viewVideoPostPlayerCardUrl,
          viewVideoPostPlayerCardUserView, viewVideoPostPlayerCardVideoView);
    }
    // Only a break leads here, so id is the last one tried. For example, if the first five views
    // exist but the URL view does not, the message names view_video_post_player_card_url's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
