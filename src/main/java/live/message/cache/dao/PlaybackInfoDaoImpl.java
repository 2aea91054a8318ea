/*
 * Implements PlaybackInfoDao on a Room database over tb_playback_info. The constructor builds
 * several statement objects against the given database but keeps only the delete-by-room
 * statement, which deleteByRoomId acquires, binds, runs inside a transaction and releases.
 * findRoomIdsAccessedBefore instead takes a pooled one-argument query, runs it, and copies the
 * room_id of each row into a list. It then closes the cursor and returns the query to its pool.
 * Both methods first assert that they are not running inside a suspending transaction.
 */
package live.message.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.playback.store.PlaybackInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackInfoDaoImpl implements PlaybackInfoDao {
  public final RoomDatabase __db;

  /**
   * Compiled lazily and shared between calls; each acquire must be paired with a release so that
   * later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByRoomId;

  public PlaybackInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters and the delete-all statement are created but not kept
    new EntityInsertionAdapter<PlaybackInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_playback_info` (`last_access_time`,`last_play_position`,`room_message_downloaded`,`self_message_downloaded`,`room_id`,`user_id`,`room_message_url`,`self_message_url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaybackInfoEntity value) {
        stmt.bindLong(1, value.getLastAccessTime());
        stmt.bindLong(2, value.getLastPlayPosition());
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false, because SQLite has no
        // boolean column type.
        _tmp = value.getRoomMessageDownloaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSelfMessageDownloaded() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getRoomId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoomId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getRoomMessageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomMessageUrl());
        }
        if (value.getSelfMessageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelfMessageUrl());
        }
      }
    };
    // A partial update keyed by room_id and user_id. Positions 1 and 2 set the key columns to the
    // same values that are bound again at 4 and 5 for the WHERE clause, so in effect only
    // last_play_position changes.
    new EntityDeletionOrUpdateAdapter<PlaybackRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_playback_info` SET `room_id` = ?,`user_id` = ?,`last_play_position` = ? WHERE `room_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaybackRecord value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getLastPlayPosition());
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
      }
    };
    // A full-row update with the same key rule. UPDATE OR ABORT makes a constraint conflict abort
    // this statement and undo its changes.
    new EntityDeletionOrUpdateAdapter<PlaybackInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_playback_info` SET `last_access_time` = ?,`last_play_position` = ?,`room_message_downloaded` = ?,`self_message_downloaded` = ?,`room_id` = ?,`user_id` = ?,`room_message_url` = ?,`self_message_url` = ? WHERE `room_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaybackInfoEntity value) {
        stmt.bindLong(1, value.getLastAccessTime());
        stmt.bindLong(2, value.getLastPlayPosition());
        final int _tmp;
        _tmp = value.getRoomMessageDownloaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSelfMessageDownloaded() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getRoomId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoomId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getRoomMessageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomMessageUrl());
        }
        if (value.getSelfMessageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelfMessageUrl());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoomId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            Delete FROM tb_playback_info\n"
                + "            WHERE room_id = ?\n"
                + "            ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM tb_playback_info";
        return _query;
      }
    };
  }

  @Override
  public void deleteByRoomId(String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and room_id = NULL matches no row, so nothing is deleted.
    if (roomId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, roomId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This runs in finally after the transaction ends, so the statement is released even when
      // the delete fails.
      __preparedStmtOfDeleteByRoomId.release(_stmt);
    }
  }

  @Override
  public List<String> findRoomIdsAccessedBefore(long lastAccessTime) {
    final String _sql = "\n"
            + "        SELECT room_id\n"
            + "        FROM tb_playback_info\n"
            + "        WHERE last_access_time <= ? AND last_access_time > 0";
    // Takes a query object from Room's pool, sized for one bound argument; the release call below
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, a cutoff of 1000 returns rooms whose last_access_time is from 1 to 1000, while
    // rows at 0 or below are skipped.
    _statement.bindLong(_argIndex, lastAccessTime);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<String> _result;
    try {
      // The list is presized from the row count. Column 0 is room_id, and getString yields null
      // for a NULL room_id.
      _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
    } finally {
      // The cursor is closed and the query released even if reading the rows fails.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
}
