/*
 * Turns each LoadReactions effect into a fetch of all reaction sets on an IO thread, with the
 * result handled on the Android main thread. The set whose type matches the effect goes straight
 * to the service's listener instead of being emitted as an event. Every inner stream only
 * completes, so the returned stream never emits an Event.
 */
package com.pelbetra.base.services

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReactionServiceLoadReactionsClosure(
  private val service: ReactionService
) : ObservableTransformer<ReactionService.Effect.LoadReactions, ReactionService.Event> {
  override fun apply(upstream: Observable<ReactionService.Effect.LoadReactions>): Observable<ReactionService.Event> {
    // flatMap subscribes to each inner stream as its effect arrives, so several loads can be in
    // flight at once.
    return upstream.flatMap { effect ->
      Observable.create<ReactionService.Event> { subscriber ->
        service.reactionsApi
          .getReactionSets()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ reactionSets ->
            reactionSets.firstOrNull { it.reactionSetType == effect.type }?.let {
              // Nothing happens when no set has the requested type or when no listener is set.
              service.listener?.reactionSetLoaded(it)
            }
            // Completing after the callback lets flatMap drop the finished inner stream.
            subscriber.onComplete()
          }, {
            // A failed load completes without emitting any event
            subscriber.onComplete()
          })
      }
    }
  }
}
