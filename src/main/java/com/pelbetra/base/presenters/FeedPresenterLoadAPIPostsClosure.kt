/*
 * Fetches one page of posts for each load effect and always answers with exactly one event:
 * APIPostsLoaded on success or APIPostsErrored on failure.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class FeedPresenterLoadAPIPostsClosure(
  private val presenter: FeedPresenter
) : ObservableTransformer<FeedPresenter.Effect.LoadAPIPosts, FeedPresenter.Event> {

  override fun apply(
    it: Observable<FeedPresenter.Effect.LoadAPIPosts>
  ): Observable<FeedPresenter.Event> {
    // The posts are copied into an ArrayList and sent with a flag that is true only when the
    // effect's page id is empty.
    return it.flatMap { effect ->
      Observable.create<FeedPresenter.Event> { subscriber ->
        presenter.postsService.posts(effect.pageId, null, null)
            .defaultThreadComposition()
            .map { posts -> ArrayList(posts) }
            .subscribe(
                { list ->
                  subscriber.onNext(FeedPresenter.Event.APIPostsLoaded(list, effect.pageId.isEmpty()))
                  subscriber.onComplete()
                },
                {
                  // Reporting a failure as an event rather than an error keeps the effect stream
                  // running after a failed fetch.
                  subscriber.onNext(FeedPresenter.Event.APIPostsErrored)
                  subscriber.onComplete()
                }
            )
      }
    }
  }

}
