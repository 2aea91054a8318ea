/*
 * Implements the empty message-center DAO for Room by building statements over the msg_center
 * table against the given database. These are an insert, a delete and an update keyed by auto_id,
 * a status update and a delete keyed by msg_id, and a clear-all. The insert and update adapters
 * bind the seven columns in the same order, and each absent nullable wrapper becomes SQL NULL.
 */
package app.msgcenter.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MsgCenterDaoImpl implements MsgCenterDao {

    public MsgCenterDaoImpl(RoomDatabase __db) {
        // The statements are built against the database but not kept
        new EntityInsertionAdapter<MsgListEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, MsgListEntity value) {
                // autoId is bound even for new rows; the query's nullif turns 0 into NULL so that
                // SQLite assigns the id.
                statement.bindLong(1, value.getAutoId());
                if (value.getMsgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getMsgId());
                }
                if (value.getMsgType() == null) {
                    statement.bindNull(3);
                } else {
                    // Integer wrappers are unboxed with intValue and widened to the long that
                    // bindLong takes.
                    statement.bindLong(3, value.getMsgType().intValue());
                }
                if (value.getMsgStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getMsgStatus().intValue());
                }
                if (value.getMsgCreateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getMsgCreateTime());
                }
                if (value.getMsgCursor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getMsgCursor());
                }
                if (value.getMsgBody() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMsgBody());
                }
            }

            @Override
            public String createQuery() {
                // For example, an entity with autoId 0 binds 0, nullif(0, 0) yields NULL, and a
                // fresh auto_id is generated. With autoId 7 the row is inserted with id 7, and the
                // insert aborts if that id already exists.
                return "INSERT OR ABORT INTO `msg_center` (`auto_id`,`msg_id`,`msg_type`,`msg_status`,`msg_create_time`,`msg_cursor`,`msg_body`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<MsgListEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, MsgListEntity value) {
                // Only the primary key is bound, so the entity's other fields do not affect which
                // row is deleted.
                statement.bindLong(1, value.getAutoId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `msg_center` WHERE `auto_id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<MsgListEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, MsgListEntity value) {
                statement.bindLong(1, value.getAutoId());
                if (value.getMsgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getMsgId());
                }
                if (value.getMsgType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getMsgType().intValue());
                }
                if (value.getMsgStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getMsgStatus().intValue());
                }
                if (value.getMsgCreateTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getMsgCreateTime());
                }
                if (value.getMsgCursor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getMsgCursor());
                }
                if (value.getMsgBody() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMsgBody());
                }
                // The eighth parameter is the WHERE key. Because it repeats autoId, the first SET
                // assigns the row its own id.
                statement.bindLong(8, value.getAutoId());
            }

            @Override
            public String createQuery() {
                // OR ABORT means a constraint failure cancels this statement's changes. An entity
                // whose autoId matches no row updates nothing.
                return "UPDATE OR ABORT `msg_center` SET `auto_id` = ?,`msg_id` = ?,`msg_type` = ?,`msg_status` = ?,`msg_create_time` = ?,`msg_cursor` = ?,`msg_body` = ? WHERE `auto_id` = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The status parameter comes first, then msg_id. msg_id is not a key here, so
                // every row with that msg_id is updated.
                return "UPDATE msg_center SET msg_status = ? WHERE msg_id =?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This removes every row that shares the given msg_id, which may be more than one.
                return "DELETE FROM msg_center WHERE msg_id = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this empties the whole msg_center table.
                return "DELETE FROM msg_center";
            }
        };
    }
}
