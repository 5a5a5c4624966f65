/*
 * Wraps a view tree whose root is a RelativeLayout and which has no required children, so binding
 * is only a null check and a cast.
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

public final class ViewLiveTransmuxingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewLiveTransmuxingRoot;

  private ViewLiveTransmuxingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewLiveTransmuxingRoot) {
    this.rootView = rootView;
    this.viewLiveTransmuxingRoot = viewLiveTransmuxingRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTransmuxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTransmuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_transmuxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTransmuxingBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewLiveTransmuxingRoot is the root itself, so both fields and getRoot refer to one object.
    // A root of another type throws ClassCastException.
    RelativeLayout viewLiveTransmuxingRoot = (RelativeLayout) rootView;

    return new ViewLiveTransmuxingBinding((RelativeLayout) rootView, viewLiveTransmuxingRoot);
  }
}
