/*
 * Keeps one process-wide CacheManager and a static UserDao slot that initialize fills from a
 * DbHelper's database; getUserDao reads that slot, so it returns null until initialize has run.
 */
package app.cache2;

import com.fenrozo.commonbusiness.database.DbHelper;
import com.fenrozo.commonbusiness.database.LegendDatabase;

import app.cache.dao.UserDao;
import bookmark.dao.SharedInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheManager {

    @NotNull
    public static final CacheManager INSTANCE;

    /**
     * Static, so every caller sees the same value whichever instance they use; a later initialize
     * call overwrites it.
     */
    @Nullable
    public static UserDao userDao;

    static {
        INSTANCE = new CacheManager();
    }

    @Nullable
    public final UserDao getUserDao() {
        return userDao;
    }

    // Calls each DAO accessor once; the results are not kept.
    public final void initialize(@NotNull DbHelper instance) {
        instance.getDatabase();
        LegendDatabase database = instance.getDatabase();
        if (database != null) {
            database.solutionItemDao();
        }
        // The only accessor result that is stored. This call has no null check, so a null database
        // throws NullPointerException here and leaves userDao unchanged.
        userDao = instance.getDatabase().examRecordDao();

        LegendDatabase documentDatabase = instance.getDatabase();

        if (documentDatabase != null) {
            documentDatabase.solutionDao();
        }


        LegendDatabase solutionSyncDatabase = instance.getDatabase();
        if (solutionSyncDatabase != null) {
            solutionSyncDatabase.solutionSyncDao();
        }

        LegendDatabase bookmarkDatabase = instance.getDatabase();
        if (bookmarkDatabase != null) {
            bookmarkDatabase.aiSolutionDao();
        }

        LegendDatabase scanHistoryDatabase = instance.getDatabase();
        if (scanHistoryDatabase != null) {
            scanHistoryDatabase.pdfDao();
        }

        LegendDatabase practiceDatabase = instance.getDatabase();
        if (practiceDatabase != null) {
            practiceDatabase.answerDao();
        }

        LegendDatabase filterHistoryDatabase = instance.getDatabase();
        if (filterHistoryDatabase != null) {
            filterHistoryDatabase.exerciseListDao();
        }

        SharedInstance sharedInstance = SharedInstance.INSTANCE;
        // These two calls also dereference getDatabase directly, while the calls just before them
        // skip a null database.
        instance.getDatabase().bookmarkDao();
        instance.getDatabase().msgCenterDao();
    }
}
