/*
 * Wraps an EndlessRecyclerView inflated from view_zero_state with an overlay that shows a loading,
 * empty or error message, or a shimmer placeholder, while the list has nothing to show. The
 * constructor reads XML attributes into text and shimmer settings, applies them through setUpText
 * and setUpShimmer, then enters INITIAL_LOADING. Once data or a failure arrives, callers use
 * drawEmptyIfApplicable or drawErrorIfApplicable. Both ask isEmpty, which compares the adapter's
 * item count to a threshold, then switch to EMPTY or ERROR, or to LOADING, which hides the
 * overlay. setShimmerConfigurations builds the placeholder blocks that the shimmer animates.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.Random;

public class ZeroStateLayout extends RelativeLayout {

    /**
     * INITIAL_LOADING shows the shimmer or the loading text; LOADING shows no overlay and leaves
     * the list visible; EMPTY and ERROR show their message text.
     */
    public enum State {
        INITIAL_LOADING,
        LOADING,
        EMPTY,
        ERROR
    }

    @BindView(R.id.view_zero_state_recycler)
    protected EndlessRecyclerView recyclerView;
    @BindView(R.id.view_zero_state_text)
    protected TextView textView;

    @BindView(R.id.view_zero_state_shimmer)
    protected ShimmerFrameLayout shimmerContainer;
    @BindView(R.id.view_zero_state_shimmer_container)
    protected LinearLayout shimmerColumnContainer;

    /**
     * Messages used by setState; each stays null unless an attribute or setter gives it a value,
     * and a null message leaves the text view blank.
     */
    private String loadingText;
    private String emptyText;
    private String errorText;
    /**
     * Zero means no color was given, so setUpText keeps the text view's own color; a parsed color
     * that is exactly 0 is therefore ignored.
     */
    private int textColor = 0;
    /**
     * Default size in pixels, converted from 14dp; the text size attribute replaces it with a
     * pixel size.
     */
    private int textSize = AndroidUtils.dpToPx(14);
    /**
     * isEmpty treats an adapter with this many items or fewer as empty; at 0 only an adapter with
     * no items counts, and no member here changes it.
     */
    private int recyclerViewChildThreshold = 0;

    private State state;
    /**
     * Set only from the shimmer attribute; when false, INITIAL_LOADING shows loadingText instead
     * of the shimmer.
     */
    private boolean isUsingShimmer;

    public ZeroStateLayout(Context context) {
        this(context, null);
    }

    public ZeroStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZeroStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_zero_state, this, true);
        // Binds the annotated fields before the attributes are handled, because the steps below
        // write to textView and recyclerView.
        ButterKnife.bind(this, view);
        // Passing 0 for both default style arguments means only attributes from the layout tag or
        // its style apply; the constructor's defStyleAttr is not used here.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZeroStateLayout, 0, 0);
        try {
            // Styleable indices: 0 recycler bottom padding, 1 text color, 2 empty text, 3 error text,
            // 4 loading text, 5 shimmer, 6 text gravity, 7 text top padding, 8 text size
            if (typedArray.hasValue(4)) {
                setLoadingText(typedArray.getString(4));
            }
            if (typedArray.hasValue(2)) {
                setEmptyMessage(typedArray.getString(2));
            }
            if (typedArray.hasValue(3)) {
                setErrorMessage(typedArray.getString(3));
            }
            if (typedArray.hasValue(5)) {
                isUsingShimmer = typedArray.getBoolean(5, false);
            }
            if (typedArray.hasValue(1)) {
                // The color arrives as a string, and Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, such as one without the
                // leading #.
                textColor = Color.parseColor(typedArray.getString(1));
            }
            if (typedArray.hasValue(8)) {
                textSize = typedArray.getDimensionPixelSize(8, textSize);
            }
            if (typedArray.hasValue(6)) {
                // Gravity is read as a raw integer and passed straight to the text view.
                textView.setGravity(typedArray.getInteger(6, 0));
            }
            if (typedArray.hasValue(7)) {
                // Only the top padding comes from the attribute; left and right are copied from
                // this layout's own padding, and bottom keeps the text view's value.
                textView.setPadding(getPaddingLeft(),
                                    typedArray.getDimensionPixelOffset(7, 0),
                                    getPaddingRight(),
                                    textView.getPaddingBottom());
            }
            if (typedArray.hasValue(0)) {
                // The list's bottom padding falls back to its current value, and the other sides
                // are kept.
                recyclerView.setPadding(recyclerView.getPaddingLeft(),
                                        recyclerView.getPaddingTop(),
                                        recyclerView.getPaddingRight(),
                                        typedArray.getDimensionPixelOffset(0, recyclerView.getPaddingBottom()));
            }
        } finally {
            // Recycling in finally returns the TypedArray even when parseColor throws.
            typedArray.recycle();
        }
        // Runs after the attributes are read so textColor and textSize hold their final values;
        // the state is set last so the first text shown is already loadingText.
        setUpText();
        setUpShimmer();
        setState(State.INITIAL_LOADING);
    }

    /**
     * Shows emptyText and returns true when isEmpty holds; otherwise switches to LOADING and
     * returns false. For example, with threshold 0 an adapter of 3 items gives LOADING.
     */
    public boolean drawEmptyIfApplicable() {
        if (isEmpty()) {
            setState(State.EMPTY);
            return true;
        } else {
            setState(State.LOADING);
        }
        return false;
    }

    /**
     * Uses the same check as drawEmptyIfApplicable but shows errorText, so an error over a
     * non-empty list only hides the overlay and the items stay visible.
     */
    public boolean drawErrorIfApplicable() {
        if (isEmpty()) {
            setState(State.ERROR);
            return true;
        } else {
            setState(State.LOADING);
        }
        return false;
    }

    public boolean isEmpty() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An adapter that has not been set yet counts as empty.
        if (adapter == null) {
            return true;
        } else {
            return adapter.getItemCount() <= recyclerViewChildThreshold;
        }
    }

    public void setState(State state) {
        // Every call first hides and stops both overlays, so each case only turns on what it shows
        // and nothing from the previous state remains.
        this.state = state;
        textView.setVisibility(GONE);
        shimmerContainer.setVisibility(GONE);
        shimmerContainer.stopShimmer();
        switch (getState()) {
            case INITIAL_LOADING:
                if (isUsingShimmer) {
                    shimmerContainer.setVisibility(VISIBLE);
                    // bringToFront raises the overlay above the list inside this RelativeLayout.
                    shimmerContainer.bringToFront();
                    shimmerContainer.startShimmer();
                } else {
                    textView.setText(loadingText);
                    textView.setVisibility(VISIBLE);
                    textView.bringToFront();
                }
                break;
            case LOADING:
                break;
            case EMPTY:
                textView.setText(emptyText);
                textView.setVisibility(VISIBLE);
                textView.bringToFront();
                break;
            case ERROR:
                textView.setText(errorText);
                textView.setVisibility(VISIBLE);
                textView.bringToFront();
                break;
        }
    }

    public State getState() {
        return state;
    }

    /**
     * Replaces only the field; the list inflated in the constructor stays in the layout, and
     * isEmpty then reads the new view's adapter.
     */
    public void setRecyclerView(EndlessRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public EndlessRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The three message setters only store text; it appears at the next setState call that uses
     * it.
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyText = emptyMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorText = errorMessage;
    }

    /**
     * Rebuilds the placeholder grid as a number of equal-weight vertical columns, each holding
     * white rounded blocks of random height between minHeightDp and maxHeightDp. Outer edges get
     * the full offset as margin and inner edges half of it, so with offset 16 two neighbouring
     * blocks sit 8 + 8 = 16 dp apart, matching the outer edge. random.nextInt needs a positive
     * bound, so maxHeightDp must convert to more pixels than minHeightDp, or
     * IllegalArgumentException is thrown.
     */
    public void setShimmerConfigurations(int columns, int rows, int horizontalOffsetDp, int cornerRadiusDp, int minHeightDp, int maxHeightDp) {
        shimmerColumnContainer.removeAllViews();
        shimmerColumnContainer.setWeightSum(columns);
        int margin = AndroidUtils.dpToPx(horizontalOffsetDp);
        // The halving happens in dp before conversion, so an odd offset loses its remainder: 15 dp
        // gives 7 dp.
        int halfMargin = AndroidUtils.dpToPx(horizontalOffsetDp / 2);
        int radius = AndroidUtils.dpToPx(cornerRadiusDp);
        int minHeight = AndroidUtils.dpToPx(minHeightDp);
        int maxHeight = AndroidUtils.dpToPx(maxHeightDp);
        Random random = new Random();
        for (int i = 0; i < columns; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            column.setLayoutParams(layoutParams);
            shimmerColumnContainer.addView(column);
            for (int j = 0; j < rows; j++) {
                FrameLayout blocker = new FrameLayout(getContext());
                // This black color is replaced by the rounded drawable set below.
                blocker.setBackgroundColor(Color.BLACK);
                // Height is minHeight plus a value from 0 up to, but not including, the
                // difference: bounds of 40 and 100 px give 40 to 99 px.
                FrameLayout.LayoutParams blockerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (minHeight + random.nextInt(maxHeight - minHeight)));
                // The bottom margin is always half the offset, so the last block in a column gets
                // no full outer margin at the bottom.
                blockerParams.setMargins(i == 0 ? margin : halfMargin, j == 0 ? margin : halfMargin, i == columns - 1 ? margin : halfMargin, halfMargin);
                blocker.setLayoutParams(blockerParams);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(radius);
                drawable.setColor(Color.WHITE);
                blocker.setBackground(drawable);
                column.addView(blocker);
            }
        }
    }

    private void setUpText() {
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        if (textSize > 0) {
            // The unit is pixels because textSize holds pixels from dpToPx or
            // getDimensionPixelSize; a value of 0 or less keeps the default size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    private void setUpShimmer() {
        // Base alpha 1 keeps the white base opaque, and the gray highlight moves across the white
        // blocks built in setShimmerConfigurations.
        Shimmer shimmer = new Shimmer.ColorHighlightBuilder()
                .setBaseAlpha(1.0f)
                .setWidthRatio(1.5f)
                .setBaseColor(ContextCompat.getColor(getContext(), R.color.white))
                .setHighlightColor(ContextCompat.getColor(getContext(), R.color.divider_gray))
                .build();
        shimmerContainer.setShimmer(shimmer);
    }
}
