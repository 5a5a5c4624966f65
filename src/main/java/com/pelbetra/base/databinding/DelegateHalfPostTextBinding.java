/*
 * Binds the delegate_half_post_text layout, a FrameLayout root holding a HalfPostTextView and a
 * HalfUserView. inflate creates the tree and passes it to bind, which looks up both children once
 * and returns a binding whose fields stay fixed for its lifetime.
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
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;

public final class DelegateHalfPostTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HalfPostTextView delegateHalfPostTextTextView;

  @NonNull
  public final HalfUserView delegateHalfPostTextUserView;

  private DelegateHalfPostTextBinding(@NonNull FrameLayout rootView,
      @NonNull HalfPostTextView delegateHalfPostTextTextView,
      @NonNull HalfUserView delegateHalfPostTextUserView) {
    this.rootView = rootView;
    this.delegateHalfPostTextTextView = delegateHalfPostTextTextView;
    this.delegateHalfPostTextUserView = delegateHalfPostTextUserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHalfPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHalfPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps attachment under this method's control. The addView below
    // runs only for a true attachToParent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_half_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHalfPostTextBinding bind(@NonNull View rootView) {
    int id;
    // The text view is searched first, so when both children are missing the exception names the
    // text view id.
    missingId: {
      id = R.id.delegate_half_post_text_text_view;
      HalfPostTextView delegateHalfPostTextTextView = (HalfPostTextView) rootView.findViewById(id);
      if (delegateHalfPostTextTextView == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_text_user_view;
      // Reached only after the text view lookup succeeded; a miss here reports the user view id.
      HalfUserView delegateHalfPostTextUserView = (HalfUserView) rootView.findViewById(id);
      if (delegateHalfPostTextUserView == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout root to be that class.
      return new DelegateHalfPostTextBinding((FrameLayout) rootView, delegateHalfPostTextTextView,
          delegateHalfPostTextUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
