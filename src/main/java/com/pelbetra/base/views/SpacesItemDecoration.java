/*
 * Adds even spacing around RecyclerView items by giving each item half the space on all sides and
 * setting the list's side padding to the same half. Items at adapter positions 0 and 1 get the
 * full space on top.
 */
package com.pelbetra.base.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces out the elements of a grid view manager
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * Odd values lose the remainder in spaceHalf: a space of 5 gives 2 on each side.
   */
  private final int space;
  private final int spaceHalf;

  public SpacesItemDecoration(int space) {
    this.space = space;
    this.spaceHalf = space / 2;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Padding is reset only when the sides differ, and this also forces top and bottom padding to
    // 0.
    if (parent.getPaddingLeft() != spaceHalf || parent.getPaddingRight() != spaceHalf) {
      parent.setPadding(spaceHalf, 0, spaceHalf, 0);
      parent.setClipToPadding(true);
    }
    outRect.top = spaceHalf;
    outRect.bottom = spaceHalf;
    outRect.left = spaceHalf;
    outRect.right = spaceHalf;

    // For a space of 16, items at positions 0 and 1 get 16 on top and every other item gets 8.
    if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
      outRect.top = space;
    }
  }
}
