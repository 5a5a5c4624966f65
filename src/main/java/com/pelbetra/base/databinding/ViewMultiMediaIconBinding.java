/*
 * Binds a RelativeLayout-rooted view tree with one required text view child. bind finds that child
 * by id after inflate has built and optionally attached the tree.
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

import com.pelbetra.base.R;

public final class ViewMultiMediaIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewMultiMediaIconText;

  private ViewMultiMediaIconBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewMultiMediaIconText) {
    this.rootView = rootView;
    this.viewMultiMediaIconText = viewMultiMediaIconText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiMediaIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiMediaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multi_media_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiMediaIconBinding bind(@NonNull View rootView) {
    int id = R.id.view_multi_media_icon_text;
    // With only one child there is no labeled block: the lookup and the missing-view check sit
    // inline.
    AppCompatTextView viewMultiMediaIconText = rootView.findViewById(id);
    if (viewMultiMediaIconText == null) {
      // Example: if the text view is absent, the message reads Missing required view with ID:
      // followed by its resource name, ending in :id/view_multi_media_icon_text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewMultiMediaIconBinding((RelativeLayout) rootView, viewMultiMediaIconText);
  }
}
