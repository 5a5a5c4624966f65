/*
 * Gives typed access to the delegate_post_text layout: a FrameLayout root and one TextPostCardView
 * found inside it. Both inflate overloads build the view tree and pass it to bind. bind looks the
 * card up by ID, throws if it is absent, and only then calls the private constructor, so an
 * instance never holds a null view.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.TextPostCardView;

public final class DelegatePostTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextPostCardView delegatePostTextCard;

  private DelegatePostTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextPostCardView delegatePostTextCard) {
    this.rootView = rootView;
    this.delegatePostTextCard = delegatePostTextCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here: parent only lets the inflater give the root matching
    // layout params, and attaching is done by addView, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostTextBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      TextPostCardView delegatePostTextCard = rootView.findViewById(R.id.delegate_post_text_card);
      if (delegatePostTextCard == null) {
        id = R.id.delegate_post_text_card;
        break missingId;
      }
      return new DelegatePostTextBinding((FrameLayout) rootView, delegatePostTextCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
