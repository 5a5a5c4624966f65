/*
 * Hosts a PostViewFragment in the shared fragment layout and passes it the post id and three
 * display flags read from the intent. Each flag defaults to false when its extra is absent, and
 * the screen slides up on entry and down on exit.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.PostViewFragment;
import com.pelbetra.base.utils.ActivityTransitions;

public class PostViewActivity extends LanteniaActivity implements ActivityTransitioner {
    private static final String TAG = "PostViewActivity";

    public static final String EXTRA_POST_ID = "PostViewActivity.extra_post_id";
    public static final String EXTRA_AUTOPLAY = "PostViewActivity.extra_autoplay";
    public static final String EXTRA_SHOW_FOLLOW = "PostViewActivity.extra_show_follow";
    public static final String EXTRA_SHOW_KEYBOARD = "PostViewActivity.extra_show_keyboard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        insertFragment(PostViewFragment.newInstance(getId(), getAutoplay(), getShowFollow(), getShowKeyboard()));
    }

    private String getId() {
        // Null when the extra is missing; the value goes to the fragment unchecked.
        return getIntent().getStringExtra(EXTRA_POST_ID);
    }

    private boolean getAutoplay() {
        return getIntent().getBooleanExtra(EXTRA_AUTOPLAY, false);
    }

    private boolean getShowFollow() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_FOLLOW, false);
    }

    private boolean getShowKeyboard() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_KEYBOARD, false);
    }

    // Transition

    @Override
    public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
