// Stand-in for ShapeOfView's RoundRectView under its original package com.github.florent37 (not
// served): the served io.github.florent37:shapeofview:1.4.7 has the same view under
// io.github.florent37.shapeofview, and this class extends it, adding the pixel border setter the
// app calls.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

public class RoundRectView extends io.github.florent37.shapeofview.shapes.RoundRectView {

    public RoundRectView(Context context) {
        super(context);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the border width in pixels.
     */
    public void setBorderWidthPx(float borderWidth) {
        setBorderWidth(borderWidth);
    }
}
