/*
 * Stores, changes and watches User rows in the SQLite table `users` through Room, implementing the
 * abstract UsersDao. The constructor builds, once per instance, one adapter or shared statement
 * for each kind of write, all tied to the same RoomDatabase. Each write method then runs its
 * adapter or statement inside its own transaction. The four read methods bind their arguments once
 * and hand a Callable to RxRoom, which runs it when a subscriber arrives and again whenever the
 * `users` table is written; each run maps every cursor row to a new User, with Converters turning
 * stored text and longs back into objects. The current column links the methods: getCurrentUser
 * emits the rows flagged 1, clearCurrentUser resets them, and getUsers sorts them first.
 */
package com.pelbetra.base.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.room.Converters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl extends UsersDao {
    // Database that every adapter, shared statement and query in this class is bound to. All
    // transactions begin and end on it, and RxRoom watches its `users` table for the read methods.
    private final RoomDatabase __db;

    // Writes a complete User row. Because the SQL uses INSERT OR REPLACE, a row that clashes with
    // an existing one on a key or unique column replaces it instead of making the insert fail, so
    // insert and insertAll also act as overwrite-by-key.
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    // Deletes by the entity's id only. Every other field of the User passed to delete or deleteAll
    // is ignored, so a User built with just its id is enough.
    private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

    // Rewrites all 32 columns of the row whose id matches the User's id. Used by update, which
    // never creates a row that is missing.
    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    // Shared statement with no parameters. It is compiled on first use and handed out again
    // through acquire and release, so repeated clearCurrentUser calls reuse one compiled
    // statement.
    private final SharedSQLiteStatement __preparedStmtOfClearCurrentUser;

    // One-parameter delete, used by delete(String) so a caller can remove a row knowing only its
    // id, without building a User.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public UsersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // The order of the column list fixes the bind indexes used below: column n is
                // filled by placeholder n, from `id` at 1 to `current` at 32. Reordering or adding
                // a column here needs the same change in bind, in the update adapter and in every
                // cursor mapping.
                return "INSERT OR REPLACE INTO `users` (`id`,`communityId`,`email`,`settings`,`username`,`name`,`biography`,`role`,`verified`,`postsCount`,`followsCount`,`followingsCount`,`subscribersCount`,`icon`,`coverImage`,`providerAccounts`,`blockId`,`subscribed`,`canDirectMessage`,`createdAt`,`instagram`,`twitter`,`facebook`,`linkedin`,`inviteUrl`,`billingCustomer`,`communityMembershipStatus`,`customFields`,`followId`,`followBlocked`,`termsOfServiceId`,`current`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // Each nullable text field binds SQL NULL when its value is absent and its string
                // otherwise. The same two-way branch repeats for every plain String column up to
                // index 31.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.getCommunityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommunityId());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmail());
                }
                // settings is stored as the text that Converters.fromBooleanMap returns. If the
                // converter returns null, the column gets NULL; the same rule holds for icon,
                // coverImage, providerAccounts, billingCustomer and customFields below.
                final String _tmp = Converters.fromBooleanMap(value.getSettings());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUsername());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getBiography() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBiography());
                }
                if (value.getRole() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRole());
                }
                // Booleans are stored as the integers 1 and 0, because SQLite has no boolean type.
                // The read methods turn any nonzero stored value back into true.
                final int _tmp_1 = value.isVerified() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                // The four counts are bound with bindLong and have no null branch, so whatever the
                // getters return is stored as an SQLite integer.
                stmt.bindLong(10, value.getPostsCount());
                stmt.bindLong(11, value.getFollowsCount());
                stmt.bindLong(12, value.getFollowingsCount());
                stmt.bindLong(13, value.getSubscribersCount());
                // icon and coverImage share one converter, fromMediaAsset, so both columns hold
                // text in the same format and are read back with toMediaAsset.
                final String _tmp_2 = Converters.fromMediaAsset(value.getIcon());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3 = Converters.fromMediaAsset(value.getCoverImage());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                // The whole provider-account list goes into one text column rather than a separate
                // table. Reading it back needs Converters.toProviderAccountList, the reverse of
                // this call.
                final String _tmp_4 = Converters.fromProviderAccountList(value.getProviderAccounts());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                if (value.getBlockId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBlockId());
                }
                // subscribed and canDirectMessage follow the same 1/0 encoding as verified, at
                // indexes 18 and 19.
                final int _tmp_5 = value.isSubscribed() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                final int _tmp_6 = value.canDirectMessage() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                // createdAt is turned into a long by Converters.longFromDateTime and bound with no
                // null branch, unlike the text-converted fields. The read side passes the stored
                // long back through Converters.dateTimeFromLong.
                stmt.bindLong(20, Converters.longFromDateTime(value.getCreatedAt()));
                if (value.getInstagram() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getInstagram());
                }
                if (value.getTwitter() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTwitter());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFacebook());
                }
                if (value.getLinkedin() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLinkedin());
                }
                if (value.getInviteUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getInviteUrl());
                }
                // billingCustomer is kept as converted text in column 26, so the billing data
                // lives inside the user row and not in a table of its own.
                final String _tmp_7 = Converters.fromCustomer(value.getBillingCustomer());
                if (_tmp_7 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_7);
                }
                if (value.getCommunityMembershipStatus() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCommunityMembershipStatus());
                }
                // customFields uses the string-map converter, while settings at index 4 uses the
                // boolean-map one. Each must be read back with its matching to… converter.
                final String _tmp_8 = Converters.fromStringMap(value.getCustomFields());
                if (_tmp_8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_8);
                }
                if (value.getFollowId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getFollowId());
                }
                final int _tmp_9 = value.isFollowBlocked() ? 1 : 0;
                stmt.bindLong(30, _tmp_9);
                if (value.getTermsOfServiceId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTermsOfServiceId());
                }
                // Index 32 is the last placeholder. The current flag written here decides whether
                // getCurrentUser includes this row and where getUsers sorts it.
                final int _tmp_10 = value.isCurrent() ? 1 : 0;
                stmt.bindLong(32, _tmp_10);
            }
        };
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // Only the id takes part in the match. A User whose id is not stored deletes
                // nothing, and handle then reports 0.
                return "DELETE FROM `users` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // A null id binds NULL. Because id = NULL is never true in SQL, such a User
                // deletes no row.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE: if the new values would break a uniqueness constraint, SQLite
                // removes the conflicting row instead of aborting the update. The final
                // placeholder, 33, belongs to the WHERE clause, so this statement has one more
                // parameter than the insert.
                return "UPDATE OR REPLACE `users` SET `id` = ?,`communityId` = ?,`email` = ?,`settings` = ?,`username` = ?,`name` = ?,`biography` = ?,`role` = ?,`verified` = ?,`postsCount` = ?,`followsCount` = ?,`followingsCount` = ?,`subscribersCount` = ?,`icon` = ?,`coverImage` = ?,`providerAccounts` = ?,`blockId` = ?,`subscribed` = ?,`canDirectMessage` = ?,`createdAt` = ?,`instagram` = ?,`twitter` = ?,`facebook` = ?,`linkedin` = ?,`inviteUrl` = ?,`billingCustomer` = ?,`communityMembershipStatus` = ?,`customFields` = ?,`followId` = ?,`followBlocked` = ?,`termsOfServiceId` = ?,`current` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // Indexes 1 through 32 bind exactly as the insertion adapter does, with the same
                // null branches and converters. Only index 33 is new, so any change to the column
                // list must be made in both adapters.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.getCommunityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommunityId());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmail());
                }
                final String _tmp = Converters.fromBooleanMap(value.getSettings());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUsername());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getBiography() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBiography());
                }
                if (value.getRole() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRole());
                }
                final int _tmp_1 = value.isVerified() ? 1 : 0;
                stmt.bindLong(9, _tmp_1);
                stmt.bindLong(10, value.getPostsCount());
                stmt.bindLong(11, value.getFollowsCount());
                stmt.bindLong(12, value.getFollowingsCount());
                stmt.bindLong(13, value.getSubscribersCount());
                final String _tmp_2 = Converters.fromMediaAsset(value.getIcon());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3 = Converters.fromMediaAsset(value.getCoverImage());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                final String _tmp_4 = Converters.fromProviderAccountList(value.getProviderAccounts());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                if (value.getBlockId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getBlockId());
                }
                final int _tmp_5 = value.isSubscribed() ? 1 : 0;
                stmt.bindLong(18, _tmp_5);
                final int _tmp_6 = value.canDirectMessage() ? 1 : 0;
                stmt.bindLong(19, _tmp_6);
                stmt.bindLong(20, Converters.longFromDateTime(value.getCreatedAt()));
                if (value.getInstagram() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getInstagram());
                }
                if (value.getTwitter() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTwitter());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFacebook());
                }
                if (value.getLinkedin() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getLinkedin());
                }
                if (value.getInviteUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getInviteUrl());
                }
                final String _tmp_7 = Converters.fromCustomer(value.getBillingCustomer());
                if (_tmp_7 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_7);
                }
                if (value.getCommunityMembershipStatus() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getCommunityMembershipStatus());
                }
                final String _tmp_8 = Converters.fromStringMap(value.getCustomFields());
                if (_tmp_8 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_8);
                }
                if (value.getFollowId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getFollowId());
                }
                final int _tmp_9 = value.isFollowBlocked() ? 1 : 0;
                stmt.bindLong(30, _tmp_9);
                if (value.getTermsOfServiceId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTermsOfServiceId());
                }
                final int _tmp_10 = value.isCurrent() ? 1 : 0;
                stmt.bindLong(32, _tmp_10);
                // Index 33 feeds WHERE `id` = ? with the same id already bound to index 1, so the
                // row keeps its id. If no stored row has that id, the update matches nothing and
                // reports 0; a null id also matches nothing.
                if (value.id == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.id);
                }
            }
        };
        // Clears the current flag on every row that has it. The statement takes no arguments, so
        // nothing is bound between acquire and execution.
        this.__preparedStmtOfClearCurrentUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The WHERE current = 1 clause limits the count from executeUpdateDelete to rows
                // that really change. With two flagged rows clearCurrentUser returns 2; with none
                // it returns 0 and the table is left unchanged.
                final String _query = "UPDATE `users` SET current = 0 WHERE current = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by id and binds one argument. delete(String) fills it on each call.
                final String _query = "DELETE FROM `users` WHERE id = ?";
                return _query;
            }
        };
    }

    // Returns the SQLite row id of the written row. When the insert replaces an existing row, the
    // replaced row is gone and the returned id is that of the new one.
    @Override
    public long insert(final User obj) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws if it is. Every method here that writes makes this check before opening its
        // own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfUser.insertAndReturnId(obj);
            // The transaction is marked successful only after the insert has returned, so
            // endTransaction in finally commits. An exception from binding or inserting skips this
            // line, and endTransaction then rolls the work back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // All users are written in one transaction: either every row lands or, if any insert throws,
    // none does. The returned array holds one row id per list element, in list order; a list of
    // three users gives a three-element array.
    @Override
    public long[] insertAll(final List<User> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfUser.insertAndReturnIdsArray(users);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Starts _total at 0 and adds the adapter's affected-row count. The result is 1 when a row
    // with the User's id existed and 0 otherwise.
    @Override
    public int delete(final User user) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // handleMultiple runs the delete statement once per element and sums the counts, all inside
    // one transaction. For three users of which one is not stored, the result is 2. A User that
    // appears twice counts once, because the second delete finds no row left.
    @Override
    public int deleteAll(final Collection<User> users) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfUser.handleMultiple(users);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns 1 if a row with the User's id existed and was rewritten, and 0 if not. A missing row
    // is not created; insert is the path that creates rows.
    @Override
    public int update(final User user) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // After this returns with no error, getCurrentUser's next emission is an empty list, because
    // no row keeps current = 1.
    @Override
    public int clearCurrentUser() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in finally after
        // endTransaction. It therefore goes back for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCurrentUser.acquire();
        __db.beginTransaction();
        try {
            // The return value is the number of rows whose flag changed from 1 to 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearCurrentUser.release(_stmt);
        }
    }

    // Binds the id before the transaction opens. A null id binds NULL, which matches no row, so
    // the call deletes nothing and returns 0. Otherwise the result is 1 or 0, depending on whether
    // that id was stored.
    @Override
    public int delete(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the next caller gets a statement that no longer
            // belongs to this transaction.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public Flowable<List<User>> getCurrentUser() {
        final String _sql = "SELECT * FROM `users` WHERE current = 1";
        // The query has no parameters, so the RoomSQLiteQuery is acquired with 0 arguments. The
        // same object serves every re-run of the Callable until it is released.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means the Callable does not run inside a transaction. The table-name
        // array is what Room watches: a write to `users` makes the Flowable run call again and
        // emit a fresh list.
        return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                // maybeCopy is false, so the cursor is read in place and not copied into memory
                // first. The null stands for no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the row loop,
                    // and a missing column throws. The order in which SELECT * returns the columns
                    // therefore does not matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
                    final int _cursorIndexOfFollowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followsCount");
                    final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingsCount");
                    final int _cursorIndexOfSubscribersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersCount");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
                    final int _cursorIndexOfProviderAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "providerAccounts");
                    final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
                    final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                    final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
                    final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
                    final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
                    final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
                    final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
                    final int _cursorIndexOfCommunityMembershipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembershipStatus");
                    final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
                    final int _cursorIndexOfFollowId = CursorUtil.getColumnIndexOrThrow(_cursor, "followId");
                    final int _cursorIndexOfFollowBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "followBlocked");
                    final int _cursorIndexOfTermsOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfServiceId");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
                    // Sized to the cursor's row count up front, so adding rows never makes the
                    // list grow.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item;
                        // A new User is built for every row. Each emission therefore carries its
                        // own objects, and changing one does not affect earlier or later lists.
                        _item = new User();
                        // id is assigned to the field directly, while every other column goes
                        // through a setter.
                        _item.id = _cursor.getString(_cursorIndexOfId);
                        _item.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        // settings comes back through Converters.toBooleanMap, the reverse of the
                        // fromBooleanMap call in the write adapters.
                        _item.setSettings(Converters.toBooleanMap(_cursor.getString(_cursorIndexOfSettings)));
                        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setBiography(_cursor.getString(_cursorIndexOfBiography));
                        _item.setRole(_cursor.getString(_cursorIndexOfRole));
                        final boolean _tmpIsVerified;
                        final int _tmp;
                        // The stored integer becomes a boolean through != 0, so 1 reads as true, 0
                        // as false, and any other nonzero value also as true.
                        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                        _tmpIsVerified = _tmp != 0;
                        _item.setVerified(_tmpIsVerified);
                        // Counts are read with getLong, matching the bindLong used when writing.
                        _item.setPostsCount(_cursor.getLong(_cursorIndexOfPostsCount));
                        _item.setFollowsCount(_cursor.getLong(_cursorIndexOfFollowsCount));
                        _item.setFollowingsCount(_cursor.getLong(_cursorIndexOfFollowingsCount));
                        _item.setSubscribersCount(_cursor.getLong(_cursorIndexOfSubscribersCount));
                        _item.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
                        _item.setCoverImage(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfCoverImage)));
                        // The provider-account list is rebuilt from its single text column on
                        // every run, so each emission gets its own list objects.
                        _item.setProviderAccounts(Converters.toProviderAccountList(_cursor.getString(_cursorIndexOfProviderAccounts)));
                        _item.setBlockId(_cursor.getString(_cursorIndexOfBlockId));
                        final boolean _tmpIsSubscribed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSubscribed);
                        _tmpIsSubscribed = _tmp_1 != 0;
                        _item.setSubscribed(_tmpIsSubscribed);
                        final boolean _tmpCanDirectMessage;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
                        _tmpCanDirectMessage = _tmp_2 != 0;
                        _item.setCanDirectMessage(_tmpCanDirectMessage);
                        // The stored long is turned back into a date-time by
                        // Converters.dateTimeFromLong, the reverse of longFromDateTime in the
                        // write path.
                        _item.setCreatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfCreatedAt)));
                        _item.setInstagram(_cursor.getString(_cursorIndexOfInstagram));
                        _item.setTwitter(_cursor.getString(_cursorIndexOfTwitter));
                        _item.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                        _item.setLinkedin(_cursor.getString(_cursorIndexOfLinkedin));
                        _item.setInviteUrl(_cursor.getString(_cursorIndexOfInviteUrl));
                        // billingCustomer and customFields are rebuilt from their text columns by
                        // the same converters that wrote them.
                        _item.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
                        _item.setCommunityMembershipStatus(_cursor.getString(_cursorIndexOfCommunityMembershipStatus));
                        _item.setCustomFields(Converters.toStringMap(_cursor.getString(_cursorIndexOfCustomFields)));
                        _item.setFollowId(_cursor.getString(_cursorIndexOfFollowId));
                        final boolean _tmpFollowBlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowBlocked);
                        _tmpFollowBlocked = _tmp_3 != 0;
                        _item.setFollowBlocked(_tmpFollowBlocked);
                        _item.setTermsOfServiceId(_cursor.getString(_cursorIndexOfTermsOfServiceId));
                        final boolean _tmpIsCurrent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _tmpIsCurrent = _tmp_4 != 0;
                        // current is read back like the other flags, so every item in this
                        // method's list has it set to true.
                        _item.setCurrent(_tmpIsCurrent);
                        _result.add(_item);
                    }
                    // An empty list is returned when no row is flagged, so subscribers still
                    // receive an emission rather than nothing.
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed even when a converter throws while
                    // a row is being mapped.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled query back to RoomSQLiteQuery's pool only when the Callable is
                // garbage-collected, because the Flowable may re-run it any number of times before
                // then.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<User>> getUsers(final List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM `users` WHERE id IN (");
        // ids must not be null, since size() is called on it directly. An id listed twice still
        // matches its row once, because IN only tests membership.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Sorting by current descending puts rows flagged 1 ahead of rows flagged 0. Within each
        // group the order is not specified and need not follow the order of ids.
        _stringBuilder.append(") ORDER BY current DESC");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of placeholders: the 0 is the count of fixed
        // parameters, which this query does not have, plus one per id.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound here, once, when getUsers is called. Changing the ids list
        // afterwards does not change what the Flowable queries again. A null element binds NULL
        // and matches no row.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // Moves to the next 1-based placeholder, so after the loop _argIndex equals _inputSize
            // + 1.
            _argIndex ++;
        }
        // Watches the whole `users` table, so a write to any user, even one not in ids, triggers a
        // new query and emission.
        return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                // Uses the statement bound above on every run, so each emission reflects the same
                // set of ids.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
                    final int _cursorIndexOfFollowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followsCount");
                    final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingsCount");
                    final int _cursorIndexOfSubscribersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersCount");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
                    final int _cursorIndexOfProviderAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "providerAccounts");
                    final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
                    final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                    final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
                    final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
                    final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
                    final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
                    final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
                    final int _cursorIndexOfCommunityMembershipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembershipStatus");
                    final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
                    final int _cursorIndexOfFollowId = CursorUtil.getColumnIndexOrThrow(_cursor, "followId");
                    final int _cursorIndexOfFollowBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "followBlocked");
                    final int _cursorIndexOfTermsOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfServiceId");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
                    // Holds at most one entry per stored row whose id is in the list. Ids with no
                    // stored row simply leave no entry.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item_1;
                        // _item_1 is named apart from the loop variable _item used in the binding
                        // loop above, which is still in scope in this method.
                        _item_1 = new User();
                        _item_1.id = _cursor.getString(_cursorIndexOfId);
                        _item_1.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _item_1.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        _item_1.setSettings(Converters.toBooleanMap(_cursor.getString(_cursorIndexOfSettings)));
                        _item_1.setUsername(_cursor.getString(_cursorIndexOfUsername));
                        _item_1.setName(_cursor.getString(_cursorIndexOfName));
                        _item_1.setBiography(_cursor.getString(_cursorIndexOfBiography));
                        _item_1.setRole(_cursor.getString(_cursorIndexOfRole));
                        final boolean _tmpIsVerified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                        _tmpIsVerified = _tmp != 0;
                        _item_1.setVerified(_tmpIsVerified);
                        _item_1.setPostsCount(_cursor.getLong(_cursorIndexOfPostsCount));
                        _item_1.setFollowsCount(_cursor.getLong(_cursorIndexOfFollowsCount));
                        _item_1.setFollowingsCount(_cursor.getLong(_cursorIndexOfFollowingsCount));
                        _item_1.setSubscribersCount(_cursor.getLong(_cursorIndexOfSubscribersCount));
                        _item_1.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
                        _item_1.setCoverImage(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfCoverImage)));
                        _item_1.setProviderAccounts(Converters.toProviderAccountList(_cursor.getString(_cursorIndexOfProviderAccounts)));
                        _item_1.setBlockId(_cursor.getString(_cursorIndexOfBlockId));
                        final boolean _tmpIsSubscribed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSubscribed);
                        _tmpIsSubscribed = _tmp_1 != 0;
                        _item_1.setSubscribed(_tmpIsSubscribed);
                        final boolean _tmpCanDirectMessage;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
                        _tmpCanDirectMessage = _tmp_2 != 0;
                        _item_1.setCanDirectMessage(_tmpCanDirectMessage);
                        _item_1.setCreatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfCreatedAt)));
                        _item_1.setInstagram(_cursor.getString(_cursorIndexOfInstagram));
                        _item_1.setTwitter(_cursor.getString(_cursorIndexOfTwitter));
                        _item_1.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                        _item_1.setLinkedin(_cursor.getString(_cursorIndexOfLinkedin));
                        _item_1.setInviteUrl(_cursor.getString(_cursorIndexOfInviteUrl));
                        _item_1.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
                        _item_1.setCommunityMembershipStatus(_cursor.getString(_cursorIndexOfCommunityMembershipStatus));
                        _item_1.setCustomFields(Converters.toStringMap(_cursor.getString(_cursorIndexOfCustomFields)));
                        _item_1.setFollowId(_cursor.getString(_cursorIndexOfFollowId));
                        final boolean _tmpFollowBlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowBlocked);
                        _tmpFollowBlocked = _tmp_3 != 0;
                        _item_1.setFollowBlocked(_tmpFollowBlocked);
                        _item_1.setTermsOfServiceId(_cursor.getString(_cursorIndexOfTermsOfServiceId));
                        final boolean _tmpIsCurrent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _tmpIsCurrent = _tmp_4 != 0;
                        // current decides the sort above: items with true come first in the
                        // returned list.
                        _item_1.setCurrent(_tmpIsCurrent);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement built for this particular list of ids goes back to the pool only
                // once the Callable is no longer referenced.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<User>> getUserAsList(final String userId) {
        // LIMIT 1 caps the result at one element. Since the match is on id, which the delete and
        // update statements use as the row key, more than one match is not expected.
        final String _sql = "SELECT * FROM `users` WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Re-runs on any write to `users`, so an insert, update, delete or clearCurrentUser on
        // this id produces a new emission.
        return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
                    final int _cursorIndexOfFollowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followsCount");
                    final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingsCount");
                    final int _cursorIndexOfSubscribersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersCount");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
                    final int _cursorIndexOfProviderAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "providerAccounts");
                    final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
                    final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                    final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
                    final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
                    final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
                    final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
                    final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
                    final int _cursorIndexOfCommunityMembershipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembershipStatus");
                    final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
                    final int _cursorIndexOfFollowId = CursorUtil.getColumnIndexOrThrow(_cursor, "followId");
                    final int _cursorIndexOfFollowBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "followBlocked");
                    final int _cursorIndexOfTermsOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfServiceId");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
                    // getCount is 0 or 1 here because of LIMIT 1, so the list is sized to at most
                    // one element.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item;
                        _item = new User();
                        _item.id = _cursor.getString(_cursorIndexOfId);
                        _item.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        _item.setSettings(Converters.toBooleanMap(_cursor.getString(_cursorIndexOfSettings)));
                        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setBiography(_cursor.getString(_cursorIndexOfBiography));
                        _item.setRole(_cursor.getString(_cursorIndexOfRole));
                        final boolean _tmpIsVerified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                        _tmpIsVerified = _tmp != 0;
                        _item.setVerified(_tmpIsVerified);
                        _item.setPostsCount(_cursor.getLong(_cursorIndexOfPostsCount));
                        _item.setFollowsCount(_cursor.getLong(_cursorIndexOfFollowsCount));
                        _item.setFollowingsCount(_cursor.getLong(_cursorIndexOfFollowingsCount));
                        _item.setSubscribersCount(_cursor.getLong(_cursorIndexOfSubscribersCount));
                        _item.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
                        _item.setCoverImage(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfCoverImage)));
                        _item.setProviderAccounts(Converters.toProviderAccountList(_cursor.getString(_cursorIndexOfProviderAccounts)));
                        _item.setBlockId(_cursor.getString(_cursorIndexOfBlockId));
                        final boolean _tmpIsSubscribed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSubscribed);
                        _tmpIsSubscribed = _tmp_1 != 0;
                        _item.setSubscribed(_tmpIsSubscribed);
                        final boolean _tmpCanDirectMessage;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
                        _tmpCanDirectMessage = _tmp_2 != 0;
                        _item.setCanDirectMessage(_tmpCanDirectMessage);
                        _item.setCreatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfCreatedAt)));
                        _item.setInstagram(_cursor.getString(_cursorIndexOfInstagram));
                        _item.setTwitter(_cursor.getString(_cursorIndexOfTwitter));
                        _item.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                        _item.setLinkedin(_cursor.getString(_cursorIndexOfLinkedin));
                        _item.setInviteUrl(_cursor.getString(_cursorIndexOfInviteUrl));
                        _item.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
                        _item.setCommunityMembershipStatus(_cursor.getString(_cursorIndexOfCommunityMembershipStatus));
                        _item.setCustomFields(Converters.toStringMap(_cursor.getString(_cursorIndexOfCustomFields)));
                        _item.setFollowId(_cursor.getString(_cursorIndexOfFollowId));
                        final boolean _tmpFollowBlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowBlocked);
                        _tmpFollowBlocked = _tmp_3 != 0;
                        _item.setFollowBlocked(_tmpFollowBlocked);
                        _item.setTermsOfServiceId(_cursor.getString(_cursorIndexOfTermsOfServiceId));
                        final boolean _tmpIsCurrent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _tmpIsCurrent = _tmp_4 != 0;
                        // The emitted User carries its stored current flag, so callers can tell
                        // from it whether this id is the current user.
                        _item.setCurrent(_tmpIsCurrent);
                        _result.add(_item);
                    }
                    // Callers look at whether the list is empty to tell a missing user from a
                    // present one.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns this id-specific query to the pool once the Callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<User>> getUserWithUsernameAsList(final String username) {
        // The match is an exact comparison on the stored username text, using SQLite's default
        // comparison for the column.
        final String _sql = "SELECT * FROM `users` WHERE username = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Watches `users` like the other reads, so renaming a user re-runs this query, and the
        // list may become empty if the name no longer matches.
        return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBiography = CursorUtil.getColumnIndexOrThrow(_cursor, "biography");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
                    final int _cursorIndexOfFollowsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followsCount");
                    final int _cursorIndexOfFollowingsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingsCount");
                    final int _cursorIndexOfSubscribersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribersCount");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
                    final int _cursorIndexOfProviderAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "providerAccounts");
                    final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
                    final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
                    final int _cursorIndexOfCanDirectMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canDirectMessage");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
                    final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
                    final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
                    final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUrl");
                    final int _cursorIndexOfBillingCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCustomer");
                    final int _cursorIndexOfCommunityMembershipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "communityMembershipStatus");
                    final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
                    final int _cursorIndexOfFollowId = CursorUtil.getColumnIndexOrThrow(_cursor, "followId");
                    final int _cursorIndexOfFollowBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "followBlocked");
                    final int _cursorIndexOfTermsOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfServiceId");
                    final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
                    // Sized to 0 or 1 because of LIMIT 1.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final User _item;
                        _item = new User();
                        _item.id = _cursor.getString(_cursorIndexOfId);
                        _item.setCommunityId(_cursor.getString(_cursorIndexOfCommunityId));
                        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        _item.setSettings(Converters.toBooleanMap(_cursor.getString(_cursorIndexOfSettings)));
                        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setBiography(_cursor.getString(_cursorIndexOfBiography));
                        _item.setRole(_cursor.getString(_cursorIndexOfRole));
                        final boolean _tmpIsVerified;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
                        _tmpIsVerified = _tmp != 0;
                        _item.setVerified(_tmpIsVerified);
                        _item.setPostsCount(_cursor.getLong(_cursorIndexOfPostsCount));
                        _item.setFollowsCount(_cursor.getLong(_cursorIndexOfFollowsCount));
                        _item.setFollowingsCount(_cursor.getLong(_cursorIndexOfFollowingsCount));
                        _item.setSubscribersCount(_cursor.getLong(_cursorIndexOfSubscribersCount));
                        _item.setIcon(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfIcon)));
                        _item.setCoverImage(Converters.toMediaAsset(_cursor.getString(_cursorIndexOfCoverImage)));
                        _item.setProviderAccounts(Converters.toProviderAccountList(_cursor.getString(_cursorIndexOfProviderAccounts)));
                        _item.setBlockId(_cursor.getString(_cursorIndexOfBlockId));
                        final boolean _tmpIsSubscribed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSubscribed);
                        _tmpIsSubscribed = _tmp_1 != 0;
                        _item.setSubscribed(_tmpIsSubscribed);
                        final boolean _tmpCanDirectMessage;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCanDirectMessage);
                        _tmpCanDirectMessage = _tmp_2 != 0;
                        _item.setCanDirectMessage(_tmpCanDirectMessage);
                        _item.setCreatedAt(Converters.dateTimeFromLong(_cursor.getLong(_cursorIndexOfCreatedAt)));
                        _item.setInstagram(_cursor.getString(_cursorIndexOfInstagram));
                        _item.setTwitter(_cursor.getString(_cursorIndexOfTwitter));
                        _item.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                        _item.setLinkedin(_cursor.getString(_cursorIndexOfLinkedin));
                        _item.setInviteUrl(_cursor.getString(_cursorIndexOfInviteUrl));
                        _item.setBillingCustomer(Converters.toCustomer(_cursor.getString(_cursorIndexOfBillingCustomer)));
                        _item.setCommunityMembershipStatus(_cursor.getString(_cursorIndexOfCommunityMembershipStatus));
                        _item.setCustomFields(Converters.toStringMap(_cursor.getString(_cursorIndexOfCustomFields)));
                        _item.setFollowId(_cursor.getString(_cursorIndexOfFollowId));
                        final boolean _tmpFollowBlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFollowBlocked);
                        _tmpFollowBlocked = _tmp_3 != 0;
                        _item.setFollowBlocked(_tmpFollowBlocked);
                        _item.setTermsOfServiceId(_cursor.getString(_cursorIndexOfTermsOfServiceId));
                        final boolean _tmpIsCurrent;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCurrent);
                        _tmpIsCurrent = _tmp_4 != 0;
                        _item.setCurrent(_tmpIsCurrent);
                        _result.add(_item);
                    }
                    // Returns the single matching user wrapped in a list, or an empty list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the statement bound to this username when the Callable is
                // garbage-collected, ending its reuse.
                _statement.release();
            }
        });
    }
}
