/*
 * Builds a ValueAnimator that shrinks a circular shape's radius from its maximum down to its
 * minimum. On every frame it writes the value back into the shape and redraws the container view.
 * The caller starts the returned animator itself and may pass a listener that is told when the
 * radius reaches the minimum.
 */
package com.alvolio.hintcaseassets.shapeanimators;

import android.animation.ValueAnimator;
import android.view.View;

import com.alvolio.hintcase.Shape;
import com.alvolio.hintcase.ShapeAnimator;
import com.alvolio.hintcaseassets.shapes.CircularShape;

public class RevealCircleShapeAnimator extends ShapeAnimator {

    public RevealCircleShapeAnimator() {
        super();
    }

    public RevealCircleShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds);
    }

    @Override
    public ValueAnimator getAnimator(final View containerView, Shape object,
                                     final OnFinishListener listener) {
        // The cast throws ClassCastException if any other kind of Shape is passed.
        final CircularShape circularShape = (CircularShape) object;
        final ValueAnimator objectAnimator =
                ValueAnimator.ofFloat(circularShape.getMaxRadius(), circularShape.getMinRadius());
        objectAnimator.setStartDelay(startDelayInMilliseconds);
        objectAnimator.setDuration(durationInMilliseconds).addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        circularShape.setCurrentRadius((float) valueAnimator.getAnimatedValue());

                        // The listener fires only on a frame whose radius equals the minimum
                        // exactly, so an animation canceled before its last frame never calls it.
                        if (circularShape.getCurrentRadius() == circularShape.getMinRadius()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                        // Invalidate after the radius is set so the container's next draw uses the
                        // new size.
                        containerView.invalidate();
                    }
                }
        );
        return objectAnimator;
    }
}
