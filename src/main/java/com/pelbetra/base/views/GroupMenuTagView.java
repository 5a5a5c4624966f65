/*
 * A tag chip that shows a group's name on a background in the group's colour, with a text colour
 * picked to contrast with it. A click anywhere on the chip goes to the given listener.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.utils.ColorUtils;

public class GroupMenuTagView extends LinearLayout
{
    @BindView(R.id.group_menu_tag_container)
    protected LinearLayout container;

    @BindView(R.id.group_menu_tag_text_view)
    protected TextView textView;

    public GroupMenuTagView(Context context, Group group, View.OnClickListener listener)
    {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_group_menu_tag, this, true);
        ButterKnife.bind(this, this);

        // mutate keeps the colour change on this chip's own background, and SRC mode paints the
        // group colour in place of the drawable's own colour.
        Drawable background = container.getBackground().mutate();
        background.setColorFilter(group.getColor(), PorterDuff.Mode.SRC);
        container.setBackground(background);
        textView.setTextColor(ColorUtils.getTextColorForBackground(group.getColor()));
        textView.setText(group.getName());
        setOnClickListener(listener);
    }
}
