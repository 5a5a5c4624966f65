/*
 * A pill that shows a member count as text or a play or pause icon, on a background in the group
 * colour or in grey. Each setter returns early when its value is unchanged; otherwise it updates
 * its flag and calls redraw, which repaints the text, icon and background from the shared flags.
 * Redraw also queues a reset two seconds later that goes back to the short count text and clears
 * detailed. color stays 0 until setUp stores it.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.utils.HumanNumbers;

public class GroupChatPill extends LinearLayout
{
    @BindView(R.id.view_chat_pill_container)
    protected FrameLayout container;
    @BindView(R.id.view_chat_pill_state)
    protected AppCompatTextView txtState;
    @BindView(R.id.view_chat_pill_state_ico)
    protected AppCompatImageView imgState;

    private static final int COLOR_D_GRAY = Color.parseColor("#BBBBBB");
    private static final int COLOR_L_GRAY = Color.parseColor("#DEDEDE");

    private int color;
    private int members;
    private boolean detailed;
    private boolean messages;
    private boolean scroller;
    private Handler handler = new Handler();

    public GroupChatPill(Context context)
    {
        this(context, null);
    }

    public GroupChatPill(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GroupChatPill(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_chat_pill, this, true);
        ButterKnife.bind(this, this);
    }

    public void setUp(int color, View.OnClickListener listener)
    {
        this.color = color;

        txtState.setTextColor(Color.WHITE);
        imgState.setColorFilter(Color.WHITE);

        // The same listener goes on all three views, so a tap on the text or the icon acts like a
        // tap on the container.
        container.setOnClickListener(listener);
        txtState.setOnClickListener(listener);
        imgState.setOnClickListener(listener);
    }

    public void setMessages(boolean messages)
    {
        if (this.messages == messages)
        {
            return;
        }

        this.messages = messages;
        redraw();
    }

    public void setScroller(boolean scroller)
    {
        // Scroller changes are ignored while detailed is set.
        if (this.scroller == scroller || detailed)
        {
            return;
        }

        imgState.setVisibility(VISIBLE);
        txtState.setVisibility(GONE);

        this.scroller = scroller;
        redraw();
    }

    public void setDetailed(boolean detailed)
    {
        if (this.detailed == detailed)
        {
            return;
        }

        // A count below 1 becomes 1 before the detailed text is drawn. For example, 0 reads as one
        // member in the plural text, while 5 stays 5.
        members = Math.max(1, members);
        this.detailed = detailed;

        redraw();
    }

    public void setMembers(int members)
    {
        if (this.members == members)
        {
            return;
        }

        imgState.setVisibility(GONE);
        txtState.setVisibility(VISIBLE);

        this.members = members;
        redraw();
    }

    private void redraw()
    {
        setText(detailed);
        setImage(scroller);
        setBackgroundColoring(messages);

        // While a reset is still queued, no other one is posted, so the reset fires 2 s after the
        // first redraw and not after the latest one.
        if (handler.hasMessages(0))
        {
            return;
        }

        handler.postDelayed(() ->
        {
            imgState.setVisibility(GONE);
            txtState.setVisibility(VISIBLE);
            detailed = false;
            setText(false);
            setImage(scroller);
            setBackgroundColoring(messages);

        }, 2000);
    }

    private void setText(boolean detailed)
    {
        // Detailed mode uses the plural string chosen by members, filled with the formatted count;
        // otherwise only the formatted number is shown.
        txtState.setText(detailed ? getResources().getQuantityString(R.plurals.view_chat_pill_members, members, HumanNumbers.format(members)) : HumanNumbers.format(members));
    }

    private void setImage(boolean firstOrLast)
    {
        // In detailed mode the last icon is kept.
        if (detailed)
        {
            return;
        }

        imgState.setImageResource(firstOrLast ? R.mipmap.ic_hard_pause : R.mipmap.ic_hard_play);
    }

    private void setBackgroundColoring(boolean active)
    {
        // mutate gives this view its own copy of the drawable before recolouring. Active uses
        // color; otherwise the dark grey is used with scroller on and the light grey with it off.
        GradientDrawable bg = (GradientDrawable) container.getBackground().mutate();
        bg.setColor((active ? color : (scroller ? COLOR_D_GRAY : COLOR_L_GRAY)));
        container.setBackground(bg);
    }
}
