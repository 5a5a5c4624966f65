/*
 * Runs a draggable bottom sheet that shows the bio text from EXTRA_TEXT in an editable field. Done
 * returns the edited text with RESULT_OK under "UserBioFieldView.text" and closes the sheet.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

public class UserBioExpandedActivity extends HoneySheet {

  public static final String EXTRA_TEXT = "UserBioExpandedActivity.text";

  /**
   * In dp; converted to pixels in getPeekHeight.
   */
  private static final int PEEK_HEIGHT = 1000;
  private static final String TAG = "UserBioExpandedActivity";

  @BindView(R.id.activity_user_bio_expanded_input)
  protected EditText inputEditText;

  @Override
  public int getPeekHeight() {
    return AndroidUtils.dpToPx(PEEK_HEIGHT);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_user_bio_expanded;
  }

  @Override
  public int getFooterLayout() {
    return R.layout.view_user_bio_expanded_footer;
  }

  @Override
  public boolean getDraggable() {
    return true;
  }

  @Override
  public void onCreateSheet(Bundle savedInstanceState) {
    // Binding must come first, since inputEditText is null until ButterKnife sets it.
    ButterKnife.bind(this);
    inputEditText.setText(getIntentText());
  }

  @OnClick(R.id.view_user_bio_expanded_footer_done)
  public void onDone() {
    Intent intent = new Intent();
    // The result key differs from EXTRA_TEXT; callers must read "UserBioFieldView.text".
    intent.putExtra("UserBioFieldView.text", inputEditText.getText().toString());
    setResult(RESULT_OK, intent);
    finish();
  }

  private String getIntentText() {
    // Null when the extra is absent, which leaves the field empty.
    return getIntent().getStringExtra(EXTRA_TEXT);
  }
}
