/*
 * Wraps the delegate_post_video layout, whose FrameLayout root must contain a
 * VideoPostThumbnailCardView with ID delegate_post_video_card. Callers can inflate a fresh tree,
 * optionally adding it to a parent, or call bind on a tree they already hold. Both routes end in
 * the same lookup and null check before an instance is built.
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
import com.pelbetra.base.views.VideoPostThumbnailCardView;

public final class DelegatePostVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPostThumbnailCardView delegatePostVideoCard;

  private DelegatePostVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPostThumbnailCardView delegatePostVideoCard) {
    this.rootView = rootView;
    this.delegatePostVideoCard = delegatePostVideoCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostVideoBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      VideoPostThumbnailCardView delegatePostVideoCard = rootView.findViewById(R.id.delegate_post_video_card);
      if (delegatePostVideoCard == null) {
        id = R.id.delegate_post_video_card;
        break missingId;
      }
      // The cast succeeds only when the passed view is a FrameLayout; any other root type raises
      // ClassCastException here, after the card lookup has already succeeded.
      return new DelegatePostVideoBinding((FrameLayout) rootView, delegatePostVideoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
