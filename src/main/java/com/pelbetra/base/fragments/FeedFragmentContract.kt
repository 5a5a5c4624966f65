/*
 * Declares the callbacks a feed screen's view must implement, on top of BaseView, to insert,
 * remove and update posts and to show or dismiss a banner.
 */
package com.pelbetra.base.fragments

import com.pelbetra.base.models.FeedBanner
import com.pelbetra.base.models.Post
import com.pelbetra.base.views.BaseView

interface FeedFragmentContract: BaseView {
    fun insertPost(post: Post, index: Int)
    fun insertPosts(posts: List<Post>, isRefresh: Boolean)
    fun removePost(post: Post)
    fun updatePost(post: Post)
    fun bannerLoaded(banner: FeedBanner)
    fun bannerDismissed()
}
