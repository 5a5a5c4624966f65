/*
 * Binds the adapter_blocks_block_view layout, a FrameLayout root with one UserView whose ID is
 * adapter_blocks_block_view_user_view. inflate creates the tree with the parent's layout params
 * but unattached, calls addView itself only when requested, then passes the root to bind. bind
 * yields an instance only once the UserView is found.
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
import com.pelbetra.base.views.UserView;

public final class AdapterBlocksBlockViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserView adapterBlocksBlockViewUserView;

  private AdapterBlocksBlockViewBinding(@NonNull FrameLayout rootView,
      @NonNull UserView adapterBlocksBlockViewUserView) {
    this.rootView = rootView;
    this.adapterBlocksBlockViewUserView = adapterBlocksBlockViewUserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBlocksBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBlocksBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the tree, so the returned view is
    // always this layout's root whether or not it is added below.
    View root = inflater.inflate(R.layout.adapter_blocks_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBlocksBlockViewBinding bind(@NonNull View rootView) {
    UserView adapterBlocksBlockViewUserView = (UserView) rootView.findViewById(R.id.adapter_blocks_block_view_user_view);
    // When the UserView is absent no binding is created; the exception text joins the fixed prefix
    // with the resource name of the ID.
    if (adapterBlocksBlockViewUserView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adapter_blocks_block_view_user_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView becomes the value returned by getRoot, so it must be the FrameLayout that heads
    // this layout or the cast throws ClassCastException.
    return new AdapterBlocksBlockViewBinding((FrameLayout) rootView,
        adapterBlocksBlockViewUserView);
  }
}
