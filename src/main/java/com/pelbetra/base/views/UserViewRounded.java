/*
 * Rounded user icon with an optional verified star whose layout is inflated on the first setUp.
 * init picks the small or the regular layout once, and later calls keep that first choice.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserViewRounded extends RelativeLayout {
  @BindView(R.id.view_user_rounded_star)
  protected AppCompatRoundedImageView star;
  @BindView(R.id.view_user_rounded_icon)
  protected AppCompatRoundedImageView icon;

  /**
   * Makes sure the layout is inflated and bound only once.
   */
  protected boolean initialized;

  public UserViewRounded(Context context) {
    this(context, null);
  }

  public UserViewRounded(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Nothing is inflated here; star and icon stay null until init runs.
   */
  public UserViewRounded(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * tight counts only on the first call; later calls with another value are ignored.
   */
  public void init(boolean tight) {
    if (!initialized) {
      initialized = true;
      LayoutInflater.from(getContext()).inflate(tight ? R.layout.view_user_rounded_small : R.layout.view_user_rounded, this, true);
      ButterKnife.bind(this, this);
    }
  }

  public void setUp(User user, int starColor, boolean tight) {
    setUp(user, starColor, tight, false);
  }

  public void setUp(User user, int starColor, boolean tight, boolean hideStar) {
    init(tight);
    Glide.with(getContext()).load(user.getSquareIcon()).into(icon);
    // The star shows only for verified users when hideStar is false; its color filter is set
    // either way.
    star.setVisibility(!hideStar && user.isVerified() ? VISIBLE : GONE);
    star.setColorFilter(starColor);
  }
}
