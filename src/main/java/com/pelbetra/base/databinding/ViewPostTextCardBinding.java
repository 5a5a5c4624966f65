/*
 * Binds a post-text card layout that is inflated straight into a ViewGroup the caller supplies,
 * rather than returning a root of its own. inflate adds the layout's views to the parent and then
 * runs bind on that parent, so the stored root and every lookup are the parent itself. bind needs
 * all seven children, from the lower divider through the user view. It either returns a binding
 * holding all of them or throws, naming the first id it could not find.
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
import com.pelbetra.base.views.UrlView;

import java.util.Objects;

public final class ViewPostTextCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewPostCardLowerDivider;

  @NonNull
  public final PostActionView viewTextPostCardActionView;

  @NonNull
  public final CardView viewTextPostCardContainer;

  @NonNull
  public final TextView viewTextPostCardProcessing;

  @NonNull
  public final PostTextView viewTextPostCardTextView;

  @NonNull
  public final UrlView viewTextPostCardUrl;

  @NonNull
  public final PostUserView viewTextPostCardUserView;

  /**
   * Only bind calls this, and only after all seven lookups have succeeded.
   */
  private ViewPostTextCardBinding(@NonNull View rootView, @NonNull View viewPostCardLowerDivider,
      @NonNull PostActionView viewTextPostCardActionView,
      @NonNull CardView viewTextPostCardContainer, @NonNull TextView viewTextPostCardProcessing,
      @NonNull PostTextView viewTextPostCardTextView, @NonNull UrlView viewTextPostCardUrl,
      @NonNull PostUserView viewTextPostCardUserView) {
    this.rootView = rootView;
    this.viewPostCardLowerDivider = viewPostCardLowerDivider;
    this.viewTextPostCardActionView = viewTextPostCardActionView;
    this.viewTextPostCardContainer = viewTextPostCardContainer;
    this.viewTextPostCardProcessing = viewTextPostCardProcessing;
    this.viewTextPostCardTextView = viewTextPostCardTextView;
    this.viewTextPostCardUrl = viewTextPostCardUrl;
    this.viewTextPostCardUserView = viewTextPostCardUserView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent. Its return value is dropped
    // because bind searches from parent instead.
    inflater.inflate(R.layout.view_post_text_card, parent);
    // Lookups run over the parent's whole tree, so findViewById binds the first view in that tree
    // carrying each id.
    return bind(parent);
  }

  @NonNull
  public static ViewPostTextCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.view_post_card_lower_divider;
      View viewPostCardLowerDivider = rootView.findViewById(id);
      if (viewPostCardLowerDivider == null) {
        break missingId;
      }

      id = R.id.view_text_post_card_action_view;
      PostActionView viewTextPostCardActionView = rootView.findViewById(id);
      if (viewTextPostCardActionView == null) {
        break missingId;
      }

      id = R.id.view_text_post_card_container;
      CardView viewTextPostCardContainer = rootView.findViewById(id);
      if (viewTextPostCardContainer == null) {
        break missingId;
      }

      id = R.id.view_text_post_card_processing;
      TextView viewTextPostCardProcessing = rootView.findViewById(id);
      if (viewTextPostCardProcessing == null) {
        break missingId;
      }

      id = R.id.view_text_post_card_text_view;
      PostTextView viewTextPostCardTextView = rootView.findViewById(id);
      if (viewTextPostCardTextView == null) {
        break missingId;
      }

      id = R.id.view_text_post_card_url;
      UrlView viewTextPostCardUrl = rootView.findViewById(id);
      if (viewTextPostCardUrl == null) {
        break missingId;
      }

      id = R.id.view_text_post_card_user_view;
      PostUserView viewTextPostCardUserView = rootView.findViewById(id);
      if (viewTextPostCardUserView == null) {
        break missingId;
      }

      return new ViewPostTextCardBinding(rootView, viewPostCardLowerDivider,
          viewTextPostCardActionView, viewTextPostCardContainer, viewTextPostCardProcessing,
          viewTextPostCardTextView, viewTextPostCardUrl, viewTextPostCardUserView);
    }
    // Reached only through a break, so id holds the id tried last. For example, if the divider and
    // action view are found but the container is not, the message names the container's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
