/*
 * Post card for image posts: it inflates its own layout and binds its views. setup() wires the
 * text, image and multi-media click targets so that each one either opens the content or shows a
 * paywall. Whether the viewer may access the post is asked of the interaction listener once per
 * setup() call, and all three handlers share that answer. The overridden getters give code written
 * against PostCardView the views of this layout.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public class ImagePostCardView extends PostCardView {

  @BindView(R.id.view_image_post_card_processing) View processingView;
  @BindView(R.id.view_image_post_card_container) CardView cardContainer;

  @BindView(R.id.featured_tag) RelativeLayout featuredTag;
  @BindView(R.id.featured_image) AppCompatImageView featuredImage;

  @BindView(R.id.view_image_post_card_image_view) PostImageView postImageView;
  @BindView(R.id.view_image_post_card_user_view) PostUserView userView;
  @BindView(R.id.view_image_post_card_text) PostTextView postTextView;
  @BindView(R.id.view_image_post_card_url) UrlView postUrlView;
  @BindView(R.id.view_post_card_lower_divider) View divider;
  @BindView(R.id.view_image_post_card_action_view) PostActionView actionView;

  public ImagePostCardView(Context context) {
    super(context);
  }

  public ImagePostCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImagePostCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Inflates the card layout into this view. Because a root is passed, inflate returns this view,
   * and ButterKnife searches it for the annotated ids.
   */
  @Override
  void init() {
    ButterKnife.bind(this, inflate(getContext(), R.layout.view_post_image_card, this));
  }

  @Override
  public void setup(Post post,
                    Community community,
                    PostCardView.OnInteractionListener interactionListener) {
    super.setup(post, community, interactionListener);

    // Evaluated once and captured by the lambdas below, so a change in access is seen only after
    // setup() runs again.
    final boolean canAccess = interactionListener.canAccess("access_paid", post.getHRN(), post);

    // The text and image views receive the same access flag in their own setup calls.
    getPostTextView().setup(community, post, canAccess);
    getPostTextView().setTextInteractionListener(interactionListener);
    // With access, a tap on the text content calls onContentClicked with the tapped view; without
    // access, it shows the paywall.
    getPostTextView().setContentClickListener(view -> {
      if (canAccess) {
        interactionListener.onContentClicked(post, view);
      } else {
        interactionListener.showPaywall(post);
      }
    });

    getPostImageView().setup(community, post, canAccess);
    getPostImageView().setOnClickListener(view -> {
      if (canAccess) {
        interactionListener.onMediaClicked(post);
      } else {
        interactionListener.showPaywall(post);
      }
    });

    // Multi-media taps follow the same rule as plain image taps: onMediaClicked with access,
    // showPaywall without.
    getPostImageView().setMultiMediaListener(view -> {
      if (canAccess) {
        interactionListener.onMediaClicked(post);
      } else {
        interactionListener.showPaywall(post);
      }
    });

    // Runs after the content views are set up.
    setupDivider();
  }

  @Override
  public View getProcessingView() {
    return processingView;
  }

  @Override
  public RelativeLayout getFeaturedTag() {
    return featuredTag;
  }

  @Override
  public AppCompatImageView getFeaturedImage() {
    return featuredImage;
  }

  @Override
  public PostUserView getUserView() {
    return userView;
  }

  @Override
  public PostTextView getPostTextView() {
    return postTextView;
  }

  @Override
  public UrlView getPostUrlView() {
    return postUrlView;
  }

  @Override
  public View getDivider() {
    return divider;
  }

  @Override
  public PostActionView getActionView() {
    return actionView;
  }

  /**
   * These two are not overrides, because the image view and card container exist only on this card
   * type.
   */
  public PostImageView getPostImageView() {
    return postImageView;
  }

  public CardView getCardContainer() {
    return cardContainer;
  }
}
