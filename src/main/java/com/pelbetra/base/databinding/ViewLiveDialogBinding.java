/*
 * Binds a RelativeLayout-rooted view tree with six required children: four text views, an image
 * view and the CircleView under R.id.icon_container. The inflate overloads create the tree,
 * optionally add it to a parent and call bind. bind resolves the ids in field order and stops at
 * the first one that is absent. The finished binding exposes the children as final public fields
 * and the root through getRoot.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public final class ViewLiveDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView hero;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CircleView iconContainer;

  @NonNull
  public final AppCompatTextView title;

  private ViewLiveDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView hero, @NonNull AppCompatImageView icon,
      @NonNull CircleView iconContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.detail = detail;
    this.hero = hero;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent false the caller must add getRoot() to a parent itself. With true and
      // a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveDialogBinding bind(@NonNull View rootView) {
    int id;

    // the first missing view stops the lookup and is reported
    missingId: {
      // Ids are resolved only within rootView's subtree, so a view with this id outside the tree
      // is not found.
      id = R.id.action;
      AppCompatTextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatTextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.hero;
      AppCompatTextView hero = rootView.findViewById(id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      CircleView iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six lookups must succeed before the root is cast; a root that is not a RelativeLayout
      // then fails with ClassCastException.
      return new ViewLiveDialogBinding((RelativeLayout) rootView, action, detail, hero, icon,
          iconContainer, title);
    }
    // Example: if action and detail exist but hero does not, id holds R.id.hero when the break
    // lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
