/*
 * Hosts an EditPostFragment in the shared single-fragment layout, passing it the post ID from the
 * EXTRA_POST_ID extra, which is null when absent.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.EditPostFragment;

public class EditPostActivity extends LanteniaActivity {

    public static final String EXTRA_POST_ID = "extra_post_id";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        insertFragment(EditPostFragment.newInstance(getIntent().getStringExtra(EXTRA_POST_ID)));
    }

}
