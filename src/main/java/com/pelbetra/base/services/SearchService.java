package com.pelbetra.base.services;

import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.apis.GroupsApi;
import com.pelbetra.base.network.apis.HashtagsApi;
import com.pelbetra.base.network.apis.UsersApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * Methods for searching models
 */

public class SearchService {
    private final UsersApi usersApi;
    private final HashtagsApi hashtagsApi;
    private final GroupsApi groupsApi;

    public SearchService(UsersApi usersApi,
                         HashtagsApi hashtagsApi,
                         GroupsApi groupsApi) {
        this.usersApi = usersApi;
        this.hashtagsApi = hashtagsApi;
        this.groupsApi = groupsApi;
    }

    /**
     * Searches {@link Hashtag} for tags that match the {@param query}
     * @param query text to search for
     * @return {@link Hashtag} that matched text
     */
    public Observable<List<Hashtag>> tagSearch(String query) {
        return tagSearch(query, null);
    }

    /**
     * Searches {@link Hashtag} for tags that match the {@param query}
     * @param query text to search for
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @return {@link Hashtag} that matched text
     */
    public Observable<List<Hashtag>> tagSearch(String query, String maxId) {
        return tagSearch(query, maxId, null);
    }

    /**
     * Searches {@link Hashtag} for tags that match the {@param query}
     * @param query text to search for
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @param minId returns only activity with an ID GREATER THAN (that is, more recent than) the specified ID
     * @return {@link Hashtag} that matched text
     */
    public Observable<List<Hashtag>> tagSearch(String query, String maxId, String minId) {
        return hashtagsApi.tagSearch(query, minId, maxId);
    }

    /**
     * Searches {@link User} for the current user by username
     * @param query username to match
     * @param type {@link UserSearchType} to filter the query
     * @return list of {@link User}s that matched username
     */
    public Observable<List<User>> userSearch(String query, UserSearchType type) {
        return userSearch(query, type, null);
    }

    /**
     * Searches {@link User}s for the current user by username
     * @param query username to match
     * @param type {@link UserSearchType} to filter the query
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @return list of {@link User}s that matched username
     */
    public Observable<List<User>> userSearch(String query, UserSearchType type, String maxId) {
        return userSearch(query, type, maxId, null);
    }

    /**
     * Searches {@link User}s for the current user by username
     * @param query username to match
     * @param type {@link UserSearchType} to filter the query
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @param minId returns only activity with an ID GREATER THAN (that is, more recent than) the specified ID
     * @return list of {@link User}s that matched username
     */
    public Observable<List<User>> userSearch(String query, UserSearchType type, String maxId, String minId) {
        return usersApi.userSearch(query, type.toString(), minId, maxId);
    }

    /**
     * Search all the groups of a user
     * @param query query to search groups for
     * @return The list of {@link Group}s matching {@code query}
     */
    public Observable<List<Group>> groupSearch(String query) {
        return groupSearch(query, null);
    }

    /**
     * Search the groups of a user
     * @param query query to search groups for
     * @param maxId returns only activity with an ID LESS THAN (that is, older than) or equal to the specified ID
     * @return The list of {@link Group}s matching {@code query}
     */
    public Observable<List<Group>> groupSearch(String query, String maxId) {
        return groupSearch(query, maxId, null);
    }

    /**
     * Search the groups of a user
     * @param query query to search groups for
     * @param maxId get page older than this one
     * @param minId get page newer than this one
     * @return The list of {@link Group}s matching {@code query}
     */
    public Observable<List<Group>> groupSearch(String query, String maxId, String minId) {
        return groupsApi.groupSearch(query, minId, maxId);
    }

    /**
     * Enum representing the possible types of user search results
     */
    public enum UserSearchType {
        /**
         * Represents when no type is selected
         */
        NONE(""),
        /**
         * Represents when searching for all users
         */
        ALL("all"),
        /**
         * Represents when searching for users that are members of groups
         */
        MEMBERS("member"),
        /**
         * Represents when searching for verified users
         */
        VERIFIED("verified"),
        /**
         * Represents when searching for users that are being followed by the current user
         */
        FOLLOWER("follower"),
        /**
         * Represents when searching for users that can be mentioned by the current user
         */
        MENTION("mention");

        private final String value;

        UserSearchType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }
}
