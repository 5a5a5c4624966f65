/*
 * Sends like and unlike requests through PostsApi, logs analytics for each, and broadcasts the
 * post on Post.stream as an UPDATE action. toggleLike fetches the post again after the request,
 * while the deprecated like and unlike re-emit the post they were given.
 */
package com.pelbetra.base.services

import com.pelbetra.base.models.Like
import com.pelbetra.base.models.Post
import com.pelbetra.base.network.apis.PostsApi
import com.pelbetra.base.rx.Action
import com.pelbetra.base.rx.defaultThreadComposition
import io.reactivex.Observable

class LikesService(val postsApi: PostsApi, val analyticsService: AnalyticsService) {
    fun likes(postId: String?, maxId: String?, minId: String?): Observable<List<Like>> {
        return postsApi.likes(postId, maxId, minId)
    }

    @Deprecated("")
    fun like(post: Post): Observable<Post> {
        // An already liked post gets an empty Observable, so no request, analytics or stream
        // update happens.
        if (post.hasUserLike()) {
            return Observable.empty()
        }
        return postsApi.like(post.id)
                .flatMap { Observable.just(post) }
                .doOnNext { newPost ->
                    logAnalytics("liked", newPost)
                    Post.stream.accept(Action(Action.Key.UPDATE, newPost))
                }
    }

    @Deprecated("")
    fun unlike(post: Post): Observable<Post> {
        // Mirrors like: a post without the user's like returns empty with no side effects.
        if (!post.hasUserLike()) {
            return Observable.empty()
        }

        return postsApi.unlike(post.id)
                .flatMap { Observable.just(post) }
                .doOnNext { newPost ->
                    logAnalytics("unliked", newPost)
                    Post.stream.accept(Action(Action.Key.UPDATE, newPost))
                }
    }

    /**
     * Chains a fetch of the post after the like or unlike call, so the stream gets the server's
     * state. Thread composition comes before doOnNext, so analytics and the stream update run on
     * the main thread.
     */
    fun toggleLike(postId:String?, like:Boolean):Observable<Post> = (if (like) postsApi.like(postId) else postsApi.unlike(postId))
            .flatMap { postsApi.post(postId) }
            .defaultThreadComposition()
            .doOnNext { post ->
                logAnalytics(if (like) "liked" else "unliked", post)
                Post.stream.accept(Action(Action.Key.UPDATE, post))
            }

    /**
     * Parent id is added only when non-null. Both analytics calls are subscribed immediately and
     * their results are not awaited.
     */
    private fun logAnalytics(key:String, post: Post) {
        val metadata = hashMapOf<String, Any>()
        post.parentId?.let { metadata.put("post_parent_id", it)}
        metadata.put("post_type", post.postType)
        metadata.put("ancestry_depth", post.ancestryDepth)
        metadata.put("sponsored", post.sponsored)
        metadata.put("featured", post.featured)
        analyticsService.logEvent(key, metadata).subscribe()
        analyticsService.logLanteniaEvent(post.id, key, metadata).subscribe()
    }
}
