/*
 * Binds the view_user_bio_expanded_footer layout, a LinearLayout root holding a done button, to
 * final fields. It needs no labeled block, since only one lookup can fail. Its container field is
 * the root itself rather than a looked-up child.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewUserBioExpandedFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; bind sets both from the one root.
   */
  @NonNull
  public final LinearLayout viewCustomFieldSheetFooter;

  @NonNull
  public final AppCompatButton viewUserBioExpandedFooterDone;

  private ViewUserBioExpandedFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewCustomFieldSheetFooter,
      @NonNull AppCompatButton viewUserBioExpandedFooterDone) {
    this.rootView = rootView;
    this.viewCustomFieldSheetFooter = viewCustomFieldSheetFooter;
    this.viewUserBioExpandedFooterDone = viewUserBioExpandedFooterDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBioExpandedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBioExpandedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields matching layout params. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_user_bio_expanded_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBioExpandedFooterBinding bind(@NonNull View rootView) {
    // The root layout itself is the footer container.
    LinearLayout viewCustomFieldSheetFooter = (LinearLayout) rootView;

    // The button is the single required lookup; if it is absent, its resource name goes into the
    // NullPointerException.
    int id = R.id.view_user_bio_expanded_footer_done;
    AppCompatButton viewUserBioExpandedFooterDone = rootView.findViewById(id);
    if (viewUserBioExpandedFooterDone == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again here, so a root that is not a LinearLayout has already failed at the
    // first cast above.
    return new ViewUserBioExpandedFooterBinding((LinearLayout) rootView, viewCustomFieldSheetFooter,
        viewUserBioExpandedFooterDone);
  }
}
