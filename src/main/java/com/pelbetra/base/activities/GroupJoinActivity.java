/*
 * Shows a group join screen by hosting a join fragment, built from the group id in the launch
 * intent, inside a generic fragment layout, and supplies slide-up enter and slide-down exit
 * animations.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.GroupJoinFragment;

/**
 * Presents a group that the user may join or apply to join.
 */
public class GroupJoinActivity extends LanteniaActivity implements ActivityTransitioner {
    private static final String TAG = "GroupJoinActivity";
    /**
     * Callers put the group id under this key; if it is absent, the fragment is created with a
     * null id.
     */
    public static final String EXTRA_GROUP_ID = TAG + ".extra_group_id";

    @Override
    public CustomTransition onTransitionIn() {
        return new CustomTransition(
                R.anim.activity_slide_up,
                android.R.anim.fade_out
        );
    }

    @Override
    public CustomTransition onTransitionOut() {
        return new CustomTransition(
                android.R.anim.fade_in,
                R.anim.activity_slide_down
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        insertFragment(GroupJoinFragment.newInstance(getIntent().getStringExtra(EXTRA_GROUP_ID)));
    }
}
