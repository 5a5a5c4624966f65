/*
 * Binds the delegate_post_header_image layout, giving typed access to its ImagePostCardView and
 * the TextView with id delegate_post_header_image_empty_state. Both inflate overloads end in bind,
 * which requires a LinearLayout root and both children. bind throws naming the first id it cannot
 * find.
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
import com.pelbetra.base.views.ImagePostCardView;

public final class DelegatePostHeaderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImagePostCardView delegatePostHeaderImageCard;

  @NonNull
  public final TextView delegatePostHeaderImageEmptyState;

  /**
   * Only bind creates instances, after both lookups succeed.
   */
  private DelegatePostHeaderImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImagePostCardView delegatePostHeaderImageCard,
      @NonNull TextView delegatePostHeaderImageEmptyState) {
    this.rootView = rootView;
    this.delegatePostHeaderImageCard = delegatePostHeaderImageCard;
    this.delegatePostHeaderImageEmptyState = delegatePostHeaderImageEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // always receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.delegate_post_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostHeaderImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The card is checked before the empty-state TextView; a tree missing only the TextView
    // reaches the second break with id set to R.id.delegate_post_header_image_empty_state.
    missingId: {
      id = R.id.delegate_post_header_image_card;
      ImagePostCardView delegatePostHeaderImageCard = rootView.findViewById(id);
      if (delegatePostHeaderImageCard == null) {
        break missingId;
      }

      id = R.id.delegate_post_header_image_empty_state;
      TextView delegatePostHeaderImageEmptyState = rootView.findViewById(id);
      if (delegatePostHeaderImageEmptyState == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root given to bind is not a LinearLayout.
      return new DelegatePostHeaderImageBinding((LinearLayout) rootView,
          delegatePostHeaderImageCard, delegatePostHeaderImageEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
