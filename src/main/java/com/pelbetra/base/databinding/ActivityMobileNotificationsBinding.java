/*
 * Gives typed access to the views of the activity_mobile_notifications layout. inflate builds the
 * view tree from that layout, and bind looks up each required child by ID in a fixed order. Only
 * bind calls the private constructor, and only after every lookup has returned a view, so each
 * public field of a returned binding is non-null and getRoot returns the ScrollView the lookups
 * started from. A missing child ends binding with a NullPointerException naming the first absent
 * ID, while a root that is not a ScrollView fails at the cast instead.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;

/**
 * Holds 19 child references plus the root, all final and fixed at construction. It keeps no other
 * state, so a binding stays tied to the one view tree it was made from.
 */
public final class ActivityMobileNotificationsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Four LinearLayout containers and one TextView header come first, and the remaining fields are
   * SettingToggleView children.
   */
  @NonNull
  public final LinearLayout activityMobileNotificationsGeneral;

  @NonNull
  public final LinearLayout activityMobileNotificationsGroupChats;

  @NonNull
  public final TextView activityMobileNotificationsGroupChatsHeader;

  @NonNull
  public final LinearLayout activityMobileNotificationsPosts;

  @NonNull
  public final LinearLayout activityMobileNotificationsProfile;

  /**
   * Fourteen SettingToggleView fields follow, each resolved by its own ID in bind, and each field
   * name is the camel-case form of its snake_case ID.
   */
  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchChatActivity;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchChatMention;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchChatVerified;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchCommentFromMember;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchCommentFromVerified;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchFeaturedPost;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchFollowers;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchLikeFromMember;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchLikeFromVerified;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchNewMembers;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchSubscribedPost;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchSubscribedUser;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchUserMentions;

  @NonNull
  public final SettingToggleView activityMobileNotificationsSwitchVerifiedFollowers;

  /**
   * Private, so bind is the only way to build a binding. It only stores the references it is
   * handed and does no lookup or check of its own.
   */
  private ActivityMobileNotificationsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout activityMobileNotificationsGeneral,
      @NonNull LinearLayout activityMobileNotificationsGroupChats,
      @NonNull TextView activityMobileNotificationsGroupChatsHeader,
      @NonNull LinearLayout activityMobileNotificationsPosts,
      @NonNull LinearLayout activityMobileNotificationsProfile,
      @NonNull SettingToggleView activityMobileNotificationsSwitchChatActivity,
      @NonNull SettingToggleView activityMobileNotificationsSwitchChatMention,
      @NonNull SettingToggleView activityMobileNotificationsSwitchChatVerified,
      @NonNull SettingToggleView activityMobileNotificationsSwitchCommentFromMember,
      @NonNull SettingToggleView activityMobileNotificationsSwitchCommentFromVerified,
      @NonNull SettingToggleView activityMobileNotificationsSwitchFeaturedPost,
      @NonNull SettingToggleView activityMobileNotificationsSwitchFollowers,
      @NonNull SettingToggleView activityMobileNotificationsSwitchLikeFromMember,
      @NonNull SettingToggleView activityMobileNotificationsSwitchLikeFromVerified,
      @NonNull SettingToggleView activityMobileNotificationsSwitchNewMembers,
      @NonNull SettingToggleView activityMobileNotificationsSwitchSubscribedPost,
      @NonNull SettingToggleView activityMobileNotificationsSwitchSubscribedUser,
      @NonNull SettingToggleView activityMobileNotificationsSwitchUserMentions,
      @NonNull SettingToggleView activityMobileNotificationsSwitchVerifiedFollowers) {
    // Assignments only, because bind has already checked every argument for null before calling
    // here.
    this.rootView = rootView;
    this.activityMobileNotificationsGeneral = activityMobileNotificationsGeneral;
    this.activityMobileNotificationsGroupChats = activityMobileNotificationsGroupChats;
    this.activityMobileNotificationsGroupChatsHeader = activityMobileNotificationsGroupChatsHeader;
    this.activityMobileNotificationsPosts = activityMobileNotificationsPosts;
    this.activityMobileNotificationsProfile = activityMobileNotificationsProfile;
    this.activityMobileNotificationsSwitchChatActivity = activityMobileNotificationsSwitchChatActivity;
    this.activityMobileNotificationsSwitchChatMention = activityMobileNotificationsSwitchChatMention;
    this.activityMobileNotificationsSwitchChatVerified = activityMobileNotificationsSwitchChatVerified;
    this.activityMobileNotificationsSwitchCommentFromMember = activityMobileNotificationsSwitchCommentFromMember;
    this.activityMobileNotificationsSwitchCommentFromVerified = activityMobileNotificationsSwitchCommentFromVerified;
    this.activityMobileNotificationsSwitchFeaturedPost = activityMobileNotificationsSwitchFeaturedPost;
    this.activityMobileNotificationsSwitchFollowers = activityMobileNotificationsSwitchFollowers;
    this.activityMobileNotificationsSwitchLikeFromMember = activityMobileNotificationsSwitchLikeFromMember;
    this.activityMobileNotificationsSwitchLikeFromVerified = activityMobileNotificationsSwitchLikeFromVerified;
    this.activityMobileNotificationsSwitchNewMembers = activityMobileNotificationsSwitchNewMembers;
    this.activityMobileNotificationsSwitchSubscribedPost = activityMobileNotificationsSwitchSubscribedPost;
    this.activityMobileNotificationsSwitchSubscribedUser = activityMobileNotificationsSwitchSubscribedUser;
    this.activityMobileNotificationsSwitchUserMentions = activityMobileNotificationsSwitchUserMentions;
    this.activityMobileNotificationsSwitchVerifiedFollowers = activityMobileNotificationsSwitchVerifiedFollowers;
  }

  /**
   * Satisfies ViewBinding and returns the same ScrollView instance that was passed to bind, not a
   * new view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout_ attributes get no parent-generated
   * LayoutParams and the tree is never attached. The caller must add getRoot to a window or
   * container itself.
   */
  @NonNull
  public static ActivityMobileNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityMobileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // for the root, and the tree is added in one explicit step below.
    View root = inflater.inflate(R.layout.activity_mobile_notifications, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the LayoutParams built
      // during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown when root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, including a root inflated elsewhere.
   * findViewById searches rootView itself and all its descendants, so the children need not be
   * direct children.
   */
  @NonNull
  public static ActivityMobileNotificationsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block so the first missing ID is reported.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the view that came
    // back null. On success the block returns, and the code after it never runs.
    missingId: {
      // Lookups go in alphabetical order of ID name, so reordering them changes which ID is
      // reported when several are missing.
      id = R.id.activity_mobile_notifications_general;
      LinearLayout activityMobileNotificationsGeneral = rootView.findViewById(id);
      if (activityMobileNotificationsGeneral == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_group_chats;
      LinearLayout activityMobileNotificationsGroupChats = rootView.findViewById(id);
      if (activityMobileNotificationsGroupChats == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_group_chats_header;
      TextView activityMobileNotificationsGroupChatsHeader = rootView.findViewById(id);
      if (activityMobileNotificationsGroupChatsHeader == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_posts;
      LinearLayout activityMobileNotificationsPosts = rootView.findViewById(id);
      if (activityMobileNotificationsPosts == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_profile;
      LinearLayout activityMobileNotificationsProfile = rootView.findViewById(id);
      if (activityMobileNotificationsProfile == null) {
        break missingId;
      }

      // findViewById's generic return is cast on assignment, so a view with this ID but another
      // type fails here with ClassCastException rather than the missing-ID message.
      id = R.id.activity_mobile_notifications_switch_chat_activity;
      SettingToggleView activityMobileNotificationsSwitchChatActivity = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchChatActivity == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_chat_mention;
      SettingToggleView activityMobileNotificationsSwitchChatMention = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchChatMention == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_chat_verified;
      SettingToggleView activityMobileNotificationsSwitchChatVerified = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchChatVerified == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_comment_from_member;
      SettingToggleView activityMobileNotificationsSwitchCommentFromMember = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchCommentFromMember == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_comment_from_verified;
      SettingToggleView activityMobileNotificationsSwitchCommentFromVerified = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchCommentFromVerified == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_featured_post;
      SettingToggleView activityMobileNotificationsSwitchFeaturedPost = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchFeaturedPost == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_followers;
      SettingToggleView activityMobileNotificationsSwitchFollowers = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchFollowers == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_like_from_member;
      SettingToggleView activityMobileNotificationsSwitchLikeFromMember = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchLikeFromMember == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_like_from_verified;
      SettingToggleView activityMobileNotificationsSwitchLikeFromVerified = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchLikeFromVerified == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_new_members;
      SettingToggleView activityMobileNotificationsSwitchNewMembers = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchNewMembers == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_subscribed_post;
      SettingToggleView activityMobileNotificationsSwitchSubscribedPost = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchSubscribedPost == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_subscribed_user;
      SettingToggleView activityMobileNotificationsSwitchSubscribedUser = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchSubscribedUser == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_user_mentions;
      SettingToggleView activityMobileNotificationsSwitchUserMentions = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchUserMentions == null) {
        break missingId;
      }

      id = R.id.activity_mobile_notifications_switch_verified_followers;
      // Last lookup; once it passes, all 19 views exist and the return below runs.
      SettingToggleView activityMobileNotificationsSwitchVerifiedFollowers = rootView.findViewById(id);
      if (activityMobileNotificationsSwitchVerifiedFollowers == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView, so any other root throws
      // ClassCastException even though every child was found.
      return new ActivityMobileNotificationsBinding((ScrollView) rootView,
          activityMobileNotificationsGeneral, activityMobileNotificationsGroupChats,
          activityMobileNotificationsGroupChatsHeader, activityMobileNotificationsPosts,
          activityMobileNotificationsProfile, activityMobileNotificationsSwitchChatActivity,
          activityMobileNotificationsSwitchChatMention, activityMobileNotificationsSwitchChatVerified,
          activityMobileNotificationsSwitchCommentFromMember,
          activityMobileNotificationsSwitchCommentFromVerified,
          activityMobileNotificationsSwitchFeaturedPost, activityMobileNotificationsSwitchFollowers,
          activityMobileNotificationsSwitchLikeFromMember,
          activityMobileNotificationsSwitchLikeFromVerified,
          activityMobileNotificationsSwitchNewMembers,
          activityMobileNotificationsSwitchSubscribedPost,
          activityMobileNotificationsSwitchSubscribedUser,
          activityMobileNotificationsSwitchUserMentions,
          activityMobileNotificationsSwitchVerifiedFollowers);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so
    // with activity_mobile_notifications_posts absent the message ends in
    // id/activity_mobile_notifications_posts.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: no partial binding is returned, and the views already found are
    // dropped along with the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
