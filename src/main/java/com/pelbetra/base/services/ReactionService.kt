/*
 * Feeds a post's realtime reaction channel and the reactions API into a Mobius loop whose effects
 * reach one Listener. Events enter the loop in two ways: listenToChanges dispatches them directly,
 * while createReaction pushes them into eventSource, which the loop subscribes to when it is
 * built. Effects are routed by subtype to a load transformer, to an API-call transformer that
 * feeds its results back as ReactionReceived events, and to a consumer that calls the listener.
 * Every public entry point returns at once unless the reactions flag read at construction was
 * enabled.
 */
package com.pelbetra.base.services

import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetra.base.models.Post
import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet
import com.pelbetra.base.network.apis.ReactionApi
import com.pelbetra.base.utils.Pair
import com.pelbetra.base.utils.RoxService
import com.pelbetra.base.utils.realtime.AblyClient
import com.spotify.mobius.Update
import com.spotify.mobius.android.AndroidLogger
import com.spotify.mobius.rx2.RxEventSources
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ReactionService(val ablyClient: AblyClient, val reactionsApi: ReactionApi) {
    companion object {
        const val TAG = "ReactionService"
    }
    interface Listener {
        fun reactionReceived(reaction: Reaction)
        fun reactionSetLoaded(reactionSet: ReactionSet)
    }
    /**
     * The loop is lazy so that it is built on first use, after eventSource, which is declared
     * further down, has been initialized. The first call to listenToChanges or disconnect creates
     * it.
     */
    val loop by lazy {
        RxMobius.loop(update(), router())
            .eventSource(RxEventSources.fromObservables(
                eventSource))
            .logger(AndroidLogger.tag<Model, Event, Effect>(TAG))
            .startFrom(Model())
    }
    var listener: Listener? = null

    var reactionsObservable: Observable<Pair<String, Reaction>>? = null
    val disposables = CompositeDisposable()

    fun listenToChanges(post: Post) {
        if(!enabled) return
        // The load type is always "post", whatever post is passed in.
        loop.dispatchEvent(Event.ReactionLoadRequested("post"))
        reactionsObservable = ablyClient.listenToChannel(post.reactionChannelName, Reaction::class.java)
        reactionsObservable?.let {
            // Only messages whose first element is "create" become ReactionReceived events, and
            // they are dispatched on the main thread; every other action is ignored.
            disposables.add(it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pair ->
                    when(pair.first) {
                        "create" -> loop.dispatchEvent(Event.ReactionReceived(pair.second))
                    }
                })
        }
    }
    fun createReaction(postId: String,
                       reactionIconId: String) {
        if(!enabled) return
        // A PublishRelay keeps no backlog, so this event reaches the loop only if the loop has
        // already been created and has subscribed to the relay.
        eventSource.accept(Event.ReactionCreateRequested(postId, reactionIconId))
    }

    fun disconnect() {
        if(!enabled) return
        // The channel subscriptions are cut before the loop is disposed, so no later message is
        // dispatched into a disposed loop.
        disposables.dispose()
        loop.dispose()
    }

    /**
     * This is the initial state given to startFrom: 100 null slots and an index of 0.
     */
    data class Model (var buffer: Array<String?> = kotlin.arrayOfNulls<String>(100), var index: Int = 0) {
    }

    sealed class Event(){
        data class ReactionLoadRequested(val type: String) : Event()
        data class ReactionCreateRequested(val postId: String, val reactionIconId: String) : Event()
        data class ReactionReceived(val reaction: Reaction) : Event()
    }
    sealed class Effect(){
        data class LoadReactions(val type: String) : Effect()
        data class CreateReaction(val postId: String, val reactionIconId: String) : Effect()
        data class NotifyReactionReceived(val reaction: Reaction) : Effect()
    }

    fun update(): Update<Model, Event, Effect> = ReactionServiceUpdateClosure

    fun router(): ObservableTransformer<Effect, Event> {
        return RxMobius
            .subtypeEffectHandler<Effect, Event>()
            .addTransformer(Effect.LoadReactions::class.java, loadReactions())
            .addTransformer(Effect.CreateReaction::class.java, createReaction())
            .addConsumer(Effect.NotifyReactionReceived::class.java, notifyReactionReceived())
            .build()
    }

    fun loadReactions(): ObservableTransformer<Effect.LoadReactions, Event> {
        return ReactionServiceLoadReactionsClosure(this)
    }

    fun createReaction(): ObservableTransformer<Effect.CreateReaction, Event> {
        return ObservableTransformer<Effect.CreateReaction, Event> {
                // Each CreateReaction effect becomes one API call. On success it emits a single
                // ReactionReceived event carrying the reaction the server returns. On error it
                // only completes, so a failed create produces no event.
                observable ->  observable.flatMap { event ->
            Observable.create<Event> { subscriber ->
                reactionsApi.createReaction(event.postId, mapOf("reaction[reaction_icon_id]" to event.reactionIconId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ reaction ->
                        subscriber.onNext(Event.ReactionReceived(reaction))
                        subscriber.onComplete()
                    }, { subscriber.onComplete() })
            }
        }
        }
    }

    val eventSource = PublishRelay.create<Event>()

    fun notifyReactionReceived(): Consumer<Effect.NotifyReactionReceived> {
        // When no listener is set, the notification is dropped.
        return Consumer {
            listener?.reactionReceived(it.reaction)
        }
    }
    var enabled = false
    /**
     * enabled stays false when RoxService returns no flags, and that turns every public method
     * into a no-op.
     */
    init {
        val flags = RoxService.getInstance().flags
        flags?.let {
            enabled = it.reactions.isEnabled
        }
    }
}
