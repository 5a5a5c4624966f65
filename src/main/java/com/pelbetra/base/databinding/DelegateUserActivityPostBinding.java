/*
 * Binds the delegate_user_activity_post layout, which needs only one child: a FrameLayout with ID
 * delegate_user_activity_post_frame inside a FrameLayout root. inflate creates the tree and
 * optionally attaches it. bind verifies that the child exists before the binding is built.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class DelegateUserActivityPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout delegateUserActivityPostFrame;

  private DelegateUserActivityPostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout delegateUserActivityPostFrame) {
    this.rootView = rootView;
    this.delegateUserActivityPostFrame = delegateUserActivityPostFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUserActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached tree; the caller is responsible for adding getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUserActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_user_activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUserActivityPostBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // With a single required view, bind has exactly one way to fail: this lookup returning null.
      FrameLayout delegateUserActivityPostFrame = rootView.findViewById(R.id.delegate_user_activity_post_frame);
      if (delegateUserActivityPostFrame == null) {
        id = R.id.delegate_user_activity_post_frame;
        break missingId;
      }
      return new DelegateUserActivityPostBinding((FrameLayout) rootView,
          delegateUserActivityPostFrame);
    }
    // The message carries the resource name rather than the raw integer, so the failing ID is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
