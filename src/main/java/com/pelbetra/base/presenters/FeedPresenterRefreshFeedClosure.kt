/*
 * Re-fetches the paid posts of a user's cached feed and reports each refreshed post as a
 * PostUpdated event. For each RefreshFeed effect, the feed and its posts are read from
 * presenter.dataStore, and each paid post becomes a postsService.post request. The requests are
 * zipped together, and the results are written back with Inserters.setPosts before any event is
 * emitted.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.Post
import com.pelbetra.base.presenters.FeedPresenter.Effect.RefreshFeed
import com.pelbetra.base.presenters.FeedPresenter.Event
import com.pelbetra.base.presenters.FeedPresenter.Event.PostUpdated
import com.pelbetra.base.rx.defaultThreadComposition
import com.pelbetra.base.utils.Inserters
import com.pelbetra.base.utils.RxUtils
import com.pelbetra.base.utils.Selectors
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer

internal class FeedPresenterRefreshFeedClosure(private val presenter: FeedPresenter) :
    ObservableTransformer<RefreshFeed, Event> {

    override fun apply(it: Observable<RefreshFeed>): Observable<Event> {
        return it.flatMap { effect ->
            Observable.create<Event> { subscriber ->
                Selectors.getPosts(
                    presenter.dataStore,
                    Selectors.getFeed(presenter.dataStore, effect.userId)).let { posts ->
                        // Re-fetch only the paid posts of the cached feed
                        posts.map { if (it?.paid == true) presenter.postsService.post(it.id) else null }.filterNotNull().let { it ->
                            if (it.isEmpty()) {
                                // When the feed has no paid posts there is nothing to fetch, so
                                // this effect completes without emitting any events.
                                subscriber.onComplete()
                            } else {
                                // zip waits for one item from every request before passing them
                                // all to RxUtils.zipApply. With three paid posts, it emits once
                                // with three results, and an error from any single request fails
                                // the whole zip.
                                Observable.zip<Post, List<Post>>(it) { p -> RxUtils.zipApply(p) }
                                    .defaultThreadComposition()
                                    .subscribe(
                                        Consumer<List<Post>> {
                                            // The store is updated before the events go out. By
                                            // the time a PostUpdated event arrives, the store
                                            // already holds the refreshed post.
                                            Inserters.setPosts(presenter.dataStore, it)

                                            for (post in it) {
                                                subscriber.onNext(PostUpdated(post))
                                            }

                                            subscriber.onComplete()
                                        },
                                        Consumer<Throwable> {
                                            // A failed fetch still completes this inner stream,
                                            // with no events and no error. The outer flatMap
                                            // therefore keeps handling later RefreshFeed effects.
                                            subscriber.onComplete()
                                        }
                                )
                            }
                        }
                    }
            }
        }
    }

}
