/*
 * Supplies the shared Room insert, delete and update methods that each entity DAO inherits for its
 * Model type.
 */
package com.pelbetra.base.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import com.pelbetra.base.models.Model;

import java.util.Collection;
import java.util.List;

abstract public class BaseDao<T extends Model> {

    /**
     * With REPLACE, inserting a row whose key already exists replaces that row, and Room returns
     * the row id.
     */
    @Insert(onConflict = REPLACE)
    public abstract long insert(T model);

    /**
     * Returns one row id per list element, in list order.
     */
    @Insert(onConflict = REPLACE)
    public abstract long[] insertAll(List<T> models);

    /**
     * Returns the number of rows removed, which is 0 when no row matched.
     */
    @Delete()
    public abstract int delete(T model);

    @Delete
    public abstract int deleteAll(Collection<T> models);

    @Update()
    public abstract int update(T model);
}
