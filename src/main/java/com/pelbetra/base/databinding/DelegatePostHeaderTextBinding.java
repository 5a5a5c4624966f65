/*
 * Binds the delegate_post_header_text layout to typed fields for its TextPostCardView and the
 * TextView with id delegate_post_header_text_empty_state. Callers inflate a fresh tree or bind an
 * existing one. Either way bind resolves both ids against the LinearLayout root, failing fast on
 * the first that is absent.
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
import com.pelbetra.base.views.TextPostCardView;

public final class DelegatePostHeaderTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextPostCardView delegatePostHeaderTextCard;

  @NonNull
  public final TextView delegatePostHeaderTextEmptyState;

  /**
   * Takes views bind has already found; it performs no checks of its own.
   */
  private DelegatePostHeaderTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextPostCardView delegatePostHeaderTextCard,
      @NonNull TextView delegatePostHeaderTextEmptyState) {
    this.rootView = rootView;
    this.delegatePostHeaderTextCard = delegatePostHeaderTextCard;
    this.delegatePostHeaderTextEmptyState = delegatePostHeaderTextEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller is responsible for adding getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView so the returned view stays this layout's root for
    // bind.
    View root = inflater.inflate(R.layout.delegate_post_header_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostHeaderTextBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // With id set before each lookup, a break leaves the missing id behind; if the card is
    // missing, the empty-state lookup never runs.
    missingId: {
      id = R.id.delegate_post_header_text_card;
      TextPostCardView delegatePostHeaderTextCard = rootView.findViewById(id);
      if (delegatePostHeaderTextCard == null) {
        break missingId;
      }

      id = R.id.delegate_post_header_text_empty_state;
      TextView delegatePostHeaderTextEmptyState = rootView.findViewById(id);
      if (delegatePostHeaderTextEmptyState == null) {
        break missingId;
      }

      return new DelegatePostHeaderTextBinding((LinearLayout) rootView,
          delegatePostHeaderTextCard, delegatePostHeaderTextEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
