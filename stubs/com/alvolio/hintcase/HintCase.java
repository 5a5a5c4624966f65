// Stand-in for HintCase (Joan Fuentes' coach-mark library, repackaged as com.alvolio.hintcase; no
// artifact has this package): a small working coach mark that dims the screen over a target view,
// leaves the target clear through a shape, shows a content view, and runs the given animators.
package com.alvolio.hintcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * {@link #show} lays a full-size overlay over the given root view (the window's decor view): the
 * background color everywhere except inside the target's shape, and the content holder's view on
 * top. The show animators run once the target has been measured. A tap ends the hint. If the
 * target is clickable and the tap lands inside its shape, the target is clicked too. The hide
 * animators then run, the overlay is removed and the closed listener is told.
 */
public class HintCase {

    public static final int DEFAULT_SHAPE_OFFSET_IN_DP = 10;

    public interface OnClosedListener {
        void onClosed();
    }

    private final ViewGroup parent;
    private final Context context;

    private View target;
    private Shape shape;
    private boolean targetClickable;
    private int backgroundColor = Color.argb(204, 0, 0, 0);
    private ContentHolder contentHolder;
    private ContentHolderAnimator contentShowAnimator;
    private ContentHolderAnimator contentHideAnimator;
    private ShapeAnimator shapeShowAnimator;
    private ShapeAnimator shapeHideAnimator;
    private OnClosedListener onClosedListener;

    private Overlay overlay;
    private View contentView;
    private boolean showing;
    private boolean hiding;

    public HintCase(View view) {
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("HintCase needs a ViewGroup to lay its overlay on, such as the decor view");
        }
        this.parent = (ViewGroup) view;
        this.context = view.getContext();
    }

    public View getView() {
        return overlay;
    }

    public HintCase setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public HintCase setTarget(View target, Shape shape, boolean isTargetClickable) {
        this.target = target;
        this.shape = shape;
        this.targetClickable = isTargetClickable;
        return this;
    }

    /** A target without a cut-out: the whole screen is dimmed. */
    public HintCase setTarget(View target, boolean isTargetClickable) {
        return setTarget(target, null, isTargetClickable);
    }

    public HintCase setShapeAnimators(ShapeAnimator showAnimator, ShapeAnimator hideAnimator) {
        this.shapeShowAnimator = showAnimator;
        this.shapeHideAnimator = hideAnimator;
        return this;
    }

    public HintCase setHintBlock(ContentHolder contentHolder, ContentHolderAnimator showAnimator,
                                 ContentHolderAnimator hideAnimator) {
        this.contentHolder = contentHolder;
        this.contentShowAnimator = showAnimator;
        this.contentHideAnimator = hideAnimator;
        return this;
    }

    public HintCase setOnClosedListener(OnClosedListener listener) {
        this.onClosedListener = listener;
        return this;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        hiding = false;
        overlay = new Overlay(context);
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.post(this::start);
    }

    private void start() {
        if (!showing || hiding) {
            return;
        }
        Shape currentShape = shape;
        if (currentShape != null && target != null) {
            currentShape.setShapeInfo(target, parent, dp(DEFAULT_SHAPE_OFFSET_IN_DP));
            if (shapeShowAnimator != null) {
                ValueAnimator animator = shapeShowAnimator.getAnimator(overlay, currentShape, null);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        currentShape.setMinimumValue();
                        overlay.invalidate();
                    }
                });
                animator.start();
            } else {
                currentShape.setMinimumValue();
            }
        }
        if (contentHolder != null) {
            contentView = contentHolder.getView(context, this, overlay);
            if (contentView != null) {
                if (contentView.getLayoutParams() == null) {
                    contentView.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                overlay.addView(contentView);
                if (contentShowAnimator != null) {
                    contentShowAnimator.getAnimator(contentView, null).start();
                }
            }
        }
        overlay.invalidate();
    }

    /** Ends the hint: runs the hide animators, removes the overlay and tells the closed listener. */
    public void hide() {
        if (!showing || hiding) {
            return;
        }
        hiding = true;
        final int[] pending = {1};
        final Runnable done = () -> {
            if (--pending[0] == 0) {
                close();
            }
        };
        if (contentView != null && contentHideAnimator != null) {
            pending[0]++;
            startThenRun(contentHideAnimator.getAnimator(contentView, null), done);
        }
        if (shape != null && target != null && shapeHideAnimator != null) {
            pending[0]++;
            startThenRun(shapeHideAnimator.getAnimator(overlay, shape, null), done);
        }
        done.run();
    }

    private static void startThenRun(ValueAnimator animator, Runnable whenEnded) {
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean ended;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!ended) {
                    ended = true;
                    whenEnded.run();
                }
            }
        });
        animator.start();
    }

    private void close() {
        if (overlay != null && overlay.getParent() == parent) {
            parent.removeView(overlay);
        }
        overlay = null;
        contentView = null;
        showing = false;
        hiding = false;
        if (onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** The dimmed layer: draws the background with the shape left clear and takes every touch. */
    private final class Overlay extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (shape != null && target != null) {
                shape.addToPath(path);
            }
            paint.setColor(backgroundColor);
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                if (targetClickable && target != null && shape != null
                        && shape.isTouchEventInsideTheHint(event.getX(), event.getY())) {
                    target.performClick();
                }
                hide();
            }
            return true;
        }
    }
}
