/*
 * Binds the view_half_post_text layout, a RelativeLayout root holding title and body
 * LinkedTextViews, a LinearLayout and a PremiumPillView. inflate builds the tree without attaching
 * it, can add it to a parent, and passes the tree's own root to bind. bind looks up four IDs in
 * order and casts the root before constructing the binding.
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
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.PremiumPillView;

public final class ViewHalfPostTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Body and title share the LinkedTextView type. If their IDs were swapped in the layout, binding
   * would still succeed but each field would point at the other view.
   */
  @NonNull
  public final LinkedTextView viewHalfPostTextBody;

  @NonNull
  public final LinearLayout viewHalfPostTextObfuscatedText;

  @NonNull
  public final PremiumPillView viewHalfPostTextPremiumPill;

  @NonNull
  public final LinkedTextView viewHalfPostTextTitle;

  private ViewHalfPostTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkedTextView viewHalfPostTextBody,
      @NonNull LinearLayout viewHalfPostTextObfuscatedText,
      @NonNull PremiumPillView viewHalfPostTextPremiumPill,
      @NonNull LinkedTextView viewHalfPostTextTitle) {
    this.rootView = rootView;
    this.viewHalfPostTextBody = viewHalfPostTextBody;
    this.viewHalfPostTextObfuscatedText = viewHalfPostTextObfuscatedText;
    this.viewHalfPostTextPremiumPill = viewHalfPostTextPremiumPill;
    this.viewHalfPostTextTitle = viewHalfPostTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_half_post_text, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHalfPostTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null ends the block with id set to its ID. For example, a
    // missing pill is reported even if the title is also missing.
    missingId: {
      id = R.id.view_half_post_text_body;
      LinkedTextView viewHalfPostTextBody = rootView.findViewById(id);
      if (viewHalfPostTextBody == null) {
        break missingId;
      }

      id = R.id.view_half_post_text_obfuscated_text;
      LinearLayout viewHalfPostTextObfuscatedText = rootView.findViewById(id);
      if (viewHalfPostTextObfuscatedText == null) {
        break missingId;
      }

      id = R.id.view_half_post_text_premium_pill;
      PremiumPillView viewHalfPostTextPremiumPill = rootView.findViewById(id);
      if (viewHalfPostTextPremiumPill == null) {
        break missingId;
      }

      id = R.id.view_half_post_text_title;
      LinkedTextView viewHalfPostTextTitle = rootView.findViewById(id);
      if (viewHalfPostTextTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four views were found. A different root
      // type throws ClassCastException here.
      return new ViewHalfPostTextBinding((RelativeLayout) rootView, viewHalfPostTextBody,
          viewHalfPostTextObfuscatedText, viewHalfPostTextPremiumPill, viewHalfPostTextTitle);
    }
    // Converts the ID of the failed lookup to its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
