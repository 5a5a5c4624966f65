/*
 * Builds a ValueAnimator that grows a circular shape's radius from its minimum back up to its
 * maximum, the reverse of the reveal animator. Each frame stores the value in the shape and
 * invalidates the container. An optional listener is told once the radius reaches the maximum, and
 * the caller must start the returned animator.
 */
package com.alvolio.hintcaseassets.shapeanimators;

import android.animation.ValueAnimator;
import android.view.View;

import com.alvolio.hintcase.Shape;
import com.alvolio.hintcase.ShapeAnimator;
import com.alvolio.hintcaseassets.shapes.CircularShape;

public class UnrevealCircleShapeAnimator extends ShapeAnimator {

    public UnrevealCircleShapeAnimator() {
        super();
    }

    public UnrevealCircleShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }

    @Override
    public ValueAnimator getAnimator(final View containerView, Shape object,
                                     final OnFinishListener listener) {
        // The cast throws ClassCastException for any Shape that is not a CircularShape.
        final CircularShape circularShape = (CircularShape) object;
        // The start and end values are swapped compared with the reveal animator, so the radius
        // grows from minimum to maximum.
        final ValueAnimator objectAnimator =
                ValueAnimator.ofFloat(circularShape.getMinRadius(), circularShape.getMaxRadius());
        objectAnimator.setStartDelay(startDelayInMilliseconds);
        objectAnimator.setDuration(durationInMilliseconds).addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        circularShape.setCurrentRadius((float) valueAnimator.getAnimatedValue());
                        // The finish check compares against the maximum radius exactly, so it can
                        // only pass on the frame that lands on the end value.
                        if (circularShape.getCurrentRadius() == circularShape.getMaxRadius()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                        // Invalidate on every frame, including the last, so the final radius is
                        // drawn.
                        containerView.invalidate();
                    }
                }
        );
        return objectAnimator;
    }

}
