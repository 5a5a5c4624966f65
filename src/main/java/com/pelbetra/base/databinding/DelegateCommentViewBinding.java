/*
 * Connects the delegate_comment_view layout to a ConstraintLayout root and one PostCommentView
 * found by id. Inflating goes through bind, which locates that view by id and either returns a
 * binding holding both views or throws naming the missing id; bind can also be applied to a tree
 * inflated elsewhere.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;

public final class DelegateCommentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostCommentView delegateCommentViewCommentView;

  private DelegateCommentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostCommentView delegateCommentViewCommentView) {
    this.rootView = rootView;
    this.delegateCommentViewCommentView = delegateCommentViewCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root bind expects; a
    // true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCommentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delegate_comment_view_comment_view;
      PostCommentView delegateCommentViewCommentView = rootView.findViewById(id);
      if (delegateCommentViewCommentView == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; another root type throws ClassCastException.
      return new DelegateCommentViewBinding((ConstraintLayout) rootView,
          delegateCommentViewCommentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
