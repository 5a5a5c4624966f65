/*
 * Profile header that shows a User's names, cover and icon images, follower counts and action
 * buttons, and passes taps on to a Listener. setUser stores the user and runs redraw, which fills
 * the two texts and then draws images, counts, buttons and verified styling in that order. Which
 * buttons show depends on whether the user is the current one: the own profile gets edit and
 * settings, any other user gets follow, notifications, chat and menu. Taps reach the public
 * handler methods through ButterKnife click bindings, and each handler does nothing while no
 * listener is set.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.Map;

/**
 * Base user header view for displaying the header of a user profile
 *
 */
public class UserHeaderView extends RelativeLayout {
  /**
   * Receives the header's actions; callbacks that take a User get the one currently stored, which
   * is still null if setUser has not been called.
   */
  public interface Listener {
    void menu(User user, View button);
    void following();
    void followers();
    void logEvent(String log, Map<String, Object> properties);
    void follow(User user);
    void edit();
    void settings();
    void subscribeNotification(User user);
    void chat(User user);
    void animateUserIcon(User user, View sender);
  }

  @BindView(R.id.view_user_header_cover_image)
  protected AppCompatImageView coverImage;
  @BindView(R.id.view_user_header_name)
  protected TextView name;
  @BindView(R.id.view_user_header_handle)
  protected TextView username;
  @BindView(R.id.view_user_header_menu)
  protected Button menuButton;

  @BindView(R.id.view_user_header_followers)
  protected TextView userFollowers;
  @BindView(R.id.view_user_header_following)
  protected TextView userFollowing;

  @BindView(R.id.view_user_header_follow_button)
  protected UserFollowButtonView followButton;
  @BindView(R.id.view_user_header_edit_button)
  protected UserEditButtonView editButton;
  @BindView(R.id.view_user_header_notifications_button)
  protected AppCompatImageButton notificationsButton;
  @BindView(R.id.view_user_header_chat_button)
  protected AppCompatImageButton chatButton;
  @BindView(R.id.view_user_header_settings_button)
  protected AppCompatImageButton settingsButton;

  @BindView(R.id.view_user_header_verified_slant)
  protected View verifiedSlant;
  @BindView(R.id.view_user_header_member_box)
  protected View memberBox;
  @BindView(R.id.view_user_header_icon)
  protected AppCompatRoundedImageView userIcon;

  /**
   * Both may be null, listener until setListener and user until setUser; the handlers check
   * listener and redraw checks user.
   */
  protected Listener listener;
  protected User user;

  public UserHeaderView(Context context) {
    this(context, null);
  }

  public UserHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_user_header, this, true);
    ButterKnife.bind(this, this);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setUser(User user) {
    this.user = user;
    redraw();
  }

  /**
   * Only the cover image's background is colored, and nothing is redrawn.
   */
  public void setAccentColor(int color) {
    coverImage.setBackgroundColor(color);
  }

  /**
   * Replaces the stored user, plays the follow button animation for its following state and
   * rebuilds both counts. followUser must not be null, since isFollowing is read directly.
   * drawUserButtons calls this too, so every redraw also plays the animation.
   */
  public void setFollow(User followUser) {
    this.user = followUser;
    followButton.animateView(user.isFollowing());
    drawUserFollowNumbers();
  }

  /**
   * true picks ic_subscribed_filled and false ic_subscribed; only the image changes, not the
   * button's visibility.
   */
  public void setNotifications(boolean subscribe) {
    int iconId = subscribe ? R.drawable.ic_subscribed_filled : R.drawable.ic_subscribed;
    notificationsButton.setImageDrawable(ContextCompat.getDrawable(getContext(), iconId));
  }

  @OnClick(R.id.view_user_header_menu)
  public void menu(Button button) {
    if (listener != null) listener.menu(user, button);
  }

  @OnClick(R.id.view_user_header_following)
  public void following() {
    if (listener != null) listener.following();
  }

  @OnClick(R.id.view_user_header_followers)
  public void followers()   {
    if (listener != null) listener.followers();
  }

  /**
   * Bound both to the outer follow view and to the container inside UserFollowButtonView, so a tap
   * on either one reaches the listener.
   */
  @OnClick({ R.id.view_user_header_follow_button, R.id.view_user_follow_button_container })
  public void follow() {
    if (listener != null) listener.follow(user);
  }

  @OnClick({ R.id.view_user_header_edit_button, R.id.view_user_edit_button_container })
  public void edit() {
    if (listener != null) listener.edit();
  }

  @OnClick(R.id.view_user_header_notifications_button)
  public void notifications() {
    if (listener != null) listener.subscribeNotification(user);
  }

  @OnClick(R.id.view_user_header_chat_button)
  public void chat() {
    if (listener != null) listener.chat(user);
  }

  @OnClick(R.id.view_user_header_settings_button)
  public void settings() {
    if (listener != null) listener.settings();
  }

  /**
   * Unlike the other handlers, this one also skips the callback while no user is set.
   */
  @OnClick(R.id.view_user_header_icon)
  public void zoomProfile() {
    if (listener != null && user != null) listener.animateUserIcon(user, userIcon);
  }

  /**
   * Returns early on a null user, so setUser(null) leaves the previous content on screen.
   */
  private void redraw() {
    if (user == null) return;
    name.setText(user.getNamedDisplay());
    username.setText(user.getUsernameDisplay());
    drawUserImages();
    drawUserFollowNumbers();
    drawUserButtons();
    drawUserStyle();
  }

  private void drawUserImages() {
    // The cover loads only for a non-empty cover string, otherwise the previous cover image stays;
    // the icon is loaded every time.
    if (!TextUtils.isEmpty(user.coverImage())) Glide.with(getContext()).load(user.coverImage()).into(coverImage);
    Glide.with(getContext()).load(user.getSquareIcon()).into(userIcon);
  }

  private void drawUserFollowNumbers() {
    // The spans cover indexes 0 up to the count's length, so they assume the string resource
    // begins with the count; a 4-character count makes characters 0 to 3 white and bold.
    String followersCount = HumanNumbers.format(user.getAdjustedFollowingsCount()); //people who follow the user
    String followersPlural = getContext().getString(R.string.view_user_header_followers, followersCount);
    SpannableString followers = new SpannableString(followersPlural);
    followers.setSpan(new ForegroundColorSpan(Color.WHITE), 0, followersCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    followers.setSpan(new StyleSpan(Typeface.BOLD), 0, followersCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    userFollowers.setText(followers);

    String followingCount = HumanNumbers.format(user.getAdjustedFollowsCount()); // people who the user follows
    String followingPlural = getContext().getString(R.string.view_user_header_following, followingCount);
    SpannableString following = new SpannableString(followingPlural);
    following.setSpan(new ForegroundColorSpan(Color.WHITE), 0, followingCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    following.setSpan(new StyleSpan(Typeface.BOLD), 0, followingCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    userFollowing.setText(following);
  }

  private void drawUserButtons() {
    // isCurrent selects which of the two button groups is visible; the setFollow call re-runs the
    // follow animation on every redraw.
    boolean isCurrent = user.isCurrent(getContext());
    setFollow(user);
    setNotifications(user.isSubscribed());
    editButton.setVisibility(isCurrent ? VISIBLE : GONE);
    settingsButton.setVisibility(isCurrent ? VISIBLE : GONE);
    followButton.setVisibility(isCurrent ? GONE : VISIBLE);
    notificationsButton.setVisibility(isCurrent ? GONE : VISIBLE);
    chatButton.setVisibility(isCurrent ? GONE : VISIBLE);
    menuButton.setVisibility(isCurrent ? GONE : VISIBLE);
    // Users who cannot be messaged get a half-transparent, disabled chat button; on the current
    // user's header chat stays hidden and its alpha and enabled state are left as before.
    if (!isCurrent) {
      chatButton.setAlpha(user.canDirectMessage() ? 1f : 0.5f);
      chatButton.setEnabled(user.canDirectMessage());
    }
  }

  /**
   * Verified users get the slant and lose the member box, so exactly one of the two is visible
   * after this runs.
   */
  private void drawUserStyle() {
    boolean verified = user.isVerified();
    verifiedSlant.setVisibility(verified ? VISIBLE : GONE);
    memberBox.setVisibility(verified ? GONE : VISIBLE);
  }
}
