/*
 * Keeps one Room database per user, stored in a file named after the user id, and one process-wide
 * current helper. Companion.getInstance returns the current helper; for a different id it builds a
 * new one under a static lock, swaps it in, then closes the old database. closeDatabase and
 * clearDefault go through getInstance and pass the result to CacheManager. deleteDatabase chooses
 * between them and, for a user other than the default, first queues DeleteDatabaseTask. The
 * constructor registers a chain of schema migrations that Room applies in version order, and it
 * rebuilds the schema when no path exists.
 */
package com.fenrozo.commonbusiness.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenrozo.common.utility.context.BaseApplication;

import java.util.concurrent.locks.ReentrantLock;

import app.common.AppExecutors;
import app.trace.SectionTracer;
import app.cache2.CacheManager;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DbHelper {

    /**
     * Compared by getInstance to decide whether the current helper can be reused; it also forms
     * part of the file name.
     */
    @NotNull
    public final String userId;

    @NotNull
    public LegendDatabase database;

    @NotNull
    public final LegendDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * volatile so that the lock-free read in getInstance sees a fully constructed helper.
     */
    public static volatile DbHelper INSTANCE;

    public final Migration migration1to2;

    public final Migration migration2to3;

    public final Migration migration3to4;

    public final Migration migration4to5;

    public final Migration migration5to6;

    public final Migration migration6to7;

    public final Migration migration7to8;

    public final Migration migration8to9;

    /**
     * Static, so all callers in the process serialize on it while the current helper is replaced.
     */
    public final static ReentrantLock dbLock = new ReentrantLock();

    /**
     * A migration from version 0 to version 0 whose migrate only checks its argument for null.
     */
    public static final class MigrateDb extends Migration {
        protected MigrateDb() {
            super(0, 0);
        }

        @Override
        public void migrate(@NotNull SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            //nothing to init
        }
    }

    public final static class Companion {

        /**
         * Uses double-checked locking. Example: if INSTANCE holds user "42" and the call is
         * getInstance("7"), the fast check fails and the lock is taken. The check is repeated, a
         * helper for "7" opens legend_7.db and becomes INSTANCE, and then the "42" database is
         * closed.
         */
        public final DbHelper getInstance(String sessionId) {
            DbHelper dbHelper = INSTANCE;
            // Fast path without the lock, taken when the current helper already belongs to this
            // id.
            if (dbHelper == null || !Intrinsics.areEqual(dbHelper.getUserId(), sessionId)) {
                ReentrantLock lock = dbLock;
                lock.lock();
                try {
                    // Checked again under the lock because another thread may have swapped
                    // INSTANCE between the first check and acquiring the lock.
                    if ((INSTANCE == null) || (!Intrinsics.areEqual(INSTANCE != null ? INSTANCE.getUserId() : null, sessionId))) {
                        DbHelper previous = INSTANCE;
                        INSTANCE = new DbHelper(BaseApplication.companion.getInstance(), sessionId);
                        if (previous != null) {
                            // Closed only after INSTANCE points at the new helper. Code that still
                            // holds the previous helper is left with a closed database.
                            previous.getDatabase().close();
                        }
                    }
                    dbHelper = INSTANCE;
                    Unit unit = Unit.INSTANCE;
                } finally {
                    lock.unlock();
                }
            }
            // dbHelper is non-null here, because it comes from either the non-null fast path or
            // the assignment under the lock.
            Intrinsics.checkNotNull(dbHelper);
            return dbHelper;
        }

        public final void clearDefault() {
            // Makes user "0" current through the same path as closeDatabase.
            DbHelper.Companion.closeDatabase("0");
        }

        public final void closeDatabase(String sessionId) {
            // Gets or creates the helper for this id, which may close another user's database,
            // then passes it to CacheManager.initialize.
            DbHelper dbHelper = DbHelper.Companion.getInstance(sessionId);
            CacheManager.INSTANCE.initialize(dbHelper);
        }

        public final void deleteDatabase(@NotNull String userId) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            // Wraps the whole switch in a trace section named "delete db".
            SectionTracer tracer = SectionTracer.INSTANCE;
            tracer.beginSection("delete db");

            // The id is trimmed before the comparison, so " 0 " is also treated as the default
            // user.
            if (Intrinsics.areEqual(StringsKt.trim((CharSequence) userId).toString(), "0")) {
                clearDefault();
            } else {
                // 异步删除默认用户(0)的数据库，再切换到指定用户
                AppExecutors.INSTANCE.getIoExecutor().submit(DeleteDatabaseTask.INSTANCE);
                // The queued deletion runs on the IO executor, so this switch does not wait for
                // it.
                closeDatabase(userId);
            }
            // Closes the trace section opened above.
            tracer.endSection();
        }

        public Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * 初始化数据库
     */
    public DbHelper(@NotNull Context context, @NotNull String userId) {
        // Room runs each registered migration whose start version matches the stored version and
        // moves step by step to the target. Upgrading from 1, for example, runs every step in
        // turn, including the BookmarkContentEntity changes that a later step drops.
        this.migration1to2 = new Migration(1, 2) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("alter table SolutionItemEntity add column grade INTEGER");
                database.execSQL("alter table BookmarkContentEntity add column grade INTEGER");
                database.execSQL("alter table SolutionItemEntity add column log_id TEXT");
                database.execSQL("alter table BookmarkContentEntity add column log_id TEXT");
                // SQLite only allows a NOT NULL column to be added with ALTER TABLE when a default
                // is given, so existing rows get 0.
                database.execSQL("alter table BookmarkContentEntity add column source_type INTEGER NOT NULL DEFAULT 0");
                database.execSQL("alter table BookmarkContentEntity add column scene_type INTEGER NOT NULL DEFAULT 0");
            }
        };

        this.migration2to3 = new Migration(2, 3) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("alter table SolutionItemEntity add column preload_size INTEGER");
                database.execSQL("alter table BookmarkContentEntity add column preload_size INTEGER");
            }
        };

        this.migration3to4 = new Migration(3, 4) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("CREATE TABLE online_drabelix (auto_id INTEGER NOT NULL, question_id INTEGER, list_title TEXT, submit_time INTEGER, answer_time INTEGER, answer_type INTEGER, question_status INTEGER, question_img_url TEXT, item_id INTEGER, has_read INTEGER DEFAULT 0 , list_subtitle TEXT, show_share INTEGER DEFAULT 0 , answer_body TEXT, PRIMARY KEY(auto_id))");
                database.execSQL("alter table SolutionItemEntity add column item_action TEXT");
                database.execSQL("alter table BookmarkContentEntity add column item_action TEXT");
                database.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseListEntity` (`catalog_id` INTEGER NOT NULL, `item_list` TEXT, PRIMARY KEY(`catalog_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `TextBookEntity` (`book_id` INTEGER NOT NULL, `book_entity` TEXT, PRIMARY KEY(`book_id`))");
            }
        };

        this.migration4to5 = new Migration(4, 5) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                //BookmarkContentEntity删除
                //新建BookmarkItemEntity
                //新建AiSolutionEntity
                database.execSQL("drop table BookmarkContentEntity");
                // `order` is quoted because ORDER is an SQL keyword. The primary key is the pair
                // of item_type and item_id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkItemEntity` (`item_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `source_type` INTEGER NOT NULL, `scene_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`item_type`, `item_id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `AiSolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formula_id` INTEGER, `formula_text` TEXT, `answer_text` TEXT, `image` TEXT, `create_time` INTEGER, `solutions` TEXT, `item_action` TEXT, `collected` INTEGER NOT NULL)");
                database.execSQL("alter table SolutionItemEntity add column subject_id INTEGER");
            }
        };

        this.migration5to6 = new Migration(5, 6) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                //新建 PdfEntity
                database.execSQL("CREATE TABLE IF NOT EXISTS `PdfEntity` (" +
                        "`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`pdf_id` INTEGER, " +
                        "`pdf_name` TEXT, " +
                        "`pdf_src` TEXT, " +
                        "`collected` INTEGER NOT NULL, " +
                        "`subject` INTEGER,  " +
                        "`is_new` INTEGER NOT NULL, " +
                        "`grade` INTEGER," +
                        "`group_id` INTEGER)");
            }
        };

        this.migration6to7 = new Migration(6, 7) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("alter table user add column write_time INTEGER");
            }
        };

        this.migration7to8 = new Migration(7, 8) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                //user表中新增user信息字段
                database.execSQL("alter table `user` add column `gender` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("alter table `user` add column `grade` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("alter table `user` add column `role` INTEGER NOT NULL DEFAULT 0");
            }
        };

        this.migration8to9 = new Migration(8, 9) {
            @Override
            public void migrate(@NotNull SupportSQLiteDatabase database) {
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("alter table `user` add column `short_id` INTEGER NOT NULL DEFAULT 0");
            }
        };

        // The file name embeds the user id: "42" gives legend_42.db, and the default user "0"
        // gives legend_0.db, the file DeleteDatabaseTask removes. fallbackToDestructiveMigration
        // makes Room drop and recreate the tables, losing their data, when no migration path
        // reaches the target version.
        RoomDatabase build = Room.databaseBuilder(context, LegendDatabase.class, "legend_" + userId + ".db")
                .addMigrations(this.migration1to2)
                .addMigrations(this.migration2to3)
                .addMigrations(this.migration3to4)
                .addMigrations(this.migration4to5)
                .addMigrations(this.migration5to6)
                .addMigrations(this.migration6to7)
                .addMigrations(this.migration7to8)
                .addMigrations(this.migration8to9)
                .fallbackToDestructiveMigration()
                .build();
        // Throws if the builder returned null, before the cast.
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(\n  \u2026uctiveMigration().build()");
        this.database = (LegendDatabase) build;
        this.userId = userId;

    }
}
