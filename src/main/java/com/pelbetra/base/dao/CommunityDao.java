/*
 * Room queries over the communities table, plus setCurrentCommunity, which leaves the given
 * community as the single row flagged current.
 */
package com.pelbetra.base.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.pelbetra.base.models.Community;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class CommunityDao extends BaseDao<Community> {

    /**
     * Maybe completes empty when no row has this id, instead of raising an error.
     */
    @Query("SELECT * FROM communities WHERE id = :id")
    public abstract Maybe<Community> findById(String id);

    @Query("SELECT * FROM communities WHERE slug = :slug")
    public abstract Maybe<Community> findBySlug(String slug);

    /**
     * The Single errors when no row is current, whereas the list form below emits an empty list
     * and emits again when the table changes.
     */
    @Query("SELECT * FROM communities WHERE is_current = 1 LIMIT 1")
    public abstract Single<Community> getCurrentCommunity();

    @Query("SELECT * FROM communities WHERE is_current = 1 LIMIT 1")
    public abstract Flowable<List<Community>> getCurrentCommunityAsList();

    @Query("UPDATE communities SET is_current = 0")
    abstract void clearCurrentCommunities();

    @Query("DELETE FROM communities WHERE id = :id")
    public abstract int delete(String id);

    /**
     * Order matters: clearing every flag before inserting the flagged row leaves that row as the
     * only current one, and the transaction makes both writes land together.
     */
    @Transaction
    public long setCurrentCommunity(Community community) {
        community.setCurrent(true);
        clearCurrentCommunities();
        // REPLACE overwrites any existing row with the same key and returns its row id.
        return insert(community);
    }
}
