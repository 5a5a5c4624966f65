/*
 * Drives a post sheet with a Mobius loop: init turns a post id into effects, router passes each
 * effect to an Rx transformer that calls a service, and the resulting events go through update,
 * which stores the loaded data in a copied model. The post and community loads run independently,
 * so their events may arrive in either order and each touches only its own fields. Loop state
 * lives only in Model, and the presenter itself holds just the two services.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.activities.PostSheetViewContract
import com.pelbetra.base.models.Community
import com.pelbetra.base.models.Post
import com.pelbetra.base.services.CommunitiesService
import com.pelbetra.base.services.PostsService
import com.spotify.mobius.First
import com.spotify.mobius.Init
import com.spotify.mobius.Next
import com.spotify.mobius.Update
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PostSheetPresenter @Inject constructor (
        val postsService: PostsService,
        val communitiesService: CommunitiesService
    ): PostSheetPresenterContract, BasePresenter<PostSheetViewContract>() {

    /**
     * Starts with canAccess false, and post and community stay null until their events arrive.
     */
    data class Model(
            var post: Post? = null,
            var community: Community? = null,
            var canAccess: Boolean = false
    )

    sealed class Event {
        data class PostLoaded(val post: Post, val canAccess: Boolean): Event()
        data class CommunityLoaded(val community: Community): Event()
    }

    sealed class Effect {
        data class LoadPost(val id: String): Effect()
        object LoadCommunity: Effect()
    }

    override fun init(id: String?) = Init<Model, Effect> { model ->
        // Without a post id nothing is loaded
        if (id == null)
            return@Init First.first(model)

        // For id "42" this yields LoadPost("42") and LoadCommunity.
        val effects = setOf<Effect>(
                Effect.LoadPost(id),
                Effect.LoadCommunity
        )

        First.first(model, effects)
    }

    /**
     * Copies the model so the incoming instance is not mutated, and returns no effects, so only
     * the two effects from init ever run.
     */
    override fun update() = Update<Model, Event, Effect> { model, event ->
        val returnModel = model.copy()

        when (event) {
            is Event.PostLoaded -> {
                returnModel.post = event.post
                returnModel.canAccess = event.canAccess
            }

            is Event.CommunityLoaded -> {
                returnModel.community = event.community
            }
        }

        Next.next(returnModel)
    }

    override fun router(): ObservableTransformer<Effect, Event> = RxMobius.subtypeEffectHandler<Effect, Event>()
            .addTransformer(Effect.LoadPost ::class.java, loadPost())
            .addTransformer(Effect.LoadCommunity ::class.java, loadCommunity())
            .build()

    /**
     * flatMap subscribes to every request at once, so overlapping LoadPost effects may emit out of
     * order.
     */
    fun loadPost() = ObservableTransformer<Effect.LoadPost, Event> { requests ->
        requests.flatMap { effect ->
            return@flatMap Observable.create<Event> {
                // setDisposable ties the service call to this emitter, so disposing the loop
                // cancels it. A free post skips the canAccess check because || short-circuits.
                it.setDisposable(this@PostSheetPresenter.postsService.post(effect.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ post ->
                            val canAccess = post.isFree() || this@PostSheetPresenter.canAccess("access_paid", post.getHRN(), post)

                            it.onNext(Event.PostLoaded(post, canAccess))
                            it.onComplete()
                        }, { _ ->
                            view.close()
                            it.onComplete()
                        }))
            }
        }
    }

    fun loadCommunity() = ObservableTransformer<Effect.LoadCommunity, Event> { requests ->
        requests.flatMap {
            return@flatMap Observable.create<Event> {
                // This read is synchronous on the thread that delivers the effect, since no
                // scheduler is applied here.
                val community = communitiesService.currentCommunityBlocking

                it.onNext(Event.CommunityLoaded(community))
                it.onComplete()
            }
        }
    }

}
