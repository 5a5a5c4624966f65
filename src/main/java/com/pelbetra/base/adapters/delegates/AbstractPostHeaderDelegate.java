/*
 * Header delegate for items of type T; subclasses must draw a radius animation for a pixel height,
 * toggle an empty state, update from an item and return a MediaControllable video header.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;

import com.pelbetra.base.views.MediaControllable;

public abstract class AbstractPostHeaderDelegate<T> extends AdapterDelegate<T> {

  public AbstractPostHeaderDelegate(Context context) {
    super(context);
  }

  public abstract void drawRadiusAnimation(int heightPixels);

  public abstract void drawEmptyState(boolean renderEmptyState);

  public abstract boolean updateHeaderView(T item);

  public abstract MediaControllable getVideoHeader();

}
