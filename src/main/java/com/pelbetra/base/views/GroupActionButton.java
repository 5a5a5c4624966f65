/*
 * A RelativeLayout holding a container, an image button and a settings image, colored by a Group.
 * setGroup stores the group's color, gives the container a shape background from DrawableUtils and
 * sets the button background to that color. setIconForPage loads a page-specific icon and tints it
 * with ColorUtils' text color for the stored background. Call setGroup first: before it runs,
 * groupColor is 0 and the tint is computed from that.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.DrawableUtils;

public class GroupActionButton extends RelativeLayout
{
	@BindView(R.id.view_group_action_button_container) protected RelativeLayout buttonContainer;
	@BindView(R.id.view_group_action_button) protected AppCompatImageView button;
	@BindView(R.id.view_group_action_settings) protected AppCompatImageView settings;

	private static final int ICON_POST = R.drawable.ic_post_no_border;
	private static final int ICON_SEARCH = R.drawable.ic_search;

	private int groupColor;

	public GroupActionButton(Context context)
	{
		this(context, null);
	}

	public GroupActionButton(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public GroupActionButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		// View.inflate with a root attaches the layout to this view and returns it, so the bind
		// covers the inflated children.
		View rootView = inflate(getContext(), R.layout.view_group_action, this);
		ButterKnife.bind(this, rootView);
	}

	public void setGroup(Group group)
	{
		// Kept so that setIconForPage can later pick a contrasting tint.
		groupColor = group.getColor();

		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(AndroidUtils.dpToPx(4));
		drawable.setColor(groupColor);

		buttonContainer.setBackground(DrawableUtils.getShape(4, groupColor));
		button.setBackgroundColor(groupColor);
	}

	public void setIconForPage(int pos)
	{
		// 0 means no icon. Only pages 0 and 2 have one, and other pages leave the current image
		// unchanged.
		int resource = 0;

		switch(pos)
		{
			case 0:
				resource = ICON_POST;
				break;

			case 2:
				resource = ICON_SEARCH;
				break;
		}

		if(resource != 0)
		{
			Drawable drawable = ContextCompat.getDrawable(getContext(), resource);
			Glide.with(getContext()).load(drawable).into(button);
			// The tint comes from ColorUtils.getTextColorForBackground on the stored group color.
			button.setColorFilter(ColorUtils.getTextColorForBackground(groupColor));
		}
	}

	public void setOnButtonClickListener(OnClickListener listener)
	{
		// The same listener goes on this layout, the container and the button, so a tap on any of
		// them acts the same. The settings image does not get it.
		super.setOnClickListener(listener);

		buttonContainer.setOnClickListener(listener);
		button.setOnClickListener(listener);
	}
}
