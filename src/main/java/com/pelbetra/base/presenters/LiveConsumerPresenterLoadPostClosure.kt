/*
 * Loads the post named by a LoadPost effect: on the main thread it publishes the post as an UPDATE
 * action on Post.stream, then emits PostLoaded with an access flag; a failed fetch shows a toast
 * and closes the view.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.R
import com.pelbetra.base.models.Post
import com.pelbetra.base.presenters.LiveConsumerPresenter.Effect
import com.pelbetra.base.presenters.LiveConsumerPresenter.Event
import com.pelbetra.base.rx.Action

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

internal class LiveConsumerPresenterLoadPostClosure(private val presenter: LiveConsumerPresenter) : ObservableTransformer<Effect.LoadPost, Event> {

  override fun apply(upstream: Observable<Effect.LoadPost>): Observable<Event> {
    // flatMap runs one fetch per effect and merges them, so overlapping loads emit in the order
    // their fetches finish.
    return upstream.flatMap { effect ->
      Observable.create<Event> { subscriber ->
        subscriber.setDisposable(presenter.postsService
            .post(effect.postId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { post ->
                  Post.stream.accept(Action(Action.Key.UPDATE, post))

                  // free posts are always allowed, paid ones need the paid access permission
                  subscriber.onNext(
                      Event.PostLoaded(
                          post, post.isFree || presenter.canAccess("access_paid", post.getHRN(), upstream)
                      )
                  )

                  subscriber.onComplete()
                },
                {
                  // Failure completes without onNext or onError, so no event is emitted and the
                  // effect stream keeps running.
                  presenter.view.showToast(R.string.activity_live_consumer_could_not_load_post)
                  presenter.view.closeView()
                  subscriber.onComplete()
                }
            ))
      }
    }
  }
}
