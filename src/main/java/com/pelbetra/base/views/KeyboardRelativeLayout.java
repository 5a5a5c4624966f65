/*
 * Tells a single listener whether the soft keyboard seems to be open, working this out from height
 * changes during measurement.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardRelativeLayout extends RelativeLayout {
  public interface Listener {
    void onKeyboardChanged(boolean keyboardShown);
  }

  private Listener listener;

  public KeyboardRelativeLayout(Context context) {
    this(context, null);
  }

  public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Compares the height the parent offers with the current height. A smaller offer is reported as
   * keyboard shown, a larger one as hidden, and an equal one reports nothing. On the first measure
   * getHeight() is 0, so any positive offer reports hidden. Normal measurement always follows.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
    final int actualHeight = getHeight();

    if (actualHeight > proposedHeight) {
      notifyKeyboardShown();
    } else if (actualHeight < proposedHeight) {
      notifyKeyboardHidden();
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  protected void notifyKeyboardHidden() {
    if (listener != null) {
      listener.onKeyboardChanged(false);
    }
  }

  protected void notifyKeyboardShown() {
    if (listener != null) {
      listener.onKeyboardChanged(true);
    }
  }
}
