/*
 * Wraps the activity_video_trimmer layout, exposing its FrameLayout root and the single
 * K4LVideoTrimmer child found by R.id.video_trimmer. Both inflate overloads create the tree
 * unattached, add it to the parent only when asked, and delegate to bind, which either builds the
 * binding or throws when the trimmer is absent.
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

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public final class ActivityVideoTrimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final K4LVideoTrimmer videoTrimmer;

  private ActivityVideoTrimmerBinding(@NonNull FrameLayout rootView,
      @NonNull K4LVideoTrimmer videoTrimmer) {
    this.rootView = rootView;
    this.videoTrimmer = videoTrimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the tree detached, leaving attachment to
    // the explicit addView step.
    View root = inflater.inflate(R.layout.activity_video_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimmerBinding bind(@NonNull View rootView) {
    K4LVideoTrimmer videoTrimmer = (K4LVideoTrimmer) rootView.findViewById(R.id.video_trimmer);
    // With only one required view there is no labeled block: the lookup is checked directly, and a
    // failure reports the resource name of the ID.
    if (videoTrimmer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.video_trimmer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The top element of the layout must be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityVideoTrimmerBinding((FrameLayout) rootView, videoTrimmer);
  }
}
