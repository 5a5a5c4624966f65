/*
 * Each touch event is inspected on its way into the ViewPager: a down records the x position and
 * current page, and an up passes the horizontal travel since that down to checkSwipeOut. Every
 * event is still handed to ViewPager afterwards. A swipe-out is reported only when the finger
 * travelled at least twice the paging touch slop and the pager sat on the same end page both at
 * the down and at the up. A drag that really turns a page therefore never counts. The listener may
 * be null, in which case nothing is reported.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * The onboarding carousel. Besides paging, it reports a swipe that goes past either end of the
 * carousel to its listener: direction 1 past the last page, -1 before the first one.
 */
public class CarouselViewPager extends ViewPager {

    public interface Listener {
        void onSwipeOut(int direction);
    }

    private Listener listener;
    private final int touchSlop;
    private float downX;
    private int downItem;

    public CarouselViewPager(Context context) {
        this(context, null);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging touch slop is the platform's distance, in pixels for this screen density, before
        // a drag counts as paging.
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downItem = getCurrentItem();
                break;

            case MotionEvent.ACTION_UP:
                checkSwipeOut(ev.getX() - downX);
                break;
        }

        // An IllegalArgumentException thrown inside ViewPager's own touch handling is swallowed,
        // and the event is then reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void checkSwipeOut(float deltaX) {
        // With a slop of 16 px, a travel under 32 px in either direction is ignored.
        if (listener == null || getAdapter() == null || Math.abs(deltaX) < touchSlop * 2) {
            return;
        }

        final int lastItem = getAdapter().getCount() - 1;

        // A negative deltaX is a drag to the left, toward later pages. For example, with 4 pages
        // lastItem is 3, and a 50 px leftward drag that starts and ends on page 3 reports 1.
        if (deltaX < 0 && downItem == lastItem && getCurrentItem() == lastItem) {
            listener.onSwipeOut(1);
        } else if (deltaX > 0 && downItem == 0 && getCurrentItem() == 0) {
            listener.onSwipeOut(-1);
        }
    }
}
