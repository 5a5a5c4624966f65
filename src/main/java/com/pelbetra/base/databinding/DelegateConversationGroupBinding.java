/*
 * Connects the delegate_conversation_group layout to typed fields for its RelativeLayout root and
 * three chat conversation views: count, label and user. Both inflate overloads inflate that layout
 * and pass the root to bind, which is also usable on an existing tree. bind looks up the three
 * views in that order and creates the binding only if all are present, so fields are set once and
 * never null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatConversationCountView;
import com.pelbetra.base.views.ChatConversationLabelView;
import com.pelbetra.base.views.ChatConversationUserView;

public final class DelegateConversationGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatConversationCountView delegateConversationGroupCount;

  @NonNull
  public final ChatConversationLabelView delegateConversationGroupLabel;

  @NonNull
  public final ChatConversationUserView delegateConversationGroupUser;

  /**
   * Reached only through bind, after each of the three views has been found.
   */
  private DelegateConversationGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatConversationCountView delegateConversationGroupCount,
      @NonNull ChatConversationLabelView delegateConversationGroupLabel,
      @NonNull ChatConversationUserView delegateConversationGroupUser) {
    this.rootView = rootView;
    this.delegateConversationGroupCount = delegateConversationGroupCount;
    this.delegateConversationGroupLabel = delegateConversationGroupLabel;
    this.delegateConversationGroupUser = delegateConversationGroupUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateConversationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateConversationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation, keeping the
    // returned view this layout's root; a true attachToParent with a null parent throws
    // NullPointerException at the next step.
    View root = inflater.inflate(R.layout.delegate_conversation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateConversationGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id holding that view's id; e.g. a missing label stops
    // before the user lookup and id is the label's.
    missingId: {
      id = R.id.delegate_conversation_group_count;
      ChatConversationCountView delegateConversationGroupCount = rootView.findViewById(id);
      if (delegateConversationGroupCount == null) {
        break missingId;
      }

      id = R.id.delegate_conversation_group_label;
      ChatConversationLabelView delegateConversationGroupLabel = rootView.findViewById(id);
      if (delegateConversationGroupLabel == null) {
        break missingId;
      }

      id = R.id.delegate_conversation_group_user;
      ChatConversationUserView delegateConversationGroupUser = rootView.findViewById(id);
      if (delegateConversationGroupUser == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DelegateConversationGroupBinding((RelativeLayout) rootView,
          delegateConversationGroupCount, delegateConversationGroupLabel,
          delegateConversationGroupUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
