/*
 * Draws a row of dot images for a paged view and tints one dot to mark the current page. The
 * constructor inflates the layout and binds container. setUpIndicator then creates the dots and
 * selects page 0, and setCurrentPage recolours them as the page changes.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    @BindView(R.id.view_view_pager_indicator_container)
    protected LinearLayout container;
    protected List<ImageView> dots = new ArrayList<>();
    protected int color;

    public ViewPagerIndicator(Context context) {
        // Both shorter constructors chain to the three-argument one with a null attribute set and
        // defStyleAttr 0, so inflation and binding happen whichever one is used.
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_view_pager_indicator, this, true);
        ButterKnife.bind(this, this);
    }

    public void setUpIndicator(int pages, int color) {
        this.color = color;

        // One params object is shared by every dot; 4dp of left and right margin leaves 8dp
        // between neighbouring dots.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
                AndroidUtils.dpToPx(4),
                0,
                AndroidUtils.dpToPx(4),
                0
        );

        // Dots are appended to both container and dots, and any dots already present are kept.
        for (int i=0; i<pages; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setLayoutParams(params);
            dot.setImageResource(R.drawable.bg_indicator_dot);
            container.addView(dot);
            container.bringToFront();

            dots.add(dot);
        }

        // With pages of zero or less no dot exists, so no page is selected.
        if (!dots.isEmpty()) {
            setCurrentPage(0);
        }
    }

    /**
     * Resets every dot to light grey, then tints the chosen one with color; SRC_IN keeps the dot's
     * shape and replaces its colour. With three dots, page 1 leaves dots 0 and 2 grey. page must
     * lie between 0 and the dot count minus one, or List.get throws.
     */
    public void setCurrentPage(int page) {
        for (ImageView dot : dots) {
            dot.setColorFilter(
                    Color.LTGRAY,
                    PorterDuff.Mode.SRC_IN
            );
        }

        dots.get(page).setColorFilter(
                this.color,
                PorterDuff.Mode.SRC_IN
        );
    }
}
