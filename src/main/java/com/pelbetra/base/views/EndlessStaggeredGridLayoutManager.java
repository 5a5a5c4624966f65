/*
 * Adapts StaggeredGridLayoutManager to EndlessLayoutManager by reducing its per-span visible
 * positions to single values.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements EndlessLayoutManager
{
	public EndlessStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public EndlessStaggeredGridLayoutManager(int spanCount, int orientation)
	{
		super(spanCount, orientation);
	}

	public int findFirstVisiblePosition()
	{
		// Passing null lets the manager allocate an array with one entry per span. Only the first
		// span's entry is returned.
		return findFirstVisibleItemPositions(null)[0];
	}

	public int findLastVisiblePosition()
	{
		// Takes the largest last position across spans, so the column that reaches furthest down
		// decides. For example, {12, 15, 13} gives 15.
		int[] positions = findLastVisibleItemPositions(null);
		int last = positions[0];
		for (int position : positions)
		{
			if (position > last)
			{
				last = position;
			}
		}
		return last;
	}
}
