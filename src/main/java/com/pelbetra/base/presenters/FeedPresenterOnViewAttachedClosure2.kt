/*
 * Maps a post Action to the FeedPresenter Event that matches its key, and the Event carries the
 * same post value.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.Post
import com.pelbetra.base.presenters.FeedPresenter.Event
import com.pelbetra.base.presenters.FeedPresenter.Event.PostCreated
import com.pelbetra.base.presenters.FeedPresenter.Event.PostDestroyed
import com.pelbetra.base.presenters.FeedPresenter.Event.PostUpdated
import com.pelbetra.base.rx.Action
import io.reactivex.functions.Function

internal object FeedPresenterOnViewAttachedClosure2 : Function<Action<Post>, Event> {
    override fun apply(it: Action<Post>): Event =
            when (it.key) {
                Action.Key.CREATE -> PostCreated(it.value)
                Action.Key.UPDATE -> PostUpdated(it.value)
                // Any other key reaches the else branch and throws IllegalArgumentException. When
                // this runs inside an Rx operator, that exception ends the stream downstream as
                // onError.
                Action.Key.DESTROY -> PostDestroyed(it.value)
                else -> throw IllegalArgumentException()
            }
}
