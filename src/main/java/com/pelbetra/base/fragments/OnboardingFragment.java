/*
 * Shows one onboarding image, loaded by URL from the fragment's arguments. The view is inflated in
 * onCreateView and bound in onViewCreated, and only then is the image loaded into it.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;

public class OnboardingFragment extends Fragment {

  public static final String TAG = "OnboardingFragment";
  private static final String EXTRA_URL = TAG + ".extra_url";

  @BindView(R.id.fragment_onboarding_image) protected ImageView image;

  /**
   * The URL travels in the arguments Bundle so the fragment can be recreated with it.
   */
  public static OnboardingFragment newInstance(String url) {
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_URL, url);

    OnboardingFragment fragment = new OnboardingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_onboarding, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // Without arguments no load starts and the image keeps its layout default.
    if (getArguments() != null) {
      String url = getArguments().getString(EXTRA_URL);
      // Glide.with(view) ties the request to the view's lifecycle, so it is cancelled when the
      // view goes away.
      Glide.with(view).load(url).into(image);
    }
  }

}
