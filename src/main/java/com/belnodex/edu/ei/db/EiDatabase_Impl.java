/*
 * Defines the Room open helper, invalidation tracker and table-clearing logic for a database with
 * one table, search_history. createOpenHelper wires a RoomOpenHelper delegate into the configured
 * SQLite helper factory. The delegate creates or drops the table, checks on open that the schema
 * on disk matches the expected columns, and forwards lifecycle events to any registered callbacks.
 * The invalidation tracker watches the same table, and clearAllTables empties it inside a
 * transaction before compacting the file.
 */
package com.belnodex.edu.ei.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class EiDatabase_Impl extends EiDatabase {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1. The two hash strings passed after the delegate are the expected
    // identity hash and the legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table to decide whether to create, validate or migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order, types and NOT NULL flags here must stay in step with the TableInfo built
        // in onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` TEXT NOT NULL, `image_filepath` TEXT NOT NULL, `search_results` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper; the row with id
        // 42 is the single row Room reads back to compare them.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c8a65c95be6e5a56f938b433941de1c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // Callbacks hear of the destructive migration only after the table is gone, so they see
        // the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle on the base class before the invalidation tracker is set up,
        // because the tracker works through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, declared type, not-null, primary-key position, default value and
        // origin. Position 1 for id mirrors PRIMARY KEY(`id`), and 0 marks the columns outside the
        // key.
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("image_filepath", new TableInfo.Column("image_filepath", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("search_results", new TableInfo.Column("search_results", "TEXT", true, 0, null, 1));
        _columnsSearchHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        // Any difference in columns, foreign keys or indices, including an extra column on disk,
        // fails the open and puts both schemas in the message.
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.belnodex.edu.ei.db.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2c8a65c95be6e5a56f938b433941de1c", "c2e1d97c111e10e99001145523dfed9e");
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only search_history is observed; there are no shadow FTS tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history");
  }

  @Override
  public void clearAllTables() {
    // Room throws here if this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the full WAL checkpoint can copy the deletions into
      // the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

}
