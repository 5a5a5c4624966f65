/*
 * Forwards hashtag lookups to HashtagsApi with no added logic. It covers a single tag by id,
 * featured tags, and trending, new and all-time lists paged by maxId and minId with an optional
 * count.
 */
package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.network.apis.HashtagsApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * Handles all the validations and business logic around hashtags
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class HashtagsService {

  private final HashtagsApi hashtagsApi;

  public HashtagsService(@NonNull HashtagsApi hashtagsApi) {
    this.hashtagsApi = hashtagsApi;
  }

  public Observable<Hashtag> getHashtag(String id) {
    return hashtagsApi.hashtag(id);
  }

  public Observable<List<Hashtag>> getFeaturedTags() {
    return hashtagsApi.tagsFeatured();
  }

  public Observable<List<Hashtag>> getTrendingTags(String maxId, String minId) {
    return hashtagsApi.tagsTrending(maxId, minId);
  }

  /**
   * Adding a count selects a different tagsTrending overload on the API than the two-argument
   * version above.
   */
  public Observable<List<Hashtag>> getTrendingTags(String maxId, String minId, int count) {
    return hashtagsApi.tagsTrending(maxId, minId, count);
  }

  public Observable<List<Hashtag>> getNewTags(String maxId, String minId, int count) {
    return hashtagsApi.tagsNew(maxId, minId, count);
  }

  public Observable<List<Hashtag>> getAllTimeTags(String maxId, String minId, int count) {
    return hashtagsApi.tagsAllTime(maxId, minId, count);
  }
}
