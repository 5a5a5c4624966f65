/*
 * Binds the view_discover_tab layout, a RelativeLayout root holding one TextView, to a typed
 * field. inflate builds the tree, and bind finds the text view by ID, throwing
 * NullPointerException with the ID's resource name if it is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewDiscoverTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customTabText;

  private ViewDiscoverTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customTabText) {
    this.rootView = rootView;
    this.customTabText = customTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a true attachToParent adds it afterward and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_discover_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverTabBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports R.id.custom_tab_text.
    missingId: {
      id = R.id.custom_tab_text;
      TextView customTabText = rootView.findViewById(id);
      if (customTabText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ViewDiscoverTabBinding((RelativeLayout) rootView, customTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
