/*
 * Stores Community objects in the `communities` SQLite table through Room and reads them back,
 * with RxJava types wrapping the queries. The constructor builds the insert, delete and update
 * adapters and two reusable statements, all tied to one RoomDatabase. Each write runs on the
 * calling thread inside its own transaction. Each read binds its argument at once but runs only
 * when the returned Maybe, Single or Flowable is subscribed. All four readers map the 34 columns
 * into a Community the same way: through Converters for structured fields, and integer 0/1 for
 * booleans. The `current` flag ties clearCurrentCommunities to the two readers that look up the
 * flagged row.
 */
package com.pelbetra.base.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.room.Converters;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked and deprecation warnings for the whole class. Every public write follows
 * one pattern: assert, begin, run, mark successful, end in finally. Each read follows another:
 * acquire a pooled query, bind it, defer the cursor work into a Callable, and release the query in
 * finalize.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityDao_Impl extends CommunityDao {
  // Every adapter, shared statement and query in this class is bound to this database.
  // Transactions begin and end on it, and reads run against it through DBUtil.query.
  private final RoomDatabase __db;

  // Backs insert and insertAll. Its SQL is INSERT OR REPLACE, so a Community whose id already
  // exists replaces the stored row instead of failing with a constraint error.
  private final EntityInsertionAdapter<Community> __insertionAdapterOfCommunity;

  // Deletes by primary key only. Its bind reads nothing but value.id, so the other fields of the
  // passed Community have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<Community> __deletionAdapterOfCommunity;

  // Backs update. It rewrites all 34 columns of the row whose id matches, and it binds the key a
  // second time for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Community> __updateAdapterOfCommunity;

  // Reused by delete(String) through acquire and release. It takes a bare id, so callers need no
  // Community object to remove a row.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reused by clearCurrentCommunities. The statement has no parameters, so after acquire it is
  // ready to execute without any binding.
  private final SharedSQLiteStatement __preparedStmtOfClearCurrentCommunities;

  // Only constructs the adapter and statement objects. None of them compiles SQL or touches the
  // database here, because createQuery is called only when a statement is first needed.
  public CommunityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunity = new EntityInsertionAdapter<Community>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 34 placeholders must stay in the same order as the bind indices
        // below. Adding a column means adding a name, a "?" and a bind at the next index;
        // otherwise values land in the wrong columns.
        return "INSERT OR REPLACE INTO `communities` (`id`,`name`,`description`,`accentColorHex`,`icon`,`translations`,`assets`,`termsUpdatedAt`,`open`,`multi`,`hasMembership`,`forcedTermsOfService`,`settings`,`integrations`,`routes`,`menuItems`,`androidAppId`,`socialSharing`,`newMemberNotifications`,`allowVerifiedUsers`,`brandless`,`hasGroup`,`helpCenterUrl`,`marketingUrl`,`domain`,`slug`,`ancestry`,`ancestryDepth`,`saml`,`billingCustomer`,`billingCommunitySetting`,`customFields`,`customFieldsVersion`,`current`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Community value) {
        // The id is read from a public field rather than a getter. A null id binds SQL NULL at
        // index 1, as every nullable text column does.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // Plain text columns all use the same rule: a null value binds NULL, and any other value
        // binds the string unchanged.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAccentColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccentColorHex());
        }
        final String _tmp;
        // Structured values are first turned into a String by a Converters method. If the
        // converter returns null, the column gets NULL; otherwise it gets that text. The reader
        // reverses this with the matching to-method.
        _tmp = Converters.fromMediaAsset(value.getIcon());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromTranslations(value.getTranslations());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromAssets(value.getAssets());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The timestamp is bound with bindLong and has no null branch, so the converter's long is
        // always written. The readers pass the same column back through dateTimeFromLong.
        stmt.bindLong(8, Converters.longFromDateTime(value.getTermsUpdatedAt()));
        final int _tmp_4;
        // Booleans are stored as integers: true becomes 1 and false 0. For example, isOpen() true
        // binds 1 at index 9. The readers turn any nonzero value back into true.
        _tmp_4 = value.isOpen() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isMulti() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.hasMembership() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.hasForcedTermsOfService() ? 1 : 0;
        stmt.bindLong(12, _tmp_7);
        final String _tmp_8;
        // settings, integrations, routes and, further down, saml all use fromStringMap, so these
        // four columns hold text in one shared format and are read back with toStringMap.
        _tmp_8 = Converters.fromStringMap(value.getSettings());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = Converters.fromStringMap(value.getIntegrations());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = Converters.fromStringMap(value.getRoutes());
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_10);
        }
        final String _tmp_11;
        // Menu items use their own converter pair, fromMenuItems here and toMenuItems in the
        // readers.
        _tmp_11 = Converters.fromMenuItems(value.getMenuItems());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
        if (value.getAndroidAppId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAndroidAppId());
        }
        final int _tmp_12;
        // The five flags at indices 18 to 22 use the same 1/0 encoding. Their getters are named
        // differently (get, is, has), but each one is turned into an int before binding.
        _tmp_12 = value.getSocialSharing() ? 1 : 0;
        stmt.bindLong(18, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.getNewMemberNotifications() ? 1 : 0;
        stmt.bindLong(19, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getAllowVerifiedUsers() ? 1 : 0;
        stmt.bindLong(20, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isBrandless() ? 1 : 0;
        stmt.bindLong(21, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getHasGroup() ? 1 : 0;
        stmt.bindLong(22, _tmp_16);
        if (value.getHelpCenterUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHelpCenterUrl());
        }
        if (value.getMarketingUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMarketingUrl());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDomain());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSlug());
        }
        if (value.getAncestry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAncestry());
        }
        // ancestryDepth is bound directly as a number with no null branch. The readers take it
        // back with getInt from the same column.
        stmt.bindLong(28, value.getAncestryDepth());
        final String _tmp_17;
        _tmp_17 = Converters.fromStringMap(value.getSaml());
        if (_tmp_17 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_17);
        }
        final String _tmp_18;
        // The billing customer, the billing community setting and the custom fields each have
        // their own converter. The readers apply toCustomer, toCommunitySetting and toCustomField
        // to the same columns.
        _tmp_18 = Converters.fromCustomer(value.getBillingCustomer());
        if (_tmp_18 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = Converters.fromCommunitySetting(value.getBillingCommunitySetting());
        if (_tmp_19 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = Converters.fromCustomField(value.getCustomFields());
        if (_tmp_20 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_20);
        }
        if (value.getCustomFieldsVersion() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCustomFieldsVersion());
        }
        final int _tmp_21;
        _tmp_21 = value.isCurrent() ? 1 : 0;
        // current is the last column, at index 34. The update binder repeats indices 1 to 34
        // exactly and adds the key at 35.
        stmt.bindLong(34, _tmp_21);
      }
    };
    this.__deletionAdapterOfCommunity = new EntityDeletionOrUpdateAdapter<Community>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is compared. A Community whose id is null binds NULL here, and `id`
        // = NULL matches no row under SQL comparison, so nothing is deleted and the count is 0.
        return "DELETE FROM `communities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Community value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfCommunity = new EntityDeletionOrUpdateAdapter<Community>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id, bound to the same value the WHERE clause matches, so the key
        // never changes. OR REPLACE means that if the new values clash with a unique constraint on
        // another row, that other row is deleted instead of the update aborting.
        return "UPDATE OR REPLACE `communities` SET `id` = ?,`name` = ?,`description` = ?,`accentColorHex` = ?,`icon` = ?,`translations` = ?,`assets` = ?,`termsUpdatedAt` = ?,`open` = ?,`multi` = ?,`hasMembership` = ?,`forcedTermsOfService` = ?,`settings` = ?,`integrations` = ?,`routes` = ?,`menuItems` = ?,`androidAppId` = ?,`socialSharing` = ?,`newMemberNotifications` = ?,`allowVerifiedUsers` = ?,`brandless` = ?,`hasGroup` = ?,`helpCenterUrl` = ?,`marketingUrl` = ?,`domain` = ?,`slug` = ?,`ancestry` = ?,`ancestryDepth` = ?,`saml` = ?,`billingCustomer` = ?,`billingCommunitySetting` = ?,`customFields` = ?,`customFieldsVersion` = ?,`current` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Community value) {
        // Indices 1 to 34 mirror the insertion binder line for line. A change to how one field is
        // bound must be made in both binders, or inserted and updated rows will differ.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAccentColorHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccentColorHex());
        }
        final String _tmp;
        _tmp = Converters.fromMediaAsset(value.getIcon());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromTranslations(value.getTranslations());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromAssets(value.getAssets());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, Converters.longFromDateTime(value.getTermsUpdatedAt()));
        final int _tmp_4;
        _tmp_4 = value.isOpen() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isMulti() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.hasMembership() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.hasForcedTermsOfService() ? 1 : 0;
        stmt.bindLong(12, _tmp_7);
        final String _tmp_8;
        _tmp_8 = Converters.fromStringMap(value.getSettings());
        if (_tmp_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = Converters.fromStringMap(value.getIntegrations());
        if (_tmp_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = Converters.fromStringMap(value.getRoutes());
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = Converters.fromMenuItems(value.getMenuItems());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
        if (value.getAndroidAppId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAndroidAppId());
        }
        final int _tmp_12;
        _tmp_12 = value.getSocialSharing() ? 1 : 0;
        stmt.bindLong(18, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.getNewMemberNotifications() ? 1 : 0;
        stmt.bindLong(19, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getAllowVerifiedUsers() ? 1 : 0;
        stmt.bindLong(20, _tmp_14);
        final int _tmp_15;
        _tmp_15 = value.isBrandless() ? 1 : 0;
        stmt.bindLong(21, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getHasGroup() ? 1 : 0;
        stmt.bindLong(22, _tmp_16);
        if (value.getHelpCenterUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHelpCenterUrl());
        }
        if (value.getMarketingUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMarketingUrl());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDomain());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSlug());
        }
        if (value.getAncestry() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAncestry());
        }
        stmt.bindLong(28, value.getAncestryDepth());
        final String _tmp_17;
        _tmp_17 = Converters.fromStringMap(value.getSaml());
        if (_tmp_17 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = Converters.fromCustomer(value.getBillingCustomer());
        if (_tmp_18 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = Converters.fromCommunitySetting(value.getBillingCommunitySetting());
        if (_tmp_19 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = Converters.fromCustomField(value.getCustomFields());
        if (_tmp_20 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_20);
        }
        if (value.getCustomFieldsVersion() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCustomFieldsVersion());
        }
        final int _tmp_21;
        _tmp_21 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(34, _tmp_21);
        // Index 35 feeds the WHERE clause with the same id bound at index 1. If no stored row has
        // this id, nothing is written and update returns 0.
        if (value.id == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.id);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This targets the same key as the entity deletion adapter, but its value comes straight
        // from the delete(String) argument.
        final String _query = "DELETE FROM `communities` WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCurrentCommunities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets every row whose flag is currently set. The WHERE clause limits the write to those
        // rows, so with none flagged the statement changes nothing.
        final String _query = "UPDATE `communities` SET current = 0 WHERE current = 1";
        return _query;
      }
    };
  }

  // Inserts or replaces one row in its own transaction and returns the row id from
  // insertAndReturnId. If the adapter throws, finally ends the transaction without the success
  // mark and the write is rolled back.
  @Override
  public long insert(Community community) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommunity.insertAndReturnId(community);
      // The success mark must come before endTransaction in finally; ending without it rolls the
      // insert back even though no exception was thrown.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so a failure on any element rolls back every
  // element. The returned array holds one row id per input element, in list order. An empty list
  // yields an empty array and commits no changes.
  @Override
  public long[] insertAll(List<Community> communities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCommunity.insertAndReturnIdsArray(communities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals community.id and returns how many rows went: 1 if it was
  // stored and 0 if not, since id is the key the adapter deletes by.
  @Override
  public int delete(Community community) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes the adapter's count. With a single handle call the sum is
      // just that count.
      _total +=__deletionAdapterOfCommunity.handle(community);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the keyed delete once per element and adds up the rows removed. For
  // example, three communities of which one was never stored return 2. All of the deletes commit
  // or roll back together.
  @Override
  public int deleteAll(Collection<Community> communities) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfCommunity.handleMultiple(communities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with this id exists and is rewritten, and 0 otherwise. Unlike insert, a
  // missing id creates no row.
  @Override
  public int update(Community community) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCommunity.handle(community);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by a raw id through the shared statement rather than the entity adapter, and returns
  // the number of rows removed.
  @Override
  public int delete(String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. release in finally gives it back even when
    // execution throws, so later calls can reuse it; it runs after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id binds NULL. No row's id equals NULL under SQL comparison, so delete(null) removes
    // nothing and returns 0.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows changed, which here is 0 or 1 because the
      // match is on the primary key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Package-private rather than public. It clears the flag on all flagged rows in one transaction
  // and reports nothing back.
  @Override
  void clearCurrentCommunities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrentCommunities.acquire();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded; the readers can observe the effect, as a Single error
      // or an empty list, once no row is flagged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCurrentCommunities.release(_stmt);
    }
  }

  // Binds the id now but queries only when the Maybe is subscribed, on the subscriber's thread.
  // Each subscription reruns the query, so it sees the data as it is at that moment.
  @Override
  public Maybe<Community> findById(String id) {
    final String _sql = "SELECT * FROM `communities` WHERE id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It stays bound for the life of the Maybe
    // and goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete(String), a null id matches no row, so the Maybe completes without a value.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<Community>() {
      @Override
      public Community call() throws Exception {
        // The false and null arguments mean the cursor is not copied into memory and no
        // cancellation signal is attached. The finally block closes the cursor whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name instead of being assumed from SELECT *, so the
          // table's column order does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAccentColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColorHex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
          final int _cursorIndexOfTermsUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "termsUpdatedAt");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "multi");
          final int _cursorIndexOfHasMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMembership");
          final int _cursorIndexOfForcedTermsOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "forcedTermsOfService");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfIntegrations = CursorUtil.getColumnIndexOrThrow(_cursor, "integrations");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
          final int _cursorIndexOfAndroidAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidAppId");
          final int _cursorIndexOfSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "socialSharing");
          final int _cursorIndexOfNewMemberNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "newMemberNotifications");
          final int _cursorIndexOfAllowVerifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowVerifiedUsers");
          final int _cursorIndexOfBrandless = CursorUtil.getColumnIndexOrThrow(_cursor, "brandless");
          final int _cursorIndexOfHasGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGroup");
          final int _cursorIndexOfHelpCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpCenterUrl");
          final int _cursorIndexOfMarketingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingUrl");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfAncestry = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestry");
          final int _cursorIndexOfAncestryDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestryDepth");
          final int _cursorIndexOfSaml = CursorUtil.getColumnIndexOrThrow(_cursor, "saml");
          final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
          final int _cursorIndexOfBillingCommunitySetting = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCommunitySetting");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfCustomFieldsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsVersion");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final Community _result;
          // moveToFirst returns false when the query found no row. _result is then null, and
          // Maybe.fromCallable turns a null return into completion without a value.
          if(_cursor.moveToFirst()) {
            _result = new Community();
            // id is set through the public field, matching how the binders read it.
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setAccentColorHex(_cursor.getString(_cursorIndexOfAccentColorHex));
            _result.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
            _result.setTranslations(Converters.toTranslations(_cursor.getString(_cursorIndexOfTranslations)));
            _result.setAssets(Converters.toAssets(_cursor.getString(_cursorIndexOfAssets)));
            // Android's SQLite cursor reads a NULL column as 0 through getLong, so a row with no
            // stored timestamp reaches dateTimeFromLong as 0.
            _result.setTermsUpdatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfTermsUpdatedAt)));
            final boolean _tmpOpen;
            // The comparison is against 0, so any nonzero integer, not only 1, reads as true. A
            // NULL column reads as 0 and so as false.
            _tmpOpen = _cursor.getInt(_cursorIndexOfOpen) != 0;
            _result.setOpen(_tmpOpen);
            final boolean _tmpMulti;
            _tmpMulti = _cursor.getInt(_cursorIndexOfMulti) != 0;
            _result.setMulti(_tmpMulti);
            final boolean _tmpHasMembership;
            _tmpHasMembership = _cursor.getInt(_cursorIndexOfHasMembership) != 0;
            _result.setHasMembership(_tmpHasMembership);
            final boolean _tmpForcedTermsOfService;
            _tmpForcedTermsOfService = _cursor.getInt(_cursorIndexOfForcedTermsOfService) != 0;
            _result.setForcedTermsOfService(_tmpForcedTermsOfService);
            // These three maps and saml use the same toStringMap converter, reversing the shared
            // fromStringMap format used by both binders.
            _result.setSettings(Converters.toStringMap(_cursor.getString(_cursorIndexOfSettings)));
            _result.setIntegrations(Converters.toStringMap(_cursor.getString(_cursorIndexOfIntegrations)));
            _result.setRoutes(Converters.toStringMap(_cursor.getString(_cursorIndexOfRoutes)));
            _result.setMenuItems(Converters.toMenuItems(_cursor.getString(_cursorIndexOfMenuItems)));
            _result.setAndroidAppId(_cursor.getString(_cursorIndexOfAndroidAppId));
            final boolean _tmpSocialSharing;
            _tmpSocialSharing = _cursor.getInt(_cursorIndexOfSocialSharing) != 0;
            _result.setSocialSharing(_tmpSocialSharing);
            final boolean _tmpNewMemberNotifications;
            _tmpNewMemberNotifications = _cursor.getInt(_cursorIndexOfNewMemberNotifications) != 0;
            _result.setNewMemberNotifications(_tmpNewMemberNotifications);
            final boolean _tmpAllowVerifiedUsers;
            _tmpAllowVerifiedUsers = _cursor.getInt(_cursorIndexOfAllowVerifiedUsers) != 0;
            _result.setAllowVerifiedUsers(_tmpAllowVerifiedUsers);
            final boolean _tmpBrandless;
            _tmpBrandless = _cursor.getInt(_cursorIndexOfBrandless) != 0;
            _result.setBrandless(_tmpBrandless);
            final boolean _tmpHasGroup;
            _tmpHasGroup = _cursor.getInt(_cursorIndexOfHasGroup) != 0;
            _result.setHasGroup(_tmpHasGroup);
            _result.setHelpCenterUrl(_cursor.getString(_cursorIndexOfHelpCenterUrl));
            _result.setMarketingUrl(_cursor.getString(_cursorIndexOfMarketingUrl));
            _result.setDomain(_cursor.getString(_cursorIndexOfDomain));
            _result.setSlug(_cursor.getString(_cursorIndexOfSlug));
            _result.setAncestry(_cursor.getString(_cursorIndexOfAncestry));
            _result.setAncestryDepth(_cursor.getInt(_cursorIndexOfAncestryDepth));
            _result.setSaml(Converters.toStringMap(_cursor.getString(_cursorIndexOfSaml)));
            _result.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
            _result.setBillingCommunitySetting(Converters.toCommunitySetting(_cursor.getString(_cursorIndexOfBillingCommunitySetting)));
            _result.setCustomFields(Converters.toCustomField(_cursor.getString(_cursorIndexOfCustomFields)));
            _result.setCustomFieldsVersion(_cursor.getString(_cursorIndexOfCustomFieldsVersion));
            final boolean _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent) != 0;
            _result.setCurrent(_tmpCurrent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable is garbage collected. The Maybe may be
      // subscribed again and needs the bound statement each time it runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same approach as findById, but it filters on slug. Nothing shown here makes slug unique, so if
  // several rows share one, LIMIT 1 without ORDER BY returns a single row chosen by SQLite.
  @Override
  public Maybe<Community> findBySlug(String slug) {
    final String _sql = "SELECT * FROM `communities` WHERE slug = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug binds NULL, and `slug` = NULL is never true, so the Maybe completes empty even
    // when rows with a null slug exist.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    return Maybe.fromCallable(new Callable<Community>() {
      @Override
      public Community call() throws Exception {
        // A new cursor is opened on every subscription and closed before the Callable returns, so
        // no cursor outlives a single emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAccentColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColorHex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
          final int _cursorIndexOfTermsUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "termsUpdatedAt");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "multi");
          final int _cursorIndexOfHasMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMembership");
          final int _cursorIndexOfForcedTermsOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "forcedTermsOfService");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfIntegrations = CursorUtil.getColumnIndexOrThrow(_cursor, "integrations");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
          final int _cursorIndexOfAndroidAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidAppId");
          final int _cursorIndexOfSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "socialSharing");
          final int _cursorIndexOfNewMemberNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "newMemberNotifications");
          final int _cursorIndexOfAllowVerifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowVerifiedUsers");
          final int _cursorIndexOfBrandless = CursorUtil.getColumnIndexOrThrow(_cursor, "brandless");
          final int _cursorIndexOfHasGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGroup");
          final int _cursorIndexOfHelpCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpCenterUrl");
          final int _cursorIndexOfMarketingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingUrl");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfAncestry = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestry");
          final int _cursorIndexOfAncestryDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestryDepth");
          final int _cursorIndexOfSaml = CursorUtil.getColumnIndexOrThrow(_cursor, "saml");
          final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
          final int _cursorIndexOfBillingCommunitySetting = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCommunitySetting");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfCustomFieldsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsVersion");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final Community _result;
          // Reads find columns by name while writes bind by index. A new field therefore needs a
          // named lookup and a setter call in each of the four readers, plus a bind in each of the
          // two binders.
          if(_cursor.moveToFirst()) {
            _result = new Community();
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setAccentColorHex(_cursor.getString(_cursorIndexOfAccentColorHex));
            _result.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
            _result.setTranslations(Converters.toTranslations(_cursor.getString(_cursorIndexOfTranslations)));
            _result.setAssets(Converters.toAssets(_cursor.getString(_cursorIndexOfAssets)));
            _result.setTermsUpdatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfTermsUpdatedAt)));
            final boolean _tmpOpen;
            _tmpOpen = _cursor.getInt(_cursorIndexOfOpen) != 0;
            _result.setOpen(_tmpOpen);
            final boolean _tmpMulti;
            _tmpMulti = _cursor.getInt(_cursorIndexOfMulti) != 0;
            _result.setMulti(_tmpMulti);
            final boolean _tmpHasMembership;
            _tmpHasMembership = _cursor.getInt(_cursorIndexOfHasMembership) != 0;
            _result.setHasMembership(_tmpHasMembership);
            final boolean _tmpForcedTermsOfService;
            _tmpForcedTermsOfService = _cursor.getInt(_cursorIndexOfForcedTermsOfService) != 0;
            _result.setForcedTermsOfService(_tmpForcedTermsOfService);
            _result.setSettings(Converters.toStringMap(_cursor.getString(_cursorIndexOfSettings)));
            _result.setIntegrations(Converters.toStringMap(_cursor.getString(_cursorIndexOfIntegrations)));
            _result.setRoutes(Converters.toStringMap(_cursor.getString(_cursorIndexOfRoutes)));
            _result.setMenuItems(Converters.toMenuItems(_cursor.getString(_cursorIndexOfMenuItems)));
            _result.setAndroidAppId(_cursor.getString(_cursorIndexOfAndroidAppId));
            final boolean _tmpSocialSharing;
            _tmpSocialSharing = _cursor.getInt(_cursorIndexOfSocialSharing) != 0;
            _result.setSocialSharing(_tmpSocialSharing);
            final boolean _tmpNewMemberNotifications;
            _tmpNewMemberNotifications = _cursor.getInt(_cursorIndexOfNewMemberNotifications) != 0;
            _result.setNewMemberNotifications(_tmpNewMemberNotifications);
            final boolean _tmpAllowVerifiedUsers;
            _tmpAllowVerifiedUsers = _cursor.getInt(_cursorIndexOfAllowVerifiedUsers) != 0;
            _result.setAllowVerifiedUsers(_tmpAllowVerifiedUsers);
            final boolean _tmpBrandless;
            _tmpBrandless = _cursor.getInt(_cursorIndexOfBrandless) != 0;
            _result.setBrandless(_tmpBrandless);
            final boolean _tmpHasGroup;
            _tmpHasGroup = _cursor.getInt(_cursorIndexOfHasGroup) != 0;
            _result.setHasGroup(_tmpHasGroup);
            _result.setHelpCenterUrl(_cursor.getString(_cursorIndexOfHelpCenterUrl));
            _result.setMarketingUrl(_cursor.getString(_cursorIndexOfMarketingUrl));
            _result.setDomain(_cursor.getString(_cursorIndexOfDomain));
            _result.setSlug(_cursor.getString(_cursorIndexOfSlug));
            _result.setAncestry(_cursor.getString(_cursorIndexOfAncestry));
            _result.setAncestryDepth(_cursor.getInt(_cursorIndexOfAncestryDepth));
            _result.setSaml(Converters.toStringMap(_cursor.getString(_cursorIndexOfSaml)));
            _result.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
            _result.setBillingCommunitySetting(Converters.toCommunitySetting(_cursor.getString(_cursorIndexOfBillingCommunitySetting)));
            _result.setCustomFields(Converters.toCustomField(_cursor.getString(_cursorIndexOfCustomFields)));
            _result.setCustomFieldsVersion(_cursor.getString(_cursorIndexOfCustomFieldsVersion));
            final boolean _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent) != 0;
            _result.setCurrent(_tmpCurrent);
          } else {
            _result = null;
          }
          // A null result completes the Maybe empty, while a conversion or cursor failure reaches
          // onError. Callers can tell "no such slug" from a failure this way.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Single rather than a Maybe, so the case of no flagged row arrives as an error
  // instead of an empty completion.
  @Override
  public Single<Community> getCurrentCommunity() {
    final String _sql = "SELECT * FROM `communities` WHERE current = 1 LIMIT 1";
    // The flag value is written into the SQL, so the query is acquired with zero arguments and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle calls the Callable when the Single is subscribed. Any exception thrown inside
    // it, including the empty-result one below, is delivered to onError.
    return RxRoom.createSingle(new Callable<Community>() {
      @Override
      public Community call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAccentColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColorHex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
          final int _cursorIndexOfTermsUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "termsUpdatedAt");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "multi");
          final int _cursorIndexOfHasMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMembership");
          final int _cursorIndexOfForcedTermsOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "forcedTermsOfService");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfIntegrations = CursorUtil.getColumnIndexOrThrow(_cursor, "integrations");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
          final int _cursorIndexOfAndroidAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidAppId");
          final int _cursorIndexOfSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "socialSharing");
          final int _cursorIndexOfNewMemberNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "newMemberNotifications");
          final int _cursorIndexOfAllowVerifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowVerifiedUsers");
          final int _cursorIndexOfBrandless = CursorUtil.getColumnIndexOrThrow(_cursor, "brandless");
          final int _cursorIndexOfHasGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGroup");
          final int _cursorIndexOfHelpCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpCenterUrl");
          final int _cursorIndexOfMarketingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingUrl");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfAncestry = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestry");
          final int _cursorIndexOfAncestryDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestryDepth");
          final int _cursorIndexOfSaml = CursorUtil.getColumnIndexOrThrow(_cursor, "saml");
          final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
          final int _cursorIndexOfBillingCommunitySetting = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCommunitySetting");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfCustomFieldsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsVersion");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final Community _result;
          if(_cursor.moveToFirst()) {
            _result = new Community();
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setAccentColorHex(_cursor.getString(_cursorIndexOfAccentColorHex));
            _result.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
            _result.setTranslations(Converters.toTranslations(_cursor.getString(_cursorIndexOfTranslations)));
            _result.setAssets(Converters.toAssets(_cursor.getString(_cursorIndexOfAssets)));
            _result.setTermsUpdatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfTermsUpdatedAt)));
            final boolean _tmpOpen;
            _tmpOpen = _cursor.getInt(_cursorIndexOfOpen) != 0;
            _result.setOpen(_tmpOpen);
            final boolean _tmpMulti;
            _tmpMulti = _cursor.getInt(_cursorIndexOfMulti) != 0;
            _result.setMulti(_tmpMulti);
            final boolean _tmpHasMembership;
            _tmpHasMembership = _cursor.getInt(_cursorIndexOfHasMembership) != 0;
            _result.setHasMembership(_tmpHasMembership);
            final boolean _tmpForcedTermsOfService;
            _tmpForcedTermsOfService = _cursor.getInt(_cursorIndexOfForcedTermsOfService) != 0;
            _result.setForcedTermsOfService(_tmpForcedTermsOfService);
            _result.setSettings(Converters.toStringMap(_cursor.getString(_cursorIndexOfSettings)));
            _result.setIntegrations(Converters.toStringMap(_cursor.getString(_cursorIndexOfIntegrations)));
            _result.setRoutes(Converters.toStringMap(_cursor.getString(_cursorIndexOfRoutes)));
            _result.setMenuItems(Converters.toMenuItems(_cursor.getString(_cursorIndexOfMenuItems)));
            _result.setAndroidAppId(_cursor.getString(_cursorIndexOfAndroidAppId));
            final boolean _tmpSocialSharing;
            _tmpSocialSharing = _cursor.getInt(_cursorIndexOfSocialSharing) != 0;
            _result.setSocialSharing(_tmpSocialSharing);
            final boolean _tmpNewMemberNotifications;
            _tmpNewMemberNotifications = _cursor.getInt(_cursorIndexOfNewMemberNotifications) != 0;
            _result.setNewMemberNotifications(_tmpNewMemberNotifications);
            final boolean _tmpAllowVerifiedUsers;
            _tmpAllowVerifiedUsers = _cursor.getInt(_cursorIndexOfAllowVerifiedUsers) != 0;
            _result.setAllowVerifiedUsers(_tmpAllowVerifiedUsers);
            final boolean _tmpBrandless;
            _tmpBrandless = _cursor.getInt(_cursorIndexOfBrandless) != 0;
            _result.setBrandless(_tmpBrandless);
            final boolean _tmpHasGroup;
            _tmpHasGroup = _cursor.getInt(_cursorIndexOfHasGroup) != 0;
            _result.setHasGroup(_tmpHasGroup);
            _result.setHelpCenterUrl(_cursor.getString(_cursorIndexOfHelpCenterUrl));
            _result.setMarketingUrl(_cursor.getString(_cursorIndexOfMarketingUrl));
            _result.setDomain(_cursor.getString(_cursorIndexOfDomain));
            _result.setSlug(_cursor.getString(_cursorIndexOfSlug));
            _result.setAncestry(_cursor.getString(_cursorIndexOfAncestry));
            _result.setAncestryDepth(_cursor.getInt(_cursorIndexOfAncestryDepth));
            _result.setSaml(Converters.toStringMap(_cursor.getString(_cursorIndexOfSaml)));
            _result.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
            _result.setBillingCommunitySetting(Converters.toCommunitySetting(_cursor.getString(_cursorIndexOfBillingCommunitySetting)));
            _result.setCustomFields(Converters.toCustomField(_cursor.getString(_cursorIndexOfCustomFields)));
            _result.setCustomFieldsVersion(_cursor.getString(_cursorIndexOfCustomFieldsVersion));
            final boolean _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent) != 0;
            // For each row this query returns, the value read back is true, because the WHERE
            // clause only matches current = 1.
            _result.setCurrent(_tmpCurrent);
          } else {
            _result = null;
          }
          // Raises EmptyResultSetException when no row is flagged, for example right after
          // clearCurrentCommunities. The message carries the SQL text: "Query returned empty
          // result set: SELECT * FROM `communities` WHERE current = 1 LIMIT 1".
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled zero-argument query once the Callable is collected, the same lifetime
      // rule the Maybe readers follow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same flagged-row query as getCurrentCommunity, but as a Flowable that re-emits: Room
  // reruns the Callable after changes to `communities`, such as clearCurrentCommunities, an insert
  // or an update, and emits a fresh list each time.
  @Override
  public Flowable<List<Community>> getCurrentCommunityAsList() {
    final String _sql = "SELECT * FROM `communities` WHERE current = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction. The table array lists
    // what is observed, so writes to other tables do not trigger a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"communities"}, new Callable<List<Community>>() {
      @Override
      public List<Community> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAccentColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "accentColorHex");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
          final int _cursorIndexOfTermsUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "termsUpdatedAt");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "multi");
          final int _cursorIndexOfHasMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMembership");
          final int _cursorIndexOfForcedTermsOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "forcedTermsOfService");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfIntegrations = CursorUtil.getColumnIndexOrThrow(_cursor, "integrations");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItems");
          final int _cursorIndexOfAndroidAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "androidAppId");
          final int _cursorIndexOfSocialSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "socialSharing");
          final int _cursorIndexOfNewMemberNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "newMemberNotifications");
          final int _cursorIndexOfAllowVerifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowVerifiedUsers");
          final int _cursorIndexOfBrandless = CursorUtil.getColumnIndexOrThrow(_cursor, "brandless");
          final int _cursorIndexOfHasGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasGroup");
          final int _cursorIndexOfHelpCenterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpCenterUrl");
          final int _cursorIndexOfMarketingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingUrl");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfAncestry = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestry");
          final int _cursorIndexOfAncestryDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "ancestryDepth");
          final int _cursorIndexOfSaml = CursorUtil.getColumnIndexOrThrow(_cursor, "saml");
          final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
          final int _cursorIndexOfBillingCommunitySetting = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCommunitySetting");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfCustomFieldsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldsVersion");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          // getCount sizes the list before mapping. With LIMIT 1 it holds 0 or 1 items, and an
          // empty list means no flagged row; this is emitted as a normal value, not an error as in
          // getCurrentCommunity.
          final List<Community> _result = new ArrayList<Community>(_cursor.getCount());
          // moveToNext starts from before the first row and visits each row once. With one
          // matching row the body runs once; with none it never runs.
          while(_cursor.moveToNext()) {
            final Community _item;
            _item = new Community();
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setAccentColorHex(_cursor.getString(_cursorIndexOfAccentColorHex));
            _item.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
            _item.setTranslations(Converters.toTranslations(_cursor.getString(_cursorIndexOfTranslations)));
            _item.setAssets(Converters.toAssets(_cursor.getString(_cursorIndexOfAssets)));
            _item.setTermsUpdatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfTermsUpdatedAt)));
            final boolean _tmpOpen;
            _tmpOpen = _cursor.getInt(_cursorIndexOfOpen) != 0;
            _item.setOpen(_tmpOpen);
            final boolean _tmpMulti;
            _tmpMulti = _cursor.getInt(_cursorIndexOfMulti) != 0;
            _item.setMulti(_tmpMulti);
            final boolean _tmpHasMembership;
            _tmpHasMembership = _cursor.getInt(_cursorIndexOfHasMembership) != 0;
            _item.setHasMembership(_tmpHasMembership);
            final boolean _tmpForcedTermsOfService;
            _tmpForcedTermsOfService = _cursor.getInt(_cursorIndexOfForcedTermsOfService) != 0;
            _item.setForcedTermsOfService(_tmpForcedTermsOfService);
            _item.setSettings(Converters.toStringMap(_cursor.getString(_cursorIndexOfSettings)));
            _item.setIntegrations(Converters.toStringMap(_cursor.getString(_cursorIndexOfIntegrations)));
            _item.setRoutes(Converters.toStringMap(_cursor.getString(_cursorIndexOfRoutes)));
            _item.setMenuItems(Converters.toMenuItems(_cursor.getString(_cursorIndexOfMenuItems)));
            _item.setAndroidAppId(_cursor.getString(_cursorIndexOfAndroidAppId));
            final boolean _tmpSocialSharing;
            _tmpSocialSharing = _cursor.getInt(_cursorIndexOfSocialSharing) != 0;
            _item.setSocialSharing(_tmpSocialSharing);
            final boolean _tmpNewMemberNotifications;
            _tmpNewMemberNotifications = _cursor.getInt(_cursorIndexOfNewMemberNotifications) != 0;
            _item.setNewMemberNotifications(_tmpNewMemberNotifications);
            final boolean _tmpAllowVerifiedUsers;
            _tmpAllowVerifiedUsers = _cursor.getInt(_cursorIndexOfAllowVerifiedUsers) != 0;
            _item.setAllowVerifiedUsers(_tmpAllowVerifiedUsers);
            final boolean _tmpBrandless;
            _tmpBrandless = _cursor.getInt(_cursorIndexOfBrandless) != 0;
            _item.setBrandless(_tmpBrandless);
            final boolean _tmpHasGroup;
            _tmpHasGroup = _cursor.getInt(_cursorIndexOfHasGroup) != 0;
            _item.setHasGroup(_tmpHasGroup);
            _item.setHelpCenterUrl(_cursor.getString(_cursorIndexOfHelpCenterUrl));
            _item.setMarketingUrl(_cursor.getString(_cursorIndexOfMarketingUrl));
            _item.setDomain(_cursor.getString(_cursorIndexOfDomain));
            _item.setSlug(_cursor.getString(_cursorIndexOfSlug));
            _item.setAncestry(_cursor.getString(_cursorIndexOfAncestry));
            _item.setAncestryDepth(_cursor.getInt(_cursorIndexOfAncestryDepth));
            _item.setSaml(Converters.toStringMap(_cursor.getString(_cursorIndexOfSaml)));
            _item.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
            _item.setBillingCommunitySetting(Converters.toCommunitySetting(_cursor.getString(_cursorIndexOfBillingCommunitySetting)));
            _item.setCustomFields(Converters.toCustomField(_cursor.getString(_cursorIndexOfCustomFields)));
            _item.setCustomFieldsVersion(_cursor.getString(_cursorIndexOfCustomFieldsVersion));
            final boolean _tmpCurrent;
            _tmpCurrent = _cursor.getInt(_cursorIndexOfCurrent) != 0;
            _item.setCurrent(_tmpCurrent);
            // Each mapped row is appended in cursor order, and the list is returned once the
            // cursor is exhausted.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected. Until then, every
      // change-triggered rerun of the Flowable reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
