/*
 * Binds the footer layout of the post sheet: a RelativeLayout root and the LinearLayout share row
 * inside it. The inflate overloads inflate view_post_sheet_footer and pass the root to bind, which
 * throws with the resource name if the share row cannot be found.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewPostSheetFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewPostSheetFooterShare;

  private ViewPostSheetFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout viewPostSheetFooterShare) {
    this.rootView = rootView;
    this.viewPostSheetFooterShare = viewPostSheetFooterShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostSheetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, and the root is added to it only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewPostSheetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_sheet_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostSheetFooterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still sends a missing share row to the shared error
    // path below.
    missingId: {
      id = R.id.view_post_sheet_footer_share;
      LinearLayout viewPostSheetFooterShare = rootView.findViewById(id);
      if (viewPostSheetFooterShare == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, the type getRoot declares; any other root type throws
      // ClassCastException.
      return new ViewPostSheetFooterBinding((RelativeLayout) rootView, viewPostSheetFooterShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
