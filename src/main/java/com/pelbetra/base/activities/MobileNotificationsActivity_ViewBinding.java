/*
 * Binds the nineteen views of MobileNotificationsActivity's layout into its protected fields and
 * nulls them on unbind. The target-only constructor uses the window's decor view as the search
 * root, so it has to run after the activity's content view is set. The two-argument form accepts
 * any root. unbind clears the stored target first, so only the first call succeeds.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;

public class MobileNotificationsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields. It is null after unbind.
   */
  private MobileNotificationsActivity target;

  /**
   * Convenience form for binding straight to an activity's window.
   */
  public MobileNotificationsActivity_ViewBinding(MobileNotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the given
   * class, so a layout change that drops or retypes one of these views fails at bind time. The
   * quoted field name appears in that failure message.
   */
  public MobileNotificationsActivity_ViewBinding(MobileNotificationsActivity target, View source) {
    this.target = target;

    // Lookups run in layout section order rather than field declaration order. Each lookup is
    // independent, so the order has no effect.
    target.sectionGeneral = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_general, "field 'sectionGeneral'", LinearLayout.class);
    target.toggleNewMembers = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_new_members, "field 'toggleNewMembers'", SettingToggleView.class);
    target.toggleConversationPost = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_subscribed_post, "field 'toggleConversationPost'", SettingToggleView.class);
    target.toggleConversationUser = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_subscribed_user, "field 'toggleConversationUser'", SettingToggleView.class);
    target.sectionProfile = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_profile, "field 'sectionProfile'", LinearLayout.class);
    target.toggleFollowers = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_followers, "field 'toggleFollowers'", SettingToggleView.class);
    target.toggleFollowersVerified = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_verified_followers, "field 'toggleFollowersVerified'", SettingToggleView.class);
    target.toggleMention = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_user_mentions, "field 'toggleMention'", SettingToggleView.class);
    target.sectionPosts = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_posts, "field 'sectionPosts'", LinearLayout.class);
    target.toggleLike = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_like_from_member, "field 'toggleLike'", SettingToggleView.class);
    target.toggleLikeVerified = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_like_from_verified, "field 'toggleLikeVerified'", SettingToggleView.class);
    target.toggleComment = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_comment_from_member, "field 'toggleComment'", SettingToggleView.class);
    target.toggleCommentVerified = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_comment_from_verified, "field 'toggleCommentVerified'", SettingToggleView.class);
    target.toggleFeatured = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_featured_post, "field 'toggleFeatured'", SettingToggleView.class);
    target.sectionGroupChats = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_group_chats, "field 'sectionGroupChats'", LinearLayout.class);
    target.headerGroupChats = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_group_chats_header, "field 'headerGroupChats'", TextView.class);
    target.toggleChatActivity = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_chat_activity, "field 'toggleChatActivity'", SettingToggleView.class);
    target.toggleChatVerified = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_chat_verified, "field 'toggleChatVerified'", SettingToggleView.class);
    target.toggleChatMentions = Utils.findRequiredViewAsType(source, R.id.activity_mobile_notifications_switch_chat_mention, "field 'toggleChatMentions'", SettingToggleView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are, so a repeated call reaches
    // the IllegalStateException.
    MobileNotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree once bindings are
    // released. Any later access through these fields meets null.
    target.sectionGeneral = null;
    target.toggleNewMembers = null;
    target.toggleConversationPost = null;
    target.toggleConversationUser = null;
    target.sectionProfile = null;
    target.toggleFollowers = null;
    target.toggleFollowersVerified = null;
    target.toggleMention = null;
    target.sectionPosts = null;
    target.toggleLike = null;
    target.toggleLikeVerified = null;
    target.toggleComment = null;
    target.toggleCommentVerified = null;
    target.toggleFeatured = null;
    target.sectionGroupChats = null;
    target.headerGroupChats = null;
    target.toggleChatActivity = null;
    target.toggleChatVerified = null;
    target.toggleChatMentions = null;
  }
}
