/*
 * Implements the user-table DAO on a RoomDatabase with hand-written SQL and column binding.
 * insertUser writes a UserEntity through a shared insert-or-replace adapter inside a transaction,
 * and getUser reads at most one row by user_id and copies its columns into a new UserEntity. Both
 * return lazy Maybe sources, so no database work happens until a subscriber arrives, and it then
 * runs on that subscriber's thread. In both directions a null boxed field maps to SQL NULL and
 * back, while primitive fields are written and read directly.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao {
    /**
     * Database that every statement, cursor query and transaction in this class runs against.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertUser call.
     */
    public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    /**
     * Stores the database and builds the adapters that bind UserEntity fields to SQL parameters;
     * no SQL runs here.
     */
    public UserDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(database)  {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key
                // and then insert the new one. The 18 placeholders follow the column list order,
                // and bind below fills them by the same 1-based positions.
                return "INSERT OR REPLACE INTO `user` (`user_id`,`short_id`,`class`,`board`,`gender`,`grade`,`role`,`avatar`,`phone`,`language`,`login_type`,`nick_name`,`extra_info`,`facebook_login`,`facebook_nick_name`,`google_login`,`email`,`write_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.getUserId());
                statement.bindLong(2, value.getShortId());
                // stuClass maps to the column named class. A null field becomes SQL NULL;
                // otherwise the Integer is widened to long, e.g. 3 binds as 3L.
                if (value.getStuClass() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getStuClass().intValue());
                }
                if (value.getBoard() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getBoard().intValue());
                }
                // gender, grade and role are bound directly with no null branch, so each inserted
                // row always gets a number in columns 5 to 7.
                statement.bindLong(5, value.getGender());
                statement.bindLong(6, value.getGrade());
                statement.bindLong(7, value.getRole());
                if (value.getAvatar() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAvatar());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPhone());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLanguage());
                }
                if (value.getLoginType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getLoginType().intValue());
                }
                if (value.getNickName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getNickName());
                }
                if (value.getExtraInfo() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getExtraInfo());
                }
                if (value.getFacebookLogin() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getFacebookLogin().intValue());
                }
                if (value.getFacebookNickName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFacebookNickName());
                }
                if (value.getGoogleLogin() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getGoogleLogin().intValue());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getEmail());
                }
                // writeTime is a boxed Long that the else branch unboxes, so the null check has to
                // come first.
                if (value.getWriteTime() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, value.getWriteTime());
                }
            }
        };
        // Adapter for deleting by key: only user_id is bound, so no other field of the passed
        // entity affects which row is removed.
        new EntityDeletionOrUpdateAdapter<UserEntity>(database)  {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.getUserId());
            }
        };
        // Adapter for updating a row in place. UPDATE OR ABORT stops the statement on a constraint
        // conflict instead of replacing rows, and the SET list uses the same 18 positions as the
        // insert.
        new EntityDeletionOrUpdateAdapter<UserEntity>(database)  {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user` SET `user_id` = ?,`short_id` = ?,`class` = ?,`board` = ?,`gender` = ?,`grade` = ?,`role` = ?,`avatar` = ?,`phone` = ?,`language` = ?,`login_type` = ?,`nick_name` = ?,`extra_info` = ?,`facebook_login` = ?,`facebook_nick_name` = ?,`google_login` = ?,`email` = ?,`write_time` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity value) {
                statement.bindLong(1, value.getUserId());
                statement.bindLong(2, value.getShortId());
                if (value.getStuClass() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getStuClass().intValue());
                }
                if (value.getBoard() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getBoard().intValue());
                }
                statement.bindLong(5, value.getGender());
                statement.bindLong(6, value.getGrade());
                statement.bindLong(7, value.getRole());
                if (value.getAvatar() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAvatar());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPhone());
                }
                if (value.getLanguage() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLanguage());
                }
                if (value.getLoginType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getLoginType().intValue());
                }
                if (value.getNickName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getNickName());
                }
                if (value.getExtraInfo() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getExtraInfo());
                }
                if (value.getFacebookLogin() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getFacebookLogin().intValue());
                }
                if (value.getFacebookNickName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFacebookNickName());
                }
                if (value.getGoogleLogin() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getGoogleLogin().intValue());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getEmail());
                }
                if (value.getWriteTime() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, value.getWriteTime());
                }
                // Parameter 19 is the WHERE key and reuses getUserId, so the statement rewrites
                // the row whose user_id equals the entity's own; since SET and WHERE get the same
                // value, it cannot move a row to a new user_id.
                statement.bindLong(19, value.getUserId());
            }
        };
    }

    /**
     * The callable runs once per subscription, so subscribing twice inserts twice. Returning null
     * from fromCallable makes the Maybe complete empty, so a successful insert signals onComplete
     * with no value, and a failure signals onError.
     */
    @Override
    public Maybe<Void> insertUser(final UserEntity entity) {
        return Maybe.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // setTransactionSuccessful is reached only if insert returns normally; when insert
                // throws, endTransaction in the finally block rolls the write back and the
                // exception reaches the subscriber.
                database.beginTransaction();
                try {
                    __insertionAdapterOfUserEntity.insert(entity);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Runs on every path, so the transaction never stays open after the callable
                    // exits.
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * userId is bound now, when getUser is called, but the query itself runs on each subscription
     * and reads the table as it is then. A found row arrives through onSuccess, no row gives an
     * empty completion, and a missing column or database error gives onError.
     */
    @Override
    public Maybe<UserEntity> getUser(long userId) {
        final String _sql = "select * from user where user_id = ? limit 1";
        // Takes a pooled query with one argument slot, matching the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        return Maybe.fromCallable(new Callable<UserEntity>() {
            // Returns the pooled query to Room only when this callable is garbage-collected, so
            // the bound statement stays usable for repeated subscriptions until then.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public UserEntity call() throws Exception {
                // The false flag and null turn off copying the cursor into memory and pass no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each lookup throws if the result set lacks that column, so a table missing
                    // any of these 18 columns fails the Maybe before any row is read.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfShortId = CursorUtil.getColumnIndexOrThrow(_cursor, "short_id");
                    final int _cursorIndexOfStuClass = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
                    final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "board");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_info");
                    final int _cursorIndexOfFacebookLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_login");
                    final int _cursorIndexOfFacebookNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_nick_name");
                    final int _cursorIndexOfGoogleLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "google_login");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfWriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "write_time");
                    final UserEntity _result;
                    // The limit 1 query gives zero or one row; moveToFirst is false on an empty
                    // result, which leads to the null branch below.
                    if(_cursor.moveToFirst()) {
                        _result = new UserEntity();
                        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                        _result.setShortId(_cursor.getLong(_cursorIndexOfShortId));
                        // getInt cannot return null, so an isNull check precedes each boxed
                        // Integer or Long field to keep SQL NULL as null instead of a number.
                        if (_cursor.isNull(_cursorIndexOfStuClass)) {
                            _result.setStuClass(null);
                        } else {
                            _result.setStuClass(_cursor.getInt(_cursorIndexOfStuClass));
                        }
                        if (_cursor.isNull(_cursorIndexOfBoard)) {
                            _result.setBoard(null);
                        } else {
                            _result.setBoard(_cursor.getInt(_cursorIndexOfBoard));
                        }
                        _result.setGender(_cursor.getInt(_cursorIndexOfGender));
                        _result.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                        _result.setRole(_cursor.getInt(_cursorIndexOfRole));
                        // String columns are read with no isNull branch, so whatever getString
                        // yields for a NULL column is stored as is.
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        if (_cursor.isNull(_cursorIndexOfLoginType)) {
                            _result.setLoginType(null);
                        } else {
                            _result.setLoginType(_cursor.getInt(_cursorIndexOfLoginType));
                        }
                        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
                        _result.setExtraInfo(_cursor.getString(_cursorIndexOfExtraInfo));
                        if (_cursor.isNull(_cursorIndexOfFacebookLogin)) {
                            _result.setFacebookLogin(null);
                        } else {
                            _result.setFacebookLogin(_cursor.getInt(_cursorIndexOfFacebookLogin));
                        }
                        _result.setFacebookNickName(_cursor.getString(_cursorIndexOfFacebookNickName));
                        if (_cursor.isNull(_cursorIndexOfGoogleLogin)) {
                            _result.setGoogleLogin(null);
                        } else {
                            _result.setGoogleLogin(_cursor.getInt(_cursorIndexOfGoogleLogin));
                        }
                        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        if (_cursor.isNull(_cursorIndexOfWriteTime)) {
                            _result.setWriteTime(null);
                        } else {
                            _result.setWriteTime(_cursor.getLong(_cursorIndexOfWriteTime));
                        }
                    } else {
                        // A null result makes the Maybe complete without a value rather than
                        // signal an error, e.g. getUser(42) with no row 42 just completes.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor closes on every path, including when a column lookup throws.
                    _cursor.close();
                }
            }
        });
    }
}
