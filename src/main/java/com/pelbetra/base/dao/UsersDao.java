/*
 * Room queries over the users table. Lookups return Flowable lists, which are empty when nothing
 * matches and emit again whenever the table changes.
 */
package com.pelbetra.base.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.pelbetra.base.models.User;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class UsersDao extends BaseDao<User> {

    @Query(
        "SELECT * FROM users " +
        "WHERE id = :id " +
        "LIMIT 1"
    )
    public abstract Flowable<List<User>> getUserAsList(String id);

    /**
     * SQLite LIKE matches ASCII letters case-insensitively, and % or _ inside the argument act as
     * wildcards.
     */
    @Query(
        "SELECT * FROM users " +
        "WHERE username LIKE :username " +
        "LIMIT 1"
    )
    public abstract Flowable<List<User>> getUserWithUsernameAsList(String username);

    @Query(
        "SELECT * FROM users " +
        "WHERE is_current_user = 1 " +
        "LIMIT 1"
    )
    public abstract Flowable<List<User>> getCurrentUser();

    /**
     * Rows come back most recently updated first; an empty id list matches nothing.
     */
    @Query(
        "SELECT * FROM users " +
        "WHERE id IN (:userIDs)" +
        "ORDER BY updated_at DESC"
    )
    public abstract Flowable<List<User>> getUsers(List<String> userIDs);

    @Query(
        "DELETE FROM users " +
        "WHERE id = :userID"
    )
    public abstract int delete(String userID);

    /**
     * Clears the current-user flag on every row and returns how many rows changed.
     */
    @Query(
        "UPDATE users " +
        "SET is_current_user = 0"
    )
    public abstract int clearCurrentUser();
}
