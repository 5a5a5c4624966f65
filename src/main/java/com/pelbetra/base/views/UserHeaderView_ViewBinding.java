/*
 * Connects a UserHeaderView to the views in its layout and wires their clicks to its handler
 * methods, then undoes both on unbind. For each clickable id it looks the view up once, casts it
 * into the target's field, keeps the same view in a click-target field and sets a debouncing
 * listener that calls the handler. The click-target fields let unbind remove those listeners after
 * the target fields are cleared. The follow and edit container ids come from the nested button
 * views' own layouts; they are found because the search covers the whole header hierarchy.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which another unbind throws.
   */
  private UserHeaderView target;

  /**
   * Each holds the view a click listener was set on, kept apart from target's fields so unbind can
   * still reach it.
   */
  private View menuClickTarget;
  private View followersClickTarget;
  private View followingClickTarget;
  private View followButtonClickTarget;
  private View editButtonClickTarget;
  private View notificationsClickTarget;
  private View chatClickTarget;
  private View settingsClickTarget;
  private View userIconClickTarget;
  private View followContainerClickTarget;
  private View editContainerClickTarget;

  public UserHeaderView_ViewBinding(UserHeaderView target) {
    this(target, target);
  }

  public UserHeaderView_ViewBinding(final UserHeaderView target, View source) {
    this.target = target;

    View view;
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.view_user_header_cover_image, "field 'coverImage'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_user_header_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.view_user_header_handle, "field 'username'", TextView.class);
    // findRequiredView throws if the id is absent, then castView checks the type; the error text
    // names both the field and the click method tied to this id.
    view = Utils.findRequiredView(source, R.id.view_user_header_menu, "field 'menuButton' and method 'menu'");
    target.menuButton = Utils.castView(view, R.id.view_user_header_menu, "field 'menuButton'", Button.class);
    menuClickTarget = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it on, matching menu's
        // Button parameter; the text names parameter 0 of doClick and of menu for any error.
        target.menu(Utils.castParam(p0, "doClick", 0, "menu", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_header_followers, "field 'userFollowers' and method 'followers'");
    target.userFollowers = Utils.castView(view, R.id.view_user_header_followers, "field 'userFollowers'", TextView.class);
    followersClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followers();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_header_following, "field 'userFollowing' and method 'following'");
    target.userFollowing = Utils.castView(view, R.id.view_user_header_following, "field 'userFollowing'", TextView.class);
    followingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.following();
      }
    });
    // The outer follow view calls follow here, and the inner follow container below calls it as
    // well, so both areas respond.
    view = Utils.findRequiredView(source, R.id.view_user_header_follow_button, "field 'followButton' and method 'follow'");
    target.followButton = Utils.castView(view, R.id.view_user_header_follow_button, "field 'followButton'", UserFollowButtonView.class);
    followButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_header_edit_button, "field 'editButton' and method 'edit'");
    target.editButton = Utils.castView(view, R.id.view_user_header_edit_button, "field 'editButton'", UserEditButtonView.class);
    editButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_header_notifications_button, "field 'notificationsButton' and method 'notifications'");
    target.notificationsButton = Utils.castView(view, R.id.view_user_header_notifications_button, "field 'notificationsButton'", AppCompatImageButton.class);
    notificationsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_header_chat_button, "field 'chatButton' and method 'chat'");
    target.chatButton = Utils.castView(view, R.id.view_user_header_chat_button, "field 'chatButton'", AppCompatImageButton.class);
    chatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_user_header_settings_button, "field 'settingsButton' and method 'settings'");
    target.settingsButton = Utils.castView(view, R.id.view_user_header_settings_button, "field 'settingsButton'", AppCompatImageButton.class);
    settingsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    // These two views have no click handler, so they are plain lookups with no click-target field.
    target.verifiedSlant = Utils.findRequiredView(source, R.id.view_user_header_verified_slant, "field 'verifiedSlant'");
    target.memberBox = Utils.findRequiredView(source, R.id.view_user_header_member_box, "field 'memberBox'");
    view = Utils.findRequiredView(source, R.id.view_user_header_icon, "field 'userIcon' and method 'zoomProfile'");
    target.userIcon = Utils.castView(view, R.id.view_user_header_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
    userIconClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomProfile();
      }
    });
    // Only a click is bound for this id: the view is stored in no target field, and it belongs to
    // the UserFollowButtonView layout nested inside the header.
    view = Utils.findRequiredView(source, R.id.view_user_follow_button_container, "method 'follow'");
    followContainerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    // Same as the follow container: the edit container inside the nested UserEditButtonView gets
    // only a click binding to edit.
    view = Utils.findRequiredView(source, R.id.view_user_edit_button_container, "method 'edit'");
    editContainerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  public void unbind() {
    UserHeaderView target = this.target;
    // The check runs before anything is cleared, so a repeat call fails without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, handlers that read these fields would get null, so views must not call into the
    // header's drawing code once it is unbound.
    target.coverImage = null;
    target.name = null;
    target.username = null;
    target.menuButton = null;
    target.userFollowers = null;
    target.userFollowing = null;
    target.followButton = null;
    target.editButton = null;
    target.notificationsButton = null;
    target.chatButton = null;
    target.settingsButton = null;
    target.verifiedSlant = null;
    target.memberBox = null;
    target.userIcon = null;

    // Listeners are removed through the stored click targets because the matching target fields
    // were just nulled, and the two container targets never had a field.
    menuClickTarget.setOnClickListener(null);
    menuClickTarget = null;
    followersClickTarget.setOnClickListener(null);
    followersClickTarget = null;
    followingClickTarget.setOnClickListener(null);
    followingClickTarget = null;
    followButtonClickTarget.setOnClickListener(null);
    followButtonClickTarget = null;
    editButtonClickTarget.setOnClickListener(null);
    editButtonClickTarget = null;
    notificationsClickTarget.setOnClickListener(null);
    notificationsClickTarget = null;
    chatClickTarget.setOnClickListener(null);
    chatClickTarget = null;
    settingsClickTarget.setOnClickListener(null);
    settingsClickTarget = null;
    userIconClickTarget.setOnClickListener(null);
    userIconClickTarget = null;
    followContainerClickTarget.setOnClickListener(null);
    followContainerClickTarget = null;
    editContainerClickTarget.setOnClickListener(null);
    editContainerClickTarget = null;
  }
}
