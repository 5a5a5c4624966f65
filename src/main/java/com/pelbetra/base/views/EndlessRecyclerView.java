/*
 * A RecyclerView that starts with an EndlessLinearLayoutManager and attaches its own
 * ScrollListener. That listener records the scroll state, calls OnLoadMoreListener when scrolling
 * down near the end, and calls OnPositionListener when the vertical scroll offset reaches 0. The
 * caller must call setLoadingMore(true) when a load starts and false when it ends, since no
 * load-more call is made while the flag is true. smoothToTop scrolls back to the start, and
 * optional fixed values replace the default fading edge strengths.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerView extends RecyclerView
{
	private OnLoadMoreListener onLoadMoreListener;
	private OnPositionListener onScrollPositionListener;

	/**
	 * Only setLoadingMore changes this flag. The view never sets or clears it itself.
	 */
	private boolean isLoadingMore;
	/**
	 * Fed by ScrollListener.onScrollStateChanged and returned by the getScrollState override
	 * below.
	 */
	private int scrollState;

	/**
	 * Null means the superclass's fading edge strength is used.
	 */
	private Float topEdge = null;
	private Float bottomEdge = null;

	private static final int THRESHOLD_LOAD_MORE = 10;
	private static final int THRESHOLD_SMOOTH_SCROLL_JUMP = 5;

	public EndlessRecyclerView(Context context)
	{
		this(context, null);
	}

	public EndlessRecyclerView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		super.setLayoutManager(new EndlessLinearLayoutManager(context));

		// Added once here. The listener acts only on EndlessRecyclerView instances whose layout
		// manager implements EndlessLayoutManager.
		addOnScrollListener(new EndlessRecyclerView.ScrollListener());
	}

	public boolean hasEndlessLayoutManager()
	{
		return getLayoutManager() instanceof EndlessLayoutManager;
	}

	public EndlessLayoutManager getEndlessLayoutManager()
	{
		// The cast throws ClassCastException for other layout managers, so check
		// hasEndlessLayoutManager first.
		return (EndlessLayoutManager) getLayoutManager();
	}

	public void setLayoutManager(LayoutManager layout)
	{
		super.setLayoutManager(layout);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
	{
		this.onLoadMoreListener = onLoadMoreListener;
	}


	public OnLoadMoreListener getOnLoadMoreListener()
	{
		return onLoadMoreListener;
	}


	public void setLoadingMore(boolean isLoadingMore)
	{
		this.isLoadingMore = isLoadingMore;
	}


	public boolean isLoadingMore()
	{
		return isLoadingMore;
	}


	public void setOnPositionListener(OnPositionListener onScrollPositionListener)
	{
		this.onScrollPositionListener = onScrollPositionListener;
	}


	public OnPositionListener getOnPositionListener()
	{
		return onScrollPositionListener;
	}


	public void setScrollState(int scrollState)
	{
		this.scrollState = scrollState;
	}


	@Override
	public int getScrollState()
	{
		return scrollState;
	}


	public void setFadingEdgeStrength(float top, float bottom)
	{
		this.topEdge = top;
		this.bottomEdge = bottom;
	}


	@Override
	protected float getTopFadingEdgeStrength()
	{
		if (topEdge != null)
			return topEdge;

		return super.getTopFadingEdgeStrength();
	}


	@Override
	protected float getBottomFadingEdgeStrength()
	{
		if (bottomEdge != null)
			return bottomEdge;

		return super.getBottomFadingEdgeStrength();
	}


	/**
	 * Smoothly scrolls to position 0. When far down the list, it first jumps
	 * to a position close to the top so the smooth scroll stays short.
	 */
	public void smoothToTop()
	{
		// An offset of 0 means the list is already at the top, so only the listener is notified
		// and no scroll starts.
		if (computeVerticalScrollOffset() == 0)
		{
			if (getOnPositionListener() != null)
				getOnPositionListener().onScrolledToTop();
		}
		else
		{
			if (getAdapter() == null)
				return;

			int count = getAdapter().getItemCount();

			// Empty lists are skipped, and so are calls made while a smooth scroll is running, so
			// repeated taps do not restart it.
			if (count > 0 && !getLayoutManager().isSmoothScrolling())
			{
				// With 100 items and first visible position 40, the list jumps at once to position
				// 5 and then smooth-scrolls only 5 rows. With first visible position 3, it
				// smooth-scrolls straight away.
				if (count > THRESHOLD_SMOOTH_SCROLL_JUMP && hasEndlessLayoutManager() && getEndlessLayoutManager().findFirstVisiblePosition() > THRESHOLD_SMOOTH_SCROLL_JUMP)
					scrollToPosition(THRESHOLD_SMOOTH_SCROLL_JUMP);

				smoothScrollToPosition(0);
			}
		}
	}


	/**
	 * Same as smoothToTop, but with a callback to tell us when the scroll completed
	 *
	 * @param listener Callback when scroll has reached position 0
	 */
	public void smoothToTop(OnPositionListener listener)
	{
		// The listener stays registered after this call, replacing any earlier one, and also fires
		// on later scrolls back to the top.
		setOnPositionListener(listener);
		smoothToTop();
	}


	public static class ScrollListener extends RecyclerView.OnScrollListener
	{
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState)
		{
			if (recyclerView instanceof EndlessRecyclerView)
				((EndlessRecyclerView) recyclerView).setScrollState(newState);
		}


		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			if (recyclerView instanceof EndlessRecyclerView)
			{
				EndlessRecyclerView endlessRecyclerView = (EndlessRecyclerView) recyclerView;

				if (endlessRecyclerView.hasEndlessLayoutManager())
				{
					EndlessLayoutManager layoutManager = endlessRecyclerView.getEndlessLayoutManager();
					// The adapter count and last visible position are read on every scroll event.
					int totalItemCount = recyclerView.getAdapter().getItemCount();
					int lastVisibleItem = layoutManager.findLastVisiblePosition();

					if (endlessRecyclerView.getOnLoadMoreListener() != null && !endlessRecyclerView.isLoadingMore)
					{
						// check we are scrolling down and we are beyond the end threshold
						if (lastVisibleItem > Math.max(totalItemCount / 2, totalItemCount - THRESHOLD_LOAD_MORE) && dy > 0)
							endlessRecyclerView.getOnLoadMoreListener().onLoadMore();
					}

					// check to see if we've scrolled back to the top
					if (endlessRecyclerView.getOnPositionListener() != null)
					{
						// The top is detected from the pixel scroll offset, not from an item
						// position, so a partly visible first row does not count.
						int position = endlessRecyclerView.computeVerticalScrollOffset();

						if (position == 0)
							endlessRecyclerView.getOnPositionListener().onScrolledToTop();
					}
				}
			}
		}
	}


	public interface OnLoadMoreListener
	{
		void onLoadMore();
	}


	public interface OnPositionListener
	{
		void onScrolledToTop();
	}
}
