/*
 * Draws the comment counter of one post and keeps it in step with two inputs that arrive
 * separately, the post and its community. Each setter stores its value and calls display, which
 * redraws from whatever both fields hold at that moment. This means they may come in either order,
 * and the post alone already shows a plain grey count. The community adds the star, the accent
 * colour and a custom icon.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.databinding.ViewCommentIconBinding;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.ViewUtils;

/**
 * Comment counter of a post's action row, the twin of {@link LikeIconView}: the comment count, a
 * star when a verified member commented, the accent colour when the current user commented, and
 * the community's own comment icon when it has one.
 */
public class CommentIconView extends ConstraintLayout implements AccentableView {

  /**
   * Inflated in init; stays null while a superclass constructor is still running.
   */
  private ViewCommentIconBinding binding;
  private Post post;
  private Community community;
  /**
   * Set once the community's icon has been requested, so later display calls never start another
   * load into the same image view.
   */
  private volatile boolean didSet;

  public CommentIconView(Context context) {
    super(context);
    init();
  }

  public CommentIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CommentIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Attaches the inflated children directly to this layout, so the binding's views are this
    // view's children.
    binding = ViewCommentIconBinding.inflate(LayoutInflater.from(getContext()), this);
  }

  public void setPost(Post post) {
    this.post = post;
    display();
  }

  @Override public void setOnClickListener(OnClickListener listener) {
    super.setOnClickListener(listener);
    // Guards calls made before init has inflated the layout, when the child views do not exist
    // yet.
    if (binding == null) {
      return;
    }
    // The listener goes on both the icon and the count as well as on this view, so a tap on any of
    // them triggers it.
    ViewUtils.expandTouchArea(getContext(), binding.viewCommentIconCommentsIcon);
    binding.viewCommentIconCommentsIcon.setOnClickListener(listener);
    binding.viewCommentIconCommentsCount.setOnClickListener(listener);
  }

  @Override public void setCommunity(Community community) {
    this.community = community;
    display();
  }

  private void display() {
    // Without a post there is nothing to draw; a community set first waits here until setPost
    // calls display again.
    if (post == null) {
      return;
    }

    binding.viewCommentIconCommentsCount.setText(HumanNumbers.format(post.descendantsCount));

    // The star is appended to the text just set, in the community's accent colour, so it needs
    // both the verified comment and a community.
    if (post.hasVerifiedComment() && community != null) {
      binding.viewCommentIconCommentsCount.setText(StringUtils.appendStar(
          binding.viewCommentIconCommentsCount.getText().toString(), community.getAccentColor(), false));
    }

    // The accent colour marks the current user's own comment; without a community the grey is used
    // even if the user did comment.
    int commentColor = post.hasUserComment() && community != null
        ? community.getAccentColor()
        : ContextCompat.getColor(getContext(), R.color.post_detail_gray);

    binding.viewCommentIconCommentsCount.setTextColor(commentColor);
    binding.viewCommentIconCommentsIcon.setColorFilter(commentColor);

    if (community != null) {
      final MediaAsset asset = community.getAsset("comment_icon");
      final String resolution = asset == null ? "" : asset.getStandardResolution();

      // An empty or missing "comment_icon" asset keeps the icon from the layout.
      if (!TextUtils.isEmpty(resolution) && !didSet) {
        Glide.with(getContext()).load(resolution).into(binding.viewCommentIconCommentsIcon);
        didSet = true;
      }
    }
  }

}
