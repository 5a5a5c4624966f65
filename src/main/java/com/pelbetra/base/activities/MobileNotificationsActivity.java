/*
 * Shows the community's mobile notification switches and sends each change to the presenter.
 * onCreate inflates, injects, binds and attaches the presenter, then labels the switches with the
 * community's own terms, loads each switch's stored value and subscribes to its changes, and hides
 * switches the community does not support. A change disables its switch and calls
 * presenter.updateNotification. updateSuccess or updateError then set the final checked state and
 * re-enable it.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.MobileNotificationsContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.HoneyToast;
import com.pelbetra.base.views.SettingToggleView;

import java.util.Collections;
import java.util.List;

public class MobileNotificationsActivity extends InjectedActivity<MobileNotificationsContract.Presenter> implements MobileNotificationsContract.View {

  @BindView(R.id.activity_mobile_notifications_group_chats_header) protected TextView headerGroupChats;
  @BindView(R.id.activity_mobile_notifications_general) protected LinearLayout sectionGeneral;
  @BindView(R.id.activity_mobile_notifications_group_chats) protected LinearLayout sectionGroupChats;
  @BindView(R.id.activity_mobile_notifications_posts) protected LinearLayout sectionPosts;
  @BindView(R.id.activity_mobile_notifications_profile) protected LinearLayout sectionProfile;

  @BindView(R.id.activity_mobile_notifications_switch_like_from_member) protected SettingToggleView toggleLike;
  @BindView(R.id.activity_mobile_notifications_switch_chat_activity) protected SettingToggleView toggleChatActivity;
  @BindView(R.id.activity_mobile_notifications_switch_chat_mention) protected SettingToggleView toggleChatMentions;
  @BindView(R.id.activity_mobile_notifications_switch_like_from_verified) protected SettingToggleView toggleLikeVerified;
  @BindView(R.id.activity_mobile_notifications_switch_featured_post) protected SettingToggleView toggleFeatured;
  @BindView(R.id.activity_mobile_notifications_switch_comment_from_member) protected SettingToggleView toggleComment;
  @BindView(R.id.activity_mobile_notifications_switch_comment_from_verified) protected SettingToggleView toggleCommentVerified;
  @BindView(R.id.activity_mobile_notifications_switch_subscribed_post) protected SettingToggleView toggleConversationPost;
  @BindView(R.id.activity_mobile_notifications_switch_subscribed_user) protected SettingToggleView toggleConversationUser;
  @BindView(R.id.activity_mobile_notifications_switch_user_mentions) protected SettingToggleView toggleMention;
  @BindView(R.id.activity_mobile_notifications_switch_followers) protected SettingToggleView toggleFollowers;
  @BindView(R.id.activity_mobile_notifications_switch_verified_followers) protected SettingToggleView toggleFollowersVerified;
  @BindView(R.id.activity_mobile_notifications_switch_chat_verified) protected SettingToggleView toggleChatVerified;
  @BindView(R.id.activity_mobile_notifications_switch_new_members) protected SettingToggleView toggleNewMembers;

  /**
   * Settings keys passed to presenter.getSettingsValue and, through updateNotification, paired
   * one-to-one with a switch in setUpToggles.
   */
  private static final String KEY_NOTIFICATION_NEW_MEMBERS = "disable_notification_new_user";
  private static final String KEY_NOTIFICATION_MENTION = "disable_notification_mention";
  private static final String KEY_NOTIFICATION_LIKE = "disable_notification_like";
  private static final String KEY_NOTIFICATION_LIKE_VERIFIED = "disable_notification_like_verified";
  private static final String KEY_NOTIFICATION_FOLLOW = "disable_notification_follow";
  private static final String KEY_NOTIFICATION_FOLLOW_VERIFIED = "disable_notification_follow_verified";
  private static final String KEY_NOTIFICATION_COMMENT = "disable_notification_comment";
  private static final String KEY_NOTIFICATION_COMMENT_VERIFIED = "disable_notification_comment_verified";
  private static final String KEY_NOTIFICATION_SUBSCRIBED_POST = "disable_notification_subscribed_post";
  private static final String KEY_NOTIFICATION_SUBSCRIBED_USER = "disable_notification_subscribed_user";
  private static final String KEY_NOTIFICATION_CHAT_VERIFIED = "disable_notification_verified_chat_message";
  private static final String KEY_NOTIFICATION_CHAT_MENTION = "disable_notification_chat_mention";
  private static final String KEY_NOTIFICATION_POST_FEATURED = "disable_notification_post_featured";
  private static final String KEY_NOTIFICATION_CHAT_ACTIVITY = "disable_notification_chat_activity";

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_mobile_notifications);
    // Injection must come before anything touches presenter, and the layout must be set before
    // ButterKnife.bind, or the @BindView lookups find nothing. onViewAttached runs before the
    // setup helpers because every one of them queries the presenter.
    getViewComponent().inject(this);
    ButterKnife.bind(this);
    presenter.onViewAttached(this);

    presenter.logEvent("mobile_notifications_viewed");

    setUpTranslations();
    setUpToggles();
    // setUpVisibility only hides rows, so hidden switches are still subscribed and still hold
    // their stored values.
    setUpVisibility();

    setDisplayHomeAsUp();
  }

  /**
   * The action-bar up arrow, enabled by setDisplayHomeAsUp, acts like the back button, and other
   * items fall through to the base class.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public List<Modal> getModals() {
    return Collections.emptyList();
  }

  /**
   * Sets the state the presenter settled on and re-enables the switch that setUpToggleForKey
   * disabled while the request ran. key is not read here.
   */
  @Override public void updateSuccess(SettingToggleView toggle, String key, boolean succesState) {
    toggle.setChecked(succesState);
    toggle.setEnabled(true);
  }

  /**
   * Same as updateSuccess plus an error toast. The switch takes whatever state the presenter
   * passes, so the presenter alone decides what the user sees after a failure.
   */
  @Override public void updateError(SettingToggleView toggle, String key, boolean successState) {
    toggle.setChecked(successState);
    toggle.setEnabled(true);
    HoneyToast.makeText(this, R.string.error_notification_preference).show();
  }

  /**
   * Looks up the community's own wording for verified, members and groups in the device locale,
   * using the default strings as lookup keys, and formats them into the labels. The mention label
   * uses the signed-in user's display name. The two subscribed-conversation switches and the
   * chat-mention switch get no label here and keep their layout text.
   */
  private void setUpTranslations() {
    final String verified = presenter.getCachedCommunity().getTranslation(getString(R.string.verified), AndroidUtils.getLocale(this));
    final String members = presenter.getCachedCommunity().getTranslation(getString(R.string.members), AndroidUtils.getLocale(this));
    final String groups = presenter.getCachedCommunity().getTranslation(getString(R.string.groups), AndroidUtils.getLocale(this));
    final String username = presenter.getCachedUser().getUsernameDisplay();

    headerGroupChats.setText(getString(R.string.activity_mobile_notifications_group_chat, groups));
    toggleNewMembers.setLabel(getString(R.string.activity_mobile_notifications_new_members, members));
    toggleFollowers.setLabel(getString(R.string.activity_mobile_notifications_new_followers));
    toggleFollowersVerified.setLabel(getString(R.string.activity_mobile_notifications_new_verified_followers, verified));
    toggleMention.setLabel(getString(R.string.activity_mobile_notifications_user_mentions, username));
    toggleLike.setLabel(getString(R.string.activity_mobile_notifications_new_like_from_member, members));
    toggleLikeVerified.setLabel(getString(R.string.activity_mobile_notifications_new_like_from_verified, verified));
    toggleComment.setLabel(getString(R.string.activity_mobile_notifications_new_comment_from_member, members));
    toggleCommentVerified.setLabel(getString(R.string.activity_mobile_notifications_new_comment_from_verified, verified));
    toggleFeatured.setLabel(getString(R.string.activity_mobile_notifications_post_featured));
    toggleChatActivity.setLabel(getString(R.string.activity_mobile_notifications_group_chat_activity));
    toggleChatVerified.setLabel(getString(R.string.activity_mobile_notifications_group_chat_verified, verified));
  }

  private void setUpToggles() {
    setUpToggleForKey(toggleNewMembers, KEY_NOTIFICATION_NEW_MEMBERS);
    setUpToggleForKey(toggleConversationPost, KEY_NOTIFICATION_SUBSCRIBED_POST);
    setUpToggleForKey(toggleConversationUser, KEY_NOTIFICATION_SUBSCRIBED_USER);
    setUpToggleForKey(toggleFollowers, KEY_NOTIFICATION_FOLLOW);
    setUpToggleForKey(toggleFollowersVerified, KEY_NOTIFICATION_FOLLOW_VERIFIED);
    setUpToggleForKey(toggleMention, KEY_NOTIFICATION_MENTION);
    setUpToggleForKey(toggleLike, KEY_NOTIFICATION_LIKE);
    setUpToggleForKey(toggleLikeVerified, KEY_NOTIFICATION_LIKE_VERIFIED);
    setUpToggleForKey(toggleComment, KEY_NOTIFICATION_COMMENT);
    setUpToggleForKey(toggleCommentVerified, KEY_NOTIFICATION_COMMENT_VERIFIED);
    setUpToggleForKey(toggleFeatured, KEY_NOTIFICATION_POST_FEATURED);
    setUpToggleForKey(toggleChatActivity, KEY_NOTIFICATION_CHAT_ACTIVITY);
    setUpToggleForKey(toggleChatVerified, KEY_NOTIFICATION_CHAT_VERIFIED);
    setUpToggleForKey(toggleChatMentions, KEY_NOTIFICATION_CHAT_MENTION);
  }

  /**
   * Shows the stored value for key, then listens for changes on the switch. Each emission disables
   * the switch until the presenter answers through updateSuccess or updateError. The emitted
   * Boolean is not passed on: only the switch and its key go to the presenter.
   */
  private void setUpToggleForKey(SettingToggleView toggle, String key) {
    toggle.setState(presenter.getSettingsValue(key));
    toggle.subscribeToSubject(new BaseObserver<Boolean>() {
      @Override public void onNext(Boolean aBoolean) {
        toggle.setEnabled(false);
        presenter.updateNotification(toggle, key);
      }
    });
  }

  /**
   * New-member alerts show only when the community enables them. All four verified-user switches
   * share one visibility taken from getAllowVerifiedUsers. GONE rather than INVISIBLE drops the
   * rows from layout, so no gap is left.
   */
  private void setUpVisibility() {
    final Community community = presenter.getCachedCommunity();
    toggleNewMembers.setVisibility(community.getNewMemberNotifications() ? android.view.View.VISIBLE : android.view.View.GONE);

    final int visible = community.getAllowVerifiedUsers() ? android.view.View.VISIBLE : android.view.View.GONE;
    toggleFollowersVerified.setVisibility(visible);
    toggleLikeVerified.setVisibility(visible);
    toggleCommentVerified.setVisibility(visible);
    toggleChatVerified.setVisibility(visible);
  }
}
