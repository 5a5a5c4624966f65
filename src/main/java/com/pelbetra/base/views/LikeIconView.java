/*
 * Shows a post's like count and like icon, tinted with the community accent when the current user
 * has liked the post and gray otherwise. setPost() and toggleLike() both redraw through display().
 * display() also appends a star for verified likes and loads a community-specific icon once.
 * setCommunity() only stores the community, so it must come before setPost() to affect that draw.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.MediaAsset;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.utils.PostUtils;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.ViewUtils;

public class LikeIconView extends ConstraintLayout implements AccentableView {

  @BindView(R.id.view_like_icon_likes_icon) AppCompatImageView likeIcon;
  @BindView(R.id.view_like_icon_likes_count) AppCompatTextView likeCount;
  private Post post;
  private Community community;
  /**
   * Set once the community icon load has started. The icon is therefore loaded at most once for
   * the life of this view, even if a later community has a different icon.
   */
  private volatile boolean didSet;

  public LikeIconView(Context context) {
    super(context);
    init();
  }

  public LikeIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LikeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    final View v = LayoutInflater.from(getContext()).inflate(R.layout.view_like_icon, this);
    ButterKnife.bind(this, v);
    PostUtils.expandLikesCountTouchArea(getContext(), likeCount);
  }

  public void setPost(Post post) {
    this.post = post;
    display();
  }

  /**
   * Sets the listener on the whole view and on the icon, and enlarges the icon's touch area. The
   * count gets its own listener through setOnLikesClickListener.
   */
  public void setOnLikeClickListener(OnClickListener listener) {
    super.setOnClickListener(listener);
    ViewUtils.expandTouchArea(getContext(), likeIcon);
    likeIcon.setOnClickListener(listener);
  }

  public void setOnLikesClickListener(OnClickListener listener) {
    ViewUtils.expandTouchArea(getContext(), likeCount);
    likeCount.setOnClickListener(listener);
  }

  @Override public void setCommunity(Community community) {
    this.community = community;
  }

  /**
   * Changes the post locally: it flips the like flag and moves the count by one. For example, a
   * liked post with 10 likes becomes unliked with 9. setPost() must be called first.
   */
  public void toggleLike() {
    final boolean isLiked = post.hasUserLike();

    post.userActivity.put("like", String.valueOf(!isLiked));
    post.likesCount = isLiked ? post.likesCount - 1 : post.likesCount + 1;

    display();
  }

  private void display() {
    likeCount.setText(HumanNumbers.format(post.likesCount));

    final int grayColor = ContextCompat.getColor(getContext(), R.color.post_detail_gray);
    final int accentColor = community != null ? community.getAccentColor() : grayColor;

    if (post.hasVerifiedLike()) {
      // The star is appended after the formatted count text, in the accent color.
      CharSequence likesCountWithStar = StringUtils.appendStar(likeCount.getText().toString(), accentColor, false);
      likeCount.setText(likesCountWithStar);
    }

    int likeColor = post.hasUserLike() ? accentColor : grayColor;

    likeCount.setTextColor(likeColor);
    likeIcon.setColorFilter(likeColor);

    // Without a community, or with no like_icon asset, the icon from the layout stays and is only
    // tinted.
    if (community != null) {
      final MediaAsset asset = community.getAsset("like_icon");
      final String resolution = asset == null ? "" : asset.getStandardResolution();

      if (!TextUtils.isEmpty(resolution) && !didSet) {
        Glide.with(getContext()).load(resolution).into(likeIcon);
        didSet = true;
      }
    }
  }

}
