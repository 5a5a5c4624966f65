/*
 * Hosts a UserFragment for the user ID passed in EXTRA_USER_ID. onCreate injects first and stops
 * before setting any content if the user is not authorized. Each onStart marks the fragment in the
 * container as visible to the user.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.UserViewContract;
import com.pelbetra.base.fragments.UserFragment;

public class UserActivity extends InjectedActivity<UserViewContract.Presenter> implements
    UserViewContract.View {
  public static final String EXTRA_USER_ID = "extra_user_id";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getViewComponent().inject(this);

    if (!isAuthorized()) {
      return;
    }

    setContentView(R.layout.activity_user);
    // The ID is passed through as is, including null when the extra is missing.
    UserFragment fragment = UserFragment.newInstance(getIntent().getStringExtra(EXTRA_USER_ID));
    insertFragment(fragment);
  }

  @Override
  public void onStart() {
    super.onStart();
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    // Null when onCreate returned early, since no fragment was inserted.
    if (fragment != null) {
      fragment.setUserVisibleHint(true);
    }
  }
}
