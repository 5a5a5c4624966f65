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

  public Observable<List<Hashtag>> getTrendingTags(String cursor, String limit) {
    return hashtagsApi.tagsTrending(cursor, limit);
  }

  public Observable<List<Hashtag>> getTrendingTags(String cursor, String limit, int timespan) {
    return hashtagsApi.tagsTrending(cursor, limit, timespan);
  }

  public Observable<List<Hashtag>> getNewTags(String cursor, String limit, int timespan) {
    return hashtagsApi.tagsNew(cursor, limit, timespan);
  }

  public Observable<List<Hashtag>> getAllTimeTags(String cursor, String limit, int timespan) {
    return hashtagsApi.tagsAllTime(cursor, limit, timespan);
  }
}
