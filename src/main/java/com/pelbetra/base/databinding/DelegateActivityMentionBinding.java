/*
 * Connects the delegate_activity_mention layout to typed fields for its RelativeLayout root and
 * five views found by id, one of them an ActivityBubbleView used as the content container. Either
 * inflate overload builds the tree and passes its root to bind, which may also be used on a tree
 * that already exists. bind finds each view by id in a fixed order and constructs the binding only
 * when every one is present, so a returned instance never holds a null field.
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

public final class DelegateActivityMentionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityActionView delegateActivityMentionActionView;

  @NonNull
  public final ActivityBubbleView delegateActivityMentionContentContainer;

  @NonNull
  public final TextView delegateActivityMentionDescription;

  @NonNull
  public final UserViewRounded delegateActivityMentionUserView;

  @NonNull
  public final RelativeLayout delegateActivityMentionViewGroup;

  private DelegateActivityMentionBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionView delegateActivityMentionActionView,
      @NonNull ActivityBubbleView delegateActivityMentionContentContainer,
      @NonNull TextView delegateActivityMentionDescription,
      @NonNull UserViewRounded delegateActivityMentionUserView,
      @NonNull RelativeLayout delegateActivityMentionViewGroup) {
    this.rootView = rootView;
    this.delegateActivityMentionActionView = delegateActivityMentionActionView;
    this.delegateActivityMentionContentContainer = delegateActivityMentionContentContainer;
    this.delegateActivityMentionDescription = delegateActivityMentionDescription;
    this.delegateActivityMentionUserView = delegateActivityMentionUserView;
    this.delegateActivityMentionViewGroup = delegateActivityMentionViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateActivityMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateActivityMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the layout's own root with params from
    // that parent; attachment, when asked for, is done separately below so bind is always given
    // that root.
    View root = inflater.inflate(R.layout.delegate_activity_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateActivityMentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null exits the block with id set to the failing id, skipping the
    // constructor call.
    missingId: {
      id = R.id.delegate_activity_mention_action_view;
      ActivityActionView delegateActivityMentionActionView = rootView.findViewById(id);
      if (delegateActivityMentionActionView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_mention_content_container;
      ActivityBubbleView delegateActivityMentionContentContainer = rootView.findViewById(id);
      if (delegateActivityMentionContentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_activity_mention_description;
      TextView delegateActivityMentionDescription = rootView.findViewById(id);
      if (delegateActivityMentionDescription == null) {
        break missingId;
      }

      id = R.id.delegate_activity_mention_user_view;
      UserViewRounded delegateActivityMentionUserView = rootView.findViewById(id);
      if (delegateActivityMentionUserView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_mention_view_group;
      RelativeLayout delegateActivityMentionViewGroup = rootView.findViewById(id);
      if (delegateActivityMentionViewGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DelegateActivityMentionBinding((RelativeLayout) rootView,
          delegateActivityMentionActionView, delegateActivityMentionContentContainer,
          delegateActivityMentionDescription, delegateActivityMentionUserView,
          delegateActivityMentionViewGroup);
    }
    // getResourceName gives the package:type/entry name of the first missing id for the message;
    // an id absent from the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
