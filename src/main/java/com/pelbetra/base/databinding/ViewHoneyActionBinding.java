/*
 * Binds the view_honey_action layout: a RelativeLayout root holding a RoundRectView from the
 * shapeofview library and a title text view. inflate builds a detached tree, can add it to a
 * parent, and passes the tree's own root to bind. bind looks up both children and casts the root
 * before building the binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class ViewHoneyActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this is a child found by ID, not the layout's top view. The top view is what
   * getRoot returns.
   */
  @NonNull
  public final RoundRectView viewHoneyActionRoot;

  @NonNull
  public final AppCompatTextView viewHoneyActionTitle;

  private ViewHoneyActionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectView viewHoneyActionRoot,
      @NonNull AppCompatTextView viewHoneyActionTitle) {
    this.rootView = rootView;
    this.viewHoneyActionRoot = viewHoneyActionRoot;
    this.viewHoneyActionTitle = viewHoneyActionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHoneyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHoneyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_honey_action, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHoneyActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_honey_action_root;
      RoundRectView viewHoneyActionRoot = rootView.findViewById(id);
      if (viewHoneyActionRoot == null) {
        break missingId;
      }

      id = R.id.view_honey_action_title;
      AppCompatTextView viewHoneyActionTitle = rootView.findViewById(id);
      if (viewHoneyActionTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ViewHoneyActionBinding((RelativeLayout) rootView, viewHoneyActionRoot,
          viewHoneyActionTitle);
    }
    // Names the view whose lookup failed: the round rect if both children are missing, otherwise
    // the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
