/*
 * Gives typed access to the delegate_user_activity_like layout: its FrameLayout root, an inner
 * FrameLayout and a TextView. bind performs two ID lookups in order and builds the binding only if
 * both succeed. Otherwise it converts the first missing ID to its resource name and throws. The
 * binding holds only the frame and the text view, with no custom view type.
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

public final class DelegateUserActivityLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout delegateUserActivityLikePostFrame;

  @NonNull
  public final TextView delegateUserActivityLikeText;

  private DelegateUserActivityLikeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout delegateUserActivityLikePostFrame,
      @NonNull TextView delegateUserActivityLikeText) {
    this.rootView = rootView;
    this.delegateUserActivityLikePostFrame = delegateUserActivityLikePostFrame;
    this.delegateUserActivityLikeText = delegateUserActivityLikeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUserActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUserActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attachment even when attachToParent is true, so the View
    // returned is the layout's own root and can be handed to bind.
    View root = inflater.inflate(R.layout.delegate_user_activity_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUserActivityLikeBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      FrameLayout delegateUserActivityLikePostFrame = rootView.findViewById(R.id.delegate_user_activity_like_post_frame);
      if (delegateUserActivityLikePostFrame == null) {
        id = R.id.delegate_user_activity_like_post_frame;
        break missingId;
      }
      TextView delegateUserActivityLikeText = rootView.findViewById(R.id.delegate_user_activity_like_text);
      if (delegateUserActivityLikeText == null) {
        id = R.id.delegate_user_activity_like_text;
        break missingId;
      }
      // The two children are known non-null from the checks above, but rootView is cast without a
      // check, so its type must match the layout's root FrameLayout.
      return new DelegateUserActivityLikeBinding((FrameLayout) rootView,
          delegateUserActivityLikePostFrame, delegateUserActivityLikeText);
    }
    // A break from either check lands here with id set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
