/*
 * Turns each LoadCachedPosts effect into one CachedPostsLoaded event after the cached posts are
 * shown. For each effect it reads the user's feed from presenter.dataStore, resolves that feed's
 * posts, drops null entries and inserts the rest into the view, then emits and completes.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.FeedPresenter.Effect.LoadCachedPosts
import com.pelbetra.base.presenters.FeedPresenter.Event
import com.pelbetra.base.utils.Selectors
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

internal class FeedPresenterLoadCachedPostsClosure(private val presenter: FeedPresenter)
    : ObservableTransformer<LoadCachedPosts, Event> {

    override fun apply(it: Observable<LoadCachedPosts>): Observable<Event> {
        return it.flatMap { effect ->
            Observable.create<Event> { subscriber ->
                Selectors.getFeed(presenter.dataStore, effect.userId).let { feed ->
                    presenter.view
                        .insertPosts(Selectors.getPosts(presenter.dataStore, feed).filterNotNull(),
                                true)
                }

                // This is emitted only after insertPosts returns, so CachedPostsLoaded always
                // follows the view update for the same effect.
                subscriber.onNext(Event.CachedPostsLoaded)
                subscriber.onComplete()
            }
        }
    }

}
