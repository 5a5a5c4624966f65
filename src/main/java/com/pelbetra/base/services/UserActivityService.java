package com.pelbetra.base.services;

import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.network.apis.UserActivityApi;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * Service for managing {@link UserActivityGroup} models.
 */
public class UserActivityService {

    private final UserActivityApi userActivityApi;

    public UserActivityService(UserActivityApi userActivityApi) {
        this.userActivityApi = userActivityApi;
    }

    /**
     * Get all user activity.
     *
     * @param userId the User id
     * @return the user's activity groups
     */
    public Observable<List<UserActivityGroup>> getActivityForUser(final String userId) {
        return userActivityApi.getActivityForUser(userId, null)
                .map(r -> r.activities);
    }

    /**
     * Get the latest user activity since the activity id passed in.
     *
     * @param userId the User id
     * @param activityId the activity id to start from; all activity is fetched when empty
     * @return the user's activity groups
     */
    public Observable<List<UserActivityGroup>> getLatestActivityForUser(final String userId,
                                                                        final String activityId) {
        return (TextUtils.isEmpty(activityId) ? userActivityApi.getActivityForUser(userId, null) : userActivityApi.getActivityForUser(userId, activityId))
                .map(r -> r.activities);
    }
}
