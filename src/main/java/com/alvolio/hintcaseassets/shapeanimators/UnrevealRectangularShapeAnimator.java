/*
 * Builds a ValueAnimator that grows a rectangular shape from its minimum size to its maximum, the
 * reverse of the reveal animator. Height tracks the animated value, and width is interpolated from
 * the same fraction so both dimensions grow together. Each frame updates the shape and invalidates
 * the container view. The optional listener runs when height reaches its maximum, and unlike the
 * reveal direction no extra snapping call is made on the shape.
 */
package com.alvolio.hintcaseassets.shapeanimators;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.alvolio.hintcase.RectangularShape;
import com.alvolio.hintcase.Shape;
import com.alvolio.hintcase.ShapeAnimator;

public class UnrevealRectangularShapeAnimator extends ShapeAnimator {
    /**
     * Created in init by both constructors and reused on every frame for the width interpolation.
     */
    private FloatEvaluator floatEvaluator;

    public UnrevealRectangularShapeAnimator() {
        super();
        init();
    }

    public UnrevealRectangularShapeAnimator(int durationInMilliseconds) {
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
                ValueAnimator.ofFloat(rectangularShape.getMinHeight(), rectangularShape.getMaxHeight());
        objectAnimator.setStartDelay(startDelayInMilliseconds);
        objectAnimator.setDuration(durationInMilliseconds).addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        rectangularShape.setCurrentHeight((float) valueAnimator.getAnimatedValue());
                        // The animated fraction drives width from min to max: with a min of 40, a
                        // max of 200 and a fraction of 0.25, width is 40 + 0.25 × 160 = 80.
                        float progress = valueAnimator.getAnimatedFraction();
                        rectangularShape.setCurrentWidth(
                                floatEvaluator.evaluate(progress, rectangularShape.getMinWidth(),
                                        rectangularShape.getMaxWidth()));

                        // The finish is detected by exact equality of height with its maximum.
                        if (rectangularShape.getCurrentHeight() == rectangularShape.getMaxHeight()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                        containerView.invalidate();
                    }
                }
        );
        return objectAnimator;
    }

}
