/*
 * Connects the fields of SlideMenuFragment to the views of its layout and routes taps on the menu
 * entries to the fragment's two click handlers. The constructor looks up each view by id under the
 * given root and stores it in the matching field of the target. It gives each of the twelve
 * clickable views a debouncing listener: the five primary buttons (members, groups, profile,
 * invite, control center) call onPrimaryButtonClick, and the seven secondary entries (settings,
 * terms of service, privacy policy, data policy, help center, membership options, log out) call
 * onSecondaryButtonClick. The clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind may be called only once; it leaves the target's fields and the
 * held views null, and a second call throws IllegalStateException.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class SlideMenuFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how unbind detects a second call.
   */
  private SlideMenuFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; profile, invite, control center
   * and the secondary entries have no single field on the fragment, so these are the only
   * references to them here.
   */
  private View membersButtonClickView;
  private View groupsButtonClickView;
  private View btnProfileClickView;
  private View btnInviteClickView;
  private View btnControlCenterClickView;
  private View settingsClickView;
  private View termsOfServiceClickView;
  private View privacyPolicyClickView;
  private View dataPolicyClickView;
  private View helpCenterClickView;
  private View membershipOptionsClickView;
  private View logOutClickView;

  /**
   * Binds target to the views under source, so it must run after the layout holding these ids is
   * inflated.
   */
  public SlideMenuFragment_ViewBinding(final SlideMenuFragment target, View source) {
    this.target = target;

    // Reused for each clickable view through lookup, cast and listener setup.
    View view;
    // The required lookups throw an exception carrying the given description when the id is
    // missing from source or the view has another type, so a broken layout fails at bind time
    // rather than later.
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_container, "field 'container'", RelativeLayout.class);
    target.backgroundTriangle = Utils.findRequiredView(source, R.id.fragment_slide_menu_background_triangle, "field 'backgroundTriangle'");
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_background_image, "field 'backgroundImage'", AppCompatImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_user_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_username, "field 'username'", TextView.class);
    target.statsAdded = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_stats_added, "field 'statsAdded'", TextView.class);
    target.statsNotifying = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_stats_notifying, "field 'statsNotifying'", TextView.class);
    // Members is both a fragment field and a primary button: the same view is cast to TextView for
    // the field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_btn_members, "field 'membersButton' and method 'onPrimaryButtonClick'");
    target.membersButton = Utils.castView(view, R.id.fragment_slide_menu_btn_members, "field 'membersButton'", TextView.class);
    membersButtonClickView = view;
    // DebouncingOnClickListener ignores further clicks on debouncing listeners until the main
    // thread has handled the current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five primary views share one handler, which receives the clicked view itself;
        // castParam throws if that view is not a TextView.
        target.onPrimaryButtonClick(Utils.castParam(p0, "doClick", 0, "onPrimaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_btn_groups, "field 'groupsButton' and method 'onPrimaryButtonClick'");
    target.groupsButton = Utils.castView(view, R.id.fragment_slide_menu_btn_groups, "field 'groupsButton'", TextView.class);
    groupsButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryButtonClick(Utils.castParam(p0, "doClick", 0, "onPrimaryButtonClick", 0, TextView.class));
      }
    });
    // Containers and the divider have no click handling and are only stored.
    target.customMenuItems = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_custom_menu_items, "field 'customMenuItems'", LinearLayout.class);
    target.groupsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_groups_container, "field 'groupsContainer'", LinearLayout.class);
    target.groupsDivider = Utils.findRequiredView(source, R.id.fragment_slide_menu_groups_divider, "field 'groupsDivider'");
    // Profile gets only a listener here; the fragment reaches the view itself through
    // buttonsPrimary.
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_btn_profile, "method 'onPrimaryButtonClick'");
    btnProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryButtonClick(Utils.castParam(p0, "doClick", 0, "onPrimaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_btn_invite, "method 'onPrimaryButtonClick'");
    btnInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryButtonClick(Utils.castParam(p0, "doClick", 0, "onPrimaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_btn_control_center, "method 'onPrimaryButtonClick'");
    btnControlCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrimaryButtonClick(Utils.castParam(p0, "doClick", 0, "onPrimaryButtonClick", 0, TextView.class));
      }
    });
    // The seven secondary entries share onSecondaryButtonClick, each passing its own view cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_settings, "method 'onSecondaryButtonClick'");
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_terms_of_service, "method 'onSecondaryButtonClick'");
    termsOfServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_privacy_policy, "method 'onSecondaryButtonClick'");
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_data_policy, "method 'onSecondaryButtonClick'");
    dataPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_help_center, "method 'onSecondaryButtonClick'");
    helpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_membership_options, "method 'onSecondaryButtonClick'");
    membershipOptionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_slide_menu_log_out, "method 'onSecondaryButtonClick'");
    logOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryButtonClick(Utils.castParam(p0, "doClick", 0, "onSecondaryButtonClick", 0, TextView.class));
      }
    });
    // Looks the primary buttons up again in the order profile, members, groups, invite, control
    // center, which differs from the listener order; since required lookups throw rather than
    // return null, the filtered array holds all five.
    target.buttonsPrimary = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_btn_profile, "field 'buttonsPrimary'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_btn_members, "field 'buttonsPrimary'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_btn_groups, "field 'buttonsPrimary'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_btn_invite, "field 'buttonsPrimary'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_slide_menu_btn_control_center, "field 'buttonsPrimary'", TextView.class));
  }

  @Override
  public void unbind() {
    SlideMenuFragment target = this.target;
    // Fails on a second call instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the views once it is unbound.
    target.container = null;
    target.backgroundTriangle = null;
    target.backgroundImage = null;
    target.userIcon = null;
    target.name = null;
    target.username = null;
    target.statsAdded = null;
    target.statsNotifying = null;
    target.membersButton = null;
    target.groupsButton = null;
    target.customMenuItems = null;
    target.groupsContainer = null;
    target.groupsDivider = null;
    target.buttonsPrimary = null;

    // Each held view loses its listener, so a late click cannot reach the released fragment, and
    // then the reference is dropped.
    membersButtonClickView.setOnClickListener(null);
    membersButtonClickView = null;
    groupsButtonClickView.setOnClickListener(null);
    groupsButtonClickView = null;
    btnProfileClickView.setOnClickListener(null);
    btnProfileClickView = null;
    btnInviteClickView.setOnClickListener(null);
    btnInviteClickView = null;
    btnControlCenterClickView.setOnClickListener(null);
    btnControlCenterClickView = null;
    settingsClickView.setOnClickListener(null);
    settingsClickView = null;
    termsOfServiceClickView.setOnClickListener(null);
    termsOfServiceClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
    dataPolicyClickView.setOnClickListener(null);
    dataPolicyClickView = null;
    helpCenterClickView.setOnClickListener(null);
    helpCenterClickView = null;
    membershipOptionsClickView.setOnClickListener(null);
    membershipOptionsClickView = null;
    logOutClickView.setOnClickListener(null);
    logOutClickView = null;
  }
}
