/*
 * Binds the transition layout's RelativeLayout root to a Lottie animation view and a text view.
 * Both inflate overloads build the tree from R.layout.fragment_transition and hand the root to
 * bind. bind checks the animation id first and the text id second, and returns a binding only when
 * it finds both.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbetra.base.R;

public final class FragmentTransitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView fragmentTransitionAnimation;

  @NonNull
  public final AppCompatTextView fragmentTransitionText;

  private FragmentTransitionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fragmentTransitionAnimation,
      @NonNull AppCompatTextView fragmentTransitionText) {
    this.rootView = rootView;
    this.fragmentTransitionAnimation = fragmentTransitionAnimation;
    this.fragmentTransitionText = fragmentTransitionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes produce no LayoutParams until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fragment_transition_animation;
      // The type comes from the Lottie library's view class; a view of another type at this id
      // throws ClassCastException at this assignment.
      LottieAnimationView fragmentTransitionAnimation = rootView.findViewById(id);
      if (fragmentTransitionAnimation == null) {
        break missingId;
      }

      id = R.id.fragment_transition_text;
      AppCompatTextView fragmentTransitionText = rootView.findViewById(id);
      if (fragmentTransitionText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after both lookups succeed.
      return new FragmentTransitionBinding((RelativeLayout) rootView,
          fragmentTransitionAnimation, fragmentTransitionText);
    }
    // If the animation view is missing, id still holds its value and the text lookup never runs,
    // so only the animation's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
