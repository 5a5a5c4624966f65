/*
 * Defines the abstract shape of a paged search screen. Subclasses set up the list, run searches by
 * term, draw results or errors, and load the next page when the endless list asks for it. The base
 * class keeps the current search term.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.EndlessRecyclerView;

import java.util.List;

abstract public class BaseSearchFragment<P extends LanteniaPresenter, M> extends InjectedFragment<P> implements EndlessRecyclerView.OnLoadMoreListener {
  protected abstract void setUpRecyclerView();

  public abstract void drawSearch(List<M> newItems, boolean canLoadMore);

  public abstract void drawSearchError(Throwable throwable);

  @Override
  public abstract void onLoadMore();

  public abstract void searchStream(String term, boolean freshSearch);

  private String searchTerm;

  public void setSearchTerm(String searchTerm) {
    this.searchTerm = searchTerm;
  }

  public String getSearchTerm() {
    return searchTerm;
  }
}
