/*
 * Adapts RecyclerView's LinearLayoutManager to the EndlessLayoutManager interface. The two
 * visible-position queries forward to the manager's own methods, so endless-scrolling code can ask
 * any layout manager for the same two values.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class EndlessLinearLayoutManager extends LinearLayoutManager implements EndlessLayoutManager
{
	public EndlessLinearLayoutManager(Context context)
	{
		super(context);
	}

	public EndlessLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
	{
		super(context, orientation, reverseLayout);
	}

	public EndlessLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public int findFirstVisiblePosition()
	{
		// As in LinearLayoutManager, the result is RecyclerView.NO_POSITION, -1, when no item is
		// visible.
		return findFirstVisibleItemPosition();
	}

	public int findLastVisiblePosition()
	{
		return findLastVisibleItemPosition();
	}
}
