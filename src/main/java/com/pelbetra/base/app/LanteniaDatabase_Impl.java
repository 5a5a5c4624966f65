/*
 * Builds and checks the on-device SQLite schema for the two Room entities and hands out the two
 * DAOs. Room calls createOpenHelper while the database is built; the RoomOpenHelper delegate
 * inside it creates the tables on a fresh file, drops them when the database is rebuilt, and
 * validates an existing file against the expected columns each time it is opened. onOpen keeps the
 * opened database and starts the invalidation tracker, whose table list must name the same two
 * tables. Each DAO is created once on first request and shared by all callers, guarded by the
 * database instance as lock.
 */
package com.pelbetra.base.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelbetra.base.dao.CommunityDao;
import com.pelbetra.base.dao.CommunityDao_Impl;
import com.pelbetra.base.dao.UsersDao;
import com.pelbetra.base.dao.UsersDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of {@link LanteniaDatabase}, found by Room.databaseBuilder by its name. The
 * tables hold the columns the DAO implementations read and write: text columns are nullable,
 * numbers and booleans are INTEGER NOT NULL, dates are epoch millis, and lists, maps and nested
 * models are JSON text (utils/room/Converters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanteniaDatabase_Impl extends LanteniaDatabase {
  // RoomOpenHelper compares this value with the hash stored in the database file; it must change
  // whenever either table's columns change, together with the CREATE statements and the validation
  // maps below.
  private static final String IDENTITY_HASH = "0b94453b28d3fcf2a167607de0a78352";

  // Volatile so the unlocked null check in communityDao sees a fully built instance published by
  // another thread.
  private volatile CommunityDao _communityDao;

  // Same double-checked pattern as the community DAO field, read by userDao.
  private volatile UsersDao _usersDao;

  // The returned helper opens the file lazily, so none of the delegate callbacks below run until
  // the first query or write.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // VERSION is 1, from LanteniaDatabase; RoomOpenHelper weighs it against the version stored in
    // the file to choose between creating, migrating or just validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // 34 columns, matched one for one by the communities map in onValidateSchema; IF NOT
        // EXISTS leaves an existing table untouched, so a changed column list only reaches old
        // files through a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `communities` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `accentColorHex` TEXT, `icon` TEXT, `translations` TEXT, `assets` TEXT, `termsUpdatedAt` INTEGER NOT NULL, `open` INTEGER NOT NULL, `multi` INTEGER NOT NULL, `hasMembership` INTEGER NOT NULL, `forcedTermsOfService` INTEGER NOT NULL, `settings` TEXT, `integrations` TEXT, `routes` TEXT, `menuItems` TEXT, `androidAppId` TEXT, `socialSharing` INTEGER NOT NULL, `newMemberNotifications` INTEGER NOT NULL, `allowVerifiedUsers` INTEGER NOT NULL, `brandless` INTEGER NOT NULL, `hasGroup` INTEGER NOT NULL, `helpCenterUrl` TEXT, `marketingUrl` TEXT, `domain` TEXT, `slug` TEXT, `ancestry` TEXT, `ancestryDepth` INTEGER NOT NULL, `saml` TEXT, `billingCustomer` TEXT, `billingCommunitySetting` TEXT, `customFields` TEXT, `customFieldsVersion` TEXT, `current` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // 32 columns, matched one for one by the users map in onValidateSchema; id is the only NOT
        // NULL text column and the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `communityId` TEXT, `email` TEXT, `settings` TEXT, `username` TEXT, `name` TEXT, `biography` TEXT, `role` TEXT, `verified` INTEGER NOT NULL, `postsCount` INTEGER NOT NULL, `followsCount` INTEGER NOT NULL, `followingsCount` INTEGER NOT NULL, `subscribersCount` INTEGER NOT NULL, `icon` TEXT, `coverImage` TEXT, `providerAccounts` TEXT, `blockId` TEXT, `subscribed` INTEGER NOT NULL, `canDirectMessage` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `instagram` TEXT, `twitter` TEXT, `facebook` TEXT, `linkedin` TEXT, `inviteUrl` TEXT, `billingCustomer` TEXT, `communityMembershipStatus` TEXT, `customFields` TEXT, `followId` TEXT, `followBlocked` INTEGER NOT NULL, `termsOfServiceId` TEXT, `current` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      // Drops both tables so createAllTables can start over; IF EXISTS keeps this from failing
      // when a table was never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `communities`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs the database callbacks itself
      }

      // Runs on every open, after creation or validation, before any DAO query reaches the
      // database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Kept in the base class field so the database and its DAOs run their statements on this
        // connection.
        mDatabase = _db;
        // Sets up the change tracking on this connection; without it observed queries on either
        // table would not be re-run after writes.
        internalInitInvalidationTracker(_db);
      }

      // Returning a failed result makes RoomOpenHelper throw an IllegalStateException when the
      // database opens, carrying the expected and found text built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 34 matches the number of communities columns put below.
        final HashMap<String, TableInfo.Column> _columnsCommunities = new HashMap<String, TableInfo.Column>(34);
        // Arguments are name, SQL type, NOT NULL, primary key position and default: id is TEXT,
        // NOT NULL, position 1 as the only key column, while name on the next line is nullable
        // with position 0, meaning not part of the key.
        _columnsCommunities.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("accentColorHex", new TableInfo.Column("accentColorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("translations", new TableInfo.Column("translations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Numeric and boolean columns carry NOT NULL true here, matching INTEGER NOT NULL in the
        // CREATE statement; a mismatch in either place fails validation.
        _columnsCommunities.put("termsUpdatedAt", new TableInfo.Column("termsUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("multi", new TableInfo.Column("multi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("hasMembership", new TableInfo.Column("hasMembership", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("forcedTermsOfService", new TableInfo.Column("forcedTermsOfService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("integrations", new TableInfo.Column("integrations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("routes", new TableInfo.Column("routes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("menuItems", new TableInfo.Column("menuItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("androidAppId", new TableInfo.Column("androidAppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("socialSharing", new TableInfo.Column("socialSharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("newMemberNotifications", new TableInfo.Column("newMemberNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("allowVerifiedUsers", new TableInfo.Column("allowVerifiedUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("brandless", new TableInfo.Column("brandless", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("hasGroup", new TableInfo.Column("hasGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("helpCenterUrl", new TableInfo.Column("helpCenterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("marketingUrl", new TableInfo.Column("marketingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("ancestry", new TableInfo.Column("ancestry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("ancestryDepth", new TableInfo.Column("ancestryDepth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("saml", new TableInfo.Column("saml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("billingCustomer", new TableInfo.Column("billingCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("billingCommunitySetting", new TableInfo.Column("billingCommunitySetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("customFields", new TableInfo.Column("customFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("customFieldsVersion", new TableInfo.Column("customFieldsVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunities.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that neither foreign keys nor indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunities = new TableInfo("communities", _columnsCommunities, _foreignKeysCommunities, _indicesCommunities);
        // Reads the live table's columns, keys and indices from the opened file for comparison.
        final TableInfo _existingCommunities = TableInfo.read(_db, "communities");
        // Columns are compared by name, so their order in the map does not matter, but any
        // difference in type, nullability or key position fails.
        if (!_infoCommunities.equals(_existingCommunities)) {
          return new RoomOpenHelper.ValidationResult(false, "communities(com.pelbetra.base.models.Community).\n"
                  + " Expected:\n" + _infoCommunities + "\n"
                  + " Found:\n" + _existingCommunities);
        }
        // Capacity 32 matches the number of users columns put below.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(32);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("biography", new TableInfo.Column("biography", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("postsCount", new TableInfo.Column("postsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("followsCount", new TableInfo.Column("followsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("followingsCount", new TableInfo.Column("followingsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("subscribersCount", new TableInfo.Column("subscribersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("providerAccounts", new TableInfo.Column("providerAccounts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("blockId", new TableInfo.Column("blockId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("canDirectMessage", new TableInfo.Column("canDirectMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("instagram", new TableInfo.Column("instagram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("linkedin", new TableInfo.Column("linkedin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("inviteUrl", new TableInfo.Column("inviteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("billingCustomer", new TableInfo.Column("billingCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("communityMembershipStatus", new TableInfo.Column("communityMembershipStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("customFields", new TableInfo.Column("customFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("followId", new TableInfo.Column("followId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("followBlocked", new TableInfo.Column("followBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("termsOfServiceId", new TableInfo.Column("termsOfServiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The users table likewise expects no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // The communities check has already passed once execution reaches here, so a failure here
        // names only the users table.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.pelbetra.base.models.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Both tables matched, so RoomOpenHelper lets the open go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration that Room.databaseBuilder was given, and the
    // callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so a different SQLite helper can be plugged
    // in without touching this class.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Both table names are listed so that writes through either DAO notify observers of those
  // tables; the empty maps mean there are no shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "communities", "users");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from both tables but keeps the schema; false says there are no foreign
    // keys to relax, and Room refuses to run this on the main thread.
    performClear(false, "communities", "users");
  }

  // Returns the same CommunityDao to every caller for the life of this database.
  @Override
  public CommunityDao communityDao() {
    // Fast path without locking once the DAO exists.
    if (_communityDao != null) {
      return _communityDao;
    } else {
      // Locks on the database so two threads racing here cannot create two DAO instances; the
      // second null check sees the first thread's result.
      synchronized (this) {
        if (_communityDao == null) {
          _communityDao = new CommunityDao_Impl(this);
        }
        return _communityDao;
      }
    }
  }

  // Same lazy single instance as communityDao, sharing the lock on this database.
  @Override
  public UsersDao userDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized (this) {
        // Checked again under the lock because another thread may have created the DAO after the
        // unlocked check.
        if (_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }
}
