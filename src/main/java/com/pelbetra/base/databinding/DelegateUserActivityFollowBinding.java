/*
 * Holds the FrameLayout root of delegate_user_activity_follow together with a TextView and a
 * UserActivityFollowView taken from it. Creation runs inflate, then bind, then the private
 * constructor. bind can also be called on its own for a tree inflated elsewhere, and in that case
 * nothing is attached to any parent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserActivityFollowView;

public final class DelegateUserActivityFollowBinding implements ViewBinding {
  /**
   * Not a public field; callers read it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView delegateUserActivityFollowText;

  @NonNull
  public final UserActivityFollowView delegateUserActivityFollowView;

  private DelegateUserActivityFollowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView delegateUserActivityFollowText,
      @NonNull UserActivityFollowView delegateUserActivityFollowView) {
    this.rootView = rootView;
    this.delegateUserActivityFollowText = delegateUserActivityFollowText;
    this.delegateUserActivityFollowView = delegateUserActivityFollowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUserActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUserActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_user_activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUserActivityFollowBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // The text view is checked before the follow view, so when both are missing the message
      // names delegate_user_activity_follow_text.
      TextView delegateUserActivityFollowText = rootView.findViewById(R.id.delegate_user_activity_follow_text);
      if (delegateUserActivityFollowText == null) {
        id = R.id.delegate_user_activity_follow_text;
        break missingId;
      }
      UserActivityFollowView delegateUserActivityFollowView = rootView.findViewById(R.id.delegate_user_activity_follow_view);
      if (delegateUserActivityFollowView == null) {
        id = R.id.delegate_user_activity_follow_view;
        break missingId;
      }
      // Reached only when both lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new DelegateUserActivityFollowBinding((FrameLayout) rootView,
          delegateUserActivityFollowText, delegateUserActivityFollowView);
    }
    // getResourceName expands the integer ID into its full package:type/entry name for the
    // message, and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
