/*
 * Runs a draggable bottom sheet for editing a text custom field. The starting text, the field and
 * an enabled flag come from intent extras. Typing in the input is debounced and passed to
 * validate, and onValidChanged turns the done button on or off to match. Done returns the current
 * text as the result with RESULT_OK.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.AndroidUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TextCustomFieldSheetActivity extends CustomFieldSheetActivity {

  public static final String EXTRA_CUSTOM_FIELD = "TextCustomFieldSheetActivity.custom_field";
  public static final String EXTRA_TEXT = "TextCustomFieldSheetActivity.text";
  public static final String EXTRA_ENABLED = "TextCustomFieldSheetActivity.enabled";

  /**
   * In dp; getPeekHeight converts it to pixels through AndroidUtils.dpToPx.
   */
  private static final int PEEK_HEIGHT = 1000;
  private static final String TAG = "TextCustomFieldSheetActivity";

  @BindView(R.id.view_custom_field_sheet_footer_done)
  Button doneButton;
  @BindView(R.id.activity_text_custom_field_input)
  EditText inputEditText;

  @Override
  public int getPeekHeight() {
    return AndroidUtils.dpToPx(PEEK_HEIGHT);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_text_custom_field_sheet;
  }

  @Override
  public int getFooterLayout() {
    return R.layout.view_custom_field_sheet_footer;
  }

  @Override
  public boolean getDraggable(){
    return true;
  }

  @Override
  public void onCreateSheet(Bundle savedInstanceState) {
    super.onCreateSheet(savedInstanceState);
    ButterKnife.bind(this);
    bindViews();
    // textChanges emits the current text on subscribe and then on each edit. The 100 ms debounce
    // waits for typing to pause, and the debounce emits off the main thread, so observeOn brings
    // results back before validate touches views.
    addDisposable(RxTextView.textChanges(inputEditText).debounce(100, TimeUnit.MILLISECONDS).observeOn(
        AndroidSchedulers.mainThread()).subscribe(this::validate));
    // Set after subscribing, so the starting text also reaches validate once the debounce passes.
    inputEditText.setText(getIntentText());
    inputEditText.setEnabled(getIntentEnabled());
    setCustomField(getIntentCustomField());
    if (!getIntentEnabled()) {
      // A read-only field starts with done disabled.
      doneButton.setEnabled(false);
    }
  }

  @Override
  public Object getValue() {
    return inputEditText.getText().toString();
  }

  @Override
  public void onValidChanged(boolean valid) {
    doneButton.setEnabled(valid);
  }

  @OnClick(R.id.view_custom_field_sheet_footer_done)
  public void onDone() {
    Intent intent = new Intent();
    // The result key differs from EXTRA_TEXT; the caller must read "TextCustomFieldView.text".
    intent.putExtra("TextCustomFieldView.text", inputEditText.getText().toString());
    setResult(RESULT_OK, intent);
    finish();
  }

  private String getIntentText() {
    return getIntent().getStringExtra(EXTRA_TEXT);
  }

  private CustomField getIntentCustomField() {
    // Null when the extra is absent; the cast fails if a different Serializable type was stored.
    return (CustomField) getIntent().getSerializableExtra(EXTRA_CUSTOM_FIELD);
  }

  private boolean getIntentEnabled() {
    // Defaults to true, so fields are editable unless the caller says otherwise.
    return getIntent().getBooleanExtra(EXTRA_ENABLED, true);
  }
}
