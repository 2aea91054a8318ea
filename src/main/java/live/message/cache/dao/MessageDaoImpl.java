/*
 * Implements MessageDao on a Room database by deleting a room's cached rows from tb_message. The
 * constructor builds several statement objects against the given database but keeps only the
 * delete-by-room statement, in a field. deleteByRoomId reuses that statement on each call: it
 * acquires it, binds the room id, runs it inside a transaction and then releases it.
 */
package live.message.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.playback.store.MessageEntity;

public final class MessageDaoImpl implements MessageDao {
  public final RoomDatabase __db;

  /**
   * Compiled lazily and shared between calls; every acquire must be paired with a release so that
   * later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByRoomId;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter and the delete-all statement are created but not kept
    new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_message` (`msg_id`,`type`,`send_timestamp`,`room_id`,`payload`,`user_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getSendTimestamp());
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getPayload());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteByRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            Delete FROM tb_message\n"
                + "            WHERE room_id = ?\n"
                + "            ";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM tb_message";
        return _query;
      }
    };
  }

  @Override
  public void deleteByRoomId(String roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRoomId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and room_id = NULL is never true in SQL, so such a call deletes
    // nothing.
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
}
