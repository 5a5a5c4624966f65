/*
 * Connects the delegate_create_body layout to typed fields for its RelativeLayout root and six
 * views looked up by id: a drag icon, a RoundRectView, an image view, a LinearLayout, and remove
 * and title text views. Both inflate overloads inflate the layout and pass its root to bind, which
 * may also be used on an existing tree. bind resolves the six views by id in a fixed order and
 * returns a binding only when every one is present, throwing with the first missing id otherwise.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class DelegateCreateBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView delegateCreateBodyDragIcon;

  @NonNull
  public final RoundRectView delegateCreateBodyImageContainer;

  @NonNull
  public final AppCompatImageView delegateCreateBodyImageView;

  @NonNull
  public final LinearLayout delegateCreateBodyMetaContainer;

  @NonNull
  public final AppCompatTextView delegateCreateBodyMetaRemove;

  @NonNull
  public final AppCompatTextView delegateCreateBodyMetaTitle;

  /**
   * Only bind calls this, after all six lookups returned non-null views, so none of the public
   * fields is null.
   */
  private DelegateCreateBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView delegateCreateBodyDragIcon,
      @NonNull RoundRectView delegateCreateBodyImageContainer,
      @NonNull AppCompatImageView delegateCreateBodyImageView,
      @NonNull LinearLayout delegateCreateBodyMetaContainer,
      @NonNull AppCompatTextView delegateCreateBodyMetaRemove,
      @NonNull AppCompatTextView delegateCreateBodyMetaTitle) {
    this.rootView = rootView;
    this.delegateCreateBodyDragIcon = delegateCreateBodyDragIcon;
    this.delegateCreateBodyImageContainer = delegateCreateBodyImageContainer;
    this.delegateCreateBodyImageView = delegateCreateBodyImageView;
    this.delegateCreateBodyMetaContainer = delegateCreateBodyMetaContainer;
    this.delegateCreateBodyMetaRemove = delegateCreateBodyMetaRemove;
    this.delegateCreateBodyMetaTitle = delegateCreateBodyMetaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCreateBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCreateBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns this layout's root, which is what bind needs;
    // the parent, if any, only provides its layout params.
    View root = inflater.inflate(R.layout.delegate_create_body, parent, false);
    // Manual attachment after inflation; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCreateBodyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup exits this block with id on the failing view, so later lookups and the
    // constructor are skipped.
    missingId: {
      id = R.id.delegate_create_body_drag_icon;
      AppCompatImageView delegateCreateBodyDragIcon = rootView.findViewById(id);
      if (delegateCreateBodyDragIcon == null) {
        break missingId;
      }

      id = R.id.delegate_create_body_image_container;
      RoundRectView delegateCreateBodyImageContainer = rootView.findViewById(id);
      if (delegateCreateBodyImageContainer == null) {
        break missingId;
      }

      id = R.id.delegate_create_body_image_view;
      AppCompatImageView delegateCreateBodyImageView = rootView.findViewById(id);
      if (delegateCreateBodyImageView == null) {
        break missingId;
      }

      id = R.id.delegate_create_body_meta_container;
      LinearLayout delegateCreateBodyMetaContainer = rootView.findViewById(id);
      if (delegateCreateBodyMetaContainer == null) {
        break missingId;
      }

      id = R.id.delegate_create_body_meta_remove;
      AppCompatTextView delegateCreateBodyMetaRemove = rootView.findViewById(id);
      if (delegateCreateBodyMetaRemove == null) {
        break missingId;
      }

      id = R.id.delegate_create_body_meta_title;
      AppCompatTextView delegateCreateBodyMetaTitle = rootView.findViewById(id);
      if (delegateCreateBodyMetaTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DelegateCreateBodyBinding((RelativeLayout) rootView,
          delegateCreateBodyDragIcon, delegateCreateBodyImageContainer,
          delegateCreateBodyImageView, delegateCreateBodyMetaContainer,
          delegateCreateBodyMetaRemove, delegateCreateBodyMetaTitle);
    }
    // Reports just the first missing id in lookup order: if the image container and the meta title
    // are both absent, only the container's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
