package com.pelbetra.base.services;

import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.LiveStream;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.PostSubscription;
import com.pelbetra.base.models.UploadData;
import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostsService {
    private final PostsApi postsApi;
    private final TokenService tokenService;
    private final UsersService usersService;
    private final AnalyticsService analyticsService;

    public PostsService(PostsApi postsApi,
                        TokenService tokenService,
                        UsersService usersService,
                        AnalyticsService analyticsService) {
        this.postsApi = postsApi;
        this.tokenService = tokenService;
        this.usersService = usersService;
        this.analyticsService = analyticsService;
    }

    /**
     * Create a post
     * @param uploadData
     * @return
     */
    public Observable<Post> createPost(final UploadData uploadData, List<String> uploadUrls) {
        Map<String, Object> parameters = new HashMap<>();
        Map<String, Object> formData = new HashMap<>();

        if (!TextUtils.isEmpty(uploadData.parentId)) {
            formData.put("parent_id", uploadData.parentId);
        }

        if (!TextUtils.isEmpty(uploadData.groupId)) {
            formData.put("group_id", uploadData.groupId);
        }

        if (!TextUtils.isEmpty(uploadData.title)) {
            formData.put("title", uploadData.title);
        }

        formData.put("body", uploadData.body);


        if (ListUtils.notEmpty(uploadUrls)) {
            final List<Map<String, Object>> formattedAttachments = new ArrayList<>();

            for (int i=0; i < uploadUrls.size(); i++) {
                String url = uploadUrls.get(i);
                final Map<String, Object> attachment = new HashMap<>();
                attachment.put("direct_upload_url", url);
                attachment.put("position", i);
                formattedAttachments.add(attachment);
            }
            formData.put("attachments_attributes", formattedAttachments);
        }

        parameters.put("post", formData);

        return postsApi.createPost(NetworkUtils.getBearerAuthString(getAccessToken(uploadData.userId)), uploadData.uuid, parameters);
    }

    /**
     * Get a post
     * @param postId
     * @return
     */
    public Observable<Post> post(final String postId) {
        return postsApi.post(postId);
    }

    /**
     * Gets all posts
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @param minId returns only activity with an ID GREATER THAN (that is, more recent than) the specified ID
     * @return
     */
    public Observable<List<Post>> posts(final String maxId, final String minId, final String includes) {
        final Map<String, String> parameters = new HashMap<>();

        if (maxId != null) {
            parameters.put("max_id", maxId);
        }
        if (minId != null) {
            parameters.put("min_id", minId);
        }
        if (includes != null) {
            parameters.put("includes", includes);
        }

        return getPosts(parameters);
    }

    /**
     * Gets user's posts
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @param minId returns only activity with an ID GREATER THAN (that is, more recent than) the specified ID
     * @return
     */
    public Observable<List<Post>> userPosts(final String userId, final String maxId, final String minId) {
        final Map<String, String> parameters = new HashMap<>();

        parameters.put("user_id", userId);
        if (maxId != null) {
            parameters.put("max_id", maxId);
        }
        if (minId != null) {
            parameters.put("min_id", minId);
        }

        return getPosts(parameters);
    }

    /**
     * Gets hashtag's posts
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @param minId returns only activity with an ID GREATER THAN (that is, more recent than) the specified ID
     * @return
     */
    public Observable<List<Post>> tagPosts(final String hashtagId, final String maxId, final String minId) {
        final Map<String, String> parameters = new HashMap<>();

        parameters.put("hashtag_id", hashtagId);
        if (maxId != null) {
            parameters.put("max_id", maxId);
        }
        if (minId != null) {
            parameters.put("min_id", minId);
        }

        return getPosts(parameters);
    }

    /**
     * Gets comments on a post
     * @param postId
     * @param verified
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @param minId returns only activity with an ID GREATER THAN (that is, more recent than) the specified ID
     * @return
     */
    public Observable<List<Post>> comments(final String postId, boolean verified, final String maxId, final String minId) {
        final Map<String, String> parameters = new HashMap<>();

        parameters.put("parent_id", postId);
        parameters.put("includes", "latest_comments");

        if (verified) {
            parameters.put("filter", "verified");
        }

        if (maxId != null) {
            parameters.put("max_id", maxId);
        }
        if (minId != null) {
            parameters.put("min_id", minId);
        }

        return getPosts(parameters);
    }

    /**
     * Gets latest replies on a post
     * @param postId
     * @param maxId
     * @return
     */
    public Observable<List<Post>> replies(final String postId, final String maxId) {
        final Map<String, String> parameters = new LinkedHashMap<>();

        parameters.put("order", "desc");
        parameters.put("parent_id", postId);
        parameters.put("includes", "latest_comments");

        if (maxId != null) {
            parameters.put("max_id", maxId);
        }

        return getPosts(parameters);
    }

    /**
     * Delete a post
     * @param postId
     * @return
     */
    public Observable<Post> delete(final String postId) {
        return postsApi.deletePost(postId).doOnNext(post -> {
            analyticsService.logEvent("post_deleted").subscribe();
        });
    }

    /**
     * Returns featured posts.
     * @return
     */
    public Observable<List<Post>> featuredPosts() {
        return postsApi.postsFeatured();
    }

    /**
     * Returns trending posts.
     * @return
     */
    public Observable<List<Post>> trendingPosts() {
        return postsApi.postsTrending(null, null);
    }

    /**
     * Updates the post
     *
     * @param postId
     * @param title  The title of the post
     * @param body   The body of the post
     * @return Post of the post
     */
    public Observable<Post> updatePost(final String postId,
                                       final String title,
                                       final String body,
                                       final Boolean featured) {

        final Map<String, String> postParameters = new HashMap<>();

        if (title != null) {
            postParameters.put("post[title]", title);
        }

        if (body != null) {
            postParameters.put("post[body]", body);
        }

        if (featured != null) {
            postParameters.put("post[featured]", String.valueOf(featured));
        }

        return postsApi.updatePost(postId, postParameters)
                .doOnNext(post -> {
                    Post.stream.accept(new Action<Post>(Action.Key.UPDATE, post));
                });
    }

    /**
     * Changes a post subscription via object hrn
     * @param objectHrn referrence to a post or comment
     * @param status true/false to subscribe or unsubscribe
     * @return the objectHrn post if successful
     */
    public Observable<Post> changePostSubscription(String objectHrn, boolean status) {
        final Observable<PostSubscription> postSubscription;
        if (status) {
            postSubscription = postsApi.subscribe(objectHrn);
        } else {
            postSubscription = postsApi.unsubscribe(objectHrn);
        }
        return postSubscription
            .switchMap(subscription -> {
                return post(objectHrn);
            });
    }

    public Observable<List<Post>> getVerifiedPosts(String maxId, String minId) {
        return postsApi.postsVerified(maxId, minId);
    }

    public Observable<List<Post>> getFeaturedPosts(String maxId, String minId) {
        return postsApi.postsFeatured(maxId, minId);
    }

    public Observable<List<Post>> getTrendingPosts(String maxId, String minId) {
        return postsApi.postsTrending(maxId, minId);
    }

    public Observable<List<Post>> getNewPosts(String maxId, String minId) {
        return postsApi.postsNew(maxId, minId);
    }

    public Observable<List<Post>> getAllTimePosts(String maxId, String minId) {
        return postsApi.postsAllTime(maxId, minId);
    }

    /**
     * Gets all posts in a group
     * @param groupId
     * @param maxId
     * @return
     */
    public Observable<List<Post>> listPostsForGroup(final String groupId, final String maxId) {
        return postsApi.listPostsForGroup(groupId, maxId);
    }

    /*********************
     * LIVE ACTIONS
     *********************/

    public Observable<Post> createLivePost(String groupId) {
        final Map<String, String> postParameters = new HashMap<>();
        postParameters.put("post[post_type]", "live");

        if (!TextUtils.isEmpty(groupId)) {
            postParameters.put("post[group_id]", groupId);
        }

        String userId = usersService.getCurrentUserBlocking().getId();

        return postsApi.createPost(getAccessToken(userId), postParameters, null);
    }

    /**
     * Creates a new live post with the current user as the poster
     * @param title Title of the post
     * @param body Body text of the post
     * @param groupId
     * @param hasChat
     * @return
     */
    public Observable<Post> createLivePost(String title, String body, String groupId,
                                           boolean hasChat) {
        final Map<String, String> postParameters = new HashMap<>();
        postParameters.put("post[post_type]", "live");
        postParameters.put("post[has_chat]", String.valueOf(hasChat));

        if (!TextUtils.isEmpty(title)) {
            postParameters.put("post[title]", title);
        }
        if (!TextUtils.isEmpty(body)) {
            postParameters.put("post[body]", body);
        }

        if (!TextUtils.isEmpty(groupId)) {
            postParameters.put("post[group_id]", groupId);
        }

        String userId = usersService.getCurrentUserBlocking().getId();

        return postsApi.createPost(getAccessToken(userId), postParameters, null);
    }

    /**
     * Stops streaming for an active live post
     * @param postId
     * @return
     */
    public Observable<LiveStream> stopLivePost(String postId) {
        return postsApi.stopLiveStream(postId);
    }

    /**
     * Retrieves the chat information for a post
     * @param postId
     * @return
     */
    public Observable<Chat> postChat(String postId) {
        return postsApi.postChat(postId);
    }

    /**
     * Fetches posts with the given query parameters.
     *
     * @return
     */
    protected Observable<List<Post>> getPosts(Map<String,String> parameters) {
        return postsApi.posts(parameters);
    }

    /**
     * Returns the access token of the given user
     * @param userId
     * @return
     */
    protected String getAccessToken(String userId) {
        return tokenService.getUserAccessToken(userId).getAccessToken();
    }
}
