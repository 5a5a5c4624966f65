/*
 * Hosts SettingsFragment. It owns the Twitter and Facebook sign-in clients that the fragment uses
 * to link social accounts, and forwards every activity result to both clients (super passes it on
 * to the fragment that asked for it).
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.facebook.CallbackManager;
import com.pelbetra.base.databinding.ActivitySettingsBinding;
import com.pelbetra.base.fragments.SettingsFragment;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class SettingsActivity extends LanteniaActivity {
    private static final String TAG = "SettingsActivity";

    protected ActivitySettingsBinding binding;

    private TwitterAuthClient twitterAuthClient;
    private CallbackManager facebookAuthClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        twitterAuthClient = new TwitterAuthClient();
        facebookAuthClient = CallbackManager.Factory.create();

        if (savedInstanceState == null) {
            insertFragment(SettingsFragment.newInstance(), binding.fragmentContainer.getId());
        }

        setDisplayHomeAsUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each client ignores request codes that are not its own.
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        facebookAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public TwitterAuthClient getTwitterAuthClient() {
        return twitterAuthClient;
    }

    public CallbackManager getFacebookAuthClient() {
        return facebookAuthClient;
    }
}
