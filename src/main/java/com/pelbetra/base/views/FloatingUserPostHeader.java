/*
 * A CardView header showing a post author's icon, a "<name>'s <kind>" line and the post's relative
 * age. A styleable boolean chooses the comment or the post layout before inflation.
 * attachToRecyclerHeaderView shows the header only after the list's first visible item is past
 * position 0. The setVisibility override adds haptic feedback each time the header becomes visible
 * from another state. setAction sends one click listener to the card and all of its children.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class FloatingUserPostHeader extends CardView
{
	@BindView(R.id.view_floating_user_header_card) protected CardView cardView;
	@BindView(R.id.view_floating_user_header_icon) protected AppCompatRoundedImageView icon;
	@BindView(R.id.view_floating_user_header_name) protected TextView name;
	@BindView(R.id.view_floating_user_header_date) protected TextView date;
	@BindView(R.id.view_floating_user_header_arrow) protected ImageView arrow;

	public FloatingUserPostHeader(Context context)
	{
		this(context, null);
	}

	public FloatingUserPostHeader(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public FloatingUserPostHeader(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		// The layout is picked from attrs before inflating. Both layouts must contain all five
		// bound ids, or binding throws.
		int layout = getLayoutResource(context, attrs);
		View view = LayoutInflater.from(getContext()).inflate(layout, this, true);
		// With attachToRoot true, inflate returns this header, so the lookup covers the inflated
		// children.
		ButterKnife.bind(this, view);

		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back);
		// The back arrow is tinted light gray before it is set on the image view.
		drawable.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_ATOP);
		arrow.setImageDrawable(drawable);
	}

	public void attachToRecyclerHeaderView(RecyclerView recyclerView)
	{
		// The cast requires a LinearLayoutManager and throws otherwise. The manager is captured
		// once, so a later swap on the RecyclerView is not seen.
		LinearLayoutManager layoutMngr = (LinearLayoutManager) recyclerView.getLayoutManager();

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				// Runs on every scroll event: hidden while position 0 is the first visible item,
				// shown once it scrolls past. Haptic feedback fires only on the change to visible.
				setVisibility(layoutMngr.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void setUp(Post post)
	{
		User user = post.user;

		// The Glide load is skipped when AndroidUtils.isContextAlive reports the context as not
		// alive.
		if (AndroidUtils.isContextAlive(getContext()))
			Glide.with(getContext()).load(user.getSquareIcon()).into(icon);

		int postTitle = 0;

		// Depth 0 maps to post, 1 to comment and 2 to reply. Any other depth throws before any
		// text is set.
		if (post.ancestryDepth == 0)
			postTitle = R.string.view_floating_user_post_header_post;
		else if (post.ancestryDepth == 1)
			postTitle = R.string.view_floating_user_post_header_comment;
		else if (post.ancestryDepth == 2)
			postTitle = R.string.view_floating_user_post_header_reply;
		else
			throw new IllegalArgumentException("Post cannot have ancestry outside of 0, 1, or 2");

		String titleStr = getContext().getString(postTitle);
		String nameStr = String.format(Locale.getDefault(), "%s's %s", user.getUsernameDisplay(), titleStr);
		name.setText(nameStr);

		PrettyTime prettyTime = new PrettyTime();
		// formatDuration measures from the creation time to now. An empty result is replaced with
		// the "now" string.
		String approximateDate = prettyTime.formatDuration(post.getCreatedAt().toDate());

		if (TextUtils.isEmpty(approximateDate))
			approximateDate = getContext().getString(R.string.view_floating_user_post_header_now);

		// The age is prefixed with a bullet character.
		String dateStr = String.format(Locale.getDefault(), "\u2022 %s", approximateDate);
		date.setText(dateStr);
	}

	public void setAction(OnClickListener listener)
	{
		cardView.setOnClickListener(listener);
		icon.setOnClickListener(listener);
		name.setOnClickListener(listener);
		date.setOnClickListener(listener);
		arrow.setOnClickListener(listener);
	}

	@Override
	public void setVisibility(int visibility)
	{
		// Only a change to VISIBLE triggers feedback, so repeated calls with VISIBLE stay silent.
		if (visibility != getVisibility() && visibility == VISIBLE)
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		super.setVisibility(visibility);
	}

	public int getLayoutResource(Context context, AttributeSet attrs)
	{
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FloatingUserPostHeader, 0, 0);

		try
		{
			// Attribute index 0 of the styleable. If it is absent or false, the post layout is
			// used.
			if (a.hasValue(0) && a.getBoolean(0, false))
				return R.layout.view_floating_user_header_comment;
			else
				return R.layout.view_floating_user_header_post;
		}
		finally
		{
			// recycle sits in finally, so the TypedArray is released even though both branches
			// return inside try.
			a.recycle();
		}
	}
}
