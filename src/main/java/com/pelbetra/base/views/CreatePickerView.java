/*
 * A row view that shows a "pick more" action and a counter built from the current item count and
 * CreateAdapter.LIMIT. The constructor inflates the layout into this view, binds the two text
 * views, and caches the link color, the gray color and an add icon. The view starts hidden. setUp
 * wires the action's click to a Listener. Each actualize call either hides the row, or shows it
 * and recolors the text and icon: link color while below the limit, gray and disabled at or above
 * it.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.CreateAdapter;
import com.pelbetra.base.utils.AndroidUtils;

public class CreatePickerView extends RelativeLayout
{
	@BindView(R.id.view_create_picker_action) protected TextView pickerAction;
	@BindView(R.id.view_create_picker_counter) protected TextView pickerCounter;

	private int colorGray;
	private int colorLink;
	private Drawable drawable;

	public CreatePickerView(Context context)
	{
		this(context, null);
	}

	public CreatePickerView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CreatePickerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		// attachToRoot is true, so the layout's children go directly under this view and
		// ButterKnife.bind(this, this) can find their ids inside it.
		LayoutInflater.from(context).inflate(R.layout.view_create_picker, this, true);
		ButterKnife.bind(this, this);

		colorLink = ContextCompat.getColor(getContext(), R.color.link);
		colorGray = ContextCompat.getColor(getContext(), R.color.text_gray);
		drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_multi_media_add);

		// Hidden until actualize() makes it visible
		setVisibility(GONE);
	}

	public void setUp(Listener listener)
	{
		// The listener is captured when setUp runs. A null listener makes taps do nothing, and a
		// later setUp replaces this click handler.
		pickerAction.setOnClickListener(v -> {
			if (listener != null)
				listener.pickMoreItems();
		});
	}

	public void actualize(boolean isVisible, int size)
	{
		if (isVisible)
		{
			setVisibility(VISIBLE);

			// If LIMIT were 5, size 4 keeps the action enabled and link-colored, and size 5 or
			// more turns it gray and disabled.
			boolean enabled = size < CreateAdapter.LIMIT;
			int color = enabled ? colorLink : colorGray;

			// The same cached drawable instance is tinted on every call, so the latest color wins.
			// The filter is skipped if the resource lookup returned null.
			if (drawable != null)
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

			pickerCounter.setText(getContext().getString(R.string.view_create_picker_limit, size, CreateAdapter.LIMIT));
			pickerAction.setTextColor(color);

			pickerAction.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			// 8dp is converted to pixels by AndroidUtils.dpToPx, so the gap scales with screen
			// density.
			pickerAction.setCompoundDrawablePadding(AndroidUtils.dpToPx(8));

			pickerAction.setEnabled(enabled);
		}
		else
		{
			setVisibility(GONE);
		}
	}

	public interface Listener
	{
		void pickMoreItems();
	}
}
