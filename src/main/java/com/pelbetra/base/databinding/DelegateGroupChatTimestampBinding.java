/*
 * Wraps the delegate_group_chat_timestamp layout: inflate builds the view tree, and bind looks up
 * its single timestamp TextView and keeps it beside the LinearLayout root, so callers read a field
 * instead of calling findViewById themselves.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class DelegateGroupChatTimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delegateGroupChatTimestampText;

  private DelegateGroupChatTimestampBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delegateGroupChatTimestampText) {
    this.rootView = rootView;
    this.delegateGroupChatTimestampText = delegateGroupChatTimestampText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupChatTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupChatTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The explicit addView below then attaches it only when asked, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.delegate_group_chat_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupChatTimestampBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.delegate_group_chat_timestamp_text;
      TextView delegateGroupChatTimestampText = (TextView) rootView.findViewById(id);
      if (delegateGroupChatTimestampText == null) {
        break missingId;
      }

      return new DelegateGroupChatTimestampBinding((LinearLayout) rootView,
          delegateGroupChatTimestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
