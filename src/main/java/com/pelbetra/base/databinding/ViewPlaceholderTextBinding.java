/*
 * Wraps a view tree whose root is a LinearLayout with no required children, exposing that root
 * both through getRoot and as a public field.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewPlaceholderTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; a public field, so callers can reach the root under its own name.
   */
  @NonNull
  public final LinearLayout viewPlaceholderTextRoot;

  private ViewPlaceholderTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewPlaceholderTextRoot) {
    this.rootView = rootView;
    this.viewPlaceholderTextRoot = viewPlaceholderTextRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaceholderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaceholderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_placeholder_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaceholderTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout viewPlaceholderTextRoot = (LinearLayout) rootView;

    return new ViewPlaceholderTextBinding((LinearLayout) rootView, viewPlaceholderTextRoot);
  }
}
