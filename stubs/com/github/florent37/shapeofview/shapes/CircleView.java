// Stand-in for ShapeOfView's CircleView under its original package com.github.florent37 (not
// served): the served io.github.florent37:shapeofview:1.4.7 has the same view under
// io.github.florent37.shapeofview, and this class only extends it.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

public class CircleView extends io.github.florent37.shapeofview.shapes.CircleView {

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
