/*
 * A header bar that inflates its own layout holding an icon, a title and a row of page indicator
 * bars. setTitle formats and colors the title, setIcon shows a clickable icon, and setIndicators
 * rebuilds the indicator row from scratch. The bars it creates are kept in views, in the same
 * order as in the container.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class HoneyNavigationView extends RelativeLayout {

    //-------------------------------------------------------------------
    // Bind Views
    //-------------------------------------------------------------------

    @BindView(R.id.view_honey_navigation_icon)
    protected ImageView imgIcon;
    @BindView(R.id.view_honey_navigation_title)
    protected TextView txtTitle;
    @BindView(R.id.view_honey_navigation_container)
    protected LinearLayout container;

    //-------------------------------------------------------------------
    // Variables
    //-------------------------------------------------------------------
    protected List<View> views = new ArrayList<>();

    //-------------------------------------------------------------------
    // Constructor / Builder
    //-------------------------------------------------------------------

    public HoneyNavigationView(Context context) {
        this(context, null);
    }
    public HoneyNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public HoneyNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_honey_navigation, this, true);
        // The layout is inflated into this view, so binding searches this view itself.
        ButterKnife.bind(this, this);
    }

    //-------------------------------------------------------------------
    // Getter/Setters
    //-------------------------------------------------------------------

    public void setTitle(@ColorInt int color, @StringRes int title, Object... args){
        setTitle(color, getContext().getString(title), args);
    }
    public void setTitle(@ColorInt int color, String title, Object... args){
        // The title is formatted with the configuration's locale; a malformed specifier or missing
        // argument makes String.format throw here, as there is no fallback.
        txtTitle.setText(String.format(getResources().getConfiguration().locale, title, args));
        txtTitle.setTextColor(color);
    }
    public void setIcon(@DrawableRes int icon, View.OnClickListener listener){
        imgIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
        imgIcon.setOnClickListener(listener);
        // Made visible here, and no method of this view hides the icon again.
        imgIcon.setVisibility(View.VISIBLE);
    }
    public void setIndicators(@ColorInt int colorForeground, int size, int active) {
        // Both the container and the list are cleared so they never hold bars from an earlier
        // call.
        container.removeAllViews();
        views.clear();

        // One LayoutParams object is shared by all bars: each is 30 by 2 dp with 2 dp margins on
        // both sides, so 4 bars take 4 × 34 = 136 dp of row width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidUtils.dpToPx(30), AndroidUtils.dpToPx(2));
        layoutParams.setMargins(AndroidUtils.dpToPx(2), 0, AndroidUtils.dpToPx(2), 0);

        for (int i = 0; i < size; i++)
        {
            View view = new View(getContext());
            view.setLayoutParams(layoutParams);

            // Only the bar at index active gets colorForeground and the others are light gray; an
            // active value outside 0 to size - 1 leaves every bar gray.
            view.setBackgroundColor(
                    i == active?
                            colorForeground:
                            Color.LTGRAY
            );

            container.addView(view);
            // Moves the container to the top of this RelativeLayout's drawing order so the bars
            // show above its other children; repeating it for each bar leaves the same result.
            container.bringToFront();

            views.add(view);
        }
    }
}
