/*
 * Binds the delegate_post_header_video layout, exposing its VideoPostPlayerCardView and the
 * TextView with id delegate_post_header_video_empty_state as typed fields. inflate creates the
 * tree and hands its root to bind, which checks both ids in order. bind builds the binding around
 * the LinearLayout root only when both are present.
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
import com.pelbetra.base.views.VideoPostPlayerCardView;

public final class DelegatePostHeaderVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPostPlayerCardView delegatePostHeaderVideoCard;

  @NonNull
  public final TextView delegatePostHeaderVideoEmptyState;

  /**
   * Private; bind is the sole caller and never passes a null view.
   */
  private DelegatePostHeaderVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPostPlayerCardView delegatePostHeaderVideoCard,
      @NonNull TextView delegatePostHeaderVideoEmptyState) {
    this.rootView = rootView;
    this.delegatePostHeaderVideoCard = delegatePostHeaderVideoCard;
    this.delegatePostHeaderVideoEmptyState = delegatePostHeaderVideoEmptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing false keeps the inflated root as the return
    // value.
    View root = inflater.inflate(R.layout.delegate_post_header_video, parent, false);
    // A true flag with a null parent fails at addView, so callers must pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostHeaderVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Order matters for the report: the card id is tried first, so a tree lacking both views names
    // delegate_post_header_video_card.
    missingId: {
      id = R.id.delegate_post_header_video_card;
      VideoPostPlayerCardView delegatePostHeaderVideoCard = rootView.findViewById(id);
      if (delegatePostHeaderVideoCard == null) {
        break missingId;
      }

      id = R.id.delegate_post_header_video_empty_state;
      TextView delegatePostHeaderVideoEmptyState = rootView.findViewById(id);
      if (delegatePostHeaderVideoEmptyState == null) {
        break missingId;
      }

      return new DelegatePostHeaderVideoBinding((LinearLayout) rootView,
          delegatePostHeaderVideoCard, delegatePostHeaderVideoEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
