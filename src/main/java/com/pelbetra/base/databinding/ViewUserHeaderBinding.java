/*
 * Holds typed references to the fifteen child views of the user header layout, under a
 * RelativeLayout root. They range from buttons and text fields to a cover image, an icon and two
 * custom button views. The inflate overloads create the layout and pass the root to bind, which
 * searches for each child by ID in alphabetical order of the ID names and builds the instance
 * through the private constructor. A binding exists only when all fifteen are found. The first
 * missing one ends bind with a NullPointerException naming its ID, and the root is cast to
 * RelativeLayout only after every search succeeds.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserEditButtonView;
import com.pelbetra.base.views.UserFollowButtonView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewUserHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton viewUserHeaderChatButton;

  /**
   * Found by its own ID, unlike the root field. Because the search starts at the root, it is the
   * root only if the root itself carries this ID.
   */
  @NonNull
  public final RelativeLayout viewUserHeaderContainer;

  @NonNull
  public final AppCompatImageView viewUserHeaderCoverImage;

  /**
   * Typed as the custom UserEditButtonView, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final UserEditButtonView viewUserHeaderEditButton;

  @NonNull
  public final UserFollowButtonView viewUserHeaderFollowButton;

  @NonNull
  public final AppCompatTextView viewUserHeaderFollowers;

  @NonNull
  public final AppCompatTextView viewUserHeaderFollowing;

  @NonNull
  public final AppCompatTextView viewUserHeaderHandle;

  @NonNull
  public final AppCompatRoundedImageView viewUserHeaderIcon;

  /**
   * Typed as a plain View, so any view class with this ID is accepted here; the same holds for the
   * verified slant.
   */
  @NonNull
  public final View viewUserHeaderMemberBox;

  @NonNull
  public final AppCompatButton viewUserHeaderMenu;

  @NonNull
  public final AppCompatTextView viewUserHeaderName;

  @NonNull
  public final AppCompatImageButton viewUserHeaderNotificationsButton;

  @NonNull
  public final AppCompatImageButton viewUserHeaderSettingsButton;

  @NonNull
  public final View viewUserHeaderVerifiedSlant;

  /**
   * Private, so an instance exists only after bind has found all fifteen views. The arguments
   * follow the same order as the lookups.
   */
  private ViewUserHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton viewUserHeaderChatButton,
      @NonNull RelativeLayout viewUserHeaderContainer,
      @NonNull AppCompatImageView viewUserHeaderCoverImage,
      @NonNull UserEditButtonView viewUserHeaderEditButton,
      @NonNull UserFollowButtonView viewUserHeaderFollowButton,
      @NonNull AppCompatTextView viewUserHeaderFollowers,
      @NonNull AppCompatTextView viewUserHeaderFollowing,
      @NonNull AppCompatTextView viewUserHeaderHandle,
      @NonNull AppCompatRoundedImageView viewUserHeaderIcon, @NonNull View viewUserHeaderMemberBox,
      @NonNull AppCompatButton viewUserHeaderMenu,
      @NonNull AppCompatTextView viewUserHeaderName,
      @NonNull AppCompatImageButton viewUserHeaderNotificationsButton,
      @NonNull AppCompatImageButton viewUserHeaderSettingsButton,
      @NonNull View viewUserHeaderVerifiedSlant) {
    this.rootView = rootView;
    this.viewUserHeaderChatButton = viewUserHeaderChatButton;
    this.viewUserHeaderContainer = viewUserHeaderContainer;
    this.viewUserHeaderCoverImage = viewUserHeaderCoverImage;
    this.viewUserHeaderEditButton = viewUserHeaderEditButton;
    this.viewUserHeaderFollowButton = viewUserHeaderFollowButton;
    this.viewUserHeaderFollowers = viewUserHeaderFollowers;
    this.viewUserHeaderFollowing = viewUserHeaderFollowing;
    this.viewUserHeaderHandle = viewUserHeaderHandle;
    this.viewUserHeaderIcon = viewUserHeaderIcon;
    this.viewUserHeaderMemberBox = viewUserHeaderMemberBox;
    this.viewUserHeaderMenu = viewUserHeaderMenu;
    this.viewUserHeaderName = viewUserHeaderName;
    this.viewUserHeaderNotificationsButton = viewUserHeaderNotificationsButton;
    this.viewUserHeaderSettingsButton = viewUserHeaderSettingsButton;
    this.viewUserHeaderVerifiedSlant = viewUserHeaderVerifiedSlant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root once, while
    // still letting the parent set its layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each of the fifteen checks breaks out here on failure, so the code after the block only runs
    // with id naming the missing view.
    missingId: {
      id = R.id.view_user_header_chat_button;
      // The search covers the root and every descendant. Assignment casts the result, so a view of
      // another class under this ID throws ClassCastException rather than the missing-view error.
      AppCompatImageButton viewUserHeaderChatButton = rootView.findViewById(id);
      if (viewUserHeaderChatButton == null) {
        break missingId;
      }

      id = R.id.view_user_header_container;
      RelativeLayout viewUserHeaderContainer = rootView.findViewById(id);
      if (viewUserHeaderContainer == null) {
        break missingId;
      }

      id = R.id.view_user_header_cover_image;
      AppCompatImageView viewUserHeaderCoverImage = rootView.findViewById(id);
      if (viewUserHeaderCoverImage == null) {
        break missingId;
      }

      id = R.id.view_user_header_edit_button;
      UserEditButtonView viewUserHeaderEditButton = rootView.findViewById(id);
      if (viewUserHeaderEditButton == null) {
        break missingId;
      }

      id = R.id.view_user_header_follow_button;
      // Searched before the followers and following counts, so if all three are absent this
      // button's ID is the one reported.
      UserFollowButtonView viewUserHeaderFollowButton = rootView.findViewById(id);
      if (viewUserHeaderFollowButton == null) {
        break missingId;
      }

      id = R.id.view_user_header_followers;
      AppCompatTextView viewUserHeaderFollowers = rootView.findViewById(id);
      if (viewUserHeaderFollowers == null) {
        break missingId;
      }

      id = R.id.view_user_header_following;
      AppCompatTextView viewUserHeaderFollowing = rootView.findViewById(id);
      if (viewUserHeaderFollowing == null) {
        break missingId;
      }

      id = R.id.view_user_header_handle;
      AppCompatTextView viewUserHeaderHandle = rootView.findViewById(id);
      if (viewUserHeaderHandle == null) {
        break missingId;
      }

      id = R.id.view_user_header_icon;
      AppCompatRoundedImageView viewUserHeaderIcon = rootView.findViewById(id);
      if (viewUserHeaderIcon == null) {
        break missingId;
      }

      id = R.id.view_user_header_member_box;
      View viewUserHeaderMemberBox = rootView.findViewById(id);
      if (viewUserHeaderMemberBox == null) {
        break missingId;
      }

      id = R.id.view_user_header_menu;
      AppCompatButton viewUserHeaderMenu = rootView.findViewById(id);
      if (viewUserHeaderMenu == null) {
        break missingId;
      }

      id = R.id.view_user_header_name;
      AppCompatTextView viewUserHeaderName = rootView.findViewById(id);
      if (viewUserHeaderName == null) {
        break missingId;
      }

      id = R.id.view_user_header_notifications_button;
      AppCompatImageButton viewUserHeaderNotificationsButton = rootView.findViewById(id);
      if (viewUserHeaderNotificationsButton == null) {
        break missingId;
      }

      id = R.id.view_user_header_settings_button;
      AppCompatImageButton viewUserHeaderSettingsButton = rootView.findViewById(id);
      if (viewUserHeaderSettingsButton == null) {
        break missingId;
      }

      id = R.id.view_user_header_verified_slant;
      View viewUserHeaderVerifiedSlant = rootView.findViewById(id);
      if (viewUserHeaderVerifiedSlant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it is reached only
      // when no view was missing.
      return new ViewUserHeaderBinding((RelativeLayout) rootView, viewUserHeaderChatButton,
          viewUserHeaderContainer, viewUserHeaderCoverImage, viewUserHeaderEditButton,
          viewUserHeaderFollowButton, viewUserHeaderFollowers, viewUserHeaderFollowing,
          viewUserHeaderHandle, viewUserHeaderIcon, viewUserHeaderMemberBox, viewUserHeaderMenu,
          viewUserHeaderName, viewUserHeaderNotificationsButton, viewUserHeaderSettingsButton,
          viewUserHeaderVerifiedSlant);
    }
    // For example, if the menu and the name are both absent, the menu is searched first and its ID
    // is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
