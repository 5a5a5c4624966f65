/*
 * Builds the feed loop's starting model and startup effects.
 */
package com.pelbetra.base.presenters

import com.spotify.mobius.First
import com.spotify.mobius.Init

object FeedPresenterInitClosure : Init<FeedPresenter.Model, FeedPresenter.Effect> {

  override fun init(model: FeedPresenter.Model): First<FeedPresenter.Model, FeedPresenter.Effect> {
    val currentUserId = model.currentUser?.id
    // With a current user id, the feed banner and cached posts are both loaded for that id; with
    // no user, the model starts unchanged and no effects run.
    return if (currentUserId != null) {
      val effects = setOf<FeedPresenter.Effect>(
          FeedPresenter.Effect.LoadFeedBanner(currentUserId),
          FeedPresenter.Effect.LoadCachedPosts(currentUserId)
      )
      First.first(model, effects)
    } else {
      First.first(model)
    }
  }

}
