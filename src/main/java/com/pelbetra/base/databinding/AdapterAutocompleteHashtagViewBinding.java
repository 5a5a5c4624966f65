/*
 * Binds the adapter_autocomplete_hashtag_view layout, a FrameLayout root holding one TextView with
 * ID hashtag. Inflation always runs unattached first, then either returns the standalone tree or
 * adds it to the given parent. bind resolves the TextView and throws a NullPointerException naming
 * the ID if it is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class AdapterAutocompleteHashtagViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hashtag;

  private AdapterAutocompleteHashtagViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hashtag) {
    this.rootView = rootView;
    this.hashtag = hashtag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAutocompleteHashtagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAutocompleteHashtagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params to the
    // root while leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.adapter_autocomplete_hashtag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAutocompleteHashtagViewBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants, so the TextView can sit at any depth
    // below the FrameLayout.
    TextView hashtag = (TextView) rootView.findViewById(R.id.hashtag);
    if (hashtag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.hashtag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires the top element of the layout to be a FrameLayout; any other type
    // throws ClassCastException here.
    return new AdapterAutocompleteHashtagViewBinding((FrameLayout) rootView, hashtag);
  }
}
