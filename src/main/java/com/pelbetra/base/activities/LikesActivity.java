/*
 * Shows the likes of one post. The post id comes from the launching intent's extra and is handed
 * to a new list fragment, and the home button closes the screen.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.LikesFragment;

public class LikesActivity extends LanteniaActivity {
    private static final String TAG = "LikesActivity";
    public static final String EXTRA_POST_ID = "LikesActivitypost_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);

        // A fragment is inserted only on a fresh start; after recreation the fragment manager
        // restores the one it already holds.
        if (savedInstanceState == null) {
            LikesFragment feedFragment = LikesFragment.newInstance(getPostId());
            insertFragment(feedFragment, R.id.fragment_container);
        }

        setDisplayHomeAsUp();
    }

    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public String getPostId(){
        // Null when the intent lacks the extra; the value is passed as is to the fragment.
        return getIntent().getStringExtra(EXTRA_POST_ID);
    }
}
