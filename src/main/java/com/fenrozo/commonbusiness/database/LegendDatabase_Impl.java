/*
 * Runs the Room side of LegendDatabase over eleven SQLite tables. It builds the open helper, whose
 * delegate creates, drops, opens and checks the schema. It registers the same tables with an
 * invalidation tracker, can wipe them all on request, and hands out one lazily built DAO per
 * interface. Room's base class calls createOpenHelper and createInvalidationTracker while setting
 * the database up. Every table name appears in createAllTables, dropAllTables, onValidateSchema,
 * the tracker list and clearAllTables, so a table change has to be made in all five places. The
 * DAO accessors share the volatile fields below and all lock on this instance.
 */
package com.fenrozo.commonbusiness.database;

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

import online.drabelix.cache.AnswerDao;
import online.drabelix.cache.AnswerDaoImpl;
import app.exercise.db.ExerciseListDao;
import app.exercise.db.ExerciseListDaoImpl;
import app.msgcenter.db.MsgCenterDao;
import app.msgcenter.db.MsgCenterDaoImpl;
import app.database.pdf.PdfDao;
import app.database.pdf.PdfDaoImpl;
import app.database.history.AiSolutionDao;
import app.database.history.AiSolutionDaoImpl;
import app.database.history.SolutionDao;
import app.database.history.SolutionDaoImpl;
import bookmark.dao.BookmarkDao;
import bookmark.dao.BookmarkDaoImpl;
import app.database.solutionitem.SolutionItemDao;
import app.database.solutionitem.SolutionItemDaoImpl;
import app.cache.dao.UserDao;
import app.cache.dao.UserDaoImpl;
import app.database.history.WatchHistoryDao;
import app.database.history.WatchHistoryDaoImpl;

/**
 * Binds each abstract DAO accessor of LegendDatabase to a concrete Impl class. Each Impl is
 * constructed with this database as its only argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LegendDatabase_Impl extends LegendDatabase {
  // Backs solutionDao(). It stays null until that accessor first runs, then holds the single
  // SolutionDaoImpl, and nothing in this class sets it back to null. Being volatile lets the
  // accessor's unlocked read see a fully constructed object.
  public volatile SolutionDao solutionItemDao;

  // Backs examRecordDao() with a UserDaoImpl, created on the first call.
  public volatile UserDao userDao;

  // Backs solutionItemDao() with a SolutionItemDaoImpl, created on the first call.
  public volatile SolutionItemDao documentDao;

  public volatile BookmarkDao bookmarkDao;

  // Backs msgCenterDao() with a MsgCenterDaoImpl, created on the first call.
  public volatile MsgCenterDao msgCenterDao;

  // Backs solutionSyncDao() with a WatchHistoryDaoImpl, created on the first call.
  public volatile WatchHistoryDao solutionSyncDao;

  // Backs aiSolutionDao() with an AiSolutionDaoImpl, created on the first call.
  public volatile AiSolutionDao solutionDao;

  // Backs answerDao() with an AnswerDaoImpl, created on the first call.
  public volatile AnswerDao practiceDao;

  // Backs exerciseListDao() with an ExerciseListDaoImpl, created on the first call.
  public volatile ExerciseListDao historyDao;

  // Backs pdfDao() with a PdfDaoImpl, created on the first call.
  public volatile PdfDao aiSolutionDao;

  // Builds the SupportSQLiteOpenHelper through which Room reaches the file. The RoomOpenHelper
  // callback decides between create, migrate, validate and destructive rebuild. The configuration
  // supplies the context, file name and helper factory. Nothing is opened here: the file is first
  // touched when Room asks the returned helper for a readable or writable database.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 given to the Delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file and then runs onCreate, or the migrations found in the
    // configuration, or dropAllTables followed by createAllTables when it falls back
    // destructively. The two strings after the delegate are the identity hash it expects in
    // room_master_table and a second hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Creates every entity table plus room_master_table on a fresh file, and again after a
      // destructive drop. IF NOT EXISTS turns a repeat run over existing tables into a no-op
      // instead of an error. It also means a table that already exists with different columns is
      // left unchanged.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // auto_id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite draws ids from its
        // sqlite_sequence table and never reuses one in this table. For example, if rows 1 to 5
        // exist and row 5 is deleted, the next insert still gets 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `search_id` INTEGER, `image` TEXT, `item_id` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL)");
        // user_id is the key but has no AUTOINCREMENT, so the caller supplies it. Inserting a
        // second row with an existing user_id fails on the primary key unless the statement
        // carries a conflict clause such as REPLACE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `short_id` INTEGER NOT NULL, `class` INTEGER, `board` INTEGER, `gender` INTEGER NOT NULL, `grade` INTEGER NOT NULL, `role` INTEGER NOT NULL, `avatar` TEXT, `phone` TEXT, `language` TEXT, `login_type` INTEGER, `nick_name` TEXT, `extra_info` TEXT, `facebook_login` INTEGER, `facebook_nick_name` TEXT, `google_login` INTEGER, `email` TEXT, `write_time` INTEGER, PRIMARY KEY(`user_id`))");
        // Keyed by the caller-supplied item_id. Only item_id and version are NOT NULL; each of the
        // other 27 columns accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionItemEntity` (`item_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `videos` TEXT, `collected` INTEGER, `subject` TEXT, `subject_id` INTEGER, `progress` INTEGER, `duration` INTEGER, `book_id` INTEGER, `book_name` TEXT, `chapter_id` INTEGER, `chapter_name` TEXT, `catalog_id` INTEGER, `exercise_name` TEXT, `item_no` INTEGER, `grade` INTEGER, `log_id` TEXT, `preload_size` INTEGER, `item_action` TEXT, `bundler_version` INTEGER, `bundler_item_id` INTEGER, `content` TEXT, `answer` TEXT, `hint` TEXT, `remark` TEXT, `v1_content` TEXT, `v1_answer` TEXT, `v1_hint` TEXT, `v1_remark` TEXT, PRIMARY KEY(`item_id`))");
        // All four columns are NOT NULL, so an insert missing timestamp, history_type or item_id
        // is rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchHistoryEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `history_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_center` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `msg_type` INTEGER, `msg_status` INTEGER, `msg_create_time` INTEGER, `msg_cursor` INTEGER, `msg_body` TEXT)");
        // The key is the pair (item_type, item_id), so one item_id can appear once for each
        // item_type. `order` is backtick-quoted because ORDER is an SQL keyword and would not
        // parse as a bare column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkItemEntity` (`item_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `source_type` INTEGER NOT NULL, `scene_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`item_type`, `item_id`))");
        // Stores one nullable TEXT value per integer catalog_id; TextBookEntity below follows the
        // same key-plus-blob shape with book_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseListEntity` (`catalog_id` INTEGER NOT NULL, `item_list` TEXT, PRIMARY KEY(`catalog_id`))");
        // Apart from auto_id, every one of the thirteen columns is nullable, including question_id
        // and item_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `online_drabelix` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER, `list_title` TEXT, `submit_time` INTEGER, `answer_time` INTEGER, `answer_type` INTEGER, `question_status` INTEGER, `question_img_url` TEXT, `item_id` INTEGER, `has_read` INTEGER, `list_subtitle` TEXT, `show_share` INTEGER, `answer_body` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextBookEntity` (`book_id` INTEGER NOT NULL, `book_entity` TEXT, PRIMARY KEY(`book_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AiSolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formula_id` INTEGER, `formula_text` TEXT, `answer_text` TEXT, `image` TEXT, `create_time` INTEGER, `solutions` TEXT, `item_action` TEXT, `collected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PdfEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdf_id` INTEGER, `pdf_name` TEXT, `pdf_src` TEXT, `collected` INTEGER NOT NULL, `subject` INTEGER, `is_new` INTEGER NOT NULL, `grade` INTEGER, `group_id` INTEGER)");
        // Holds the schema identity that RoomOpenHelper reads when the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 makes INSERT OR REPLACE rewrite the same row each time rather than
        // adding rows. This hash must stay equal to the first hash handed to RoomOpenHelper after
        // the delegate, which is what the stored value is checked against on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea66de8fcd4d00d531bc20bf067aec79')");
      }

      // RoomOpenHelper calls this for a destructive rebuild, just before createAllTables. It drops
      // each entity table but not room_master_table, whose single row createAllTables then
      // replaces. IF EXISTS lets a partly built file be cleared without failing on tables that
      // were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SolutionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `SolutionItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `msg_center`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseListEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `online_drabelix`");
        _db.execSQL("DROP TABLE IF EXISTS `TextBookEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AiSolutionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PdfEntity`");
        // Once the tables are gone, each registered callback gets onDestructiveMigration in list
        // order. The null test skips the loop when no callback list was supplied; the size is read
        // once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, when the file is first created and its tables have just been built. It forwards
      // the event to each registered callback's onCreate, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or upgrade has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle first, so RoomDatabase holds it before the tracker and the
        // callbacks use the connection.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before any callback runs, so it is
        // ready by the time a callback touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration steps run. It removes any FTS sync triggers Room installed; the
      // empty shadow-table map in createInvalidationTracker declares no FTS tables here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations and schema validation both succeed; there is nothing further to do
      // for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in creation order against what the file actually holds, and returns at
      // the first mismatch, so later tables go unchecked once one fails. After migrations,
      // RoomOpenHelper turns a false result into an exception whose text is the Expected/Found
      // dump built below.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 6 equals the column count. HashMap grows past it, so adding a column only needs
        // another put.
        final HashMap<String, TableInfo.Column> _columnsSolutionEntity = new HashMap<String, TableInfo.Column>(6);
        // TableInfo.Column takes the name, declared type, notNull flag, primary key position and
        // default value. Position 1 marks auto_id as the first, and here only, key column; 0 marks
        // a column outside the key. The null default matches the CREATE statement having no
        // DEFAULT clause.
        _columnsSolutionEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This user_id is nullable TEXT, unlike the INTEGER key of the user table. Each flag must
        // agree with this table's own CREATE statement, or equals fails.
        _columnsSolutionEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionEntity.put("search_id", new TableInfo.Column("search_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // item_id and indexInResponse carry notNull true because both are declared NOT NULL.
        _columnsSolutionEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionEntity.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mirror the CREATE statements, which declare no foreign keys or indices.
        // TableInfo.equals also compares these, so adding an index to the table without listing it
        // here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolutionEntity = new TableInfo("SolutionEntity", _columnsSolutionEntity, _foreignKeysSolutionEntity, _indicesSolutionEntity);
        final TableInfo _existingSolutionEntity = TableInfo.read(_db, "SolutionEntity");
        if (!_infoSolutionEntity.equals(_existingSolutionEntity)) {
          // The message names the entity class and prints both the expected and found
          // descriptions, so a mismatch can be compared column by column.
          return new RoomOpenHelper.ValidationResult(false, "SolutionEntity(com.fenrozo.commonbusiness.database.history.SolutionEntity).\n"
                  + " Expected:\n" + _infoSolutionEntity + "\n"
                  + " Found:\n" + _existingSolutionEntity);
        }
        // Eighteen columns. Only user_id, short_id, gender, grade and role are NOT NULL, so only
        // those five carry notNull true below.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(18);
        // user_id is key position 1; the caller supplies its value, since the table has no
        // AUTOINCREMENT.
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("short_id", new TableInfo.Column("short_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("class", new TableInfo.Column("class", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("board", new TableInfo.Column("board", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login_type", new TableInfo.Column("login_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("extra_info", new TableInfo.Column("extra_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("facebook_login", new TableInfo.Column("facebook_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("facebook_nick_name", new TableInfo.Column("facebook_nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("google_login", new TableInfo.Column("google_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("write_time", new TableInfo.Column("write_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.fenrozo.commonbusiness.database.account.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Twenty-nine columns, matching the CREATE statement. Only item_id, at key position 1, and
        // version are not null.
        final HashMap<String, TableInfo.Column> _columnsSolutionItemEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsSolutionItemEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("collected", new TableInfo.Column("collected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("book_id", new TableInfo.Column("book_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("catalog_id", new TableInfo.Column("catalog_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("exercise_name", new TableInfo.Column("exercise_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("item_no", new TableInfo.Column("item_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("log_id", new TableInfo.Column("log_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("preload_size", new TableInfo.Column("preload_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("item_action", new TableInfo.Column("item_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("bundler_version", new TableInfo.Column("bundler_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("bundler_item_id", new TableInfo.Column("bundler_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("v1_content", new TableInfo.Column("v1_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("v1_answer", new TableInfo.Column("v1_answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("v1_hint", new TableInfo.Column("v1_hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionItemEntity.put("v1_remark", new TableInfo.Column("v1_remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolutionItemEntity = new TableInfo("SolutionItemEntity", _columnsSolutionItemEntity, _foreignKeysSolutionItemEntity, _indicesSolutionItemEntity);
        final TableInfo _existingSolutionItemEntity = TableInfo.read(_db, "SolutionItemEntity");
        if (!_infoSolutionItemEntity.equals(_existingSolutionItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SolutionItemEntity(com.fenrozo.commonbusiness.database.entity.SolutionItemEntity).\n"
                  + " Expected:\n" + _infoSolutionItemEntity + "\n"
                  + " Found:\n" + _existingSolutionItemEntity);
        }
        // Every WatchHistoryEntity column is NOT NULL, so all four notNull flags below are true.
        final HashMap<String, TableInfo.Column> _columnsWatchHistoryEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWatchHistoryEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistoryEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistoryEntity.put("history_type", new TableInfo.Column("history_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchHistoryEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchHistoryEntity = new TableInfo("WatchHistoryEntity", _columnsWatchHistoryEntity, _foreignKeysWatchHistoryEntity, _indicesWatchHistoryEntity);
        final TableInfo _existingWatchHistoryEntity = TableInfo.read(_db, "WatchHistoryEntity");
        if (!_infoWatchHistoryEntity.equals(_existingWatchHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchHistoryEntity(com.fenrozo.commonbusiness.database.history.WatchHistoryEntity).\n"
                  + " Expected:\n" + _infoWatchHistoryEntity + "\n"
                  + " Found:\n" + _existingWatchHistoryEntity);
        }
        // Seven columns; only auto_id is not null, and the msg_* fields may all be NULL.
        final HashMap<String, TableInfo.Column> _columnsMsgCenter = new HashMap<String, TableInfo.Column>(7);
        _columnsMsgCenter.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgCenter.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgCenter.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgCenter.put("msg_status", new TableInfo.Column("msg_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgCenter.put("msg_create_time", new TableInfo.Column("msg_create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgCenter.put("msg_cursor", new TableInfo.Column("msg_cursor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgCenter.put("msg_body", new TableInfo.Column("msg_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgCenter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgCenter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgCenter = new TableInfo("msg_center", _columnsMsgCenter, _foreignKeysMsgCenter, _indicesMsgCenter);
        final TableInfo _existingMsgCenter = TableInfo.read(_db, "msg_center");
        if (!_infoMsgCenter.equals(_existingMsgCenter)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_center(com.fenrozo.commonbusiness.database.msgcenter.MsgListEntity).\n"
                  + " Expected:\n" + _infoMsgCenter + "\n"
                  + " Found:\n" + _existingMsgCenter);
        }
        // Five columns, all declared NOT NULL, two of them forming the key.
        final HashMap<String, TableInfo.Column> _columnsBookmarkItemEntity = new HashMap<String, TableInfo.Column>(5);
        // Key positions 1 for item_type and 2 for item_id follow the column order inside PRIMARY
        // KEY(`item_type`, `item_id`).
        _columnsBookmarkItemEntity.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkItemEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkItemEntity.put("source_type", new TableInfo.Column("source_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkItemEntity.put("scene_type", new TableInfo.Column("scene_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkItemEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkItemEntity = new TableInfo("BookmarkItemEntity", _columnsBookmarkItemEntity, _foreignKeysBookmarkItemEntity, _indicesBookmarkItemEntity);
        final TableInfo _existingBookmarkItemEntity = TableInfo.read(_db, "BookmarkItemEntity");
        if (!_infoBookmarkItemEntity.equals(_existingBookmarkItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkItemEntity(com.fenrozo.commonbusiness.database.bookmark.BookmarkItemEntity).\n"
                  + " Expected:\n" + _infoBookmarkItemEntity + "\n"
                  + " Found:\n" + _existingBookmarkItemEntity);
        }
        // Two columns: the catalog_id key and a nullable item_list.
        final HashMap<String, TableInfo.Column> _columnsExerciseListEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsExerciseListEntity.put("catalog_id", new TableInfo.Column("catalog_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExerciseListEntity.put("item_list", new TableInfo.Column("item_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseListEntity = new TableInfo("ExerciseListEntity", _columnsExerciseListEntity, _foreignKeysExerciseListEntity, _indicesExerciseListEntity);
        final TableInfo _existingExerciseListEntity = TableInfo.read(_db, "ExerciseListEntity");
        if (!_infoExerciseListEntity.equals(_existingExerciseListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseListEntity(com.fenrozo.commonbusiness.database.library.ExerciseListEntity).\n"
                  + " Expected:\n" + _infoExerciseListEntity + "\n"
                  + " Found:\n" + _existingExerciseListEntity);
        }
        // Thirteen columns read from the online_drabelix table; only auto_id is not null.
        final HashMap<String, TableInfo.Column> _columnsOnlineAnswer = new HashMap<String, TableInfo.Column>(13);
        _columnsOnlineAnswer.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("question_id", new TableInfo.Column("question_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("submit_time", new TableInfo.Column("submit_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("answer_time", new TableInfo.Column("answer_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("answer_type", new TableInfo.Column("answer_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("question_status", new TableInfo.Column("question_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("question_img_url", new TableInfo.Column("question_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("has_read", new TableInfo.Column("has_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("list_subtitle", new TableInfo.Column("list_subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("show_share", new TableInfo.Column("show_share", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineAnswer.put("answer_body", new TableInfo.Column("answer_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineAnswer = new TableInfo("online_drabelix", _columnsOnlineAnswer, _foreignKeysOnlineAnswer, _indicesOnlineAnswer);
        final TableInfo _existingOnlineAnswer = TableInfo.read(_db, "online_drabelix");
        if (!_infoOnlineAnswer.equals(_existingOnlineAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "online_answer(com.fenrozo.commonbusiness.database.onlineanswer.AnswerListEntity).\n"
                  + " Expected:\n" + _infoOnlineAnswer + "\n"
                  + " Found:\n" + _existingOnlineAnswer);
        }
        // Same shape as ExerciseListEntity: an integer book_id key plus one nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsTextBookEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTextBookEntity.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextBookEntity.put("book_entity", new TableInfo.Column("book_entity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextBookEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextBookEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextBookEntity = new TableInfo("TextBookEntity", _columnsTextBookEntity, _foreignKeysTextBookEntity, _indicesTextBookEntity);
        final TableInfo _existingTextBookEntity = TableInfo.read(_db, "TextBookEntity");
        if (!_infoTextBookEntity.equals(_existingTextBookEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TextBookEntity(com.fenrozo.commonbusiness.database.library.TextBookEntity).\n"
                  + " Expected:\n" + _infoTextBookEntity + "\n"
                  + " Found:\n" + _existingTextBookEntity);
        }
        // Nine columns; auto_id and collected are the only NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsAiSolutionEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsAiSolutionEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("formula_id", new TableInfo.Column("formula_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("formula_text", new TableInfo.Column("formula_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("answer_text", new TableInfo.Column("answer_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("solutions", new TableInfo.Column("solutions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiSolutionEntity.put("item_action", new TableInfo.Column("item_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // collected is not null here, matching its NOT NULL in the CREATE statement.
        _columnsAiSolutionEntity.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiSolutionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiSolutionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiSolutionEntity = new TableInfo("AiSolutionEntity", _columnsAiSolutionEntity, _foreignKeysAiSolutionEntity, _indicesAiSolutionEntity);
        final TableInfo _existingAiSolutionEntity = TableInfo.read(_db, "AiSolutionEntity");
        if (!_infoAiSolutionEntity.equals(_existingAiSolutionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AiSolutionEntity(com.fenrozo.commonbusiness.database.history.AiSolutionEntity).\n"
                  + " Expected:\n" + _infoAiSolutionEntity + "\n"
                  + " Found:\n" + _existingAiSolutionEntity);
        }
        // Nine columns; auto_id, collected and is_new are NOT NULL, while the rest, including
        // pdf_id, accept NULL.
        final HashMap<String, TableInfo.Column> _columnsPdfEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPdfEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("pdf_id", new TableInfo.Column("pdf_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("pdf_name", new TableInfo.Column("pdf_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("pdf_src", new TableInfo.Column("pdf_src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfEntity.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfEntity = new TableInfo("PdfEntity", _columnsPdfEntity, _foreignKeysPdfEntity, _indicesPdfEntity);
        final TableInfo _existingPdfEntity = TableInfo.read(_db, "PdfEntity");
        if (!_infoPdfEntity.equals(_existingPdfEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PdfEntity(com.fenrozo.commonbusiness.database.document.PdfEntity).\n"
                  + " Expected:\n" + _infoPdfEntity + "\n"
                  + " Found:\n" + _existingPdfEntity);
        }
        // Reached only when all eleven tables matched. A passing result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea66de8fcd4d00d531bc20bf067aec79", "3bf4e14b3df74e911b1dd4f3ae9bc3cb");
    // Ties the file name from the configuration to the callback above. With a null name, the
    // platform helper opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration picks the helper implementation, so another implementation
    // can be plugged in there without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes notify Room observers; Room's tracker rejects an observer for a
  // table that is not in this list.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS tables are declared, so there are no shadow tables to map back to their
    // content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no database views whose underlying tables would need
    // tracking.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Eleven names, the same set created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SolutionEntity","user","SolutionItemEntity","WatchHistoryEntity","msg_center","BookmarkItemEntity","ExerciseListEntity","online_drabelix","TextBookEntity","AiSolutionEntity","PdfEntity");
  }

  // Empties every table without dropping it, then reclaims file space. The schema and
  // room_master_table are untouched.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries, since the deletes
    // and VACUUM block.
    super.assertNotMainThread();
    // Opens the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own transaction methods, so the eleven deletes commit together: if any
      // DELETE throws, none take effect. Routing through super also lets Room's invalidation
      // tracker see the cleared tables once the transaction ends.
      super.beginTransaction();
      // DELETE leaves each AUTOINCREMENT table's sqlite_sequence entry alone, so ids keep
      // climbing. For example, if SolutionEntity last used auto_id 12, the first insert after
      // clearing gets 13.
      _db.execSQL("DELETE FROM `SolutionEntity`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `SolutionItemEntity`");
      _db.execSQL("DELETE FROM `WatchHistoryEntity`");
      _db.execSQL("DELETE FROM `msg_center`");
      _db.execSQL("DELETE FROM `BookmarkItemEntity`");
      _db.execSQL("DELETE FROM `ExerciseListEntity`");
      _db.execSQL("DELETE FROM `online_drabelix`");
      _db.execSQL("DELETE FROM `TextBookEntity`");
      _db.execSQL("DELETE FROM `AiSolutionEntity`");
      _db.execSQL("DELETE FROM `PdfEntity`");
      // Marks the transaction for commit. It is skipped when a DELETE throws, and endTransaction
      // then rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing or rolling back.
      super.endTransaction();
      // A FULL checkpoint copies committed write-ahead-log content into the main database file; on
      // a database not in WAL mode it does nothing. The cursor is closed at once because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open, as when clearAllTables runs inside one. Because this sits in
      // finally, the checkpoint and VACUUM also run after a failed, rolled-back delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily builds one AiSolutionDaoImpl per database. Once the field is set, the unlocked read
  // returns it without locking. Threads that see null take the lock on this database, and the
  // second null test inside stops two threads that both missed from each building an instance.
  @Override
  public AiSolutionDao aiSolutionDao() {
    if (solutionDao != null) {
      return solutionDao;
    } else {
      // Every DAO accessor locks the same monitor, this database, so concurrent first calls to
      // different accessors wait on each other briefly.
      synchronized(this) {
        // Re-read under the lock: another thread may have created the instance between the first
        // test and acquiring the lock.
        if(solutionDao == null) {
          solutionDao = new AiSolutionDaoImpl(this);
        }
        return solutionDao;
      }
    }
  }

  // Same double-checked pattern, caching a WatchHistoryDaoImpl in solutionSyncDao.
  @Override
  public WatchHistoryDao solutionSyncDao() {
    if (solutionSyncDao != null) {
      return solutionSyncDao;
    } else {
      synchronized(this) {
        if(solutionSyncDao == null) {
          solutionSyncDao = new WatchHistoryDaoImpl(this);
        }
        return solutionSyncDao;
      }
    }
  }

  // Same double-checked pattern, caching a MsgCenterDaoImpl in msgCenterDao.
  @Override
  public MsgCenterDao msgCenterDao() {
    if (msgCenterDao != null) {
      return msgCenterDao;
    } else {
      synchronized(this) {
        if(msgCenterDao == null) {
          msgCenterDao = new MsgCenterDaoImpl(this);
        }
        return msgCenterDao;
      }
    }
  }

  // Same double-checked pattern; the ExerciseListDaoImpl is held in historyDao.
  @Override
  public ExerciseListDao exerciseListDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new ExerciseListDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  // Same double-checked pattern; the AnswerDaoImpl is held in practiceDao.
  @Override
  public AnswerDao answerDao() {
    if (practiceDao != null) {
      return practiceDao;
    } else {
      synchronized(this) {
        if(practiceDao == null) {
          practiceDao = new AnswerDaoImpl(this);
        }
        return practiceDao;
      }
    }
  }

  // Same double-checked pattern; the PdfDaoImpl is held in aiSolutionDao.
  @Override
  public PdfDao pdfDao() {
    if (aiSolutionDao != null) {
      return aiSolutionDao;
    } else {
      synchronized(this) {
        if(aiSolutionDao == null) {
          aiSolutionDao = new PdfDaoImpl(this);
        }
        return aiSolutionDao;
      }
    }
  }

  // Same double-checked pattern; the SolutionDaoImpl is held in solutionItemDao.
  @Override
  public SolutionDao solutionDao() {
    if (solutionItemDao != null) {
      return solutionItemDao;
    } else {
      synchronized(this) {
        if(solutionItemDao == null) {
          solutionItemDao = new SolutionDaoImpl(this);
        }
        return solutionItemDao;
      }
    }
  }

  // Same double-checked pattern; the SolutionItemDaoImpl is held in documentDao.
  @Override
  public SolutionItemDao solutionItemDao() {
    if (documentDao != null) {
      return documentDao;
    } else {
      synchronized(this) {
        if(documentDao == null) {
          documentDao = new SolutionItemDaoImpl(this);
        }
        return documentDao;
      }
    }
  }

  // Returns the UserDao, built once as a UserDaoImpl and held in userDao, using the same
  // double-checked pattern.
  @Override
  public UserDao examRecordDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  // Returns a BookmarkDao cached in bookmarkDao.
  @Override
  public BookmarkDao bookmarkDao() {
    // Fast path: once the field is set, repeated calls cost one volatile read and take no lock.
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new BookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }
}
