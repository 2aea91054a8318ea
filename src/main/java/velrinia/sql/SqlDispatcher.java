/*
 * Moves SQL work onto the thread named feature-sdk--database-thread. Each execute method checks
 * the current thread's name. When it differs, the method posts a Runnable through HandlerRegistry
 * under that name, and the Runnable calls the same method again. On a thread with that name, the
 * method runs the matching SqlExecutor operation and passes the result to the callback, if one was
 * given. As a result, callbacks run on the database thread, and an off-thread call returns before
 * any SQL has run.
 */
package velrinia.sql;

import androidx.annotation.Nullable;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.util.List;

import sdk.callback.SqlResultCallback;
import app.log.schema.SqlExecutor;
import app.thread.HandlerRegistry;

public class SqlDispatcher {

    /**
     * 在数据库线程执行有返回值的sql，注意是query，结果通过回调返回
     *
     * @param sql      要执行的sql
     * @param callback 回调监听
     */
    public static void executeSql(final String sql, final String versionName, @Nullable final SqlResultCallback callback) {
        if (isOffDatabaseThread()) {
            postToDatabaseThread(new Runnable() {
                @Override
                public void run() {
                    executeSql(sql, versionName, callback);
                }
            });
            return;
        }

        // This is the query path. The other methods differ only in the SqlExecutor call they make:
        // update, query list or batch update.
        ExecuteSQLResult result = SqlExecutor.getInstance().executeQuery(sql, versionName);
        dispatchResult(result, callback);
    }

    /**
     * 在数据库线程执行无返回值的sql，注意是update，执行结果通过回调返回
     *
     * @param sql      要执行的sql
     * @param callback 回调监听
     */
    public static void executeNoResultSql(final String sql, final String versionName, @Nullable final SqlResultCallback callback) {
        if (isOffDatabaseThread()) {
            postToDatabaseThread(new Runnable() {
                @Override
                public void run() {
                    executeNoResultSql(sql, versionName, callback);
                }
            });
            return;
        }

        ExecuteSQLResult result = SqlExecutor.getInstance().executeUpdateSql(sql, versionName);
        dispatchResult(result, callback);
    }

    /**
     * 同SqlDispatcher.executeSql，只是执行list中的多条sql
     *
     * @param sqlList  sql集合
     * @param callback 回调监听
     */
    public static void executeSqlList(final List<String> sqlList, final String versionName, @Nullable final SqlResultCallback callback) {
        if (isOffDatabaseThread()) {
            postToDatabaseThread(new Runnable() {
                @Override
                public void run() {
                    executeSqlList(sqlList, versionName, callback);
                }
            });
            return;
        }

        ExecuteSQLResult result = SqlExecutor.getInstance().executeQueryList(sqlList, versionName);
        dispatchResult(result, callback);
    }

    /**
     * 同SqlDispatcher.executeNoResultSql，只是执行list中的多条sql
     *
     * @param sqlList  sql集合
     * @param callback 回调监听
     */
    public static void executeNoResultSqlList(final List<String> sqlList, final String versionName, @Nullable final SqlResultCallback callback) {

        if (isOffDatabaseThread()) {
            postToDatabaseThread(new Runnable() {
                @Override
                public void run() {
                    executeNoResultSqlList(sqlList, versionName, callback);
                }
            });
            return;
        }

        // The list is passed on unchanged in a single call; SqlBatch sends its grouped INSERT
        // statements through here.
        ExecuteSQLResult result = SqlExecutor.getInstance().executeBatchUpdate(sqlList, versionName);
        dispatchResult(result, callback);
    }

    public static void dispatchResult(ExecuteSQLResult result, @Nullable SqlResultCallback callback) {
        // With a null callback the result is discarded, but the SQL has still run.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public static boolean isOffDatabaseThread() {
        // The thread is identified by name alone, so any thread with this exact name takes the
        // direct path.
        return !Thread.currentThread().getName().equals("feature-sdk--database-thread");
    }

    public static void postToDatabaseThread(Runnable runnable) {
        HandlerRegistry.INSTANCE.post("feature-sdk--database-thread", runnable);
    }

}
