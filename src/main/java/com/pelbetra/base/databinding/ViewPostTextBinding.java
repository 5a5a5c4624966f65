/*
 * Wraps an inflated post-text layout whose root is a LinearLayout and holds typed references to
 * its two LinkedTextViews, a TextView, an inner LinearLayout and a PremiumPillView. Both inflate
 * overloads end in bind, which finds every child by id once and passes them to the private
 * constructor, so callers never search the view tree themselves. A binding is built only when all
 * five children exist. Otherwise bind throws before any binding object is made.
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
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.PremiumPillView;

public final class ViewPostTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkedTextView viewPostTextBody;

  @NonNull
  public final TextView viewPostTextClipped;

  @NonNull
  public final LinearLayout viewPostTextObfuscatedText;

  @NonNull
  public final PremiumPillView viewPostTextPremiumPill;

  @NonNull
  public final LinkedTextView viewPostTextTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field it stores has already
   * been found and is non-null.
   */
  private ViewPostTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinkedTextView viewPostTextBody, @NonNull TextView viewPostTextClipped,
      @NonNull LinearLayout viewPostTextObfuscatedText,
      @NonNull PremiumPillView viewPostTextPremiumPill, @NonNull LinkedTextView viewPostTextTitle) {
    this.rootView = rootView;
    this.viewPostTextBody = viewPostTextBody;
    this.viewPostTextClipped = viewPostTextClipped;
    this.viewPostTextObfuscatedText = viewPostTextObfuscatedText;
    this.viewPostTextPremiumPill = viewPostTextPremiumPill;
    this.viewPostTextTitle = viewPostTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no LayoutParams
    // until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built for that container. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.view_post_text_body;
      LinkedTextView viewPostTextBody = rootView.findViewById(id);
      if (viewPostTextBody == null) {
        break missingId;
      }

      id = R.id.view_post_text_clipped;
      TextView viewPostTextClipped = rootView.findViewById(id);
      if (viewPostTextClipped == null) {
        break missingId;
      }

      id = R.id.view_post_text_obfuscated_text;
      LinearLayout viewPostTextObfuscatedText = rootView.findViewById(id);
      if (viewPostTextObfuscatedText == null) {
        break missingId;
      }

      id = R.id.view_post_text_premium_pill;
      PremiumPillView viewPostTextPremiumPill = rootView.findViewById(id);
      if (viewPostTextPremiumPill == null) {
        break missingId;
      }

      id = R.id.view_post_text_title;
      LinkedTextView viewPostTextTitle = rootView.findViewById(id);
      if (viewPostTextTitle == null) {
        break missingId;
      }

      return new ViewPostTextBinding((LinearLayout) rootView, viewPostTextBody,
          viewPostTextClipped, viewPostTextObfuscatedText, viewPostTextPremiumPill,
          viewPostTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
