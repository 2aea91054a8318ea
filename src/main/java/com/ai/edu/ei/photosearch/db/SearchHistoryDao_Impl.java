/*
 * Reads and writes search_history rows through the database passed to the constructor. It supports
 * saving, deleting everything, deleting by request id, reading all rows newest first, a paged
 * source over the same query, and a row count. The insert adapter and the delete-all statement are
 * built once in the constructor and reused. The selective delete instead compiles a new statement
 * sized to its list. The blocking methods first check they are not inside a suspending transaction
 * and wrap their writes in a transaction, while deleteAllHistories takes a continuation and hands
 * its Callable to androidx.room.a.a.
 */
package com.ai.edu.ei.photosearch.db;

import android.database.Cursor;

import androidx.room.k;
import androidx.room.n;
import androidx.room.q;

import f.u;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    /**
     * Shared with the insert adapter and the delete statement built below; every query and
     * transaction goes through it.
     */
    private final k __db;
    private final androidx.room.d_2<SearchHistory> __insertionAdapterOfSearchHistory;
    private final q __preparedStmtOfDeleteAllHistories;

    public SearchHistoryDao_Impl(k __db) {
        this.__db = __db;
        // bind fills the six placeholders of createQuery in column order, id through timestamp. A
        // null string field takes the one-argument branch instead of being passed as a value, and
        // the table's NOT NULL columns do not accept such a row.
        this.__insertionAdapterOfSearchHistory = new androidx.room.d_2<SearchHistory>(__db) {
            @Override
            public void bind(c.i.a.f_2 stmt, SearchHistory value) {
                if (value.getId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getId());
                }
                if (value.getRequestID() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getRequestID());
                }
                if (value.getImagePath() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getImagePath());
                }
                if (value.getImageUrl() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getImageUrl());
                }
                if (value.getSearchResults() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getSearchResults());
                }
                // getTimestamp is bound with no null check, unlike the five string fields.
                stmt.a(6, value.getTimestamp());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes saving a history whose id already exists fail instead of
                // replacing the stored row.
                return "INSERT OR ABORT INTO `search_history` (`id`,`request_id`,`image_path`,`image_url`,`search_results`,`timestamp`) VALUES (?,?,?,?,?,?)";
            }
        };
        // One reusable delete-all statement, acquired and released around each use in
        // deleteAllHistories.
        this.__preparedStmtOfDeleteAllHistories = new q(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    @Override
    public void save(SearchHistory history) {
        this.__db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is only reached if the insert does not throw, so a failed
        // insert is ended without being marked successful.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSearchHistory.insert(history);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object deleteAllHistories(f.z.d_2<? super u> continuation) throws Exception {
        // The Object returned is whatever androidx.room.a.a gives back for this Callable and
        // continuation; the delete itself happens in call.
        return androidx.room.a.a(this.__db, true, new Callable<u>() {
            @Override
            public u call() {
                c.i.a.f_2 _stmt = SearchHistoryDao_Impl.this.__preparedStmtOfDeleteAllHistories.acquire();
                SearchHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.h();
                    SearchHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    // The Callable yields u.a once the delete has been marked successful.
                    u result = u.a;
                    return result;
                } finally {
                    // Runs in finally: the transaction is ended first, and the shared statement is
                    // always released, even when execution throws.
                    SearchHistoryDao_Impl.this.__db.endTransaction();
                    SearchHistoryDao_Impl.this.__preparedStmtOfDeleteAllHistories.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public void deleteHistoriesByRequestID(List<String> requestIDs) {
        this.__db.assertNotSuspendingTransaction();
        // The SQL is built per call because its IN list depends on how many ids are given.
        // requestIDs.size() is handed to the helper to match the values bound below.
        StringBuilder _stringBuilder = androidx.room.v.f_2.a();
        _stringBuilder.append("DELETE FROM search_history WHERE request_id in (");
        androidx.room.v.f_2.a(_stringBuilder, requestIDs.size());
        _stringBuilder.append(")");
        c.i.a.f_2 _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // Placeholders are 1-based, and _argIndex advances once per element, nulls included, so
        // positions follow list order. For example, ["r1", null] binds r1 at 1 and takes the null
        // branch at 2.
        int _argIndex = 1;
        for (String requestID : requestIDs) {
            if (requestID == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, requestID);
            }
            _argIndex++;
        }
        // Only execution happens inside the transaction; compiling and binding are done before it
        // starts.
        this.__db.beginTransaction();
        try {
            _stmt.h();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SearchHistory> getAllHistories() {
        List<SearchHistory> _result;
        // The query has no arguments (0) and returns rows newest timestamp first.
        n _statement = n.b("SELECT * FROM search_history ORDER BY timestamp DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.v.c_2.a(this.__db, _statement, false, null);
        try {
            // Column indices are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            int _cursorIndexOfId = androidx.room.v.b.a(_cursor, "id");
            int _cursorIndexOfRequestID = androidx.room.v.b.a(_cursor, "request_id");
            int _cursorIndexOfImagePath = androidx.room.v.b.a(_cursor, "image_path");
            int _cursorIndexOfImageUrl = androidx.room.v.b.a(_cursor, "image_url");
            int _cursorIndexOfSearchResults = androidx.room.v.b.a(_cursor, "search_results");
            int _cursorIndexOfTimestamp = androidx.room.v.b.a(_cursor, "timestamp");
            // The list is presized from the cursor's row count.
            ArrayList<SearchHistory> histories = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Constructor arguments in order: id, request id, image path, image url, search
                // results, timestamp.
                histories.add(new SearchHistory(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfRequestID), _cursor.getString(_cursorIndexOfImagePath), _cursor.getString(_cursorIndexOfImageUrl), _cursor.getString(_cursorIndexOfSearchResults), _cursor.getLong(_cursorIndexOfTimestamp)));
            }
            _result = histories;
            return _result;
        } finally {
            // The cursor is closed and the statement released in finally, even when mapping a row
            // throws.
            _cursor.close();
            _statement.c();
        }
    }

    @Override
    public c.h.d_2.b<Integer, SearchHistory> getAllHistoriesForPaging() {
        // Built once per call to this method and shared by every source the returned factory
        // creates.
        final n _statement = n.b("SELECT * FROM search_history ORDER BY timestamp DESC", 0);
        return new c.h.d_2.b<Integer, SearchHistory>() {
            @Override
            public androidx.room.u.a<SearchHistory> create() {
                // search_history is given as the only table name for this source.
                return new androidx.room.u.a<SearchHistory>(SearchHistoryDao_Impl.this.__db, _statement, false, new String[]{"search_history"}) {
                    @Override
                    protected List<SearchHistory> convertRows(Cursor cursor) {
                        // Same by-name column lookup and row mapping as getAllHistories, done
                        // again for each cursor passed in.
                        int _cursorIndexOfId = androidx.room.v.b.a(cursor, "id");
                        int _cursorIndexOfRequestID = androidx.room.v.b.a(cursor, "request_id");
                        int _cursorIndexOfImagePath = androidx.room.v.b.a(cursor, "image_path");
                        int _cursorIndexOfImageUrl = androidx.room.v.b.a(cursor, "image_url");
                        int _cursorIndexOfSearchResults = androidx.room.v.b.a(cursor, "search_results");
                        int _cursorIndexOfTimestamp = androidx.room.v.b.a(cursor, "timestamp");
                        List<SearchHistory> _result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            _result.add(new SearchHistory(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfRequestID), cursor.getString(_cursorIndexOfImagePath), cursor.getString(_cursorIndexOfImageUrl), cursor.getString(_cursorIndexOfSearchResults), cursor.getLong(_cursorIndexOfTimestamp)));
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public long getAllHistoriesCount() {
        // COUNT(*) returns one row even for an empty table, so the 0 default stays only if
        // moveToFirst finds no row.
        long count = 0;
        n _statement = n.b("SELECT COUNT(*) FROM search_history", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.v.c_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                count = _cursor.getLong(0);
            }
            long result = count;
            return result;
        } finally {
            _cursor.close();
            _statement.c();
        }
    }
}
