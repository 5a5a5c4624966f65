/*
 * Binds the delegate_half_post_live layout, a FrameLayout root wrapping one LivePostHalfContainer,
 * so callers reach the container through a field. Either inflate overload ends in bind, which
 * finds the container or throws.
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
import com.pelbetra.base.views.post_views_half.LivePostHalfContainer;

public final class DelegateHalfPostLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LivePostHalfContainer delegateHalfPostLiveContainer;

  private DelegateHalfPostLiveBinding(@NonNull FrameLayout rootView,
      @NonNull LivePostHalfContainer delegateHalfPostLiveContainer) {
    this.rootView = rootView;
    this.delegateHalfPostLiveContainer = delegateHalfPostLiveContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHalfPostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHalfPostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView below attaches the root only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_half_post_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHalfPostLiveBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports the container id, as in a message ending in
    // id/delegate_half_post_live_container.
    missingId: {
      id = R.id.delegate_half_post_live_container;
      LivePostHalfContainer delegateHalfPostLiveContainer = (LivePostHalfContainer) rootView.findViewById(id);
      if (delegateHalfPostLiveContainer == null) {
        break missingId;
      }

      // Both casts must hold: the root must be a FrameLayout and the child a
      // LivePostHalfContainer, or ClassCastException is thrown.
      return new DelegateHalfPostLiveBinding((FrameLayout) rootView, delegateHalfPostLiveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
