/*
 * Declares Retrofit endpoints that fetch all reaction sets and add a reaction to a post, each
 * returned as an RxJava Observable.
 */
package com.pelbetra.base.network.apis

import com.pelbetra.base.models.Reaction
import com.pelbetra.base.models.ReactionSet

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path

interface ReactionApi {
    @GET("api/v1/reaction_sets")
    fun getReactionSets(): Observable<List<ReactionSet>>

    /**
     * Each params entry becomes its own multipart part, and postId fills the post_id path segment.
     */
    @Multipart
    @POST("api/v1/posts/{post_id}/reactions")
    fun createReaction(@Path("post_id") postId: String, @PartMap params: Map<String, String>): Observable<Reaction>
}
