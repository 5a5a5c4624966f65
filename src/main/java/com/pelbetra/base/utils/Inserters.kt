/*
 * Writes values into the DataStore under the keys that Selectors reads back. The current user id
 * goes into state. Feed and dismissed-banner lists go into authorizedUsers under keys made from
 * the user id. Posts and groups are stored by their own id.
 */
package com.pelbetra.base.utils

import com.pelbetra.base.models.Group
import com.pelbetra.base.models.Post

class Inserters {

    companion object {

        fun setCurrentUser(dataStore: DataStore, authId: String) {
            dataStore.state.set("authorizedUser", authId)
        }

        fun setFeed(dataStore: DataStore, userId: String, feed: List<String>) {
            // The key joins the user id and the field name with a dot, the same key
            // Selectors.getFeed reads.
            dataStore.authorizedUsers.set("$userId.feed", feed)
        }

        fun setDismissedBanners(dataStore: DataStore, userId: String, dismissedBanners: List<String>) {
            dataStore.authorizedUsers
                    .set("$userId.dismissedBanners", dismissedBanners)
        }

        fun setPost(dataStore: DataStore, post: Post) {
            dataStore.posts.set(post.id, post)
        }

        fun setPosts(dataStore: DataStore, posts: List<Post>) {
            posts.forEach { setPost(dataStore, it) }
        }

        fun setGroup(dataStore: DataStore, group: Group) {
            dataStore.groups.set(group.id, group)
        }

    }
}
