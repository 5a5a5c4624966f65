/*
 * A card that shows the user behind a like, passing display, accent color and clicks to an inner
 * UserView that is bound after inflation.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Like;

public class LikeView extends CardView {

  @BindView(R.id.view_like_user_view) protected UserView userView;

  public LikeView(Context context) {
    this(context, null);
  }

  public LikeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.view_like, this, true);
    ButterKnife.bind(this, this);
  }

  /**
   * Only the like's user is shown, and like must be non-null.
   */
  public void setLike(Like like) {
    userView.setUser(like.user);
  }

  public void setAccentColor(@ColorInt int accentColor) {
    userView.setAccentColor(accentColor);
  }

  /**
   * The listener goes to both the inner user view and the card, so a tap handled by either one
   * reaches it.
   */
  @Override public void setOnClickListener(OnClickListener l) {
    userView.setOnClickListener(l);
    super.setOnClickListener(l);
  }

}
