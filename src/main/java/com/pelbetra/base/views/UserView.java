/*
 * Compact user row showing an icon, a name and a username, redrawn whenever the user or the accent
 * color changes. The accent color is used only for the star appended to a verified user's name.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.StringUtils;

public class UserView extends RelativeLayout {
  @BindView(R.id.view_user_icon)
  protected ImageView userIcon;
  @BindView(R.id.view_user_name)
  protected TextView name;
  @BindView(R.id.view_user_username)
  public TextView username;

  /**
   * Star color for verified names; it stays 0 until setAccentColor is called.
   */
  protected int color;
  protected User user;

  public UserView(Context context) {
    this(context, null);
  }

  public UserView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_user, this, true);
    ButterKnife.bind(this, this);
  }

  public void setUser(User user) {
    this.user = user;
    redraw();
  }

  /**
   * Redraws at once, but redraw returns while no user is set, so calling this before setUser shows
   * nothing until setUser runs; both orders end in the same display.
   */
  public void setAccentColor(int color) {
    this.color = color;
    redraw();
  }

  /**
   * The same listener is set on the icon, the name, the username and this view, so the View that l
   * receives is whichever of the four was tapped.
   */
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    userIcon.setOnClickListener(l);
    name.setOnClickListener(l);
    username.setOnClickListener(l);
    super.setOnClickListener(l);
  }

  private void redraw() {
    if (user == null) return;
    Glide.with(getContext()).load(user.getSquareIcon()).into(userIcon);
    // Verified names go through StringUtils.appendStar with the stored accent color, while other
    // names are shown as they are.
    name.setText(user.isVerified() ? StringUtils.appendStar(user.getName(), color, true) : user.getName());
    username.setText(user.getUsernameDisplay());
  }
}
