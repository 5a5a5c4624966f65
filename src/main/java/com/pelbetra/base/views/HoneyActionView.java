package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public class HoneyActionView extends LinearLayout
{
    // State
    protected int tintColor;
    protected int grayColor;
    protected String text = "";
    protected boolean enabled = true;
    // Listener
    protected OnClickListener listener;
    // Bind
    @BindView(R.id.view_honey_action_root) protected RoundRectView root;
    @BindView(R.id.view_honey_action_title) protected TextView title;

    // Construcotrs
    public HoneyActionView(Context context) { this(context, null); }
    public HoneyActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public HoneyActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Render
        View root = LayoutInflater.from(context).inflate(R.layout.view_honey_action, this, true);
        ButterKnife.bind(this, root);
        // Color extract
        tintColor = ContextCompat.getColor(context, R.color.post_detail_gray);
        grayColor = ContextCompat.getColor(context, R.color.post_detail_gray);
        // Attribute extract
        if (attrs != null) {
            TypedArray typed = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.HoneyActionView, 0,0);
            try {
                // First attribute of the HoneyActionView styleable is the text
                if (typed.hasValue(0)) {
                    setText(typed.getString(0));
                }
            } finally {
                typed.recycle();
            }
        }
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
     * Set On Click Listener
     * @param l listener to set
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        listener = l;
        redraw();
    }
    /**
     * Set as enable/disable
     * @param enable the enable value
     */
    @Override
    public void setEnabled(boolean enable) {
        enabled = enable;
        redraw();
    }
    /**
     * Check if enabled
     * @return boolean of is enabled
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Re-draw the view
     */
    private void redraw() {
        // Create on click default
        OnClickListener onClick = (view) -> {
          if (listener != null && enabled) {
              listener.onClick(view);
          }
        };
        // Set the items
        root.setEnabled(enabled);
        root.setOnClickListener(onClick);
        title.setText(text);
        title.setBackgroundColor(enabled ? tintColor : grayColor);
        title.setEnabled(enabled);
        title.setOnClickListener(onClick);
    }
}
