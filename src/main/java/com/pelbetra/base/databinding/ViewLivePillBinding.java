/*
 * Binds a FrameLayout-rooted view tree with three required children: an AppCompatRoundedImageView,
 * a ConstraintLayout and a text view. inflate builds the tree and calls bind, which finds each
 * child by id in order. bind throws NullPointerException naming the first absent child; otherwise
 * it returns a binding that holds the root and all three.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewLivePillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRoundedImageView imgIcon;

  @NonNull
  public final ConstraintLayout pill;

  @NonNull
  public final AppCompatTextView txtInfo;

  private ViewLivePillBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRoundedImageView imgIcon, @NonNull ConstraintLayout pill,
      @NonNull AppCompatTextView txtInfo) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.pill = pill;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only informs the root's layout parameters here. The root is added
    // to parent below only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePillBinding bind(@NonNull View rootView) {
    int id;

    // the first missing view stops the lookup and is reported
    missingId: {
      id = R.id.img_icon;
      AppCompatRoundedImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.pill;
      ConstraintLayout pill = rootView.findViewById(id);
      if (pill == null) {
        break missingId;
      }

      id = R.id.txt_info;
      AppCompatTextView txtInfo = rootView.findViewById(id);
      if (txtInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast then requires a
      // FrameLayout and otherwise throws ClassCastException.
      return new ViewLivePillBinding((FrameLayout) rootView, imgIcon, pill, txtInfo);
    }
    // id is reassigned before each lookup, so the reported name belongs to the child that ended
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
