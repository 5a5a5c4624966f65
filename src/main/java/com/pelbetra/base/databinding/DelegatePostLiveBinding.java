/*
 * Binds the delegate_post_live layout, giving typed access to its LivePostContainer child. Both
 * inflate overloads end in bind, which looks up that one id and throws naming it if it is absent.
 * Otherwise bind wraps the FrameLayout root.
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
import com.pelbetra.base.views.post_views.LivePostContainer;

public final class DelegatePostLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LivePostContainer delegatePostLiveContainer;

  /**
   * Private so that instances exist only with a found container.
   */
  private DelegatePostLiveBinding(@NonNull FrameLayout rootView,
      @NonNull LivePostContainer delegatePostLiveContainer) {
    this.rootView = rootView;
    this.delegatePostLiveContainer = delegatePostLiveContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_post_live, parent, false);
    // attachToParent true needs a non-null parent; the view is added only after inflation so the
    // inflated root, not the parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostLiveBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.delegate_post_live_container;
      LivePostContainer delegatePostLiveContainer = rootView.findViewById(id);
      if (delegatePostLiveContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view passed to bind is not a FrameLayout.
      return new DelegatePostLiveBinding((FrameLayout) rootView, delegatePostLiveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
