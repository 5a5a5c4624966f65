package com.lantenia.analytics;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A wrapper class for the View component; it has an easier equality
 * check due to hashcode implementation. It also provides the
 * query method that checks whether the wrapped view is visible on screen.
 */
class ViewWrapper
{
	private WeakReference<View> view;

	ViewWrapper (View view)
	{
		this.view = new WeakReference<>(view);
	}

	/**
	 * Check if a view is visible on screen
	 *
	 * @return a boolean indicating whether the view is visible
	 */
	boolean isVisible ()
	{
		View referencedView = view.get();

		if(referencedView == null)
		{
			return false;
		}

		//Check if this specific view is visible
		if(!isAttachedAndVisible(referencedView))
		{
			return false;
		}

		//Check the view's position against the display
		DisplayMetrics displayMetrics = referencedView.getContext()
				.getResources()
				.getDisplayMetrics();
		int displayHeight = displayMetrics.heightPixels;
		int displayWidth = displayMetrics.widthPixels;
		int[] position = new int[2];
		referencedView.getLocationOnScreen(position);
		if(!isOnScreen(position, displayWidth))
		{
			return false;
		}
		else if(isCompletelyOnScreen(referencedView, position, displayHeight))
		{
			return true;
		}
		else if(isViewLargerThanScreen(referencedView, position, displayHeight))
		{
			return true;
		}
		else
		{
			return isPartiallyVisible(referencedView, position, displayHeight);
		}
	}

	/**
	 * Checks whether this instance has wrapped a view which has garbage-collected
	 *
	 * @return a boolean for garbage collection status
	 */
	boolean wasGarbageCollected ()
	{
		return view.get() == null;
	}

	@Override
	public boolean equals (Object o)
	{
		if(o instanceof ViewWrapper)
		{
			ViewWrapper that = (ViewWrapper) o;
			View thisView = this.view.get();
			View thatView = that.view.get();

			//Compare view pointers
			return (thisView != null &&
					thisView.equals(thatView));
		}
		return false;
	}

	@Override
	public int hashCode ()
	{
		View view = this.view.get();
		if(view != null)
		{
			return view.hashCode();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Verifies that a view is "directly" visible on its
	 * own. Does not positively affect or negatively affect
	 * parent views.
	 *
	 * @param view a view to check visibility for
	 * @return   a boolean indicating whether view is visible
	 */
	private boolean isAttachedAndVisible (View view)
	{
		boolean viewVisible = (view.getVisibility() == View.VISIBLE);
		boolean viewAttached = (view.getParent() != null);
		boolean viewWindowFocus = view.hasWindowFocus();
		boolean alphaGreaterThanZero = view.getAlpha() > 0.0F;
		Logger.log("isAttachedAndVisible(). hashCode=%s visible=%b attached=%b hasWindowFocus=%b alpha=%b", view.hashCode(), viewVisible, viewAttached, viewWindowFocus, alphaGreaterThanZero);
		return viewVisible && viewAttached && viewWindowFocus && alphaGreaterThanZero;
	}

	private boolean isOnScreen (int[] position, int displayWidth)
	{
		boolean viewOnScreen = position[0] != 0 || position[1] != 0;
		boolean viewOnTab = (position[0] >= 0 &&
						 position[0] < displayWidth);
		Logger.log("isOnScreen(). position[x]=%d position[y]=%d viewOnScreen=%b, viewOnTab=%b", position[0], position[1], viewOnScreen, viewOnTab);
		return viewOnScreen &&
				viewOnTab;
	}

	private boolean isCompletelyOnScreen (View view, int[] position, int displayHeight)
	{
		boolean topInScreen = position[1] >= 0;
		boolean bottomInScreen = (position[1] + view.getHeight()) <= displayHeight;

		Logger.log("isCompletelyOnScreen(). hashCode=%s viewHeight=%d belowTop=%b aboveBottom=%b", view.hashCode(), view.getHeight(), topInScreen, bottomInScreen);

		return topInScreen &&
				bottomInScreen;
	}

	/**
	 * Check for support of view large than a single screen by checking the top and bottom.
	 *
	 * @return   a boolean indicating whether view is visible
	 */
	private boolean isViewLargerThanScreen (View view, int[] positions, int displayHeight)
	{
		boolean viewLargerThanScreenHeight = view.getHeight() >= displayHeight;
		boolean viewAboveTop = positions[1] <= 0;
		boolean viewBelowBottom = (positions[1] + view.getHeight()) >= displayHeight;
		Logger.log("isViewLargerThanScreen(). hashCode=%s displayHeight=%d viewLargerThanScreenHeight=%b viewAboveTop=%b viewBelowBottom=%b", view.hashCode(), displayHeight, viewLargerThanScreenHeight, viewAboveTop, viewBelowBottom);
		return viewLargerThanScreenHeight &&
				viewAboveTop &&
				viewBelowBottom;
	}

	private boolean isPartiallyVisible (View view, int[] position, int displayHeight)
	{
		int top = position[1];
		int viewHeight = view.getHeight();
		double visiblePct = top > 0 ? Math.abs(top - displayHeight) : (viewHeight - Math.abs(top));
		visiblePct /= viewHeight;
		Logger.log("isPartiallyVisible(). top=%d, visiblePct=%d", top, (int) (visiblePct * 100));
		return visiblePct >= 0.5;
	}
}
