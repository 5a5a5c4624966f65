/*
 * Binds the slide-menu layout to its ScrollView root and twenty-three final, typed references to
 * child views, so callers reach each view without repeated lookups. Both inflate overloads build
 * the tree from R.layout.fragment_slide_menu and pass its root to bind. bind finds every child by
 * id in a fixed order and either returns a fully populated binding or throws, naming the first id
 * it could not find. Once built, a binding holds no other state, and its references never change,
 * though the views they point to belong to whatever hierarchy the root is placed in.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot.
 * Every public field is non-null once the private constructor has run, because bind checks each
 * lookup before it constructs.
 */
public final class FragmentSlideMenuBinding implements ViewBinding {
  /**
   * Typed as ScrollView. bind casts the given root to this type only after all child lookups
   * succeed, so a root of another type fails with ClassCastException only when the layout holds
   * every child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView fragmentSlideMenuBackgroundImage;

  /**
   * Typed as plain View, so only the generic View API is available through it; changing its type
   * means changing the matching local variable in bind as well.
   */
  @NonNull
  public final View fragmentSlideMenuBackgroundTriangle;

  @NonNull
  public final TextView fragmentSlideMenuBtnControlCenter;

  @NonNull
  public final TextView fragmentSlideMenuBtnGroups;

  @NonNull
  public final TextView fragmentSlideMenuBtnInvite;

  @NonNull
  public final TextView fragmentSlideMenuBtnMembers;

  @NonNull
  public final TextView fragmentSlideMenuBtnProfile;

  @NonNull
  public final RelativeLayout fragmentSlideMenuContainer;

  /**
   * Declared as a LinearLayout, so callers can add child views to it at run time; bind only checks
   * that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout fragmentSlideMenuCustomMenuItems;

  @NonNull
  public final TextView fragmentSlideMenuDataPolicy;

  @NonNull
  public final LinearLayout fragmentSlideMenuGroupsContainer;

  @NonNull
  public final View fragmentSlideMenuGroupsDivider;

  @NonNull
  public final TextView fragmentSlideMenuHelpCenter;

  @NonNull
  public final TextView fragmentSlideMenuLogOut;

  @NonNull
  public final TextView fragmentSlideMenuMembershipOptions;

  @NonNull
  public final TextView fragmentSlideMenuName;

  @NonNull
  public final TextView fragmentSlideMenuPrivacyPolicy;

  @NonNull
  public final TextView fragmentSlideMenuSettings;

  @NonNull
  public final TextView fragmentSlideMenuStatsAdded;

  @NonNull
  public final TextView fragmentSlideMenuStatsNotifying;

  @NonNull
  public final TextView fragmentSlideMenuTermsOfService;

  /**
   * A rounded image type from the app's own views package, assigned from findViewById like the
   * others, so the layout must declare this type or a subclass of it at this id.
   */
  @NonNull
  public final AppCompatRoundedImageView fragmentSlideMenuUserIcon;

  @NonNull
  public final TextView fragmentSlideMenuUsername;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind having rejected any null first. Many parameters share the TextView type, so two
   * swapped arguments would still compile. Adding a view therefore means adding a field, a
   * parameter here, a lookup in bind and an argument in the matching position of bind's call.
   */
  private FragmentSlideMenuBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView fragmentSlideMenuBackgroundImage,
      @NonNull View fragmentSlideMenuBackgroundTriangle,
      @NonNull TextView fragmentSlideMenuBtnControlCenter, @NonNull TextView fragmentSlideMenuBtnGroups,
      @NonNull TextView fragmentSlideMenuBtnInvite, @NonNull TextView fragmentSlideMenuBtnMembers,
      @NonNull TextView fragmentSlideMenuBtnProfile, @NonNull RelativeLayout fragmentSlideMenuContainer,
      @NonNull LinearLayout fragmentSlideMenuCustomMenuItems, @NonNull TextView fragmentSlideMenuDataPolicy,
      @NonNull LinearLayout fragmentSlideMenuGroupsContainer, @NonNull View fragmentSlideMenuGroupsDivider,
      @NonNull TextView fragmentSlideMenuHelpCenter, @NonNull TextView fragmentSlideMenuLogOut,
      @NonNull TextView fragmentSlideMenuMembershipOptions, @NonNull TextView fragmentSlideMenuName,
      @NonNull TextView fragmentSlideMenuPrivacyPolicy, @NonNull TextView fragmentSlideMenuSettings,
      @NonNull TextView fragmentSlideMenuStatsAdded, @NonNull TextView fragmentSlideMenuStatsNotifying,
      @NonNull TextView fragmentSlideMenuTermsOfService,
      @NonNull AppCompatRoundedImageView fragmentSlideMenuUserIcon,
      @NonNull TextView fragmentSlideMenuUsername) {
    this.rootView = rootView;
    this.fragmentSlideMenuBackgroundImage = fragmentSlideMenuBackgroundImage;
    this.fragmentSlideMenuBackgroundTriangle = fragmentSlideMenuBackgroundTriangle;
    this.fragmentSlideMenuBtnControlCenter = fragmentSlideMenuBtnControlCenter;
    this.fragmentSlideMenuBtnGroups = fragmentSlideMenuBtnGroups;
    this.fragmentSlideMenuBtnInvite = fragmentSlideMenuBtnInvite;
    this.fragmentSlideMenuBtnMembers = fragmentSlideMenuBtnMembers;
    this.fragmentSlideMenuBtnProfile = fragmentSlideMenuBtnProfile;
    this.fragmentSlideMenuContainer = fragmentSlideMenuContainer;
    this.fragmentSlideMenuCustomMenuItems = fragmentSlideMenuCustomMenuItems;
    this.fragmentSlideMenuDataPolicy = fragmentSlideMenuDataPolicy;
    this.fragmentSlideMenuGroupsContainer = fragmentSlideMenuGroupsContainer;
    this.fragmentSlideMenuGroupsDivider = fragmentSlideMenuGroupsDivider;
    this.fragmentSlideMenuHelpCenter = fragmentSlideMenuHelpCenter;
    this.fragmentSlideMenuLogOut = fragmentSlideMenuLogOut;
    this.fragmentSlideMenuMembershipOptions = fragmentSlideMenuMembershipOptions;
    this.fragmentSlideMenuName = fragmentSlideMenuName;
    this.fragmentSlideMenuPrivacyPolicy = fragmentSlideMenuPrivacyPolicy;
    this.fragmentSlideMenuSettings = fragmentSlideMenuSettings;
    this.fragmentSlideMenuStatsAdded = fragmentSlideMenuStatsAdded;
    this.fragmentSlideMenuStatsNotifying = fragmentSlideMenuStatsNotifying;
    this.fragmentSlideMenuTermsOfService = fragmentSlideMenuTermsOfService;
    this.fragmentSlideMenuUserIcon = fragmentSlideMenuUserIcon;
    this.fragmentSlideMenuUsername = fragmentSlideMenuUsername;
  }

  /**
   * Returns the same object bind received as rootView, already narrowed to ScrollView, so no
   * lookup or cast happens here.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build layout params from. The root's
   * own layout_width and layout_height are not applied until it is added to a parent.
   */
  @NonNull
  public static FragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so the root gets layout params that suit that
   * parent. Attachment is done separately with addView, so bind always receives the layout's own
   * root rather than the parent. A true attachToParent requires a non-null parent, since addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slide_menu, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind runs, so if bind throws, the root
      // stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids, whether it came from inflate or was inflated
   * elsewhere. findViewById searches the view itself and then its descendants and returns the
   * first match. Lookups run in field order, and the first null stops the search. A tree missing
   * both the help center and the username therefore reports only the help center id.
   */
  @NonNull
  public static FragmentSlideMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // The block is left normally only through the return at its end; every break skips that return
    // and falls through to the exception code after the block.
    missingId: {
      id = R.id.fragment_slide_menu_background_image;
      // The generic findViewById infers AppCompatImageView from the variable, so a view of another
      // type at this id throws ClassCastException here instead of being reported as missing.
      AppCompatImageView fragmentSlideMenuBackgroundImage = rootView.findViewById(id);
      if (fragmentSlideMenuBackgroundImage == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_background_triangle;
      View fragmentSlideMenuBackgroundTriangle = rootView.findViewById(id);
      if (fragmentSlideMenuBackgroundTriangle == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_btn_control_center;
      TextView fragmentSlideMenuBtnControlCenter = rootView.findViewById(id);
      if (fragmentSlideMenuBtnControlCenter == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_btn_groups;
      TextView fragmentSlideMenuBtnGroups = rootView.findViewById(id);
      if (fragmentSlideMenuBtnGroups == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_btn_invite;
      TextView fragmentSlideMenuBtnInvite = rootView.findViewById(id);
      if (fragmentSlideMenuBtnInvite == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_btn_members;
      TextView fragmentSlideMenuBtnMembers = rootView.findViewById(id);
      if (fragmentSlideMenuBtnMembers == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_btn_profile;
      TextView fragmentSlideMenuBtnProfile = rootView.findViewById(id);
      if (fragmentSlideMenuBtnProfile == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_container;
      RelativeLayout fragmentSlideMenuContainer = rootView.findViewById(id);
      if (fragmentSlideMenuContainer == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_custom_menu_items;
      LinearLayout fragmentSlideMenuCustomMenuItems = rootView.findViewById(id);
      if (fragmentSlideMenuCustomMenuItems == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_data_policy;
      TextView fragmentSlideMenuDataPolicy = rootView.findViewById(id);
      if (fragmentSlideMenuDataPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_groups_container;
      LinearLayout fragmentSlideMenuGroupsContainer = rootView.findViewById(id);
      if (fragmentSlideMenuGroupsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_groups_divider;
      View fragmentSlideMenuGroupsDivider = rootView.findViewById(id);
      if (fragmentSlideMenuGroupsDivider == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_help_center;
      TextView fragmentSlideMenuHelpCenter = rootView.findViewById(id);
      if (fragmentSlideMenuHelpCenter == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_log_out;
      TextView fragmentSlideMenuLogOut = rootView.findViewById(id);
      if (fragmentSlideMenuLogOut == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_membership_options;
      TextView fragmentSlideMenuMembershipOptions = rootView.findViewById(id);
      if (fragmentSlideMenuMembershipOptions == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_name;
      TextView fragmentSlideMenuName = rootView.findViewById(id);
      if (fragmentSlideMenuName == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_privacy_policy;
      TextView fragmentSlideMenuPrivacyPolicy = rootView.findViewById(id);
      if (fragmentSlideMenuPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_settings;
      TextView fragmentSlideMenuSettings = rootView.findViewById(id);
      if (fragmentSlideMenuSettings == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_stats_added;
      TextView fragmentSlideMenuStatsAdded = rootView.findViewById(id);
      if (fragmentSlideMenuStatsAdded == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_stats_notifying;
      TextView fragmentSlideMenuStatsNotifying = rootView.findViewById(id);
      if (fragmentSlideMenuStatsNotifying == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_terms_of_service;
      TextView fragmentSlideMenuTermsOfService = rootView.findViewById(id);
      if (fragmentSlideMenuTermsOfService == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_user_icon;
      AppCompatRoundedImageView fragmentSlideMenuUserIcon = rootView.findViewById(id);
      if (fragmentSlideMenuUserIcon == null) {
        break missingId;
      }

      id = R.id.fragment_slide_menu_username;
      TextView fragmentSlideMenuUsername = rootView.findViewById(id);
      if (fragmentSlideMenuUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. Arguments must stay in the
      // constructor's parameter order.
      return new FragmentSlideMenuBinding((ScrollView) rootView,
          fragmentSlideMenuBackgroundImage, fragmentSlideMenuBackgroundTriangle,
          fragmentSlideMenuBtnControlCenter, fragmentSlideMenuBtnGroups, fragmentSlideMenuBtnInvite,
          fragmentSlideMenuBtnMembers, fragmentSlideMenuBtnProfile, fragmentSlideMenuContainer,
          fragmentSlideMenuCustomMenuItems, fragmentSlideMenuDataPolicy,
          fragmentSlideMenuGroupsContainer, fragmentSlideMenuGroupsDivider,
          fragmentSlideMenuHelpCenter, fragmentSlideMenuLogOut, fragmentSlideMenuMembershipOptions,
          fragmentSlideMenuName, fragmentSlideMenuPrivacyPolicy, fragmentSlideMenuSettings,
          fragmentSlideMenuStatsAdded, fragmentSlideMenuStatsNotifying,
          fragmentSlideMenuTermsOfService, fragmentSlideMenuUserIcon, fragmentSlideMenuUsername);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message names the view. getResourceName throws
    // Resources.NotFoundException instead if the resources do not hold that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not declare it. The message is the fixed prefix followed by the
    // name; a missing username, for example, gives a message ending in
    // id/fragment_slide_menu_username after the package part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
