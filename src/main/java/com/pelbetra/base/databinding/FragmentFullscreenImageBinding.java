/*
 * Binds the fragment_fullscreen_image layout, a RelativeLayout root holding one ZoomImageView,
 * into typed fields. inflate passes the root to bind, which casts the root and looks up the image
 * view by ID. It then builds the object, or throws a NullPointerException naming the ID if the
 * image view is absent. rootView and fragmentFullscreenImageRootView both hold the same root
 * object.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.zoom.ZoomImageView;
import com.pelbetra.base.R;

public final class FragmentFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentFullscreenImageRootView;

  @NonNull
  public final ZoomImageView fragmentFullscreenImageView;

  private FragmentFullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentFullscreenImageRootView,
      @NonNull ZoomImageView fragmentFullscreenImageView) {
    this.rootView = rootView;
    this.fragmentFullscreenImageRootView = fragmentFullscreenImageRootView;
    this.fragmentFullscreenImageView = fragmentFullscreenImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenImageBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // even if the image view exists; the second cast below then always succeeds.
      RelativeLayout fragmentFullscreenImageRootView = (RelativeLayout) rootView;

      id = R.id.fragment_fullscreen_image_view;
      ZoomImageView fragmentFullscreenImageView = rootView.findViewById(id);
      if (fragmentFullscreenImageView == null) {
        break missingId;
      }

      return new FragmentFullscreenImageBinding((RelativeLayout) rootView,
          fragmentFullscreenImageRootView, fragmentFullscreenImageView);
    }
    // Only the image view lookup leads here, so id is always fragment_fullscreen_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
