/*
 * Provides blocking versions of three SqlDispatcher calls, each returning the result as JSON text.
 * Each method gives SqlDispatcher a callback that puts the result into a one-slot queue, then
 * waits on take() until it arrives, so the caller stays blocked while the statement runs on the
 * database thread. When called on that thread itself, the dispatcher runs the SQL inline, the
 * queue is filled before take(), and no wait occurs. The single instance is created lazily through
 * SingletonHolder.
 */
package velrinia.sql;

import androidx.annotation.Nullable;

import com.bytedance.velrinia.bean.ExecuteSQLResult;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import sdk.callback.SqlResultCallback;
import app.runtime.Logger2;

public class SyncSqlExecutor {

    /**
     * JSON text of SQL_EXECUTE_ERROR, returned when the waiting thread is interrupted before a
     * result arrives.
     */
    public static final String emptyResultText = ExecuteSQLResult.SQL_EXECUTE_ERROR.toJson().toString();

    public SyncSqlExecutor() {
    }

    /**
     * The holder class is loaded, and the instance created, on the first getInstance() call.
     */
    public static final class SingletonHolder {
        public static final SyncSqlExecutor INSTANCE = new SyncSqlExecutor();
    }

    public static SyncSqlExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 执行有返回值的sql，注意是query，阻塞式
     * <p>
     * 参考 {@link SqlDispatcher#executeSql(String, String, SqlResultCallback)}
     *
     * @param sql 要执行的sql
     */
    public String executeSql(final String sql, final String dataBaseKey) {
        final BlockingQueue<ExecuteSQLResult> queue = new LinkedBlockingQueue<>(1);
        SqlDispatcher.executeSql(sql, dataBaseKey, new SqlResultCallback() {
            @Override
            public void onResult(@Nullable ExecuteSQLResult result) {
                try {
                    // A null result is replaced by SQL_EXECUTE_ERROR, so take() receives a
                    // non-null value to serialise.
                    queue.put(result != null ? result : ExecuteSQLResult.SQL_EXECUTE_ERROR);
                } catch (InterruptedException e) {
                    Logger2.logException(e, "", "");
                }
            }
        });

        try {
            // take() has no timeout, so the caller blocks until the callback has run.
            ExecuteSQLResult result = queue.take();
            String resultText = result.toJson().toString();
            Logger2.info("FESIW", "executeSQL onResult: " + resultText);
            return resultText;
        } catch (InterruptedException e) {
            Logger2.logException(e, "", "");
        }
        // Example: an interrupt during take() is logged with an empty tag and message, and the
        // caller receives emptyResultText.
        return emptyResultText;
    }

    /**
     * 执行无返回值的sql，注意是update，返回是否执行成功
     *
     * @param sql 要执行的sql
     * @return 阻塞等待子线程读写结果
     */
    public String executeNoResultSql(final String sql, final String versionName) {
        final BlockingQueue<ExecuteSQLResult> queue = new LinkedBlockingQueue<>(1);
        SqlDispatcher.executeNoResultSql(sql, versionName, new SqlResultCallback() {
            @Override
            public void onResult(@Nullable ExecuteSQLResult result) {
                try {
                    queue.put(result != null ? result : ExecuteSQLResult.SQL_EXECUTE_ERROR);
                } catch (InterruptedException e) {
                    Logger2.logException(e, "", "");
                }
            }
        });

        try {
            // Same wait as executeSql, but for an update statement; only the logged operation name
            // differs.
            ExecuteSQLResult result = queue.take();
            String resultText = result.toJson().toString();
            Logger2.info("FESIW", "executeNoResultSQL onResult: " + resultText);
            return resultText;
        } catch (InterruptedException e) {
            Logger2.logException(e, "", "");
        }
        return emptyResultText;
    }

    public String executeSqlList(final List<String> sqlList, final String versionName) {
        final BlockingQueue<ExecuteSQLResult> queue = new LinkedBlockingQueue<>(1);
        SqlDispatcher.executeSqlList(sqlList, versionName, new SqlResultCallback() {
            @Override
            public void onResult(@Nullable ExecuteSQLResult result) {
                try {
                    queue.put(result != null ? result : ExecuteSQLResult.SQL_EXECUTE_ERROR);
                } catch (InterruptedException e) {
                    Logger2.logException(e, "", "");
                }
            }
        });

        try {
            // The result for the whole list arrives as one value, so one slot in the queue is
            // enough.
            ExecuteSQLResult result = queue.take();
            String resultText = result.toJson().toString();
            Logger2.info("FESIW", "executeSQLFromList onResult: " + resultText);
            return resultText;
        } catch (InterruptedException e) {
            Logger2.logException(e, "", "");
        }
        return emptyResultText;
    }

}
