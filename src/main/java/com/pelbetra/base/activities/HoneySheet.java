/*
 * Base for activities shown as a bottom sheet over a dimmed backdrop. onCreate sets the shared
 * sheet layout and inflates the subclass layout and optional footer into it. It then sets dragging
 * and peek height from the subclass, lets the subclass build its content, and slides the sheet in.
 * Back press, a tap on the root when not draggable, or the sheet reaching the hidden state each
 * slide it out with a cancelled result and finish once the slide ends.
 */
package com.pelbetra.base.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelbetra.base.R;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.behaviors.HoneySheetBehavior;

import java.util.Collections;
import java.util.List;

public abstract class HoneySheet<P extends LanteniaPresenter> extends InjectedActivity<P> implements ActivityTransitioner {
    // Layouts
    public abstract int getLayout();
    public abstract int getFooterLayout();

    // Config
    public abstract boolean getDraggable();
    public abstract int getPeekHeight();

    public abstract void onCreateSheet(Bundle savedInstanceState);

    /**
     * Returned from getFooterLayout to show no footer; the footer container is then hidden and no
     * bottom padding is reserved.
     */
    public static final int NO_FOOTER = -1;

    protected CoordinatorLayout containerRoot;
    protected LinearLayout containerSheet;
    protected RelativeLayout containerHandle;
    protected LinearLayout containerLayout;
    protected LinearLayout containerFooter;

    protected BottomSheetBehavior sheetBehavior;

    /**
     * Footer height in dp, used as bottom padding under the content when a footer exists.
     */
    public static final int ROW_HEIGHT = 56;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container fields must be found before interactions, draggability and the footer use
        // them, and the subclass content is built before the sheet animates in.
        setContentView(R.layout.activity_honey_sheet);
        setUpLayouts();
        setUpInteractions();
        setUpDraggable();
        setUpHoverView();
        onCreateSheet(savedInstanceState);
        animateIn();
    }

    @Override
    public void onBackPressed() {
        // Back counts as cancel; the activity finishes at the end of the slide-out rather than at
        // once.
        setResult(RESULT_CANCELED);
        animateOut();
    }

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    /*
     * Helpers
     */

    protected void setSheetState(int state) {
        sheetBehavior.setState(state);
    }

    protected void animateIn() {
        int fromRootColour = ContextCompat.getColor(this, R.color.clear_transparent);
        int toRootColour = ContextCompat.getColor(this, R.color.dark_transparent);
        // Fades the backdrop from clear to dark over 50 ms while the sheet slides up over 200 ms.
        ValueAnimator rootFader = ValueAnimator.ofObject(new ArgbEvaluator(), fromRootColour, toRootColour);
        rootFader.setDuration(50);
        rootFader.addUpdateListener(animation -> containerRoot.setBackgroundColor((Integer) animation.getAnimatedValue()));
        rootFader.start();

        // The sheet's current y is the start offset, so the slide ends with the sheet at zero
        // translation.
        int animateInDistance = (int) containerSheet.getY();
        ValueAnimator animateInSlider = ValueAnimator.ofInt(animateInDistance, 0);
        animateInSlider.setDuration(200);
        animateInSlider.addUpdateListener(animation -> containerSheet.setTranslationY((Integer) animation.getAnimatedValue()));
        animateInSlider.start();
    }

    protected void animateOut() {
        int animateOutDistance = (int) containerSheet.getY();
        // Footer and sheet move down together, from zero to the sheet's y at the time of the call.
        ValueAnimator animateOutSlider = ValueAnimator.ofInt(0, animateOutDistance);
        animateOutSlider.setDuration(200);
        animateOutSlider.addUpdateListener(animation -> {
            containerFooter.setTranslationY((Integer) animation.getAnimatedValue());
            containerSheet.setTranslationY((Integer) animation.getAnimatedValue());
            // finish runs only on the frame whose value equals the end distance, which is the
            // animator's last frame; with a distance of 0 that is also the first frame.
            if ((Integer) animation.getAnimatedValue() == animateOutDistance) { finish(); }
        });
        animateOutSlider.start();

        int fromRootColour = ContextCompat.getColor(this, R.color.dark_transparent);
        int toRootColour = ContextCompat.getColor(this, R.color.clear_transparent);
        ValueAnimator rootFader = ValueAnimator.ofObject(new ArgbEvaluator(), fromRootColour, toRootColour);
        // This 250 ms fade is longer than the 200 ms slide, so it may still be running when finish
        // is called.
        rootFader.setDuration(250);
        rootFader.addUpdateListener(animation -> containerRoot.setBackgroundColor((Integer) animation.getAnimatedValue()));
        rootFader.start();
    }

    /*
     * Layouts
     */

    private void setUpLayouts() {
        containerRoot = findViewById(R.id.activity_honey_sheet_root_container);
        containerSheet = findViewById(R.id.activity_honey_sheet_container);
        containerHandle = findViewById(R.id.activity_honey_sheet_handle);
        containerLayout = findViewById(R.id.activity_honey_sheet_layout_container);
        containerFooter = findViewById(R.id.activity_honey_sheet_footer_container);
        getLayoutInflater().inflate(getLayout(), containerLayout);
    }

    private void setUpInteractions() {
        // Tapping the root dismisses only non-draggable sheets; draggable ones get no click
        // listener and are closed by dragging them to hidden.
        containerRoot.setOnClickListener(getDraggable() ? null : v -> animateOut());
        sheetBehavior = BottomSheetBehavior.from(containerSheet);
        // Only draggable sheets can be dragged to hidden, which leads to the STATE_HIDDEN branch
        // below.
        sheetBehavior.setHideable(getDraggable());
        sheetBehavior.setPeekHeight(getPeekHeight());
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View v, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        setResult(RESULT_CANCELED);
                        animateOut();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        AndroidUtils.hideKeyboard(HoneySheet.this);
                        break;
                }
            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View v, float actualPercent) { }
        });
    }

    private void setUpDraggable() {
        containerHandle.setVisibility(getDraggable() ? View.VISIBLE : View.INVISIBLE);
        // The enabled flag exists only on HoneySheetBehavior, so it is set only when the layout
        // gives the sheet that behavior.
        if (sheetBehavior instanceof HoneySheetBehavior) {
            ((HoneySheetBehavior) sheetBehavior).setEnabled(getDraggable());
        }
    }

    private void setUpHoverView() {
        boolean hasFooter = getFooterLayout() != NO_FOOTER;

        containerFooter.setVisibility(hasFooter ? View.VISIBLE : View.GONE);
        // With a footer the content gets 56 dp of bottom padding, converted to pixels, so the
        // footer does not cover its last row; without one the padding is 0.
        containerLayout.setPadding(0, 0, 0, AndroidUtils.dpToPx(hasFooter ? ROW_HEIGHT : 0));

        if (hasFooter) {
            getLayoutInflater().inflate(getFooterLayout(), containerFooter);
        }
    }

    /*
     * Transitions
     */

    @Override
    public CustomTransition onTransitionIn() {
        // Both transitions use ActivityTransitions.stay, since the sheet runs its own slide and
        // fade animations.
        return ActivityTransitions.stay();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.stay();
    }



}
