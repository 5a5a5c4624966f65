/*
 * Binds the views of a GroupViewActivity layout to the activity's fields and clears them again.
 * The constructor looks up each view by id in a source view, checks it against the field's class,
 * and keeps the activity as target. unbind nulls every bound field and the target, so it can run
 * once per binding. The fields written in the constructor and the fields cleared in unbind must
 * stay the same set, or views outlive their use or stay unset.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.GroupChatPill;
import com.pelbetra.base.views.GroupViewBottomBar;
import com.pelbetra.base.views.PostCreationMenu;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GroupViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the guard against a second unbind.
   */
  private GroupViewActivity target;

  public GroupViewActivity_ViewBinding(GroupViewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public GroupViewActivity_ViewBinding(GroupViewActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // field description goes into that message to name the field that failed.
    target.slidingPaneLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_view_sliding_layout, "field 'slidingPaneLayout'", SlidingUpPanelLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.activity_group_view_main_container, "field 'mainContainer'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_view_appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_view_toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_view_name_layout, "field 'nameLayout'", RelativeLayout.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.activity_group_view_group_name, "field 'groupName'", TextView.class);
    target.groupInfo = Utils.findRequiredViewAsType(source, R.id.activity_group_view_group_info, "field 'groupInfo'", TextView.class);
    target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.activity_group_view_toolbar_menu, "field 'toolbarButton'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_view_tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    // The shadow view and the header line are bound as plain View, so no class check is made for
    // them.
    target.shadowView = Utils.findRequiredView(source, R.id.activity_group_view_shadow, "field 'shadowView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_group_view_view_pager, "field 'viewPager'", ViewPager.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.activity_group_view_progress_bar, "field 'progressView'", RelativeLayout.class);
    target.groupHeader = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header, "field 'groupHeader'", FrameLayout.class);
    target.groupHeaderImage = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_image, "field 'groupHeaderImage'", ImageView.class);
    target.groupHeaderContainer = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_container, "field 'groupHeaderContainer'", RelativeLayout.class);
    target.groupHeaderSettings = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_settings, "field 'groupHeaderSettings'", TextView.class);
    target.groupHeaderInvite = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_invite, "field 'groupHeaderInvite'", TextView.class);
    target.groupHeaderShop = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_shop, "field 'groupHeaderShop'", TextView.class);
    target.groupHeaderBio = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_bio, "field 'groupHeaderBio'", TextView.class);
    target.groupHeaderLine = Utils.findRequiredView(source, R.id.activity_group_view_header_line, "field 'groupHeaderLine'");
    target.groupHeaderName = Utils.findRequiredViewAsType(source, R.id.activity_group_view_header_name, "field 'groupHeaderName'", TextView.class);
    // Custom views from this app's views package are bound the same way; the layout element must
    // be that class or a subclass of it.
    target.chatPill = Utils.findRequiredViewAsType(source, R.id.activity_group_view_chat_pill, "field 'chatPill'", GroupChatPill.class);
    target.connection = Utils.findRequiredViewAsType(source, R.id.activity_group_view_connection, "field 'connection'", ProgressBar.class);
    target.postCreationBar = Utils.findRequiredViewAsType(source, R.id.activity_group_view_creation_view, "field 'postCreationBar'", PostCreationMenu.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.activity_group_view_bottom_bar, "field 'bottomBar'", GroupViewBottomBar.class);
  }

  @Override
  public void unbind() {
    GroupViewActivity target = this.target;
    // A second call throws here instead of quietly doing nothing, which makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, letting the views be collected while the
    // activity object lives on.
    target.slidingPaneLayout = null;
    target.mainContainer = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.nameLayout = null;
    target.groupName = null;
    target.groupInfo = null;
    target.toolbarButton = null;
    target.tabLayout = null;
    target.shadowView = null;
    target.viewPager = null;
    target.progressView = null;
    target.groupHeader = null;
    target.groupHeaderImage = null;
    target.groupHeaderContainer = null;
    target.groupHeaderSettings = null;
    target.groupHeaderInvite = null;
    target.groupHeaderShop = null;
    target.groupHeaderBio = null;
    target.groupHeaderLine = null;
    target.groupHeaderName = null;
    target.chatPill = null;
    target.connection = null;
    target.postCreationBar = null;
    target.bottomBar = null;
  }
}
