/*
 * Reacts to SQLite reporting a corrupt database by deleting the database file and, the first time
 * a deletion succeeds, reopening it through the shared SqlExecutor. The static flag is checked
 * again under a class lock, so only one thread does the reopen while the flag stays true. If the
 * deletion fails, that failure is recorded instead. In both cases a database error event carrying
 * the flag and the file path is recorded at the end.
 */
package app.log.schema;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import app.common3.AppContext;
import velrinia.sql.SqlMonitor;
import app.dbupgrade.DbVersionHelper;
import app.runtime.Logger2;

public class DatabaseRecoveryHandler implements DatabaseErrorHandler {
    /**
     * Set after the first reopen and passed in each corruption event, so events after that report
     * true.
     */
    public static boolean recoveryAttempted = false;

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        final String tag = "DBREC";

        Logger2.info(
                tag, "DatabaseRecover: onCorruption!"
        );

        boolean deleteResult = false;

        if (AppContext.getContext() != null) {
            deleteResult = AppContext.getContext()
                    .deleteDatabase("feature_sdk_database.db");
        }

        if (deleteResult) {
            if (!recoveryAttempted) {
                synchronized (DatabaseRecoveryHandler.class) {
                    if (!recoveryAttempted) {
                        Logger2.info(tag, "Try to recover database");
                        // reopen the database
                        SqlExecutor.getInstance().database = null;
                        SqlExecutor.getInstance().open();
                        recoveryAttempted = true;
                    }
                }
            }
        } else {
            // something wrong happened in deleting the database

            // Log event
            SqlMonitor.recordDeleteFailure(
                    DbVersionHelper.getCurrentVersion(),
                    "Delete old database failed!",
                    dbObj.getPath()
            );

            Logger2.info(tag, "Delete old database failed!");
        }

        // Log event
        SqlMonitor.recordDatabaseError(
                DbVersionHelper.getCurrentVersion(),
                recoveryAttempted,
                dbObj.getPath(),
                "database corruption is detected."
        );

    }
}
