/*
 * Searches groups page by page and redraws the view when the permission set changes. While a view
 * is attached, it listens on the application event stream and reacts only to permission changes.
 * search() relies on paging state held by BaseSearchPresenter, namely maxId, handlePaging and
 * canLoadMore, and moves maxId forward after each page.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.SearchGroupContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SearchGroupPresenter
    extends BaseSearchPresenter<Group, SearchGroupContract.View>
    implements SearchGroupContract.Presenter {

  private UsersService usersService;
  private SearchService searchService;
  private CommunitiesService communitiesService;

  /**
   * Held in its own field rather than passed to addDisposable, so the clearDisposables call in
   * search leaves the permission listener running.
   */
  private Disposable streamDisposable;

  @Inject
  public SearchGroupPresenter(UsersService usersService, SearchService searchService,
                              CommunitiesService communitiesService) {
    this.usersService = usersService;
    this.searchService = searchService;
    this.communitiesService = communitiesService;
  }

  @Override
  public void onViewAttached(SearchGroupContract.View view) {
    super.onViewAttached(view);
    // Only CHANGED_PERMISSION_SET events get through; every other event on the stream is dropped
    // before the subscriber runs.
    streamDisposable = PotatoApplication.stream.observeOn(AndroidSchedulers.mainThread()).filter((event) -> {
      return event.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET);
    }).subscribe((event) -> {
      view.onPermissionSetChanged();
    });
  }

  @Override
  public void onViewDestroyed() {
    // Assumes onViewAttached ran first; without it this field is null and the call throws. It is
    // disposed before super so no event reaches a view that is being destroyed.
    streamDisposable.dispose();
    super.onViewDestroyed();
  }

  @Override
  public void search(String query, boolean loadMore) {
    // Cancels any request still running, so a slower earlier query cannot draw its results over
    // the newer one.
    clearDisposables();

    handlePaging(loadMore);

    // If paging reports no more results, no request is made and the view gets no callback.
    if (canLoadMore()) {
      addDisposable(searchService
                        .groupSearch(query, maxId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((list) -> {
                              // maxId is updated before drawing, so the next search call with
                              // loadMore continues after this page.
                              setMaxId(list);
                              view.drawSearch(list, loadMore);
                            },
                            view::drawSearchError
                        )
      );
    }
  }

  @Override
  public Community getCachedCommunity() {
    // Both cached getters use the services' blocking calls, so they run on the calling thread and
    // wait there.
    return communitiesService.getCurrentCommunityBlocking();
  }

  @Override
  public User getCachedUser() {
    return usersService.getCurrentUserBlocking();
  }
}
