/*
 * Shows a profile custom field as a title and a linkified body, choosing the body text from the
 * field's type. The eye icon appears when the field is only visible to its user, and tapping it
 * shows a toast. Web URLs in the body open through UrlUtils, via the two url callbacks this view
 * receives as the LinkedTextView listener.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.UrlUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The view itself serves as the body text's URL listener.
 */
public class ProfileCustomFieldView extends RelativeLayout implements LinkedTextView.OnWebUrlsListener {

  @BindView(R.id.view_profile_custom_field_title)
  TextView titleTextView;

  @BindView(R.id.view_profile_custom_field_body)
  LinkedTextView bodyTextView;

  @BindView(R.id.view_profile_custom_field_visible)
  ImageView visibleView;

  public ProfileCustomFieldView(Context context) {
    this(context, null);
  }

  public ProfileCustomFieldView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ProfileCustomFieldView(Context context, AttributeSet attributeSet, int style) {
    this(context, attributeSet, style, 0);
  }

  /**
   * All shorter constructors chain here, and the four-argument RelativeLayout constructor needs
   * API level 21 or higher.
   */
  public ProfileCustomFieldView(Context context, AttributeSet attributeSet, int style, int res) {
    super(context, attributeSet, style, res);

    LayoutInflater.from(getContext()).inflate(R.layout.view_profile_custom_field, this);
    ButterKnife.bind(this);
  }

  /**
   * Sets a custom field and its value
   *
   * @param field the custom field
   * @param value the value to set
   */
  public void setCustomField(CustomField field, String value) {
    // A field whose type is unknown leaves the view unchanged, including any title and body set by
    // an earlier call.
    if (field.getFieldTypeEnum() == null) {
      return;
    }

    titleTextView.setText(field.getName());

    // If the custom field is currently only visible to the user, we should include an icon to indicate
    visibleView.setVisibility(field.getVisibilityEnum() == CustomField.Visibility.USER ? View.VISIBLE : View.GONE);

    // Set the value based on the field type
    switch (field.getFieldTypeEnum()) {
      // These three types show the raw value unchanged.
      case TEXT:
      case STRING:
      case NUMBER:
        bodyTextView.setText(value);
        break;
      case BOOLEAN:
        // Shows a localized true or false string rather than the raw value; for example, whatever
        // TextUtils.parseBoolean accepts as true picks view_profile_custom_field_true.
        int boolResource = TextUtils.parseBoolean(value) ?
            R.string.view_profile_custom_field_true :
            R.string.view_profile_custom_field_false;
        bodyTextView.setText(boolResource);
        break;
      case ARRAY:
        // A null array value leaves the body's previous text in place; otherwise items are joined,
        // so a parsed list of a and b shows "a, b".
        if (value != null) {
          List<String> items = CustomFieldUtils.parseArrayField(value);
          bodyTextView.setText(StringUtils.join(items, ", "));
        }
        break;
    }

    // Link colours and click handling
    bodyTextView.setMentionLinkColor(Color.BLACK);
    // Colours and the listener are set before link() so the links it creates use them.
    bodyTextView.setHashtagLinkColor(Color.BLACK);
    bodyTextView.setWebUrlsLinkColor(ContextCompat.getColor(getContext(), R.color.link));
    bodyTextView.setOnUrlListener(this);
    // The field's store key becomes the body's content description, independent of the displayed
    // value.
    bodyTextView.setContentDescription(field.getStoreKey());
    bodyTextView.link();
  }

  /**
   * Listener for when the 'eye' icon is clicked, letting the user know the value is only visible to them
   */
  @OnClick(R.id.view_profile_custom_field_visible)
  public void onVisibleClick() {
    Toast.makeText(getContext(), R.string.custom_fields_hidden, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void url(LinkedTextView.ClickableUrlSpan clickableUrlSpan, UrlMeta urlMeta) {
    // Both callbacks open the URL with the same helper; this one takes it from the clicked span
    // and ignores the metadata.
    UrlUtils.openUrl(getContext(), clickableUrlSpan.getUrl());
  }

  @Override
  public void url(String url) {
    UrlUtils.openUrl(getContext(), url);
  }
}
