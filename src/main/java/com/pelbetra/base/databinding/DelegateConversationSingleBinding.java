/*
 * Connects the delegate_conversation_single layout to typed fields for its RelativeLayout root and
 * three chat conversation views for the count, label and user. Inflation in either overload ends
 * in bind, which can equally take a tree inflated elsewhere. It checks the count, label and user
 * views in that order and only then builds the binding, so a returned instance has no null field
 * and a failed lookup throws.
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

public final class DelegateConversationSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatConversationCountView delegateConversationSingleCount;

  @NonNull
  public final ChatConversationLabelView delegateConversationSingleLabel;

  @NonNull
  public final ChatConversationUserView delegateConversationSingleUser;

  /**
   * Private so bind's null checks on all three views always run before an instance exists.
   */
  private DelegateConversationSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatConversationCountView delegateConversationSingleCount,
      @NonNull ChatConversationLabelView delegateConversationSingleLabel,
      @NonNull ChatConversationUserView delegateConversationSingleUser) {
    this.rootView = rootView;
    this.delegateConversationSingleCount = delegateConversationSingleCount;
    this.delegateConversationSingleLabel = delegateConversationSingleLabel;
    this.delegateConversationSingleUser = delegateConversationSingleUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateConversationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateConversationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of the parent, which is
    // the view bind must receive; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.delegate_conversation_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateConversationSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here, leaving id on the view that was not found and skipping
    // construction.
    missingId: {
      id = R.id.delegate_conversation_single_count;
      ChatConversationCountView delegateConversationSingleCount = rootView.findViewById(id);
      if (delegateConversationSingleCount == null) {
        break missingId;
      }

      id = R.id.delegate_conversation_single_label;
      ChatConversationLabelView delegateConversationSingleLabel = rootView.findViewById(id);
      if (delegateConversationSingleLabel == null) {
        break missingId;
      }

      id = R.id.delegate_conversation_single_user;
      ChatConversationUserView delegateConversationSingleUser = rootView.findViewById(id);
      if (delegateConversationSingleUser == null) {
        break missingId;
      }

      return new DelegateConversationSingleBinding((RelativeLayout) rootView,
          delegateConversationSingleCount, delegateConversationSingleLabel,
          delegateConversationSingleUser);
    }
    // The missing id becomes its resource name for the message; with the count view absent, the
    // label and user views are never looked up and the count's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
