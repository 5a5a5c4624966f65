/*
 * Lets EndlessRecyclerView read the first and last visible adapter positions from any layout
 * manager that implements it.
 */
package com.pelbetra.base.views;

public interface EndlessLayoutManager
{
	int findFirstVisiblePosition();
	int findLastVisiblePosition();
}
