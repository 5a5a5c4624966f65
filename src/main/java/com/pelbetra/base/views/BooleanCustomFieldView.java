/*
 * A custom form field for a yes or no value, shown as a switch beside a label that joins the no
 * and yes strings and colors the current one. The switch's checked-change listener and setChecked
 * both go through validate. This class overrides validate to refresh the label, so the label
 * follows the switch state. getValue boxes the switch state for the inherited validation.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.CustomFieldUtils;

public class BooleanCustomFieldView extends CustomFieldView
  implements CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.view_custom_field_boolean_switch)
  Switch switchView;

  @BindView(R.id.view_custom_field_boolean_on_off_label)
  TextView onOffView;

  /**
   * Created once from a resource color and attached to whichever of the two words matches the
   * current state.
   */
  private ForegroundColorSpan activeHintColor;

  public BooleanCustomFieldView(Context context) {
    this(context, null);
  }

  public BooleanCustomFieldView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BooleanCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public BooleanCustomFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    View root = LayoutInflater.from(getContext()).inflate(R.layout.view_boolean_custom_field, this);
    ButterKnife.bind(this, root);
    bindViews();

    activeHintColor = new ForegroundColorSpan(getResources().getColor(R.color.custom_field_hint_active));

    // Registered after the views are bound, so the first validate from a toggle finds the label
    // ready.
    switchView.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    validate(b);
  }

  public void setCustomField(CustomField customField, Boolean checked) {
    super.setCustomField(customField);

    // Disabled when read-only, or when not editable and a value already exists. A null value
    // counts as not yet set, and the switch is shown off.
    if (CustomFieldUtils.isReadonly(validators) || (!CustomFieldUtils.isEditable(validators) && checked != null)) {
      setEnabled(false);
    }

    setChecked(checked == null ? false : checked);

    switchView.setContentDescription(customField.getStoreKey());
  }

  public void setChecked(boolean checked) {
    switchView.setChecked(checked);

    // CompoundButton notifies its listener only when the state actually changes, so this explicit
    // validate keeps the label and validation current even when it does not. After a real change,
    // validation runs twice.
    Object value = getValue();
    this.validate(value);
  }

  @Override
  public Object getValue() {
    return Boolean.valueOf(switchView.isChecked());
  }

  @Override
  protected void validate(Object object) {
    super.validate(object);

    onOffView.setText(getOnOffText(switchView.isChecked()));
  }

  private SpannableStringBuilder getOnOffText(boolean isOn) {
    SpannableStringBuilder text = new SpannableStringBuilder();

    String no = getResources().getString(R.string.custom_fields_no);
    String yes = getResources().getString(R.string.custom_fields_yes);
    // Exactly one of the two words gets the span: when the switch is on, only the yes word is
    // colored.
    ForegroundColorSpan noActiveHintColor = isOn ? null : activeHintColor;
    ForegroundColorSpan yesActiveHintColor = isOn ? activeHintColor : null;

    text.append(no, noActiveHintColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.append(" / ");
    text.append(yes, yesActiveHintColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return text;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Disabling the switch as well stops the user from toggling a locked field.
    switchView.setEnabled(enabled);
  }

}
