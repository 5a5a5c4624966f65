/*
 * Reads back what Inserters writes. It returns the current user id from state, a user's feed and
 * dismissed banners (an empty list when nothing is stored), and posts and groups by id.
 */
package com.pelbetra.base.utils

import com.pelbetra.base.models.Group
import com.pelbetra.base.models.Post

class Selectors {

    companion object {

        fun getCurrentUser(dataStore: DataStore) : String? {
            return dataStore.state.get<String>("authorizedUser")
        }

        fun getFeed(dataStore: DataStore, userId: String) : List<String> {
            // The key is the user id joined to "feed" with a dot, matching Inserters.setFeed.
            return dataStore.authorizedUsers.get<List<String>>("$userId.feed")
                    ?: emptyList()
        }

        fun getDismissedBanners(dataStore: DataStore, userId: String) : List<String> {
            return dataStore.authorizedUsers
                    .get<List<String>>("$userId.dismissedBanners") ?: emptyList()
        }

        fun getPost(dataStore: DataStore, postId: String): Post? {
            return dataStore.posts.get<Post>(postId)
        }

        fun getPosts(dataStore: DataStore, postIds: List<String>): List<Post?> {
            // Keeps one entry per requested id, in the same order. Ids for which getPost returns
            // null give null entries.
            return postIds.map { getPost(dataStore, it) }
        }

        fun getGroup(dataStore: DataStore, groupId: String): Group? {
            return dataStore.groups.get<Group>(groupId)
        }

    }
}
