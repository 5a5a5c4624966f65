package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public class HoneyButtonView extends LinearLayout
{
    // State
    protected int tintColor;
    protected int whiteColor;
    protected String text = "";
    protected boolean highlighted = false;
    // Bind
    @BindView(R.id.view_honey_button_container) protected RelativeLayout container;
    @BindView(R.id.view_honey_button_bubble) protected RoundRectView bubble;
    @BindView(R.id.view_honey_button_dot) protected View dot;
    @BindView(R.id.view_honey_button_title) protected TextView title;

    // Construcotrs
    public HoneyButtonView(Context context) { this(context, null); }
    public HoneyButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public HoneyButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Render
        View root = LayoutInflater.from(context).inflate(R.layout.view_honey_button, this, true);
        ButterKnife.bind(this, root);
        // Color extract
        tintColor = ContextCompat.getColor(context, R.color.post_detail_gray);
        whiteColor = ContextCompat.getColor(context, R.color.white);
    }

    /**
     * Set the tint color
     * @param tintColor to set
     */
    public void setTint(int tintColor) {
        this.tintColor = tintColor;
        // Redraw view
        redraw();
    }
    /**
     * Set as highlighted or not.
     * This will apply the tint color with white
     * @param h highlight boolean
     */
    public void setHighlighted(boolean h) {
        highlighted = h;
        redraw();
    }
    /**
     * Set the text
     * @param text resource
     */
    public void setText(@StringRes int text, Object... data) {
        setText(getContext().getString(text), data);
    }
    /**
     * Set outter text variable
     * @param text raw text
     */
    public void setText(String text, Object... data) {
        this.text = String.format(getResources().getConfiguration().locale, text, data);
        redraw();
    }
    /**
     * Get the text
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * Re-draw the view
     */
    private void redraw() {
        // Set the items
        bubble.setBorderColor(tintColor);
        container.setBackgroundColor(highlighted ? tintColor : whiteColor);
        dot.setBackgroundColor(highlighted ? whiteColor : tintColor);
        title.setTextColor(highlighted ? whiteColor : tintColor);
        title.setText(text);
    }
}
