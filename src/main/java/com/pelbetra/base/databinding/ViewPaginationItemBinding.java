/*
 * Binds a RelativeLayout-rooted view tree with three required children: two image views and a
 * TextView. inflate creates the tree and passes it to bind, which resolves each id in order. bind
 * returns a binding when all are found and otherwise throws NullPointerException naming the first
 * absent id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewPaginationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewPaginationItemImgLeft;

  @NonNull
  public final AppCompatImageView viewPaginationItemImgRight;

  @NonNull
  public final TextView viewPaginationItemText;

  private ViewPaginationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewPaginationItemImgLeft,
      @NonNull AppCompatImageView viewPaginationItemImgRight,
      @NonNull TextView viewPaginationItemText) {
    this.rootView = rootView;
    this.viewPaginationItemImgLeft = viewPaginationItemImgLeft;
    this.viewPaginationItemImgRight = viewPaginationItemImgRight;
    this.viewPaginationItemText = viewPaginationItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaginationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Both arguments are defaulted, so the tree is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaginationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pagination_item, parent, false);
    if (attachToParent) {
      // Added only after inflation completes and before bind runs. A null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaginationItemBinding bind(@NonNull View rootView) {
    int id;

    // the first missing view stops the lookup and is reported
    missingId: {
      id = R.id.view_pagination_item_img_left;
      // Each lookup assigns to a local of the field's type, so a view of another class under this
      // id throws ClassCastException rather than falling through to the missing-view path.
      AppCompatImageView viewPaginationItemImgLeft = rootView.findViewById(id);
      if (viewPaginationItemImgLeft == null) {
        break missingId;
      }

      id = R.id.view_pagination_item_img_right;
      AppCompatImageView viewPaginationItemImgRight = rootView.findViewById(id);
      if (viewPaginationItemImgRight == null) {
        break missingId;
      }

      id = R.id.view_pagination_item_text;
      TextView viewPaginationItemText = rootView.findViewById(id);
      if (viewPaginationItemText == null) {
        break missingId;
      }

      return new ViewPaginationItemBinding((RelativeLayout) rootView, viewPaginationItemImgLeft,
          viewPaginationItemImgRight, viewPaginationItemText);
    }
    // Example: when both image views exist but the text is absent, id holds
    // R.id.view_pagination_item_text and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
