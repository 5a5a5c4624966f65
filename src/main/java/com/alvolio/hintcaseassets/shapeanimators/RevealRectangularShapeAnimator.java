/*
 * Builds a ValueAnimator that shrinks a rectangular shape from its maximum size to its minimum.
 * Height follows the animated value directly, and width follows the same progress fraction, so
 * both dimensions shrink in step. Each frame writes the new size into the shape and invalidates
 * the container view. When height reaches its minimum, setMinimumValue is called on the shape and
 * then the optional finish listener runs.
 */
package com.alvolio.hintcaseassets.shapeanimators;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.alvolio.hintcase.RectangularShape;
import com.alvolio.hintcase.Shape;
import com.alvolio.hintcase.ShapeAnimator;

public class RevealRectangularShapeAnimator extends ShapeAnimator {
    /**
     * One evaluator, created by init from both constructors, is reused on every frame to
     * interpolate width.
     */
    private FloatEvaluator floatEvaluator;

    public RevealRectangularShapeAnimator() {
        super();
        init();
    }

    public RevealRectangularShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
        init();
    }

    private void init() {
        floatEvaluator = new FloatEvaluator();
    }

    @Override
    public ValueAnimator getAnimator(final View containerView, Shape object,
                                     final OnFinishListener listener) {
        final RectangularShape rectangularShape = (RectangularShape) object;
        final ValueAnimator objectAnimator =
                ValueAnimator.ofFloat(rectangularShape.getMaxHeight(), rectangularShape.getMinHeight());
        objectAnimator.setStartDelay(startDelayInMilliseconds);
        objectAnimator.setDuration(durationInMilliseconds).addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        rectangularShape.setCurrentHeight((float) valueAnimator.getAnimatedValue());
                        // The animated fraction runs from 0 to 1 along the animator's
                        // interpolation curve, so width moves on the same curve as height: at 0.5,
                        // with a max width of 200 and a min of 40, width is 200 + 0.5 × (40 − 200)
                        // = 120.
                        float progress = valueAnimator.getAnimatedFraction();
                        rectangularShape.setCurrentWidth(
                                floatEvaluator.evaluate(progress,
                                        rectangularShape.getMaxWidth(), rectangularShape.getMinWidth()));

                        // The end is detected by exact equality of height with its minimum, and
                        // setMinimumValue is called before the listener runs.
                        if (rectangularShape.getCurrentHeight() == rectangularShape.getMinHeight()) {
                            rectangularShape.setMinimumValue();
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                        // Redraw after both dimensions are updated so one frame never shows a
                        // mixed size.
                        containerView.invalidate();
                    }
                }
        );
        return objectAnimator;
    }

}
