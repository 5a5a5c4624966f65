/*
 * Binds the delegate_post_image layout, whose only required child is an ImagePostCardView, behind
 * a typed field. inflate builds the tree and passes its root to bind, which requires a FrameLayout
 * root and that card id to be present.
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
import com.pelbetra.base.views.ImagePostCardView;

public final class DelegatePostImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImagePostCardView delegatePostImageCard;

  /**
   * Only reached from bind once the card has been found.
   */
  private DelegatePostImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImagePostCardView delegatePostImageCard) {
    this.rootView = rootView;
    this.delegatePostImageCard = delegatePostImageCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return is the inflated FrameLayout, not the parent, which bind
    // then casts.
    View root = inflater.inflate(R.layout.delegate_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // With one lookup, any break here means delegate_post_image_card was not found in rootView or
    // its descendants.
    missingId: {
      id = R.id.delegate_post_image_card;
      ImagePostCardView delegatePostImageCard = rootView.findViewById(id);
      if (delegatePostImageCard == null) {
        break missingId;
      }

      return new DelegatePostImageBinding((FrameLayout) rootView, delegatePostImageCard);
    }
    // bind throws rather than returning null, so every binding it returns has a usable card field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
