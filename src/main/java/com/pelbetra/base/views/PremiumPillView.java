/*
 * Inflates a pill-shaped label layout into itself and sets its text size from an optional XML
 * attribute, defaulting to 12dp converted to pixels.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

public class PremiumPillView extends RelativeLayout {

  @BindView(R.id.view_premium_pill_text)
  TextView textView;

  /**
   * Default used when no attribute set is given or it lacks the size value.
   */
  private int textSize = AndroidUtils.dpToPx(12);

  public PremiumPillView(Context context, AttributeSet attributeSet, int style) {
    super(context, attributeSet, style);

    // Inflation attaches the layout to this view, and binding must happen before draw touches
    // textView.
    ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_premium_pill, this));

    // Attributes are parsed before draw so an XML size overrides the 12dp default before it is
    // applied.
    parseAttributes(attributeSet);
    draw();
  }

  public PremiumPillView(Context context) {
    this(context, null);
  }

  public PremiumPillView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  private void draw() {
    // A zero or negative size from the attribute leaves the TextView's own size in place.
    if (textSize > 0) {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
  }

  private void parseAttributes(AttributeSet attributeSet) {
    if (attributeSet != null) {
      TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.PremiumPillView, 0, 0);
      try {
        // Index 0: text size attribute
        if (typedArray.hasValue(0)) {
          textSize = typedArray.getDimensionPixelSize(0, textSize);
        }
      } finally {
        // Recycled in finally so the TypedArray is returned even if reading the value throws.
        typedArray.recycle();
      }
    }
  }
}
