/*
 * Holds the SQLiteDatabase handle used by the SDK and runs SQL text against it, returning
 * ExecuteSQLResult values instead of throwing. open has to succeed before the execute methods do
 * any work: while database is null each of them returns OPEN_FAILED_RESULT. Each execute method
 * logs the statement, rejects a version outside DbVersionHelper's range, runs its work inside a
 * transaction and reports the outcome to SqlMonitor. Query rows come back as JsonRecord lists
 * built by CursorConverter. DatabaseRecoveryHandler also writes the database field when it reopens
 * after corruption.
 */
package app.log.schema;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common3.AppContext;
import sdk.event.JsonRecord;
import velrinia.sql.SqlMonitor;
import app.dbupgrade.DbVersionHelper;
import app.runtime.Logger2;

public class SqlExecutor {
    /**
     * Public and also written from outside: DatabaseRecoveryHandler sets it to null before calling
     * open to force a fresh open. A null value means the database was never opened or both open
     * attempts failed.
     */
    public SQLiteDatabase database;

    /**
     * The holder class is initialized only on the first call here, so the instance is created
     * lazily, and JVM class initialization makes that creation happen once.
     */
    public static SqlExecutor getInstance() {
        return SqlExecutorHolder.INSTANCE;
    }

    public static class SqlExecutorHolder {
        public static final SqlExecutor INSTANCE = new SqlExecutor();
    }

    public SqlExecutor() {
    }

    /**
     * Throws IllegalStateException when AppContext has no context, and does nothing while a handle
     * is already held.
     */
    public void open() {
        if (AppContext.getContext() == null) {
            throw new IllegalStateException("You must call ContextContainer.setContext() first!");
        }

        if (database != null) {
            return;
        }

        try {
            // getWritableDatabase creates or migrates the file through the helper's onCreate,
            // onUpgrade or onDowngrade, and any of these can throw here.
            database = new VelriNiaDbHelper(AppContext.getContext(), new DatabaseRecoveryHandler())
                    .getWritableDatabase();
        } catch (Exception e) {
            Logger2.error(e, "", "");
            database = null;

            String dbPath = AppContext.getContext()
                    .getDatabasePath("feature_sdk_database.db")
                    .getAbsolutePath();

            SqlMonitor.recordDatabaseError(
                    DbVersionHelper.getCurrentVersion(),
                    false,
                    dbPath,
                    e.toString()
            );
        }

        // Fallback after a failed open: the file at the helper's database path is deleted and one
        // more open is tried. If the deletion returns false or the second open throws, database
        // stays null and the execute methods keep returning OPEN_FAILED_RESULT.
        if (database == null) {
            final String absolutePath = AppContext.getContext()
                    .getDatabasePath("feature_sdk_database.db")
                    .getAbsolutePath();

            boolean result = SQLiteDatabase.deleteDatabase(new File(absolutePath));

            if (result) {
                try {
                    database = new VelriNiaDbHelper(
                            AppContext.getContext(),
                            new DatabaseRecoveryHandler())
                            .getWritableDatabase();
                } catch (Exception e) {
                    database = null;
                    Logger2.error(e, "Try to open database after first failure:", "");
                }
            }
        }
    }

    /**
     * 打开数据库失败的结果
     */
    public static final ExecuteSQLResult OPEN_FAILED_RESULT = new ExecuteSQLResult(
            false, 2, "Database open failed!", null);

    /**
     * 执行单条写数据库的sql
     */
    public ExecuteSQLResult executeUpdateSql(String sql, String version) {
        // With no open handle, the shared failure result with code 2 is returned before the
        // statement is logged.
        if (database == null) {
            return OPEN_FAILED_RESULT;
        }

        // Log event
        SqlMonitor.recordUpdateSql(sql, DbVersionHelper.getCurrentVersion());

        // 判断给定的版本是否合法
        if (!DbVersionHelper.isVersionInRange(version)) {
            // A version outside the range is reported with code -1001, and the statement is not
            // run.
            SqlMonitor.recordUpdateResult(
                    -1001,
                    version + "is not available");

            return ExecuteSQLResult.INVALID_DB_VERSION;
        }

        StringBuilder errMsgBuilder = new StringBuilder();
        boolean success = true;

        try {
            // The single statement runs in a transaction. setTransactionSuccessful is reached only
            // if execSQL returned, so endTransaction commits on success and rolls back otherwise.
            database.beginTransaction();
            Logger2.debug("FESQL", "executeUpdateSQL sql = " + sql);
            database.execSQL(sql);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            errMsgBuilder.append(e.toString());
            Logger2.error(e, "", "");
            success = false;
        } finally {
            try {
                // A failure here also fails the call, and its text is appended to any earlier one,
                // e.g. "E1\nand endTransaction cause a new exception\nE2".
                database.endTransaction();
            } catch (Exception e) {
                success = false;
                Logger2.error(e, "", "");
                errMsgBuilder.append("\nand endTransaction cause a new exception\n");
                errMsgBuilder.append(e.toString());
            }
        }

        if (success) {
            // Log event
            SqlMonitor.recordUpdateResult(
                    ExecuteSQLResult.SUCCESS.getErrorCode(),
                    ExecuteSQLResult.SUCCESS.getErrorMsg());

            // Success returns the shared SUCCESS constant rather than a new object.
            return ExecuteSQLResult.SUCCESS;
        } else {
            // Log event
            SqlMonitor.recordUpdateResult(
                    1,
                    errMsgBuilder.toString());

            // Each failure uses code 1, carries the collected exception text and has no data.
            return new ExecuteSQLResult(
                    false,
                    1,
                    errMsgBuilder.toString(),
                    null);
        }
    }

    /**
     * 顺序执行可能是读库操作的sql，用事务包裹，方便操作失败后回滚
     * 执行sql 返回每一条ExecuteSQLResult
     */
    public ExecuteSQLResult executeQueryList(@Nullable List<String> sqlList, String version) {
        if (database == null) {
            return OPEN_FAILED_RESULT;
        }

        // Log event
        SqlMonitor.recordQuerySql("executeSQFromList".length() == 0 ? "" : "executeSQLFromList", DbVersionHelper.getCurrentVersion());

        // Unlike the single-statement methods, an out-of-range version returns INVALID_DB_VERSION
        // without a SqlMonitor result record.
        if (!DbVersionHelper.isVersionInRange(version)) {
            return ExecuteSQLResult.INVALID_DB_VERSION;
        }

        boolean success = true;
        StringBuilder errMsgBuilder = new StringBuilder();
        ExecuteSQLResult finalResult = new ExecuteSQLResult(true,
                0, "", null);

        // A null list is recorded with code -1000 but returns the prepared result, code 0 with no
        // data, and no transaction is opened.
        if (sqlList == null) {
            SqlMonitor.recordQueryResult(
                    -1000,
                    version + "is not available");

            return finalResult;
        }

        List<ExecuteSQLResult> combinedResults = new ArrayList<>();

        try {
            database.beginTransaction();
            // Each statement has its own inner try, so a failing query adds a code 1 entry and the
            // loop moves on while the outer transaction still commits. The finally adds one entry
            // per statement, so combinedResults matches sqlList by index, e.g. ["SELECT 1", "bad"]
            // gives [success with one row, error].
            for (String sql : sqlList) {
                StringBuilder errMsgBuilderItem = new StringBuilder();
                ExecuteSQLResult sqlResult = new ExecuteSQLResult(true,
                        0, "", null);
                Logger2.debug("FESQL", "executeBatchQuerySQL: sql = " + sql);
                Cursor cursor = null;

                try {
                    cursor = database.rawQuery(sql, null);

                    List<JsonRecord> res = new ArrayList<>();
                    // On an empty result set moveToFirst returns false and isAfterLast is true, so
                    // the loop adds nothing and the entry holds an empty list.
                    cursor.moveToFirst();

                    while (!cursor.isAfterLast()) {
                        // The cursor is non-null here, so the null check never drops a row and
                        // each row becomes one JsonRecord.
                        JsonRecord fromCursorRes = CursorConverter.fromCursorOrNull(cursor);

                        if (fromCursorRes != null) {
                            res.add(fromCursorRes);
                        }

                        cursor.moveToNext();
                    }

                    sqlResult = new ExecuteSQLResult(true,
                            0, "", res);
                } catch (Exception e) {
                    Logger2.error(e, "", "");
                    errMsgBuilderItem.append(e.toString());
                    sqlResult = new ExecuteSQLResult(false, 1,
                            errMsgBuilderItem.toString(), null);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                    combinedResults.add(sqlResult);
                }
            }
            // Statement errors are caught inside the loop, so only errors outside it, such as from
            // beginTransaction, reach the outer catch and fail the whole call.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.error(e, "", "");
            success = false;
            errMsgBuilder.append(e.toString());
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
                success = false;
                Logger2.error(e, "", "");
                errMsgBuilder.append("\nand endTransaction cause a new exception\n");
                errMsgBuilder.append(e.toString());
            }
        }

        if (success) {
            // On success the data is the list of per-statement results, each holding its own rows.
            finalResult.setData(combinedResults);

            // Log event
            SqlMonitor.recordQueryResult(
                    ExecuteSQLResult.SUCCESS.getErrorCode(),
                    ExecuteSQLResult.SUCCESS.getErrorMsg());
        } else {
            // An outer failure throws away the per-statement results and returns only the error
            // text.
            finalResult =  new ExecuteSQLResult(
                    false,
                    1,
                    errMsgBuilder.toString(),
                    null);

            // Log event
            SqlMonitor.recordQueryResult(
                    1,
                    errMsgBuilder.toString());
        }

        return finalResult;
    }

    /*
     * 执行多条写数据库的sql，用事务包裹，方便操作失败后回滚
     */
    public ExecuteSQLResult executeBatchUpdate(List<String> sqlList, String version) {
        if (database == null) {
            return OPEN_FAILED_RESULT;
        }

        // Log event
        SqlMonitor.recordUpdateSql("executeBatchUpdateSQL", DbVersionHelper.getCurrentVersion());

        boolean isVersionOK = DbVersionHelper.isVersionInRange(version);

        if (!isVersionOK) {
            // Log event
            SqlMonitor.recordUpdateResult(
                    -1001,
                    version + "is not available");

            return ExecuteSQLResult.INVALID_DB_VERSION;
        }

        boolean success = true;
        Logger2.debug("FESQL", "batch update start");
        StringBuilder errMsgBuilder = new StringBuilder();

        try {
            database.beginTransaction();
            // All statements share one transaction. The first one that throws ends the loop,
            // setTransactionSuccessful is skipped and endTransaction rolls back those already run,
            // so the batch is applied fully or not at all. A null list throws when the loop starts
            // and is reported as a failure in the same way.
            for (String sql : sqlList) {
                Logger2.debug("FESQL", "executeUpdateSQL sql = " + sql);
                database.execSQL(sql);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
            errMsgBuilder.append(e.toString());
            Logger2.error(e, "", "");
        } finally {
            try {
                database.endTransaction();
            } catch (Exception e) {
                success = false;
                Logger2.error(e, "", "");
                errMsgBuilder.append("\nand endTransaction cause a new exception\n");
                errMsgBuilder.append(e.toString());
            }
        }

        Logger2.debug("FESQL", "batch update end");
        if (success) {
            // Log event
            SqlMonitor.recordUpdateResult(
                    ExecuteSQLResult.SUCCESS.getErrorCode(),
                    ExecuteSQLResult.SUCCESS.getErrorMsg());

            return ExecuteSQLResult.SUCCESS;
        } else {
            // Log event
            SqlMonitor.recordUpdateResult(
                    1,
                    errMsgBuilder.toString());

            return new ExecuteSQLResult(
                    false,
                    1,
                    errMsgBuilder.toString(),
                    null);
        }
    }

    /**
     * 执行单条读数据库的sql
     * 返回具体结果
     */
    public ExecuteSQLResult executeQuery(String sql, String version) {
        if (database == null) {
            return OPEN_FAILED_RESULT;
        }

        // Log event
        SqlMonitor.recordQuerySql(sql, DbVersionHelper.getCurrentVersion());

        boolean isVersionOK = DbVersionHelper.isVersionInRange(version);

        if (!isVersionOK) {
            // Log event
            SqlMonitor.recordQueryResult(
                    -1001,
                    version + "is not available");

            return ExecuteSQLResult.INVALID_DB_VERSION;
        }

        boolean success = true;
        StringBuilder errMsgBuilder = new StringBuilder();
        ExecuteSQLResult finalResult = new ExecuteSQLResult(
                true, 0, "", null);
        Cursor cursor = null;
        try {
            // The read also runs inside a transaction. Rows are attached to finalResult before
            // setTransactionSuccessful, but on any failure a new result is returned and those rows
            // are dropped.
            database.beginTransaction();
            Logger2.debug("FESQL", "executeQuerySQL: sql = " + sql);
            cursor = database.rawQuery(sql, null);

            List<JsonRecord> res = new ArrayList<>();
            // An empty result set leaves res empty, and the call still succeeds with an empty
            // list.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                JsonRecord fromCursorRes = CursorConverter.fromCursorOrNull(cursor);

                if (fromCursorRes != null) {
                    res.add(fromCursorRes);
                }

                cursor.moveToNext();
            }
            finalResult.setData(res);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
            Logger2.error(e, "", "");
            errMsgBuilder.append(e.toString());
            e.printStackTrace();
        } finally {
            // The cursor is closed before endTransaction in the same finally. If rawQuery threw,
            // the cursor is still null and the close is skipped.
            if (cursor != null) {
                cursor.close();
            }

            try {
                database.endTransaction();
            } catch (Exception e) {
                success = false;
                Logger2.error(e, "", "");
                errMsgBuilder.append("\nand endTransaction cause a new exception\n");
                errMsgBuilder.append(e.toString());
            }
        }

        if (success) {
            // Log event
            SqlMonitor.recordQueryResult(
                    ExecuteSQLResult.SUCCESS.getErrorCode(),
                    ExecuteSQLResult.SUCCESS.getErrorMsg());

            // Returns the result holding the row list, with code 0.
            return finalResult;
        } else {
            // Log event
            SqlMonitor.recordQueryResult(
                    1,
                    errMsgBuilder.toString());

            return new ExecuteSQLResult(
                    false,
                    1,
                    errMsgBuilder.toString(),
                    null);
        }
    }
}
