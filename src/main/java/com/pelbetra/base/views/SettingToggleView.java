package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public class SettingToggleView extends RelativeLayout {

  private String errorText;

  private AtomicBoolean publishing = new AtomicBoolean(true);

  private PublishSubject<Boolean> checkChangeSubject = PublishSubject.create();

  @BindView(R.id.view_setting_toggle_label)
  protected TextView labelView;

  @BindView(R.id.view_setting_toggle_switch)
  protected SwitchCompat toggleSwitch;

  @BindView(R.id.view_setting_toggle_progress)
  protected ProgressBar progressBar;

  public SettingToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  public SettingToggleView(Context context) {
    this(context, null);
  }

  public SettingToggleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init(AttributeSet attributeSet) {
    View view = inflate(getContext(), R.layout.view_setting_toggle, this);
    ButterKnife.bind(this, view);

    // Parse attributes: 0 checked, 1 error text, 2 bold, 3 label
    if (attributeSet != null) {
      TypedArray typedArray = getContext().getTheme()
          .obtainStyledAttributes(attributeSet, R.styleable.SettingToggleView, 0, 0);
      try {
        if (typedArray.hasValue(3)) {
          setLabel(typedArray.getString(3));
        }
        setBold(typedArray.getBoolean(2, false));
        if (typedArray.hasValue(1)) {
          errorText = typedArray.getString(1);
        } else {
          errorText = getContext().getString(R.string.default_error);
        }
        setChecked(typedArray.getBoolean(0, false));
      } finally {
        typedArray.recycle();
      }
    } else {
      errorText = getContext().getString(R.string.default_error);
    }

    toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (publishing.get()) {
        checkChangeSubject.onNext(isChecked);
      }
    });
  }

  /**
   * Subscribes to the subject that emits when the switch is clicked
   * @param observer the observer observing changes to the toggle subject
   * @return a disposable to dispose of the subscription when finished with it
   */
  public Disposable subscribeToSubject(BaseObserver<Boolean> observer) {
    return checkChangeSubject.doOnNext(check -> setPending(true))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(observer);
  }

  /**
   * Sets the label for the toggle
   * @param resId the string resource id
   */
  public void setLabel(int resId) {
    setLabel(getContext().getString(resId));
  }

  /**
   * Sets the label for the toggle
   * @param text the label text
   */
  public void setLabel(String text) {
    labelView.setText(text);
  }

  /**
   * Whether or not the label should be bold
   * @param bold whether it should be bold
   */
  public void setBold(boolean bold) {
    labelView.setTypeface(labelView.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  /**
   * Sets the toggle as checked
   * @param state the checked state
   */
  public void setChecked(boolean state) {
    toggleSwitch.setChecked(state);
    setPending(false);
  }

  /**
   * Sets the new state, disabling publishing events to avoid loops
   * @param state the new toggle state
   */
  public void setState(boolean state) {
    setPending(true);
    toggleSwitch.setChecked(state);
    setPending(false);
  }

  /**
   * Determines if the toggle is checked or not
   * @return whether it is checked
   */
  public boolean isChecked() {
    return toggleSwitch.isChecked();
  }

  /**
   * Sets the toggle to pending
   * @param pending whether it's pending
   */
  public void setPending(boolean pending) {
    publishing.set(!pending);
    toggleSwitch.setVisibility(pending ? View.INVISIBLE : View.VISIBLE);
    progressBar.setVisibility(pending ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns the error text if an error occurs
   * @return the error text
   */
  public String getErrorText() {
    return errorText;
  }

  @Override
  public void setEnabled(boolean enabled) {
    toggleSwitch.setEnabled(enabled);
  }
}
