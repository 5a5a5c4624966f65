package com.pelbetra.base.services;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.dao.UsersDao;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Presence;
import com.pelbetra.base.models.Success;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserFollow;
import com.pelbetra.base.network.apis.UsersApi;
import com.pelbetra.base.operator.BaseOperator;
import com.pelbetra.base.operator.UserOperator;
import com.pelbetra.base.rx.Functions;
import com.pelbetra.base.rx.Transformers;
import com.pelbetra.base.utils.FileUtils;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service for managing {@link User} models.
 */
public class UsersService extends LanteniaService<User> {

    private static final long REFRESH_DELAY_MILLIS = 500;
    private AtomicReference<User> cachedUser = new AtomicReference<>();
    private volatile long lastRefreshTime;
    private final Preferences preferences;
    private final UsersApi usersApi;
    private final LanteniaDatabase database;
    private final UsersDao usersDao;
    private final AnalyticsService analyticsService;

    public UsersService(final Preferences preferences,
                        final UsersApi usersApi,
                        final LanteniaDatabase database,
                        final AnalyticsService analyticsService) {
        this.preferences = preferences;
        this.usersApi = usersApi;
        this.database = database;
        this.usersDao = database.userDao();
        this.analyticsService = analyticsService;
    }

    @Override
    public BaseOperator<User> createModelOperator() {
        return new UserOperator(database);
    }

    //region: Managing multiple user objects

    /**
     * Add a User model for the current client
     * @param user the User to store
     * @return whether or not inserting User was successful
     */
    public boolean addMyUser(final User user) {
        final long success = usersDao.insert(user);
        if (success > 0) {
            preferences.setMineId(user.getId());
            return true;
        } else {
            return false;
        }
    }

    public boolean removeMyUser(final String userId) {
        final String currentUserId = preferences.getCurrentUserId();
        if (currentUserId != null && currentUserId.equals(userId)) {
            clearCurrentUser();
        }
        preferences.setMineId(userId, true);
        return usersDao.delete(userId) > 0;
    }

    /**
     * Get all of the User models for the current client.
     *
     * @return the list of User models
     */
    public Flowable<List<User>> getMyUsers() {
        return usersDao.getUsers(new ArrayList<>(preferences.getMineIds()));
    }

    /**
     * @param communityId the community to look up
     * @return The current User belonging to the community passed in, else null
     */
    public User getMyUserForCommunity(final String communityId) {
        final List<User> myCommunityUsers = this.getMyUsers().blockingFirst();
        for (final User myUser : myCommunityUsers) {
            if (myUser.getCommunityId().equals(communityId)) {
                //user belongs to this community
                return myUser;
            }
        }
        return null;
    }

    /**
     * Set the current open User id
     * @param userId the User to make current
     * @return whether an attempt to set the new User was made
     */
    public boolean setCurrentUserId(final String userId) {
        final String currentUserId = preferences.getCurrentUserId();
        final boolean userNotEmpty = !TextUtils.isEmpty(userId);
        final boolean userIsCurrent = !TextUtils.isEmpty(currentUserId) && currentUserId.equals(userId);
        final boolean userHasToken = preferences.getUserAccessToken(userId) != null;
        if (!userIsCurrent && userNotEmpty && userHasToken) {
            getMeAuth(preferences.getUserAccessToken(userId))
                    .map(user -> {
                        clearCurrentUser();
                        user.setCurrent(true);
                        usersDao.update(user);
                        cachedUser.set(user);
                        preferences.setMineId(user.getId());
                        preferences.setCurrentUserId(user.getId());
                        return user;
                    }).blockingSubscribe(
                    user -> IntegrationsManager.getInstance().integrateUser(user),
                    e -> { /* errors are ignored */ });

            return true;
        }
        return false;
    }

    //endregion

    /**
     * Get the current user's account details, either from the local database or from remote API.
     *
     * @return the current user
     */
    public User getCurrentUserBlocking() {
        return getCurrentUserBlocking(false);
    }

    /**
     * Get the current user's account details, either forced from remote API or from the local database.
     *
     * @return the current user, or a placeholder user with id "0" on failure
     */
    public User getCurrentUserBlocking(final boolean force) {
        try {
            return force ?
                    getObject(usersDao.getCurrentUser(), getMeFlowable(force)).blockingFirst() :
                    usersDao.getCurrentUser()
                            .compose(Transformers
                                    .firstElementOrComplete())
                            .switchIfEmpty(getMeFlowable())
                            .retryWhen(Functions.exponentialBackoff(4))
                            .blockingFirst();
        } catch (final Exception exception) {
            return new User("0");
        }
    }

    public void clearCurrentUser() {
        usersDao.clearCurrentUser();
        preferences.setCurrentUserId("");
        cachedUser.set(null);
    }

    /**
     * Fetch updated account details for the current user.
     *
     * @return a completable indicating whether the reload is complete
     */
    public Completable reloadMe() {
        return reloadObject(usersDao.getCurrentUser(), usersApi.me(null).doOnNext(user -> user.setCurrent(true)).doOnNext(cachedUser::set));
    }

    public Flowable<User> getMeFlowable() {
        return getMeFlowable(false);
    }

    public Flowable<User> getMeFlowable(final boolean force) {
        if (shouldRefresh() || cachedUser.get() == null || force) {
            return getObject(usersDao.getCurrentUser(),
                    usersApi.me(null).doOnNext(user -> {
                        user.setCurrent(true);
                        cachedUser.set(user);
                    }));
        } else {
            return usersDao.getCurrentUser()
                    .compose(Transformers.switchMapFirstElementOrComplete())
                    .startWith(cachedUser.get());
        }
    }

    public Flowable<User> getMeAuth(final AccessToken authAccessToken) {
        return usersApi.me(NetworkUtils.getBearerAuthString(authAccessToken.getAccessToken()))
                .doOnNext(user -> {
                    user.setCurrent(true);
                    cachedUser.set(user);
                });
    }

    public Observable<User> getMe() {
        return getMeFlowable().toObservable();
    }

    public User getCachedUser() {
        if (cachedUser.get() != null) {
            return cachedUser.get();
        }
        if (ListUtils.notEmpty(usersDao.getCurrentUser().blockingFirst())) {
            return usersDao.getCurrentUser().blockingFirst().get(0);
        }
        return null;
    }

    //region: Updates

    public Flowable<User> updateUser(final Map<String, Object> userMap) {
        return updateUser(userMap, null);
    }

    public Flowable<User> updateUser(final Map<String, Object> userMap, final String userId) {
        final JSONObject updateUserJson = new JSONObject();
        try {
            updateUserJson.put("user", new JSONObject(userMap));
        } catch (final JSONException e) {
            return Flowable.error(e);
        }
        final RequestBody updateUserBody =
                RequestBody.create(MediaType.parse("application/json"), updateUserJson.toString());
        return updateObject(usersDao.getCurrentUser(),
                usersApi.updateUser(userId, updateUserBody).doOnNext(user -> {
                    user.setCurrent(true);
                    cachedUser.set(user);
                }));
    }

    public Flowable<User> updateUserIcon(final File file) {
        MultipartBody.Part body = null;
        if (file != null) {
            final RequestBody requestFile = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
            body = MultipartBody.Part.createFormData("user[icon]", file.getName(), requestFile);
        }
        return updateObject(usersDao.getCurrentUser(),
                usersApi.updateUserIcon(body).doOnNext(user -> {
                    user.setCurrent(true);
                    cachedUser.set(user);
                }));
    }

    public Flowable<User> updateUserCoverImage(final File file) {
        MultipartBody.Part body = null;
        if (file != null) {
            final RequestBody requestFile = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
            body = MultipartBody.Part.createFormData("user[cover_image]", file.getName(), requestFile);
        }
        return updateObject(
                usersDao.getCurrentUser(),
                usersApi.updateUserCoverImage(body).doOnNext(currentUser -> {
                    currentUser.setCurrent(true);
                    cachedUser.set(currentUser);
                }));
    }

    //endregion

    //region: Miscellaneous user APIs

    public Observable<Success> resetPassword(final String email) {
        final String currentCommunityId = preferences.getCurrentCommunityId();
        final AccessToken clientAccessToken = preferences.getClientAccessToken(currentCommunityId);
        return resetPassword(clientAccessToken, email);
    }

    public Observable<Success> resetPassword(final AccessToken accessToken, final String email) {
        return usersApi.resetPassword(NetworkUtils.getBearerAuthString(accessToken), email);
    }

    public Observable<String> exportData() {
        return usersApi.exportData();
    }

    public Flowable<User> user(final String userIdOrUsername) {
        final Flowable<List<User>> usersFlowable = TextUtils.isDigitsOnly(userIdOrUsername)
                ? usersDao.getUserAsList(userIdOrUsername)
                : usersDao.getUserWithUsernameAsList(userIdOrUsername);
        // the current user's record keeps its flag, which the current-user query reads
        return getObject(usersFlowable, usersApi.user(userIdOrUsername)
                .doOnNext(user -> user.setCurrent(user.getId().equals(preferences.getCurrentUserId()))));
    }

    public Completable reloadUser(final String userId) {
        return reloadObject(usersDao.getUserAsList(userId), usersApi.user(userId));
    }

    public Observable<List<User>> featuredUsers() {
        return usersApi.usersFeatured();
    }

    public Observable<List<User>> getVerifiedUsers(final String maxId, final String minId, final int count) {
        return usersApi.usersVerified(maxId, minId, count);
    }

    public Observable<List<User>> getTrendingUsers(final String maxId, final String minId, final int count) {
        return usersApi.usersTrending(maxId, minId, count);
    }

    public Observable<List<User>> getAllTimeUsers(final String maxId, final String minId, final int count) {
        return usersApi.usersAllTime(maxId, minId, count);
    }

    public Flowable<Presence> getPresence(final String userId) {
        return usersApi.presence(userId);
    }

    public Flowable<UserFollow> getFollows(final String userId, final String fields) {
        return usersApi.follows(userId, fields);
    }

    public Flowable<Map<String, List<String>>> validateCustomFields() {
        return usersApi.validateCustomFields();
    }

    /**
     * @param account User to opt into notifications
     * @return completable that will fire a completion or error event when the action is complete.
     * The User entity is reloaded after the API call succeeds.
     */
    public Completable notificationOptIn(final User account) {
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put("verified", account.isVerified());

        return usersApi.notificationOptIn(account.id)
                .doOnEvent(error -> {
                    if (error == null) {
                        analyticsService.logEvent("add_user_subscription", attrs).subscribe();
                    }
                })
                // Reload the user so its subscription state is refreshed
                .andThen(reloadObject(usersDao.getUserAsList(account.id),
                        usersApi.user(account.id).doOnNext(updatedUser -> updatedUser.setSubscribed(true))));
    }

    /**
     * @param account User to opt out of notifications
     * @return completable that will fire a completion or error event when the action is complete.
     * The User entity is reloaded after the API call succeeds.
     */
    public Completable notificationOptOut(final User account) {
        final Map<String, Object> attrs = new HashMap<>();
        attrs.put("verified", account.isVerified());
        return usersApi.notificationOptOut(account.id)
                .doOnEvent(error -> {
                    if (error == null) {
                        analyticsService.logEvent("remove_user_subscription", attrs).subscribe();
                    }
                })
                // Reload the user so its subscription state is refreshed
                .andThen(reloadObject(usersDao.getUserAsList(account.id),
                        usersApi.user(account.id).doOnNext(updatedUser -> updatedUser.setSubscribed(false))));
    }

    //endregion

    private synchronized boolean shouldRefresh() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > lastRefreshTime + REFRESH_DELAY_MILLIS) {
            lastRefreshTime = currentTimeMillis;
            return true;
        }
        return false;
    }

}
