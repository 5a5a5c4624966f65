/*
 * A join button for a group that picks one of four looks from the group's membership and type.
 * setGroup stores the group and derives a black or white content colour from the group colour. It
 * then hands a state to setState, which builds the background drawable, tints the icon and text
 * and sets the label. Pending membership takes precedence over the group type. setState reads both
 * group and colorFilter, so it depends on setGroup having stored them first.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;

public class GroupJoinButton extends RelativeLayout
{
    @BindView(R.id.view_group_join_background)
    protected RelativeLayout backgroundLayout;

    @BindView(R.id.view_group_join_lock)
    protected AppCompatImageView lockIcon;

    @BindView(R.id.view_group_join_text)
    protected TextView textView;

    /**
     * These state codes are passed only to setState and are not saved, so each setGroup call works
     * from the group alone.
     */
    private static final int STATE_JOIN_OPEN = 0;
    private static final int STATE_JOIN_GATED = 1;
    private static final int STATE_PENDING = 2;
    private static final int STATE_HIDDEN = 3;

    private int colorFilter;
    private Group group;

    public GroupJoinButton(Context context)
    {
        this(context, null);
    }

    public GroupJoinButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GroupJoinButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        View view = inflate(getContext(), R.layout.view_group_join, this);
        ButterKnife.bind(this, view);
    }

    public void setGroup(Group group)
    {
        this.group = group;
        // Dark group colours get white text and icon and light ones get black, so the label stays
        // readable on a background tinted with the group colour.
        this.colorFilter = ContextCompat.getColor(getContext(), ColorUtils.isColorDark(group.getColor()) ? android.R.color.white : android.R.color.black);

        if (GroupJoinRequest.State.PENDING.equals(group.getMembership()))
        {
            setState(STATE_PENDING);
            return;
        }

        // Closed and gated groups both show the lock, and restricted groups hide the button. Any
        // other type leaves the button as it was.
        switch (group.getGroupType())
        {
            case CLOSED:
            case GATED:
                setState(STATE_JOIN_GATED);
                break;

            case OPEN:
                setState(STATE_JOIN_OPEN);
                break;

            case RESTRICTED:
                setState(STATE_HIDDEN);
                break;
        }
    }

    /**
     * The listener is also set on each child, so a tap on the icon, the text or the background
     * reaches it even when that child takes the click itself.
     */
    @Override
    public void setOnClickListener(OnClickListener listener)
    {
        super.setOnClickListener(listener);
        lockIcon.setOnClickListener(listener);
        textView.setOnClickListener(listener);
        backgroundLayout.setOnClickListener(listener);
    }

    private void setState(int state)
    {
        Drawable background = null;
        String text = "";

        switch (state)
        {
            case STATE_JOIN_OPEN:
                lockIcon.setVisibility(GONE);
                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_group_join_button_solid);
                // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the
                // group colour.
                background.setColorFilter(group.getColor(), PorterDuff.Mode.SRC_IN);
                textView.setTextColor(colorFilter);
                text = getContext().getString(R.string.view_group_join_button_action);
                break;

            case STATE_JOIN_GATED:
                lockIcon.setVisibility(VISIBLE);
                lockIcon.setImageResource(R.mipmap.ic_lock);
                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_group_join_button_solid);
                background.setColorFilter(group.getColor(), PorterDuff.Mode.SRC_IN);
                textView.setTextColor(colorFilter);
                lockIcon.setColorFilter(colorFilter);
                text = getContext().getString(R.string.view_group_join_button_action);
                break;

            case STATE_PENDING:
                // Pending draws a white fill under a group-coloured outline, both with a 64 dp
                // corner radius. The text uses the group colour instead of colorFilter.
                GradientDrawable fillLayer = new GradientDrawable();
                fillLayer.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                fillLayer.setCornerRadius(AndroidUtils.dpToPx(64));

                GradientDrawable outlineLayer = new GradientDrawable();
                outlineLayer.setCornerRadius(AndroidUtils.dpToPx(64));
                // The stroke width of 3 is in pixels and is not converted from dp like the radius.
                outlineLayer.setStroke(3, group.getColor());

                background = new LayerDrawable(new Drawable[]{fillLayer, outlineLayer});
                lockIcon.setVisibility(GONE);
                textView.setTextColor(group.getColor());
                text = getContext().getString(R.string.activity_group_view_join_pending);
                break;

            case STATE_HIDDEN:
                // Hidden hides the whole view and returns before the background and text below are
                // touched.
                setVisibility(GONE);
                return;

            default:
                return;
        }

        backgroundLayout.setBackground(background);
        textView.setText(text);
    }
}
