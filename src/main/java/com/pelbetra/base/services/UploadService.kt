/*
 * Builds upload request bodies for posts and chat messages from their upload containers and sends
 * them through the posts or chats API. Each request uses the container user's access token from
 * the token service. Attachment URLs in the urls list take precedence over the container's own
 * direct upload URL.
 */
package com.pelbetra.base.services

import android.net.Uri

import com.pelbetra.base.models.ChatMessage
import com.pelbetra.base.models.Post
import com.pelbetra.base.network.UploadManager
import com.pelbetra.base.network.apis.ChatsApi
import com.pelbetra.base.network.apis.PostsApi

import io.reactivex.Observable

open class UploadService(
  private val postsApi: PostsApi,
  private val chatsApi: ChatsApi,
  private val tokenService: TokenService
) {
  /**
   * Builds a nested "post" map in which optional fields appear only when they are non-empty.
   */
  fun createPost(container: UploadManager.PostContainer, urls: List<Uri>): Observable<Post> {
    val innerPost = hashMapOf<String, Any?>()
    val body = hashMapOf<String, Any?>()

    container.parentId?.let { if (it.isNotEmpty()) { innerPost["parent_id"] = it }}
    container.groupId?.let { if (it.isNotEmpty()) { innerPost["group_id"] = it }}
    container.title?.let { if (it.isNotEmpty()) { innerPost["title"] = it }}
    // The body key is always sent, as an empty string when the container has none.
    innerPost["body"] = container.body ?: ""

    if (urls.isNotEmpty()) {
      // Each URL keeps its list position, so two URLs become entries with positions 0 and 1.
      val attachmentsAttributes = urls.mapIndexed { index, attachmentUri ->
        mapOf("position" to index, "direct_upload_url" to attachmentUri.toString())
      }
      innerPost["attachments_attributes"] = attachmentsAttributes
    } else {
      // The container's single URL is used only when no attachment URLs are given.
      container.directUploadUrl?.let { if (it.isNotEmpty()) { innerPost["direct_upload_url"] = it }}
    }

    body["post"] = innerPost

    // The token may be null when the token service has none for this user.
    return postsApi.createPost(getAccessToken(container.userId), container.id, body)
  }

  /**
   * Uses flat form keys instead of a nested map.
   */
  fun createChat(container: UploadManager.ChatMessageContainer, urls: List<Uri>): Observable<ChatMessage> {
    val body = hashMapOf<String, String?>()

    container.body?.let { if (it.isNotEmpty()) { body["chat_message[body]"] = it }}
    if (urls.isNotEmpty()) {
      // Only the first URL is sent; any others are ignored.
      val attachmentUrl = urls.first().toString()
      body["chat_message[direct_upload_url]"] = attachmentUrl
    } else {
      container.directUploadUrl?.let { if (it.isNotEmpty()) { body["chat_message[direct_upload_url]"] = it }}
    }

    // The chat API result is converted to an Observable to match createPost.
    return chatsApi.sendChat(getAccessToken(container.userId), container.id, container.chatId, body).toObservable()
  }

  /**
   * Returns null when the token service has no token for the user.
   */
  private fun getAccessToken(userId: String): String? {
    return tokenService.getUserAccessToken(userId)?.accessToken
  }
}
