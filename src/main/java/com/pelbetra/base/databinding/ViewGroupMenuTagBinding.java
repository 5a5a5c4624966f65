/*
 * Binds the view_group_menu_tag layout, whose top view is a LinearLayout that serves both as the
 * root and as the tag container, together with its one text view. inflate builds a detached tree
 * and can add it to a parent. bind performs the single lookup.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewGroupMenuTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupMenuTagContainer;

  @NonNull
  public final TextView groupMenuTagTextView;

  private ViewGroupMenuTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupMenuTagContainer, @NonNull TextView groupMenuTagTextView) {
    this.rootView = rootView;
    this.groupMenuTagContainer = groupMenuTagContainer;
    this.groupMenuTagTextView = groupMenuTagTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMenuTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMenuTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_menu_tag, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMenuTagBinding bind(@NonNull View rootView) {
    // The container is the root itself, so groupMenuTagContainer and getRoot() return the same
    // object. The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout groupMenuTagContainer = (LinearLayout) rootView;

    TextView groupMenuTagTextView = rootView.findViewById(R.id.group_menu_tag_text_view);
    // Only the text view can be missing, so the check and the error are written inline, without a
    // labeled block.
    if (groupMenuTagTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.group_menu_tag_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewGroupMenuTagBinding((LinearLayout) rootView, groupMenuTagContainer,
        groupMenuTagTextView);
  }
}
