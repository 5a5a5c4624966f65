/*
 * Binds the progress animation layout, a FrameLayout root containing one bar view typed only as
 * View. inflate builds the tree and passes it to bind. bind locates the bar by ID and either
 * returns a binding holding root and bar or throws a NullPointerException with the bar's resource
 * name.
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

public final class ViewProgressAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind; a caller needing a
   * subtype must cast it itself.
   */
  @NonNull
  public final View viewProgressAnimationBar;

  private ViewProgressAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull View viewProgressAnimationBar) {
    this.rootView = rootView;
    this.viewProgressAnimationBar = viewProgressAnimationBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress_animation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_progress_animation_bar;
      View viewProgressAnimationBar = rootView.findViewById(id);
      if (viewProgressAnimationBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, while the bar may be any View.
      return new ViewProgressAnimationBinding((FrameLayout) rootView, viewProgressAnimationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
