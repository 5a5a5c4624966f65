/*
 * Binds the reaction layout, which has no child lookups. The RelativeLayout root serves both as
 * the binding's root and as its public viewReactionRoot field. inflate builds the tree, and bind
 * wraps it after a null check and a cast.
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

public final class ViewReactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, exposed publicly; getRoot is the only other way to
   * reach it.
   */
  @NonNull
  public final RelativeLayout viewReactionRoot;

  private ViewReactionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewReactionRoot) {
    this.rootView = rootView;
    this.viewReactionRoot = viewReactionRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionBinding bind(@NonNull View rootView) {
    // There is no findViewById call to fail, so this explicit check is the only guard against a
    // null argument. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must be a RelativeLayout, otherwise this cast throws ClassCastException.
    RelativeLayout viewReactionRoot = (RelativeLayout) rootView;

    return new ViewReactionBinding((RelativeLayout) rootView, viewReactionRoot);
  }
}
