/*
 * Binds the adapter_likes_like_view layout, exposing its FrameLayout root and the LikeView child
 * with ID adapter_likes_like_view. Both inflate overloads produce the tree unattached, add it to a
 * parent only when attachToParent is true, and hand the root to bind, which returns an instance
 * only if the LikeView is present.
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
import com.pelbetra.base.views.LikeView;

public final class AdapterLikesLikeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LikeView adapterLikesLikeView;

  private AdapterLikesLikeViewBinding(@NonNull FrameLayout rootView,
      @NonNull LikeView adapterLikesLikeView) {
    this.rootView = rootView;
    this.adapterLikesLikeView = adapterLikesLikeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLikesLikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLikesLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while keeping the addView call below in control.
    View root = inflater.inflate(R.layout.adapter_likes_like_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLikesLikeViewBinding bind(@NonNull View rootView) {
    LikeView adapterLikesLikeView = (LikeView) rootView.findViewById(R.id.adapter_likes_like_view);
    // A null lookup means the layout lacks this ID; the thrown message names it by its resource
    // name.
    if (adapterLikesLikeView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adapter_likes_like_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
    // thrown.
    return new AdapterLikesLikeViewBinding((FrameLayout) rootView, adapterLikesLikeView);
  }
}
