/*
 * Shows a single comment screen by placing a CommentViewFragment into the shared fragment layout,
 * built from the comment id and the SPV parent flag in the intent. When the show-keyboard extra is
 * true, it then asks for the keyboard on the focused view.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.CommentViewFragment;
import com.pelbetra.base.utils.AndroidUtils;

public class CommentViewActivity extends LanteniaActivity {
  private static final String TAG = "CommentViewActivity";

  public static final String EXTRA_COMMENT_ID = "CommentViewActivity.extra_comment_id";
  public static final String EXTRA_SPV_PARENT = "CommentViewActivity.extra_spv_parent";
  public static final String EXTRA_SHOW_KEYBOARD = "CommentViewActivity.extra_show_keyboard";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fragment);

    insertFragment(CommentViewFragment.newInstance(getId(), getSPVParent()));

    if (getShowKeyboard()) {
      AndroidUtils.showKeyboard(getCurrentFocus());
    }
  }

  /**
   * Returns null when the extra is absent.
   */
  private String getId() {
    return getIntent().getStringExtra(EXTRA_COMMENT_ID);
  }

  /**
   * Both boolean extras default to false when absent.
   */
  private boolean getSPVParent() {
    return getIntent().getBooleanExtra(EXTRA_SPV_PARENT, false);
  }

  private boolean getShowKeyboard() {
    return getIntent().getBooleanExtra(EXTRA_SHOW_KEYBOARD, false);
  }
}
