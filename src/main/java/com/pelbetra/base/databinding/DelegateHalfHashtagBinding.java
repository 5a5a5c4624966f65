/*
 * Binds the delegate_half_hashtag layout, whose root is a FrameLayout, exposing its description
 * and hashtag TextViews and a rounded user icon. The no-parent inflate delegates to the
 * three-argument form, which inflates the layout and calls bind. bind resolves the three children
 * and throws if any of them is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class DelegateHalfHashtagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView delegateHalfHashtagDescription;

  @NonNull
  public final TextView delegateHalfHashtagHashtag;

  @NonNull
  public final AppCompatRoundedImageView delegateHalfHashtagUserIcon;

  private DelegateHalfHashtagBinding(@NonNull FrameLayout rootView,
      @NonNull TextView delegateHalfHashtagDescription,
      @NonNull TextView delegateHalfHashtagHashtag,
      @NonNull AppCompatRoundedImageView delegateHalfHashtagUserIcon) {
    this.rootView = rootView;
    this.delegateHalfHashtagDescription = delegateHalfHashtagDescription;
    this.delegateHalfHashtagHashtag = delegateHalfHashtagHashtag;
    this.delegateHalfHashtagUserIcon = delegateHalfHashtagUserIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHalfHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHalfHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back unattached because attachToRoot is false; parent, when given, only
    // shapes its layout params before the optional addView.
    View root = inflater.inflate(R.layout.delegate_half_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHalfHashtagBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is description, hashtag, user icon. A layout missing both text views reports
    // only the description id, since the first miss exits the block.
    missingId: {
      id = R.id.delegate_half_hashtag_description;
      TextView delegateHalfHashtagDescription = (TextView) rootView.findViewById(id);
      if (delegateHalfHashtagDescription == null) {
        break missingId;
      }

      id = R.id.delegate_half_hashtag_hashtag;
      TextView delegateHalfHashtagHashtag = (TextView) rootView.findViewById(id);
      if (delegateHalfHashtagHashtag == null) {
        break missingId;
      }

      id = R.id.delegate_half_hashtag_user_icon;
      // A child with this id but of another view class fails with ClassCastException rather than
      // the missing-view message.
      AppCompatRoundedImageView delegateHalfHashtagUserIcon = (AppCompatRoundedImageView) rootView.findViewById(id);
      if (delegateHalfHashtagUserIcon == null) {
        break missingId;
      }

      // The FrameLayout cast makes a different root type fail here even after all children were
      // found.
      return new DelegateHalfHashtagBinding((FrameLayout) rootView, delegateHalfHashtagDescription,
          delegateHalfHashtagHashtag, delegateHalfHashtagUserIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
