/*
 * Binds the adapter_search_tag_view_header layout, exposing its FrameLayout root and the TextView
 * with ID header. Both inflate overloads create the tree unattached and delegate to bind, and the
 * three-argument form adds the tree to the parent when asked. bind returns an instance only if the
 * header view is found.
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

public final class AdapterSearchTagViewHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  private AdapterSearchTagViewHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchTagViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchTagViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so the explicit addView below is the
    // only place the tree joins the parent.
    View root = inflater.inflate(R.layout.adapter_search_tag_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchTagViewHeaderBinding bind(@NonNull View rootView) {
    TextView header = (TextView) rootView.findViewById(R.id.header);
    // An absent header view means no binding is built; the exception names the ID by its resource
    // name.
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(R.id.header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new AdapterSearchTagViewHeaderBinding((FrameLayout) rootView, header);
  }
}
