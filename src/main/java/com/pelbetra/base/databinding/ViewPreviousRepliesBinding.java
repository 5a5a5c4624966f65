/*
 * Binds the previous-replies layout, whose LinearLayout root holds one TextView reached through a
 * public field. inflate produces the view tree and passes its root to bind. bind finds the text
 * view by ID and fails with a NullPointerException naming that ID when the view is not in the
 * tree.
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

public final class ViewPreviousRepliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewPreviousRepliesText;

  private ViewPreviousRepliesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewPreviousRepliesText) {
    this.rootView = rootView;
    this.viewPreviousRepliesText = viewPreviousRepliesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviousRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviousRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_previous_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviousRepliesBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is only one break, so a failure here always reports
    // R.id.view_previous_replies_text.
    missingId: {
      id = R.id.view_previous_replies_text;
      TextView viewPreviousRepliesText = rootView.findViewById(id);
      if (viewPreviousRepliesText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ViewPreviousRepliesBinding((LinearLayout) rootView, viewPreviousRepliesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
