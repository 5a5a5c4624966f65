/*
 * Connects the delegate_activity_reply layout to typed fields for its RelativeLayout root and five
 * views found by id, including an ActivityBubbleView as the content container. The inflate
 * overloads inflate that layout and delegate to bind, and bind also serves trees inflated
 * elsewhere. It resolves the views by id one after another and builds the binding only after the
 * last one is found, throwing on the first that is missing.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.ActivityBubbleView;
import com.pelbetra.base.views.UserViewRounded;

public final class DelegateActivityReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityActionView delegateActivityReplyActionView;

  @NonNull
  public final ActivityBubbleView delegateActivityReplyContentContainer;

  @NonNull
  public final TextView delegateActivityReplyDescription;

  @NonNull
  public final UserViewRounded delegateActivityReplyUserView;

  @NonNull
  public final RelativeLayout delegateActivityReplyViewGroup;

  /**
   * Called only from bind with views already checked for null, so every public field is non-null
   * for the instance's life.
   */
  private DelegateActivityReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionView delegateActivityReplyActionView,
      @NonNull ActivityBubbleView delegateActivityReplyContentContainer,
      @NonNull TextView delegateActivityReplyDescription,
      @NonNull UserViewRounded delegateActivityReplyUserView,
      @NonNull RelativeLayout delegateActivityReplyViewGroup) {
    this.rootView = rootView;
    this.delegateActivityReplyActionView = delegateActivityReplyActionView;
    this.delegateActivityReplyContentContainer = delegateActivityReplyContentContainer;
    this.delegateActivityReplyDescription = delegateActivityReplyDescription;
    this.delegateActivityReplyUserView = delegateActivityReplyUserView;
    this.delegateActivityReplyViewGroup = delegateActivityReplyViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root, which bind
    // needs; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.delegate_activity_reply, parent, false);
    // Adding to a null parent throws NullPointerException, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateActivityReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block on the first null lookup leaves id at that view's id and
    // bypasses the return.
    missingId: {
      id = R.id.delegate_activity_reply_action_view;
      ActivityActionView delegateActivityReplyActionView = rootView.findViewById(id);
      if (delegateActivityReplyActionView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_reply_content_container;
      ActivityBubbleView delegateActivityReplyContentContainer = rootView.findViewById(id);
      if (delegateActivityReplyContentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_activity_reply_description;
      TextView delegateActivityReplyDescription = rootView.findViewById(id);
      if (delegateActivityReplyDescription == null) {
        break missingId;
      }

      id = R.id.delegate_activity_reply_user_view;
      UserViewRounded delegateActivityReplyUserView = rootView.findViewById(id);
      if (delegateActivityReplyUserView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_reply_view_group;
      RelativeLayout delegateActivityReplyViewGroup = rootView.findViewById(id);
      if (delegateActivityReplyViewGroup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException rather
      // than the missing-view error.
      return new DelegateActivityReplyBinding((RelativeLayout) rootView,
          delegateActivityReplyActionView, delegateActivityReplyContentContainer,
          delegateActivityReplyDescription, delegateActivityReplyUserView,
          delegateActivityReplyViewGroup);
    }
    // Only the first missing id in lookup order is reported: with the action view absent, the
    // message names it even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
