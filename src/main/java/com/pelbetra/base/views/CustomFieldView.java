/*
 * Abstract base for a form field view tied to a CustomField model. A subclass inflates its layout
 * and calls bindViews, which finds the title, the validation text, and the lock and hidden icons.
 * setCustomField then builds validators from the field's type and rules, runs a first validation
 * with showMessages false, and sets up the title and icons. Each validate run pushes a validity
 * flag into a BehaviorSubject, so a subscriber to getValidityObservable gets the latest value at
 * once. Subclasses supply getValue and may override handleActivityResult, which returns false
 * here.
 */
package com.pelbetra.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbetra.base.R;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.validators.Validator;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedList;
import java.util.List;

public abstract class CustomFieldView extends RelativeLayout
{
	protected TextView titleTextView;
	protected TextView validationsTextView;

	protected ImageView editableView;
	protected ImageView visibleView;

	protected CustomField customField;

	/**
	 * setEnabled stores the flag only in this field, and getEnabled reads it back.
	 */
	private boolean enabled = true;
	private boolean isValid;
	/**
	 * The subject holds no value until the first validate call, which setCustomField makes.
	 */
	protected BehaviorSubject<Boolean> validityStream = BehaviorSubject.create();

	private Activity activity;

	protected List<Validator> validators = new LinkedList<>();

	/**
	 * Field initializers run after the RelativeLayout constructor, so getResources is available
	 * here. The two spans are handed to generateValidationsText on every validate.
	 */
	private ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.custom_field_validation_error));
	private ForegroundColorSpan graySpan = new ForegroundColorSpan(getResources().getColor(R.color.custom_field_validation));


	public CustomFieldView(Context context)
	{
		this(context, null);
	}

	public CustomFieldView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CustomFieldView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		this(context, attrs, defStyleAttr, 0);
	}

	public CustomFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * bindViews must have run first, or the view fields below are null. A field with no type enum
	 * is rejected before any state changes. Validators are cleared and rebuilt, so calling this
	 * again with another field does not pile them up.
	 */
	public void setCustomField(CustomField customField)
	{
		if (customField.getFieldTypeEnum() == null)
			throw new IllegalArgumentException("Invalid custom field type");

		this.customField = customField;

		validators.clear();
		validators.addAll(Validator.validators(getContext(), customField.getFieldTypeEnum(), customField.getValidations()));
		validate(getValue(), false);

		titleTextView.setText(CustomFieldUtils.generateTitleText(customField, CustomFieldUtils.isRequired(validators)));
		// The lock icon is hidden only when the validators mark the field editable and not
		// readonly, and shown in every other case.
		editableView.setVisibility(CustomFieldUtils.isEditable(validators) && !CustomFieldUtils.isReadonly(validators) ? View.GONE : View.VISIBLE);
		// The hidden icon is shown whenever the field's visibility is anything other than PROFILE.
		visibleView.setVisibility(isProfileVisible() ? View.GONE : View.VISIBLE);

		// Descriptions are keyed by the store key. For example, key "phone" gives "phone-visible"
		// and "phone-editable".
		visibleView.setContentDescription(customField.getStoreKey() + "-visible");
		editableView.setContentDescription(customField.getStoreKey() + "-editable");

		// Only readonly turns the flag off here, and nothing in this class turns it back on.
		if (CustomFieldUtils.isReadonly(validators))
			setEnabled(false);
	}

	public CustomField getCustomField()
	{
		return customField;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public Observable<Boolean> getValidityObservable()
	{
		return validityStream;
	}

	public boolean isProfileVisible()
	{
		return customField.getVisibilityEnum() == CustomField.Visibility.PROFILE;
	}

	public boolean isValid()
	{
		return isValid;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public int getRequestCode()
	{
		// Keeps the low 8 bits of the key's hash, so the code falls in 0..255. For example, "ab"
		// hashes to 3105, and 3105 & 0xff is 33.
		return customField.getStoreKey().hashCode() & 0xff;
	}

	public List<Validator> getValidators()
	{
		// This returns the live list that setCustomField refills, not a copy.
		return validators;
	}

	protected void bindViews()
	{
		titleTextView = findViewById(R.id.view_custom_field_title);
		validationsTextView = findViewById(R.id.view_custom_field_validations);
		editableView = findViewById(R.id.view_custom_field_editable);
		visibleView = findViewById(R.id.view_custom_field_visible);

		editableView.setOnClickListener(this::onEditableViewClicked);
		visibleView.setOnClickListener(this::onVisibleViewClicked);
	}

	protected void validate(Object value)
	{
		validate(value, true);
	}

	/**
	 * Every validator runs even after one fails, so results from all of them are collected.
	 * isValid ends true only if all pass.
	 */
	protected void validate(Object value, boolean showMessages)
	{
		isValid = true;

		List<Validator.Result> results = new LinkedList<>();

		for (Validator validator : validators)
		{
			boolean valid = validator.validate(value);
			results.addAll(validator.getImmutableResults());

			if(!valid)
				isValid = false;
		}

		// Readonly fields keep whatever validation text they already had.
		if (!CustomFieldUtils.isReadonly(validators))
			validationsTextView.setText(CustomFieldUtils.generateValidationsText(results, showMessages, graySpan, redSpan));

		// Readonly fields are always reported as valid.
		validityStream.onNext(CustomFieldUtils.isReadonly(validators) || isValid);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}

	private void onEditableViewClicked(View v)
	{
		Toast.makeText(getContext(), R.string.custom_fields_locked, Toast.LENGTH_SHORT).show();
	}

	private void onVisibleViewClicked(View v)
	{
		Toast.makeText(getContext(), R.string.custom_fields_hidden, Toast.LENGTH_SHORT).show();
	}

	/**
	 * setCustomField calls this, so a subclass must return a value as soon as its views are bound.
	 */
	public abstract Object getValue();
}
