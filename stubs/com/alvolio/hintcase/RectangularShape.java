// Stand-in for HintCase (Joan Fuentes' coach-mark library, repackaged as com.alvolio.hintcase; no
// artifact has this package): a rectangular cut-out centred on the target.
package com.alvolio.hintcase;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a rectangle centred on the target: setShapeInfo starts it wide enough to reach the
 * overlay's farthest edges, setMinimumValue shrinks it to the target plus the offset on each side,
 * and the setters let animators resize it.
 */
public class RectangularShape extends Shape {

    private float minWidth;
    private float maxWidth;
    private float minHeight;
    private float maxHeight;
    private float currentWidth;
    private float currentHeight;
    private float centerX;
    private float centerY;

    public RectangularShape() {
    }

    @Override
    public void setShapeInfo(View targetView, ViewGroup parent, int offset) {
        int[] b = targetBounds(targetView, parent);
        centerX = (b[0] + b[2]) / 2f;
        centerY = (b[1] + b[3]) / 2f;
        minWidth = (b[2] - b[0]) + 2f * offset;
        minHeight = (b[3] - b[1]) + 2f * offset;
        maxWidth = 2f * Math.max(centerX, parent.getWidth() - centerX);
        maxHeight = 2f * Math.max(centerY, parent.getHeight() - centerY);
        maxWidth = Math.max(maxWidth, minWidth);
        maxHeight = Math.max(maxHeight, minHeight);
        currentWidth = maxWidth;
        currentHeight = maxHeight;
    }

    @Override
    public void setMinimumValue() {
        currentWidth = minWidth;
        currentHeight = minHeight;
    }

    @Override
    public boolean isTouchEventInsideTheHint(float x, float y) {
        return Math.abs(x - centerX) <= currentWidth / 2f && Math.abs(y - centerY) <= currentHeight / 2f;
    }

    @Override
    public void addToPath(Path path) {
        path.addRect(centerX - currentWidth / 2f, centerY - currentHeight / 2f,
                centerX + currentWidth / 2f, centerY + currentHeight / 2f, Path.Direction.CW);
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getCurrentWidth() {
        return currentWidth;
    }

    public void setCurrentWidth(float currentWidth) {
        this.currentWidth = currentWidth;
    }

    public float getCurrentHeight() {
        return currentHeight;
    }

    public void setCurrentHeight(float currentHeight) {
        this.currentHeight = currentHeight;
    }
}
