/*
 * Holds the premium pill layout's root and its single text view, built by bind after inflate turns
 * the layout resource into a view tree. The text view is looked up by ID. If it is absent, bind
 * throws a NullPointerException carrying the ID's resource name rather than returning a binding
 * with a null field.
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

public final class ViewPremiumPillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewPremiumPillText;

  private ViewPremiumPillBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewPremiumPillText) {
    this.rootView = rootView;
    this.viewPremiumPillText = viewPremiumPillText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremiumPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_premium_pill, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so attaching happens here instead, and parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremiumPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_premium_pill_text;
      AppCompatTextView viewPremiumPillText = rootView.findViewById(id);
      if (viewPremiumPillText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewPremiumPillBinding((RelativeLayout) rootView, viewPremiumPillText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
