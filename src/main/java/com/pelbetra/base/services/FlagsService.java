package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.Post;
import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.rx.Action;

import io.reactivex.Observable;

/**
 * Handles all of the validations and business logic of flagging posts
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class FlagsService {

  private final PostsApi postsApi;
  private final AnalyticsService analyticsService;

  public FlagsService(@NonNull PostsApi postsApi, @NonNull AnalyticsService analyticsService) {
    this.postsApi = postsApi;
    this.analyticsService = analyticsService;
  }

  public Observable<Post> flag(final Post post) {
    if (post.hasUserFlag()) return Observable.empty();

    return postsApi
        // Create the flag
        .flag(post.id)
        // Fetch an updated post
        .flatMap((it) -> postsApi.post(it.postId))
        // Log analytics
        .doOnNext((it) -> analyticsService.logEvent("post_flagged").subscribe())
        // Fire off any streams with updated information
        .doOnNext((it) -> Post.stream.accept(new Action<>(Action.Key.UPDATE, it)));
  }
}
