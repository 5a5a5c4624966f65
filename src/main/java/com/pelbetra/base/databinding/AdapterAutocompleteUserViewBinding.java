/*
 * Binds the adapter_autocomplete_user_view layout, exposing its FrameLayout root and the UserView
 * child with ID user_view. The one-argument inflate yields a detached tree, and the three-argument
 * form can add it to a parent. Both end in bind, which checks the single required view before
 * constructing the instance.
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

public final class AdapterAutocompleteUserViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserView userView;

  private AdapterAutocompleteUserViewBinding(@NonNull FrameLayout rootView,
      @NonNull UserView userView) {
    this.rootView = rootView;
    this.userView = userView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAutocompleteUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element of the layout are not applied, so
    // the root's params come from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAutocompleteUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_autocomplete_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAutocompleteUserViewBinding bind(@NonNull View rootView) {
    UserView userView = (UserView) rootView.findViewById(R.id.user_view);
    // On failure no binding is built, and the message uses the resource name rather than the raw
    // integer so it points at the layout entry.
    if (userView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.user_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterAutocompleteUserViewBinding((FrameLayout) rootView, userView);
  }
}
