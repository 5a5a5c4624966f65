/*
 * Binds the onboarding image view into an OnboardingFragment and clears it on unbind. Calling
 * unbind a second time throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw before any field is touched.
    this.target = null;

    target.image = null;
  }
}
