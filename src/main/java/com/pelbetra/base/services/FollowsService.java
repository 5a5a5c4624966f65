/*
 * Wraps FollowsApi to list followers, following and blocks, and to follow, unfollow, block and
 * unblock users. Each call that changes a relationship returns a Completable. After the API emits,
 * it reloads the affected user through UsersService so the stored user reflects the new state.
 * Follow and unfollow also log an analytics event whose "own" parameter comes from
 * user.isVerified(). The list calls pass API results straight through.
 */
package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserFollow;
import com.pelbetra.base.network.apis.FollowsApi;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles all the validations and business logic around following users
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class FollowsService {

  private final FollowsApi followsApi;
  private final UsersService usersService;
  private final AnalyticsService analyticsService;

  public FollowsService(@NonNull FollowsApi followsApi,
                        @NonNull UsersService usersService,
                        @NonNull AnalyticsService analyticsService) {
    this.followsApi = followsApi;
    this.usersService = usersService;
    this.analyticsService = analyticsService;
  }

  /**
   * The fixed "users" argument is sent with every page request. The cursor and limit are passed as
   * strings without checking.
   */
  public Observable<List<UserFollow>> followers(String userId, String cursor, String limit) {
    return followsApi.followers(userId, cursor, limit, "users");
  }

  public Observable<List<UserFollow>> following(String userId, String cursor, String limit) {
    return followsApi.following(userId, cursor, limit, "users");
  }

  /**
   * analyticsParams is built once, when this method is called, and captured by the lambda. The
   * logging Completable is subscribed separately inside doOnNext, so the user reload does not wait
   * for analytics to finish.
   */
  public Completable follow(User user) {
    Map<String, String> analyticsParams = new HashMap<>();
    analyticsParams.put("own", user.isVerified() ? "true" : "false");

    return followsApi.follow(user.id)
        // Log analytics
        .doOnNext((it) -> analyticsService.logEvent("followed", analyticsParams).subscribe())
        // Reload the user
        .flatMapCompletable(it -> usersService.reloadUser(user.id));
  }

  public Completable unfollow(User user) {
    Map<String, String> analyticsParams = new HashMap<>();
    analyticsParams.put("own", user.isVerified() ? "true" : "false");

    // Unfollowing needs both the user id and the follow id stored on the user; the reload
    // afterwards uses only the user id.
    return followsApi.unfollow(user.id, user.getFollowId())
        // Log analytics
        .doOnNext((it) -> analyticsService.logEvent("unfollowed", analyticsParams).subscribe())
        // Reload the user
        .flatMapCompletable(it -> usersService.reloadUser(user.id));
  }

  public Completable block(User user) {
    return followsApi.block(user.id).flatMapCompletable(it -> usersService.reloadUser(user.id));
  }

  public Completable unblock(User user) {
    // Unblocking is addressed by the block id rather than the user id, while the reload still uses
    // the user id.
    return followsApi.unblock(user.getBlockId()).flatMapCompletable(it -> usersService.reloadUser(user.id));
  }

  public Observable<List<UserFollow>> blocks(String maxId, String minId) {
    return followsApi.blocks(maxId, minId);
  }

}
