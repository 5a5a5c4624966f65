/*
 * Holds the feed screen's Mobius update function, which maps each event plus the current model to
 * a new model and a set of effects. Events that change loading state, such as post requests, API
 * results and errors, produce a new model. Events about single posts, interactions, the banner and
 * permissions only dispatch effects. The chat indicator event only updates the model. The router
 * elsewhere runs the effects and feeds their results back as further events.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.FeedPresenter.Effect
import com.pelbetra.base.presenters.FeedPresenter.Event
import com.pelbetra.base.presenters.FeedPresenter.Interaction
import com.spotify.mobius.Next
import com.spotify.mobius.Update

object FeedPresenterUpdateClosure : Update<FeedPresenter.Model, FeedPresenter.Event, FeedPresenter.Effect> {
    override fun update(model: FeedPresenter.Model, event: FeedPresenter.Event): Next<FeedPresenter.Model, FeedPresenter.Effect> {
        // Changes below are made on the result of copy(), not on the model passed in.
        val currentModel = model.copy()
        // Nothing runs without a current user ID: if the user or its id is null, the whole update
        // falls through to noChange.
        return currentModel.currentUser?.id?.let { userId ->
            when (event) {
                is Event.APIPostsRequested -> {
                    // A non-refresh request is ignored once canLoadMore is false, for example
                    // after an empty page arrived, while a refresh always goes through.
                    if (currentModel.canLoadMore || event.refresh) {
                        currentModel.isRefreshing = event.refresh
                        currentModel.isLoadingMore = true

                        Next.next(currentModel, setOfNotNull(
                                if (event.refresh) {
                                    // A refresh passes an empty page ID whatever is stored, and a
                                    // null stored ID is also sent as empty.
                                    Effect.LoadAPIPosts(pageId = "")
                                } else {
                                    Effect.LoadAPIPosts(pageId = currentModel.pageId ?: "")
                                },
                                if (event.refresh) {
                                    // Only refreshes reload the banner, and setOfNotNull drops the
                                    // null so a paging request emits only the posts effect.
                                    Effect.LoadFeedBanner(userId)
                                } else {
                                    null
                                }
                        ))
                    } else {
                        Next.noChange()
                    }
                }
                is Event.CachedPostsLoaded -> {
                    currentModel.isRefreshing = false
                    currentModel.isErrored = false

                    // Cached posts are followed at once by an API load with an empty page ID, and
                    // isLoadingMore is left as it was.
                    Next.next(currentModel, setOf(
                            Effect.LoadAPIPosts(pageId = "")
                    ))
                }
                is Event.APIPostsLoaded -> {
                    currentModel.isRefreshing = false
                    currentModel.isErrored = false
                    currentModel.isLoadingMore = false
                    // An empty page ends paging, which also guards the index below.
                    currentModel.canLoadMore = event.posts.isNotEmpty()

                    // Set the page ID to the last post's ID so we load the next page
                    currentModel.pageId = if (currentModel.canLoadMore) {
                        // For posts with ids a, b, c the stored pageId becomes c, which the next
                        // non-refresh request sends.
                        val lastPostId = event.posts[event.posts.size - 1].id
                        lastPostId
                    } else {
                        null
                    }

                    Next.next(currentModel, setOf(
                            Effect.InsertPosts(event.posts, event.isRefresh, userId)
                    ))
                }
                is Event.APIPostsErrored -> {
                    currentModel.isRefreshing = false
                    // canLoadMore and pageId are kept, so a later request asks for the same page
                    // again.
                    currentModel.isErrored = true
                    currentModel.isLoadingMore = false

                    Next.next(currentModel)
                }
                is Event.PostCreated -> {
                    // Post changes only emit effects and leave the model as it was.
                    Next.dispatch(setOf(Effect.InsertPost(event.post, userId)))
                }
                is Event.PostUpdated -> {
                    Next.dispatch(setOf(Effect.UpdatePost(event.post)))
                }
                is Event.PostDestroyed -> {
                    Next.dispatch(setOf(Effect.RemovePost(event.post, userId)))
                }
                is Event.PostInteractionRequested -> {
                    var effect: Effect? = null
                    // Each interaction kind maps to one effect carrying its post or post ID.
                    when (val interaction = event.interaction) {
                        is Interaction.Like -> {
                            effect = Effect.LikePost(interaction.postId, interaction.like)
                        }
                        is Interaction.Flag -> {
                            effect = Effect.FlagPost(interaction.post)
                        }
                        is Interaction.Feature -> {
                            effect = Effect.FeaturePost(interaction.post)
                        }
                        is Interaction.Delete -> {
                            effect = Effect.DeletePost(interaction.post)
                        }
                        is Interaction.Subscription -> {
                            effect = Effect.ChangePostSubscription(interaction.post, interaction.subscribed)
                        }
                    }

                    Next.dispatch(setOf(effect))
                }
                is Event.FeedBannerDismissed -> {
                    Next.dispatch(setOf(Effect.DismissFeedBanner(userId, event.feedBanner)))
                }
                is Event.PermissionSetChanged -> {
                    Next.dispatch(setOf(Effect.RefreshFeed(userId)))
                }
                is Event.ChatIndicatorUpdated -> {
                    // The count is stored as given and no effects are emitted.
                    currentModel.chatIndicatorCount = event.count
                    Next.next(currentModel)
                }
            }
        } ?: Next.noChange()
    }
}
