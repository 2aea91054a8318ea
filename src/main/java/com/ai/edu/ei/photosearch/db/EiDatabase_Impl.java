/*
 * Defines the database for a single search_history table, building its open helper, its
 * invalidation tracker and its one DAO. The open callback creates the table and room_master_table,
 * drops the table, checks the live schema against the expected one, and visits every callback in
 * mCallbacks on create, drop and open. clearAllTables empties the table inside a transaction, and
 * searchHistoryDao hands out one shared SearchHistoryDao_Impl that is built on first use.
 */
package com.ai.edu.ei.photosearch.db;

import androidx.room.h_2;
import androidx.room.k;
import androidx.room.m;
import androidx.room.v.g_2;

import java.util.HashMap;
import java.util.HashSet;

public final class EiDatabase_Impl extends EiDatabase {
    /**
     * Volatile so the check made outside the lock in searchHistoryDao sees an instance that is
     * fully built, even when another thread set it.
     */
    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    protected c.i.a.c_2 createOpenHelper(androidx.room.c_2 config) {
        // The 1 is the schema version given to the callback. The first string passed after the
        // callback is the same text that createAllTables writes into identity_hash.
        final m _openCallback = new m(config, new m.a(1) {
            public void createAllTables(c.i.a.b db) {
                // Every column is NOT NULL and id is the sole primary key, so a row with a null
                // field or a repeated id cannot be stored.
                db.b("CREATE TABLE IF NOT EXISTS `search_history` (`id` TEXT NOT NULL, `request_id` TEXT NOT NULL, `image_path` TEXT NOT NULL, `image_url` TEXT NOT NULL, `search_results` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds a single row at id 42. INSERT OR REPLACE keeps it at one
                // row when the create statements run again.
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6d6792f2ba13cab7b85941451cd79d4')");
            }

            public void dropAllTables(c.i.a.b db) {
                db.b("DROP TABLE IF EXISTS `search_history`");
                // mCallbacks may be null when none were registered. Otherwise each one is visited
                // in list order after the table is dropped.
                if (EiDatabase_Impl.this.mCallbacks != null) {
                    int _size = EiDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((k.b) EiDatabase_Impl.this.mCallbacks.get(_i)).b(db);
                    }
                }
            }

            protected void onCreate(c.i.a.b db) {
                // Same null check and in-order visit as in dropAllTables, here run on first
                // creation.
                if (EiDatabase_Impl.this.mCallbacks != null) {
                    int _size = EiDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((k.b) EiDatabase_Impl.this.mCallbacks.get(_i)).a(db);
                    }
                }
            }

            public void onOpen(c.i.a.b db) {
                // The database is stored and the invalidation tracker set up before the callbacks
                // run, so they see both already in place.
                EiDatabase_Impl.this.mDatabase = db;
                EiDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (EiDatabase_Impl.this.mCallbacks != null) {
                    int _size = EiDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((k.b) EiDatabase_Impl.this.mCallbacks.get(_i)).c(db);
                    }
                }
            }

            public void onPreMigrate(c.i.a.b db) {
                androidx.room.v.c_2.a(db);
            }

            // Builds the expected shape of search_history and compares it with the value built
            // from db for the same table. The expected shape has six NOT NULL columns, with id at
            // primary key position 1 and no foreign keys or indices. On a mismatch the message
            // prints both the expected and the found shape.
            protected m.b onValidateSchema(c.i.a.b db) {
                HashMap<String, g_2.a> _columnsSearchHistory = new HashMap<>(6);
                _columnsSearchHistory.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
                _columnsSearchHistory.put("request_id", new g_2.a("request_id", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("image_path", new g_2.a("image_path", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("image_url", new g_2.a("image_url", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("search_results", new g_2.a("search_results", "TEXT", true, 0, null, 1));
                _columnsSearchHistory.put("timestamp", new g_2.a("timestamp", "INTEGER", true, 0, null, 1));
                HashSet<g_2.b> _foreignKeysSearchHistory = new HashSet<>(0);
                HashSet<g_2.d_2> _indicesSearchHistory = new HashSet<>(0);
                g_2 _infoSearchHistory = new g_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                g_2 _existingSearchHistory = g_2.a(db, "search_history");
                if (_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new m.b(true, null);
                }
                return new m.b(false, "search_history(com.ai.edu.ei.photosearch.db.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
            }

            public void onPostMigrate(c.i.a.b db) {
            }
        }, "b6d6792f2ba13cab7b85941451cd79d4", "b61b45181a877e50eb904b608ec4ddd9");
        // The open callback above is added to the builder, and the helper is then made from
        // config.
        c.i.a.c_2.b.a builder = c.i.a.c_2.b.a(config.b);
        builder.a(config.c);
        builder.a(_openCallback);
        return config.a.a(builder.a());
    }

    @Override
    protected h_2 createInvalidationTracker() {
        // Both maps are empty and search_history is the only table named, so the tracker covers
        // that one table.
        return new h_2(this, new HashMap(0), new HashMap(0), "search_history");
    }

    @Override
    public void clearAllTables() {
        // This method must not be called on the main thread.
        super.assertNotMainThread();
        c.i.a.b _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Only the rows are removed; the table and room_master_table stay.
            _db.b("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.u()) {
                _db.b("VACUUM");
            }
        }
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        // Lazily created with double-checked locking
        SearchHistoryDao searchHistoryDao;
        // Fast path with no lock. The second null check inside synchronized makes two racing
        // threads share one instance instead of each building its own.
        if (this._searchHistoryDao != null) {
            searchHistoryDao = this._searchHistoryDao;
            return searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new SearchHistoryDao_Impl(this);
            }
            searchHistoryDao = this._searchHistoryDao;
        }
        return searchHistoryDao;
    }
}
