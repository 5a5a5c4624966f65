// Stand-in for the HintCase assets library's CircularShape (repackaged as
// com.alvolio.hintcaseassets, which the tree holds only in part; no artifact has it): a round
// cut-out centred on the target.
package com.alvolio.hintcaseassets.shapes;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.alvolio.hintcase.Shape;

public class CircularShape extends Shape {

    private float minRadius;
    private float maxRadius;
    private float currentRadius;
    private float centerX;
    private float centerY;

    public CircularShape() {
    }

    /** The smallest radius encloses the target's corners, plus the offset. */
    @Override
    public void setShapeInfo(View targetView, ViewGroup parent, int offset) {
        int[] b = targetBounds(targetView, parent);
        centerX = (b[0] + b[2]) / 2f;
        centerY = (b[1] + b[3]) / 2f;
        minRadius = (float) Math.hypot(b[2] - b[0], b[3] - b[1]) / 2f + offset;
        float dx = Math.max(centerX, parent.getWidth() - centerX);
        float dy = Math.max(centerY, parent.getHeight() - centerY);
        maxRadius = Math.max(minRadius, (float) Math.hypot(dx, dy));
        currentRadius = maxRadius;
    }

    @Override
    public void setMinimumValue() {
        currentRadius = minRadius;
    }

    @Override
    public boolean isTouchEventInsideTheHint(float x, float y) {
        return Math.hypot(x - centerX, y - centerY) <= currentRadius;
    }

    @Override
    public void addToPath(Path path) {
        path.addCircle(centerX, centerY, currentRadius, Path.Direction.CW);
    }

    public float getMinRadius() {
        return minRadius;
    }

    public float getMaxRadius() {
        return maxRadius;
    }

    public float getCurrentRadius() {
        return currentRadius;
    }

    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
    }
}
